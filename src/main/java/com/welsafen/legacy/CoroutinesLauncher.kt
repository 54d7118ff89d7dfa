/*
 * Wraps a CoroutineScope so that Kotlin or Java code can start blocks with async or launch on a
 * chosen dispatcher, which defaults to Dispatchers.Default. Each start adds to the coroutine
 * context a fresh exception handler that holds a CoroutineStartException created at that moment.
 * The handler appends that exception's stack trace to the thrown exception's trace. async wraps
 * its Deferred in a CoroutineResult, and then() on it launches a second coroutine in the same
 * scope that awaits the value and hands it to a consumer.
 */
package com.welsafen.legacy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Helper class to wrap coroutines.
 * It supports:
 * - passing exceptions through coroutine methods to keep original stack trace
 * - good enough interface for using coroutines in java
 *
 * Usage:
 * val launcher = CoroutinesLauncher<Unit>(scope)
 *
 * // coroutine call
 * launcher.async(Dispatchers.X) {
 *     ... some code ...
 * }.then(Dispatchers.Y) {
 *     ... some code ...
 * }
 */
class CoroutinesLauncher<T>(private val scope: CoroutineScope) {

    @JvmOverloads
    fun async(dispatcher: CoroutineDispatcher = Dispatchers.Default, block: () -> T): CoroutineResult<T> =
        scope.async(dispatcher + createExceptionHandler()) { block() }.run {
            CoroutineResult(scope, this)
        }

    @JvmOverloads
    fun launch(dispatcher: CoroutineDispatcher = Dispatchers.Default, block: () -> T): Job =
        scope.launch(dispatcher + createExceptionHandler()) { block() }

    /**
     * The default argument is evaluated on every call, so each coroutine gets its own
     * CoroutineStartException, whose stack trace records where async or launch was called.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun createExceptionHandler(
        startException: CoroutineStartException = CoroutineStartException()
    ): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // The start trace goes after the throw-site frames, so one trace shows both where
                // the failure happened and where the coroutine was started.
                exception.stackTrace += startException.stackTrace
                throw exception
            }
        }

    class CoroutineResult<T>(
        private val scope: CoroutineScope,
        internal val coroutine: Deferred<T>
    ) {

        @JvmOverloads
        fun then(dispatcher: CoroutineDispatcher = Dispatchers.Default, block: (T) -> Unit): Job =
            scope.launch(dispatcher) {
                // await suspends until the async block finishes and rethrows its exception inside
                // this new coroutine, so block runs only on success.
                block(coroutine.await())
            }
    }
}
