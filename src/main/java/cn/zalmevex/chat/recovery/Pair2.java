package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;

// 辅助类，用于包裹两个值
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Pair2<T> {
    /**
     * Both fields are public and mutable; set replaces both at once.
     */
    @Nullable
    public T first;
    @Nullable
    public T second;

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param a the first object to consider.
     * @param b the second object to consider.
     * @return {@code true} if the two objects are equal, {@code false} otherwise.
     */
    public static boolean objectsEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, and a null is never equal to a non-null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Sets the first and second values of the pair.
     *
     * @param first  the new first object in the pair.
     * @param second the new second object in the pair.
     */
    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?> p = (Pair2<?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counted as 0, so swapping first and second gives
        // the same hash.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // For example, first "a" and second "b" give Pair{a b}.
        return "Pair{" + first + " " + second + "}";
    }
}
