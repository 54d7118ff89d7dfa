/*
 * Wraps an optional coroutine scope that the default launch starts work in.
 */
package app.client

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface ScopeLauncher {
    /**
     * When this returns null, launch skips the block and returns null instead of a Job.
     */
    fun provide(): CoroutineScope?

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job? = provide()?.launch(context, start, block)

    fun setup(scope: CoroutineScope? = null)
}
