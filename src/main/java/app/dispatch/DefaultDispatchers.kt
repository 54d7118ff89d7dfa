/*
 * Maps each DispatcherProvider slot straight onto the matching standard kotlinx.coroutines
 * dispatcher.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatchers : DispatcherProvider {

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default

    /**
     * IO suits blocking work; default suits CPU-bound work.
     */
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
}
