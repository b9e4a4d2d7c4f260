/*
 * Declares one method that returns a non-null ComponentRegistry from getViewModelStore.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

public interface ViewModelStoreOwner {
    @NonNull
    ComponentRegistry getViewModelStore();
}
