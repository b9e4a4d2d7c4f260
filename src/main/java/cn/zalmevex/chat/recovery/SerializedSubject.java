package cn.zalmevex.chat.recovery;

public abstract class SerializedSubject<M> extends BaseEntry<M> implements Pipe<M, M>, ReactiveObserver<M> {

    public abstract boolean hasValue();

    public abstract boolean hasComplete();

    public abstract boolean hasThrowable();

    @CheckResult @NonNull2
    public final SerializedSubject<M> toSerialized() {
        // An existing wrapper is returned as is, so wrapping never nests.
        if (this instanceof SerializedWrapper) {
            return this;
        }
        return new SerializedWrapper<>(this);
    }

    @Nullable
    public abstract Throwable getThrowable();
}
