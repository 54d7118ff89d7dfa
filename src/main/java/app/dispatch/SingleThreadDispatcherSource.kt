package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class SingleThreadDispatcherSource : DispatcherSource {

    // Each call creates a dispatcher backed by a new single-thread executor.
    override fun getDispatcher(): CoroutineDispatcher {
        // The executor's thread stays alive until that executor is shut down.
        return Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
