/*
 * Lets code that cannot call suspending functions run them. suspendCall wraps a SuspendableCall in
 * a builder, callback optionally attaches a ResultCallback, and with picks a scope and returns a
 * starter. One of the starter's launch methods then runs the call in that scope and hands the
 * result to the callback.
 */
package com.welsafen.legacy

import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used for calling suspending functions from legacy code that doesn't support coroutines
 */
object LegacySupportCoroutine {

    interface SuspendableCall<T> {
        suspend fun call() : T
    }

    interface ResultCallback<T> {
        fun onResult(result: T)
    }

    @JvmStatic
    fun <T> suspendCall(call: SuspendableCall<T>): CoroutineBuilder<T> {
        return object : CoroutineBuilder<T> {
            private var callback: ResultCallback<T>? = null
            /**
             * The callback field is read only after call() returns, so one set after with still
             * applies. With no callback the result is dropped. If call() throws, the callback is
             * not invoked and the exception goes to the launching scope.
             */
            private val coroutine: suspend () -> Unit = {
                val result = call.call()
                callback?.onResult(result)
            }

            override fun callback(callback: ResultCallback<T>): CoroutineBuilder<T> {
                this.callback = callback
                return this
            }

            override fun with(scope: CoroutineScope) : CoroutineStarter<T> {
                return CoroutineStarter(scope, coroutine)
            }

            /**
             * The overload is chosen by the argument's static type, so a LifecycleCoroutineScope
             * gets the starter with lifecycle-gated launches.
             */
            override fun with(scope: LifecycleCoroutineScope) : CoroutineLifecycleStarter<T> {
                return CoroutineLifecycleStarter(scope, coroutine)
            }
        }
    }

    interface CoroutineBuilder<T> {
        fun callback(callback: ResultCallback<T>) : CoroutineBuilder<T>
        fun with(scope: CoroutineScope) : CoroutineStarter<T>
        fun with(scope: LifecycleCoroutineScope) : CoroutineLifecycleStarter<T>
    }

    open class CoroutineStarter<T>(private val scope: CoroutineScope, private val action: suspend () -> Unit) {
        @JvmOverloads
        fun launch(dispatcher: CoroutineContext = EmptyCoroutineContext) {
            // The dispatcher is added to the scope's context. The default EmptyCoroutineContext
            // keeps the scope's own dispatcher, and @JvmOverloads gives Java callers a no-argument
            // launch().
            scope.launch(dispatcher) { action() }
        }
    }

    /**
     * Adds launches that wait until the lifecycle reaches the named state before running the call,
     * alongside the inherited immediate launch.
     */
    class CoroutineLifecycleStarter<T>(private val scope: LifecycleCoroutineScope, private val action: suspend () -> Unit) : CoroutineStarter<T>(scope, action) {
        fun launchWhenCreated() {
            scope.launchWhenCreated { action() }
        }

        fun launchWhenResumed() {
            scope.launchWhenResumed { action() }
        }

        fun launchWhenStarted() {
            scope.launchWhenStarted { action() }
        }
    }

}
