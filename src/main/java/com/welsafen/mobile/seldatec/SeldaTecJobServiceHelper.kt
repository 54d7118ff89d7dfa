/*
 * Schedules or cancels a daily periodic SeldaTec job with the platform JobScheduler, depending on
 * the user's reporting flag. startService reads the flag on a background coroutine, then either
 * schedules the job under a fixed id or calls stopService, which cancels both the job and the
 * coroutine.
 */
package com.welsafen.mobile.seldatec

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import com.welsafen.featureflag.GeneralFlag
import com.welsafen.mobile.seldatec.services.SeldaTecJobService
import com.welsafen.prefs.manager.CurrentUserPrefsManager

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isJobScheduled and stopService find the job by this id alone.
 */
private const val JOB_ID = 101

// one day
private const val PERIOD_MILLIS = 86_400_000L

class SeldaTecJobServiceHelper(private val context: Context) : KoinComponent {
    private val prefs: CurrentUserPrefsManager by inject()

    private val jobScheduler: JobScheduler by lazy {
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }

    private var job: Job? = null

    /**
     * Matches pending jobs by id only, so a job with other settings still counts.
     */
    fun isJobScheduled() = jobScheduler.allPendingJobs.any {
        JOB_ID == it.id
    }

    fun startService() {
        // Each call makes a fresh scope and overwrites job, so stopService can cancel only the
        // latest coroutine.
        job = CoroutineScope(Dispatchers.Default + Job()).launch {
            if (prefs.get(GeneralFlag.SeldaTecReportingEnabled)) {
                // An already pending job is left as it is and not rescheduled.
                if (isJobScheduled()) {
                    Timber.tag("SeldaTecJobServiceHelper").d("Service is already running")
                    return@launch
                }

                val componentName = ComponentName(context, SeldaTecJobService::class.java)
                val jobInfo = JobInfo.Builder(JOB_ID, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(PERIOD_MILLIS)
                    .build()

                val resultText =
                    if (JobScheduler.RESULT_SUCCESS == jobScheduler.schedule(jobInfo))
                        "Service started successfully"
                    else "Service failed to start"

                Timber.tag("SeldaTecJobServiceHelper").d(resultText)
            } else {
                // With reporting off, any job scheduled earlier is cancelled.
                stopService()
            }
        }
    }

    fun stopService() {
        jobScheduler.cancel(JOB_ID)
        Timber.tag("SeldaTecJobServiceHelper").d("Service stop")
        job?.cancel()
    }
}
