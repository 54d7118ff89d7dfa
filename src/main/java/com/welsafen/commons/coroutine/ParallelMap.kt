package com.welsafen.commons.coroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Maps every element in its own coroutine, at most [maxParallel] at once, and returns the results
 * in the order of the elements. The first failure cancels the others and is rethrown.
 */
suspend fun <T, R> Iterable<T>.parallelMap(maxParallel: Int = Int.MAX_VALUE, transform: suspend (T) -> R): List<R> =
    coroutineScope {
        val permits = Semaphore(maxParallel.coerceIn(1, Int.MAX_VALUE))
        map { item -> async { permits.withPermit { transform(item) } } }.awaitAll()
    }

/**
 * As [parallelMap], leaving out the null results.
 */
suspend fun <T, R : Any> Iterable<T>.parallelMapNotNull(maxParallel: Int = Int.MAX_VALUE, transform: suspend (T) -> R?): List<R> =
    parallelMap(maxParallel, transform).filterNotNull()
