/*
 * Makes a JobService a LifecycleOwner by driving its registry from the service callbacks: CREATED
 * on create, STARTED when a job starts, CREATED again after a job stops, and DESTROYED on destroy.
 * Subclasses implement onStart and onStop, whose results pass straight back to the system.
 */
package com.welsafen.commons.coroutine

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleJobService : JobService(), LifecycleOwner {

  override val lifecycle: LifecycleRegistry = LifecycleRegistry(this)

  override fun onCreate() {
    super.onCreate()
    lifecycle.currentState = CREATED
  }

  override fun onDestroy() {
    super.onDestroy()
    lifecycle.currentState = DESTROYED
  }

  override fun onStartJob(params: JobParameters): Boolean {
    // The state is set before onStart, so any lifecycle-bound work that onStart launches runs at
    // once.
    lifecycle.currentState = STARTED
    return onStart(params)
  }

  override fun onStopJob(params: JobParameters): Boolean =
    onStop(params).also { lifecycle.currentState = CREATED }

  abstract fun onStart(params: JobParameters): Boolean
  abstract fun onStop(params: JobParameters): Boolean

}
