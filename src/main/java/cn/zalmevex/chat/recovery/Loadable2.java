package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import java.io.IOException;

/**
 * load() must not return null. release() frees whatever load() acquired.
 */
public interface Loadable2<T> {
    /**
     * Loads the resource.
     */
    @NonNull T load() throws IOException;

    /**
     * Releases resources held by this loadable.
     */
    void release();

    /**
     * getType() supplies the runtime class, since T is erased.
     */
    interface Factory<T> {
        @NonNull
        Class<T> getType();

        /**
         * Wraps a {@code T} into a {@link Loadable2}.
         */
        @NonNull
        Loadable2<T> wrap(@NonNull T data);
    }
}
