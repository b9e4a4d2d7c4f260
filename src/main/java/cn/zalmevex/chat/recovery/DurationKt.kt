/*
 * Encodes durations as a raw Long: the amount is shifted left one bit, and the low bit marks
 * nanoseconds (0) or milliseconds (1). The unit properties and toDuration overloads turn Int, Long
 * and Double amounts in a TimeUnit into that form. They keep nanoseconds while the amount fits
 * within ±MAX_NANOS and switch to milliseconds, clamped to ±MAX_MILLIS, beyond it. timesDuration
 * decodes a raw value into kotlin.time.Duration, multiplies it, and re-encodes it with the same
 * split.
 */
package cn.zalmevex.chat.recovery

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

const val NANOS_IN_MILLIS = 1_000_000
/**
 * Largest millisecond magnitude kept; doubling it and adding the unit bit still fits in a Long.
 */
const val MAX_MILLIS = 4611686018427387903L
/**
 * Nanosecond amounts above this magnitude are stored as milliseconds instead.
 */
const val MAX_NANOS = 4611686018426999999L
/**
 * MAX_NANOS in whole milliseconds; any millisecond amount within it converts to nanoseconds
 * without passing MAX_NANOS, e.g. 4611686018426 ms gives 4611686018426000000 ns.
 */
const val MAX_NANOS_IN_MILLIS = 4611686018426L

/**
 * Each deprecated property below returns the raw encoding of its receiver, taken as an amount of
 * the named unit, through the toDuration overload for the receiver's type.
 */
