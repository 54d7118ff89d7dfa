package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups the three standard dispatchers so implementations can be substituted.
 */
interface DispatcherProvider {
    fun getDefault(): CoroutineDispatcher

    fun getIo(): CoroutineDispatcher

    fun getMain(): CoroutineDispatcher
}
