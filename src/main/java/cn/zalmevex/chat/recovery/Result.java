/*
 * Holds either a value or an error, set by one of two constructors. Equality and hashing compare
 * errors by their toString text rather than by identity.
 */
package cn.zalmevex.chat.recovery;

import java.util.Arrays;

import androidx.annotation.Nullable;

public final class Result<V> {
    @Nullable
    public final V value;

    @Nullable
    public final Throwable error;

    public Result(V value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    /**
     * Two Results are equal when this value is non-null and equals the other's value, or when both
     * errors are non-null with the same text. A Result whose value and error are both null equals
     * only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result<?> that = (Result<?>) obj;

        if (this.getValue() != null && this.getValue().equals(that.getValue())) {
            return true;
        }

        if (this.getError() != null && that.getError() != null) {
            return this.getError().toString().equals(that.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
