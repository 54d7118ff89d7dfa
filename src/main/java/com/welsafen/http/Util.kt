/*
 * Runs a suspending block in the given context and returns its value or thrown exception as a
 * Result.
 */
package com.welsafen.http

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun <T> runCatchingWithContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) = runCatching { withContext(context, block) }
