package com.welsafen.commons.coroutine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample

/**
 * Emits at most once per period a list of every value received since the previous emitted list, in
 * arrival order; quiet periods emit nothing.
 */
fun <T> Flow<T>.timeBuffer(periodMillis: Long): Flow<List<T>> {
    val lock = ReentrantLock()
    val values = arrayListOf<T>()
    return flow {
        collect {
            // Snapshot under the lock, emit outside of it
            val snapshot = lock.withLock {
                values.add(it)
                values.toList()
            }
            emit(snapshot)
        }
    }.sample(periodMillis)
        .onEach {
            lock.withLock {
                // Clearing after each sampled list starts the next period empty.
                values.clear()
            }
        }
}

fun <T> Flow<T>.timeBuffer(period: kotlin.time.Duration) =
    this.timeBuffer(period.inWholeMilliseconds)

fun <T> Flow<T>.timeBuffer(period: java.time.Duration) =
    this.timeBuffer(period.toMillis())
