/*
 * Gives non-null values of type Z, together with their Class, an int size and a refresh call.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

public interface SizedSupplier<Z> {

    @NonNull
    Z get();

    @NonNull
    Class<Z> getType();

    int getSize();

    void refresh();
}
