/*
 * Lets a Service act as a LifecycleOwner: its own LifecycleRegistry is moved to CREATED, STARTED
 * and DESTROYED from the matching service callbacks, so lifecycle-aware observers follow the
 * service.
 */
package app.service

import android.app.Service
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleService : Service(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val start = super.onStartCommand(intent, flags, startId)
        // Each start command sets STARTED again, and the superclass's start mode is returned
        // unchanged.
        lifecycle.currentState = Lifecycle.State.STARTED
        return start
    }
}
