package cn.zalmevex.chat.recovery;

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
    void subscribe(@RxNonNull ValueEmitter<T> emitter) throws Exception;
}
