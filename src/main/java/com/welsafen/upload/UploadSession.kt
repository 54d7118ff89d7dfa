/*
 * Restarts uploads whenever an activity resumes. As activity lifecycle callbacks, it reacts only
 * to resumes, asking the injected UploadIntegration to start the service on an available network,
 * and ignores all other activity events.
 */
package com.welsafen.upload

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadSession(lifecycle: Lifecycle) : Application.ActivityLifecycleCallbacks, LifecycleObserver, KoinComponent {
    private val integration by inject<UploadIntegration>()

    init {
        lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Runs on every resume, so the request repeats each time an activity comes back to the
        // foreground.
        integration.startServiceOnAvailableNetwork(500)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
