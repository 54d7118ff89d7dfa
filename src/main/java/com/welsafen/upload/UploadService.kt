/*
 * Runs uploads as an Android foreground service. Callers use the companion's start and stop.
 * onCreate puts the service in the foreground with a data-sync notification, takes a short wake
 * lock, and copies TransferCommand events from the integration's upload flow into legacy upload
 * statuses. An ACTION_START command launches integration.startManager on the IO dispatcher through
 * the injected ScopeLauncher, which onCreate first sets up with the service's lifecycleScope. The
 * job and wakeLock fields are the shared state that start, stop and onDestroy check and clear.
 */
package com.welsafen.upload

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import com.welsafen.upload.legacy.LegacyUploadIntegration
import com.welsafen.upload.legacy.UploadServiceHost
import com.welsafen.upload.legacy.UploadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.client.ScopeLauncher
import app.service.LifecycleService
import app.transfer.TransferCommand

class UploadService : LifecycleService(), KoinComponent {

    companion object Util {
        private fun buildIntent(context: Context, action: String? = null) =
            Intent(context, UploadService::class.java).apply {
                // The action is set only when it is non-null and non-empty; otherwise the intent
                // just targets the service class.
                action?.takeIf { it.isNotEmpty() }?.let {
                    this.action = it
                }
            }

        private const val ACTION_START = "com.welsafen.upload.START"
        private const val ACTION_STOP = "com.welsafen.upload.STOP"

        /**
         * Neither failure reaches the caller: if the background start also throws, that error is
         * only logged.
         */
        fun start(context: Context) {
            Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service start")
            try {
                context.startForegroundService(buildIntent(context, ACTION_START))
            } catch (t: Throwable) {
                // Fall back to a background start when a foreground start is not allowed
                try {
                    Timber.Forest.tag(UploadService::class.simpleName!!).e(t, "Upload service startForeground error")
                    Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service start in background mode")
                    context.startService(buildIntent(context, ACTION_START))
                } catch (tt: Throwable) {
                    Timber.Forest.tag(UploadService::class.simpleName!!).e(tt, "Upload service start in background error")
                }
            }
        }
        /**
         * Android does not pass this intent to onStartCommand; stopping the service leads to
         * onDestroy, which cancels the job and releases the lock.
         */
        fun stop(context: Context) =
            context.stopService(buildIntent(context, ACTION_STOP))
    }

    private val integration by inject<UploadIntegration>()
    private val legacyUploadIntegration by inject<LegacyUploadIntegration>()
    private val legacyUploadNotificationManager by inject<UploadServiceHost>()
    private val scopeProvider by inject<ScopeLauncher>()

    /**
     * Set in onCreate; because of the 500 ms timeout in acquireLock, the lock may already have
     * lapsed when releaseLock runs.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * The running startManager job; it stays null until the first ACTION_START.
     */
    private var job: Job? = null

    private fun acquireLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val lock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "com.example.mobile::UploadService"
        )
        // With a timeout, the system drops the lock by itself after 500 ms, so a missed release
        // cannot keep the device awake.
        lock.acquire(500L)
        wakeLock = lock
    }

    private fun cancelJob() {
        // A null job or one already cancelled is skipped; cancelling a job that has already
        // completed has no effect.
        if (job?.isCancelled == false) {
            job?.cancel()
        }
    }

    private fun isActive() = job?.isActive == true

    private fun releaseLock() {
        // Release is called only while the lock is held, because releasing a lock the timeout
        // already dropped throws.
        wakeLock?.takeIf { it.isHeld }?.release()
    }

    private fun start() {
        // A repeated ACTION_START is ignored while the job is still active, so a second
        // startManager is not launched from here.
        if (isActive()) {
            Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service is running")
            return
        }
        // Clears a job that finished or failed before a new one replaces the reference.
        cancelJob()
        job = scopeProvider.launch(Dispatchers.IO) {
            integration.startManager()
        }
        Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service start")
    }

    private fun stop() {
        cancelJob()
        releaseLock()
        // Removes the notification together with the foreground status; the service keeps running
        // until it is stopped.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service stop")
    }

    override fun onBind(intent: Intent): IBinder {
        // Only the started-service form is supported; any bind attempt fails with this exception.
        throw RuntimeException("Binding to service is not allowed")
    }

    override fun onCreate() {
        super.onCreate()
        // If entering the foreground fails, the error is caught and logged, and the service keeps
        // running in the background instead of crashing.
        lifecycleScope.launch {
            legacyUploadNotificationManager.createServiceChannel()
            try {
                Timber.Forest.tag(UploadService::class.simpleName!!)
                    .d("Upload service set service in foreground mode")
                ServiceCompat.startForeground(
                    this@UploadService,
                    legacyUploadNotificationManager.provideNotificationId(),
                    legacyUploadNotificationManager.createServiceNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
                Timber.Forest.tag(UploadService::class.simpleName!!)
                    .d("Upload service is in foreground mode")
            } catch (t: Throwable) {
                Timber.Forest.tag(UploadService::class.simpleName!!)
                    .e(t, "Upload service set service in foreground mode error")
                Timber.Forest.tag(UploadService::class.simpleName!!)
                    .d("Upload service is in background mode")
            }
        }
        // The ScopeLauncher gets lifecycleScope before its first launch, both here and in start.
        scopeProvider.setup(lifecycleScope)
        // ResumeCommand and RetryCommand both map to WAITING; any command not listed is ignored.
        scopeProvider.launch(Dispatchers.IO) {
            // Mirror upload progress and state changes into the legacy upload records
            integration.uploadFlow.collect { command ->
                when (command) {
                    is TransferCommand.ProgressCommand -> legacyUploadIntegration.updateProgress(
                        command.id,
                        command.progress
                    )
                    is TransferCommand.PauseCommand -> legacyUploadIntegration.updateStatus(
                        command.id,
                        UploadStatus.PAUSED
                    )
                    is TransferCommand.ResumeCommand,
                    is TransferCommand.RetryCommand -> legacyUploadIntegration.updateStatus(
                        command.id,
                        UploadStatus.WAITING
                    )
                    is TransferCommand.FinishCommand -> legacyUploadIntegration.updateStatus(
                        command.id,
                        UploadStatus.FINISHED
                    )
                    is TransferCommand.ErrorCommand -> legacyUploadIntegration.updateStatus(
                        command.id,
                        UploadStatus.ERROR
                    )

                    else -> {}
                }
            }
        }
        acquireLock()
        Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service created")
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJob()
        releaseLock()
        Timber.Forest.tag(UploadService::class.simpleName!!).d("Upload service destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_STOP -> stop()
        }
        // START_STICKY makes the system recreate the service after it is killed; such a restart
        // can carry a null intent, which matches neither action, so no upload job starts until a
        // new ACTION_START arrives.
        return START_STICKY
    }
}
