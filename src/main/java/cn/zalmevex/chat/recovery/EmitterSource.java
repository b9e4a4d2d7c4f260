package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;

/**
 * A functional interface for sources that signal through an emitter.
 *
 * @param <T> the value type that will be signalled
 */
public interface EmitterSource<T> {
    /**
     * Called with the emitter through which the source signals.
     *
     * @param emitter the emitter instance
     * @throws Exception on error
     */
    void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception;
}
