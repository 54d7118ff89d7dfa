package com.welsafen.core.http

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Any Throwable from block becomes a failed Result rather than propagating to the caller,
 * unless the calling coroutine itself has been cancelled.
 */
suspend fun <T> runCatchingWithContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result<T> {
    return try {
        Result.success(withContext(context, block))
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        Result.failure(e)
    }
}
