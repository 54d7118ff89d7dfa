package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class SingleThreadDispatcherSource : DispatcherSource {

    private val dispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }

    // Every call returns the same dispatcher, backed by one single-thread executor.
    override fun getDispatcher(): CoroutineDispatcher {
        // The executor's thread stays alive until that executor is shut down.
        return dispatcher
    }
}
