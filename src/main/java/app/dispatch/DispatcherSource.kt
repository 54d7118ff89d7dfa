/*
 * Supplies one coroutine dispatcher through a single method chosen by each implementer.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherSource {
    fun getDispatcher(): CoroutineDispatcher
}
