/*
 * Groups upstream values into lists emitted at most once per period. Each value goes into a list
 * guarded by a lock, followed by a Unit signal. Sample keeps at most one signal per period, and
 * each kept signal drains the list. On normal completion the leftovers are emitted. The Duration
 * overloads convert to whole milliseconds.
 */
package com.welsafen.commons.coroutine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.sample

fun <T> Flow<T>.timeBuffer(periodMillis: Long): Flow<List<T>> {
    val lock = ReentrantLock()
    val values = arrayListOf<T>()
    return flow {
        collect {
            // Buffer under the lock, signal outside of it
            lock.withLock { values.add(it) }
            emit(Unit)
        }
    }.sample(periodMillis)
        .mapNotNull {
            // For example, with a period of 100, values arriving at 10 and 50 ms come out as one
            // list at the 100 ms sample.
            lock.withLock {
                // Taking the buffered values starts the next period empty.
                values.toList().also { values.clear() }.takeIf { it.isNotEmpty() }
            }
        }
        .onCompletion { cause ->
            if (cause == null) {
                // Values whose signal was not sampled before the upstream ended stay buffered and
                // are flushed here, but not after an error or cancellation.
                val rest = lock.withLock { values.toList().also { values.clear() } }
                if (rest.isNotEmpty()) emit(rest)
            }
        }
}

fun <T> Flow<T>.timeBuffer(period: kotlin.time.Duration) =
    this.timeBuffer(period.inWholeMilliseconds)

fun <T> Flow<T>.timeBuffer(period: java.time.Duration) =
    this.timeBuffer(period.toMillis())
