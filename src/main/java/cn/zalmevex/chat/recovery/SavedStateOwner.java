/*
 * Adds a non-null saved-state registry getter to what LifecycleHolder requires.
 */
package cn.zalmevex.chat.recovery;

import androidx.savedstate.SavedStateRegistry;
import androidx.annotation.NonNull;

public interface SavedStateOwner extends LifecycleHolder {
    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
