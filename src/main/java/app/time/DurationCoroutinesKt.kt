/*
 * Adds java.time.Duration overloads for coroutine delay, withTimeout, withTimeoutOrNull, select
 * onTimeout, and flow debounce and sample. Each one converts the duration to whole milliseconds
 * and calls the library's Long-based version.
 */
package app.time

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

// Non-positive durations become 0, sub-millisecond ones 1, and durations too large for toMillis() saturate at Long.MAX_VALUE.
private fun Duration.coerceToMillis(): Long {
    // toMillis() truncates, so 2.7 ms becomes 2. Only a sub-millisecond duration rounds up.
    return when {
        this <= Duration.ZERO -> 0L
        // A positive duration of at most one millisecond becomes 1, so 500 microseconds still
        // waits instead of becoming 0.
        this <= ChronoUnit.MILLIS.duration -> 1L
        // The check compares against Long.MAX_VALUE milliseconds, split into seconds and
        // nanoseconds. toMillis() throws ArithmeticException past that point.
        this.seconds >= 9223372036854775L &&
            (this.seconds != 9223372036854775L || this.nano >= 807000000) -> Long.MAX_VALUE
        else -> this.toMillis()
    }
}

fun <T> Flow<T>.debounce(duration: Duration): Flow<T> {
    return this.debounce(duration.coerceToMillis())
}

suspend fun delay(duration: Duration) {
    delay(duration.coerceToMillis())
}

fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) {
    this.onTimeout(duration.coerceToMillis(), block)
}

fun <T> Flow<T>.sample(duration: Duration): Flow<T> {
    return this.sample(duration.coerceToMillis())
}

/**
 * A zero or negative duration reaches the library as 0, which times out immediately.
 */
suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T {
    return withTimeout(duration.coerceToMillis(), block)
}

suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? {
    return withTimeoutOrNull(duration.coerceToMillis(), block)
}
