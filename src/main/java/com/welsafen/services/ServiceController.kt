/*
 * Runs every CoroutineService registered in Koin in step with the process lifecycle and the user's
 * account state. After initialize adds the observer, each process start launches the services that
 * allow autostart, and each stop halts those not marked keepAlive. Each state the user manager
 * emits stops the logout-bound services and then starts services again. All start and stop work
 * goes through one single-thread dispatcher, so calls run one at a time in submission order.
 */
package com.welsafen.services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.welsafen.user.UserManager
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Service runner - starts and stops services on app foreground/background transitions
 *
 * Starts services on app foreground and stops non keep-alive services on app background transitions
 */
class ServiceController : KoinComponent {
    companion object {
        const val TAG = "ServiceController"
    }

    private val manager: UserManager by inject()
    /**
     * Shared by scope and every withContext below, so start and stop calls never overlap.
     */
    private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(singleThreadDispatcher)
    /**
     * Resolved on first use rather than at construction.
     */
    internal val services by lazy { getKoin().getAll<CoroutineService>() }
    private val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            start()
        }

        override fun onStop(owner: LifecycleOwner) {
            scope.launch {
                // Services with keepAlive set keep running while the app is in the background.
                for (service in services.filter { !it.keepAlive }) {
                    service.stop()
                }
            }
        }
    }

    fun initialize() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    fun uninitialize() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        // The observer is already removed and will get no further stop event, so non-keepAlive
        // services are stopped here directly.
        observer.onStop(ProcessLifecycleOwner.get())
    }

    private fun start() = scope.launch {
        for (service in services) {
            // Services that refuse autostart are only logged here, but startService can still
            // start them.
            if (service.canAutoStart())
                service.start()
            else
                Timber.tag(TAG).i("START ${service.serviceTag} - Cannot autostart service")
        }
    }

    private suspend fun onAccountSwitched() = withContext(singleThreadDispatcher) {
        Timber.tag(TAG).i("Account was switched - restarting services")
        for (service in services.filter { it.stopOnLogout }) {
            service.stop()
        }
        // start launches a new coroutine on the same single thread, so it runs only after this
        // block returns.
        start()
    }

    suspend fun startService(serviceClass: Class<out CoroutineService>) {
        withContext(singleThreadDispatcher) {
            // Matches the exact runtime class, so a subclass does not match; first throws
            // NoSuchElementException when nothing matches.
            services.first { it.javaClass == serviceClass }.start()
        }
    }

    /**
     * Non-suspending form that returns the launched Job.
     */
    fun startServiceJava(serviceClass: Class<out CoroutineService>) = scope.launch {
        services.first { it.javaClass == serviceClass }.start()
    }

    suspend fun stopService(serviceClass: Class<out CoroutineService>) {
        withContext(singleThreadDispatcher) {
            services.first { it.javaClass == serviceClass }.stop()
        }
    }

    init {
        // Restart services whenever the user state changes
        CoroutineScope(Job() + Dispatchers.Default).launch {
            // This scope is never cancelled, so collection lasts as long as the flow keeps
            // running.
            manager.state.collect {
                onAccountSwitched()
            }
        }
    }
}
