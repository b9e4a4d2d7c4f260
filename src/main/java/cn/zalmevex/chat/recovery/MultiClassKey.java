/*
 * Holds two required classes and an optional third as a mutable composite key, with equals and
 * hashCode built from the same three fields so equal keys hash alike. The setters overwrite fields
 * in place, so one instance can be reused for lookups; changing one while it sits in a hash-based
 * map changes its hash.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.Util;

/**
 * 生成多组 键值对 中间的 key
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Leaves all fields null; equals and hashCode throw NullPointerException until a setter fills
     * first and second.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        setFirstAndSecond(first, second);
    }

    public void setFirstAndSecond(@NonNull Class<?> first, @NonNull Class<?> second) {
        setAll(first, second, null);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        setAll(first, second, third);
    }

    public void setAll(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || MultiClassKey.class != other.getClass()) {
            return false;
        }

        MultiClassKey otherMCK = (MultiClassKey) other;
        // first and second must be non-null here; third may be null on either side and matches
        // only another null.
        return first.equals(otherMCK.first) && second.equals(otherMCK.second)
                && Util.bothNullOrEqual(third, otherMCK.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + first
                + ", second=" + second
                + '}';
    }
}