@Deprecated(message = "Use Duration.nanoseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.nanoseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.nanoseconds: Long
    get() = toDuration(TimeUnit.NANOSECONDS)

@Deprecated(message = "Use Duration.nanoseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.nanoseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.nanoseconds: Long
    get() = toDuration(TimeUnit.NANOSECONDS)

@Deprecated(message = "Use Duration.nanoseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.nanoseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.nanoseconds: Long
    get() = toDuration(TimeUnit.NANOSECONDS)

@Deprecated(message = "Use Duration.microseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.microseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.microseconds: Long
    get() = toDuration(TimeUnit.MICROSECONDS)

@Deprecated(message = "Use Duration.microseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.microseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.microseconds: Long
    get() = toDuration(TimeUnit.MICROSECONDS)

@Deprecated(message = "Use Duration.microseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.microseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.microseconds: Long
    get() = toDuration(TimeUnit.MICROSECONDS)

@Deprecated(message = "Use Duration.milliseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.milliseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.milliseconds: Long
    get() = toDuration(TimeUnit.MILLISECONDS)

@Deprecated(message = "Use Duration.milliseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.milliseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.milliseconds: Long
    get() = toDuration(TimeUnit.MILLISECONDS)

@Deprecated(message = "Use Duration.milliseconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.milliseconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.milliseconds: Long
    get() = toDuration(TimeUnit.MILLISECONDS)

@Deprecated(message = "Use Duration.seconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.seconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.seconds: Long
    get() = toDuration(TimeUnit.SECONDS)

@Deprecated(message = "Use Duration.seconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.seconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.seconds: Long
    get() = toDuration(TimeUnit.SECONDS)

@Deprecated(message = "Use Duration.seconds() function instead.", replaceWith = ReplaceWith(expression = "Duration.seconds(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.seconds: Long
    get() = toDuration(TimeUnit.SECONDS)

@Deprecated(message = "Use Duration.minutes() function instead.", replaceWith = ReplaceWith(expression = "Duration.minutes(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.minutes: Long
    get() = toDuration(TimeUnit.MINUTES)

@Deprecated(message = "Use Duration.minutes() function instead.", replaceWith = ReplaceWith(expression = "Duration.minutes(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.minutes: Long
    get() = toDuration(TimeUnit.MINUTES)

@Deprecated(message = "Use Duration.minutes() function instead.", replaceWith = ReplaceWith(expression = "Duration.minutes(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.minutes: Long
    get() = toDuration(TimeUnit.MINUTES)

@Deprecated(message = "Use Duration.hours() function instead.", replaceWith = ReplaceWith(expression = "Duration.hours(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.hours: Long
    get() = toDuration(TimeUnit.HOURS)

@Deprecated(message = "Use Duration.hours() function instead.", replaceWith = ReplaceWith(expression = "Duration.hours(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.hours: Long
    get() = toDuration(TimeUnit.HOURS)

@Deprecated(message = "Use Duration.hours() function instead.", replaceWith = ReplaceWith(expression = "Duration.hours(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.hours: Long
    get() = toDuration(TimeUnit.HOURS)

@Deprecated(message = "Use Duration.days() function instead.", replaceWith = ReplaceWith(expression = "Duration.days(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Int.days: Long
    get() = toDuration(TimeUnit.DAYS)

@Deprecated(message = "Use Duration.days() function instead.", replaceWith = ReplaceWith(expression = "Duration.days(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Long.days: Long
    get() = toDuration(TimeUnit.DAYS)

@Deprecated(message = "Use Duration.days() function instead.", replaceWith = ReplaceWith(expression = "Duration.days(this)", imports = ["kotlin.time.Duration"]))
@ExperimentalTime
@SinceKotlin(version = "1.3")
val Double.days: Long
    get() = toDuration(TimeUnit.DAYS)

@ExperimentalTime
@SinceKotlin(version = "1.3")
fun Int.toDuration(unit: TimeUnit): Long {
    // Any Int amount of seconds or smaller units fits into the nanosecond range
    return if (unit <= TimeUnit.SECONDS) {
        durationOfNanos(TimeUnit.NANOSECONDS.convert(this.toLong(), unit))
    } else {
        // Minutes and larger units can exceed the nanosecond range, e.g. Int.MAX_VALUE minutes is
        // about 1.3e20 ns, so the Long overload's range check decides the unit.
        toLong().toDuration(unit)
    }
}

@ExperimentalTime
@SinceKotlin(version = "1.3")
fun Long.toDuration(unit: TimeUnit): Long {
    // MAX_NANOS expressed in the receiver's unit, truncated; for SECONDS it is 4611686018.
    val maxNsInUnit = unit.convert(MAX_NANOS, TimeUnit.NANOSECONDS)
    if (-maxNsInUnit > this || maxNsInUnit < this) {
        // Out-of-range amounts become milliseconds: TimeUnit.convert saturates to Long.MIN_VALUE
        // or Long.MAX_VALUE on overflow, and coerceIn then clamps to ±MAX_MILLIS. For example,
        // 5000000000 seconds gives 5000000000000 ms and raw 10000000000001.
        return durationOfMillis(TimeUnit.MILLISECONDS.convert(this, unit).coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }
    // Within range the amount is exact in nanoseconds, e.g. 3 seconds gives 3000000000 ns and raw
    // 6000000000.
    return durationOfNanos(TimeUnit.NANOSECONDS.convert(this, unit))
}

@ExperimentalTime
@SinceKotlin(version = "1.3")
fun Double.toDuration(unit: TimeUnit): Long {
    val valueInNs = convertDurationUnit(this, unit, TimeUnit.NANOSECONDS)
    // NaN fails here with IllegalArgumentException; infinities pass, and Double.toLong saturates
    // them to Long.MIN_VALUE or Long.MAX_VALUE, which lands in the millisecond branch.
    require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
    val nanos = valueInNs.toLong()
    return if (-MAX_NANOS > nanos || MAX_NANOS < nanos) {
        // The millisecond amount is recomputed from the Double rather than from the truncated
        // nanoseconds, then clamped by durationOfMillisNormalized.
        durationOfMillisNormalized(convertDurationUnit(this, unit, TimeUnit.MILLISECONDS).toLong())
    } else {
        durationOfNanos(nanos)
    }
}

@ExperimentalTime
@SinceKotlin(version = "1.3")
fun Int.timesDuration(duration: Long): Long {
    // The product is computed by kotlin.time.Duration and re-encoded by asRaw, so the result can
    // move from nanoseconds to milliseconds when it leaves ±MAX_NANOS.
    return (duration.asDuration() * this).asRaw()
}

@ExperimentalTime
@SinceKotlin(version = "1.3")
fun Double.timesDuration(duration: Long): Long {
    return (duration.asDuration() * this).asRaw()
}

/**
 * Integer division truncates toward zero, e.g. 1999999 ns gives 1 ms and -1999999 gives -1.
 */
fun nanosToMillis(nanos: Long): Long =
    nanos / NANOS_IN_MILLIS

/**
 * No overflow check here; durationOfMillisNormalized only calls it for amounts within
 * ±MAX_NANOS_IN_MILLIS.
 */
fun millisToNanos(millis: Long): Long =
    millis * NANOS_IN_MILLIS

// The raw value keeps the amount shifted left by one; the lowest bit tells milliseconds (1) from nanoseconds (0).
@ExperimentalTime
fun durationOfValue(normalValue: Long, unitFlag: Int): Long {
    // unitFlag is added to the shifted amount, e.g. amount 3 with flag 1 gives 7.
    return ((normalValue shl 1) + unitFlag)
}

@ExperimentalTime
fun durationOfNanos(normalNanos: Long): Long {
    // The low bit stays 0, e.g. 1500 ns gives raw 3000.
    return (normalNanos shl 1)
}

@ExperimentalTime
fun durationOfMillis(normalMillis: Long): Long {
    // The low bit is set, e.g. 2 ms gives raw 5.
    return ((normalMillis shl 1) + 1L)
}

@ExperimentalTime
fun durationOfNanosNormalized(nanos: Long): Long {
    // Amounts beyond ±MAX_NANOS are truncated to milliseconds, e.g. MAX_NANOS + 1 becomes
    // 4611686018427 ms.
    return if (-MAX_NANOS > nanos || MAX_NANOS < nanos) {
        durationOfMillis(nanosToMillis(nanos))
    } else {
        durationOfNanos(nanos)
    }
}

@ExperimentalTime
fun durationOfMillisNormalized(millis: Long): Long {
    // Small amounts are stored exactly as nanoseconds, e.g. 3 ms gives 3000000 ns and raw 6000000;
    // larger ones stay in milliseconds, clamped to ±MAX_MILLIS.
    return if (-MAX_NANOS_IN_MILLIS > millis || MAX_NANOS_IN_MILLIS < millis) {
        durationOfMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    } else {
        durationOfNanos(millisToNanos(millis))
    }
}

private fun convertDurationUnit(value: Double, sourceUnit: TimeUnit, targetUnit: TimeUnit): Double {
    // The number of target units in one source unit; it is 0 when the target is coarser because
    // convert truncates. In that case the value is divided by the reverse factor instead, e.g.
    // NANOSECONDS to MILLISECONDS divides by 1000000.
    val sourceInTargets = targetUnit.convert(1, sourceUnit)
    return if (sourceInTargets > 0) value * sourceInTargets else value / sourceUnit.convert(1, targetUnit)
}

// The raw value as a kotlin.time.Duration, and back in the form toDuration picks.
private fun Long.asDuration(): Duration =
    (this shr 1).toDuration(if (this and 1L == 0L) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS)

@ExperimentalTime
private fun Duration.asRaw(): Long {
    // inWholeNanoseconds is coerced into the Long range for large durations; the same ±MAX_NANOS
    // split as the toDuration overloads then picks the unit, taking milliseconds straight from the
    // Duration.
    val nanos = inWholeNanoseconds
    return if (-MAX_NANOS > nanos || MAX_NANOS < nanos) {
        durationOfMillis(inWholeMilliseconds.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    } else {
        durationOfNanos(nanos)
    }
}
