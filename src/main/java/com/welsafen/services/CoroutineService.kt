package com.welsafen.services

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/***
 * Base for services that run in their own CoroutineScope.
 *
 * Keeps track of the running state of the service instance and provides start/stop
 * handling on top of it.
 */
abstract class CoroutineService(val context: Context) {
    /**
     * Tag used in logs of this service
     */
    abstract val serviceTag: String

    /**
     * Logs message under the service tag
     */
    fun log(message: String) {
        Timber.tag(serviceTag).i(message)
    }

    /**
     * Flag that indicates if service instance is running
     */
    @Volatile
    var isServiceRunning: Boolean = false
        /**
         * Changed only by start() and stop().
         */
        private set

    open val dispatcher = Dispatchers.Default
    open val stopOnLogout = true


    /**
     * Whether the service may be started automatically
     */
    open suspend fun canAutoStart(): Boolean {
        return true
    }

    /**
     * Whether the service should be kept alive
     */
    open val keepAlive = false

    /**
     * Scope used by service
     */
    val scope by lazy {
        // Lazy so an overridden dispatcher is read after the subclass is constructed.
        CoroutineScope(dispatcher)
    }

    /**
     * Used to cancel running scope
     */
    private var runningJob: Job? = null


    /**
     * Hooks called on start and stop, overriding them is optional.
     */
    open suspend fun onStart() {}
    open suspend fun onStop() {}



    /**
     * Internal methods to start/stop service
     */
    internal fun start() {
        if (isServiceRunning) {
            Timber.tag("ServiceController").i("START $serviceTag - Service already running")
            return
        }

        // Set before launching, so the flag is already true when start() returns.
        isServiceRunning = true

        // Launch the service logic in the service scope
        runningJob = scope.launch {
            Timber.tag("ServiceController").i("START $serviceTag - Starting service")

            // Call to service
            onStart()
        }
    }

    /**
     * onStop runs on the service dispatcher after cancellation is requested; the flag is cleared
     * only after onStop returns.
     */
    internal suspend fun stop() {
        if (!isServiceRunning) {
            Timber.tag("ServiceController").i("STOP $serviceTag - Service is not running")
            return
        }

        Timber.tag("ServiceController").i("STOP $serviceTag - Stopping service")


        // Cancel the running job and all children of the scope
        runningJob?.cancel()
        // Children are cancelled but the scope itself stays active, so onStop can still run in it
        // below and a later start() can launch again.
        scope.coroutineContext.cancelChildren()

        // Run final logic in the service scope context
        withContext(scope.coroutineContext) {
            // Final logic
            onStop()
        }

        // Mark service as stopped
        isServiceRunning = false
    }
}
