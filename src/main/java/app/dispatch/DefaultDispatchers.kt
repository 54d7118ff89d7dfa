package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each getter returns the matching global kotlinx.coroutines Dispatchers instance.
 */
class DefaultDispatchers : DispatcherProvider {

    override fun getDefault(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    override fun getIo(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    override fun getMain(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
