package cn.zalmevex.chat.recovery;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public final class BackpressureUtils {

    /** Utility class. */
    public BackpressureUtils() {
        // Throwing here keeps the public constructor from ever producing an instance.
        throw new IllegalStateException("No instances!");
    }

    /** Add two longs and cap at Long.MAX_VALUE. */
    public static long addCap(long a, long b) {
        // For non-negative inputs, overflow wraps negative, for example MAX_VALUE + 1 gives
        // MIN_VALUE. Such results are capped.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /** Multiply two longs and cap at Long.MAX_VALUE on overflow. */
    public static long multiplyCap(long a, long b) {
        long u = a * b;
        // If both operands fit in 31 bits, the product fits in 62 bits and cannot overflow.
        // Otherwise the product is checked by dividing it back.
        if (((a | b) >>> 31) != 0) {
            if (a != 0 && (u / a != b)) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     *
     * @param requested the atomic to hold the requested value
     * @param n         the value to add, must be positive (not verified)
     * @return the original value before add
     */
    public static long getAndAddCap(AtomicLong requested, long n) {
        // CAS retry loop: a lost race rereads the current value and recomputes.
        for (; ; ) {
            long r = requested.get();
            // MAX_VALUE means unbounded and is never changed by adding.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCap(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Atomically subtract the given number (positive, not validated) from the target field unless
     * it contains Long.MAX_VALUE.
     *
     * @param requested the target field holding the current requested amount
     * @param n         the produced element count, positive (not verified)
     * @return the new value or Long.MAX_VALUE if the requested amount contains Long.MAX_VALUE
     */
    public static long producedWithLimit(AtomicLong requested, long n) {
        for (; ; ) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // Producing more than requested is reported through RxJavaPlugins.onError instead of thrown, and
            // the count is clamped to zero.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /**
     * Atomically subtract the given number (positive, not validated) from the target field unless
     * it contains Long.MAX_VALUE or Long.MIN_VALUE.
     *
     * @param requested the target field holding the current requested amount
     * @param n         the produced element count, positive (not verified)
     * @return the new value, or Long.MAX_VALUE or Long.MIN_VALUE if the requested amount
     * contains that value
     */
    public static long producedCancellable(AtomicLong requested, long n) {
        for (; ; ) {
            long current = requested.get();
            // MIN_VALUE marks cancellation. It is checked first, so it is never overwritten.
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value and
     * considers Long.MIN_VALUE as a cancelled flag.
     *
     * @param requested the atomic to hold the requested value
     * @param n         the value to add, must be positive (not verified)
     * @return the original value before add or Long.MIN_VALUE if cancelled
     */
    public static long getAndAddCancellable(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();
            // A cancelled value is returned unchanged, and nothing is added.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCap(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }
}
