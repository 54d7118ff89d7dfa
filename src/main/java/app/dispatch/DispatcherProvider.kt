/*
 * Abstracts three dispatchers so coroutine code can be handed substitutes.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val default: CoroutineDispatcher

    val io: CoroutineDispatcher

    val main: CoroutineDispatcher
}
