/*
 * Base for job services that sync files one at a time. onStartJob registers for bus events and
 * follows the global sync status. It pauses on PAUSED and otherwise resumes, and a resume calls
 * the subclass's processSingleFile only when no sync subscription is live. Subclasses track each
 * file through subscription, syncingDisposable, currentSyncId and currentSyncUser, and loop back
 * into processSingleFile or end with finishJob. Stop and destroy both unregister and dispose the
 * composites, and destroy also reschedules through fileSyncHelper if no resume was ever seen.
 */
package com.welsafen.mobile.filesync.scheduler

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.res.Resources
import androidx.room.EmptyResultSetException
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder
import com.welsafen.mobile.filesync.utils.FileSyncHelper
import com.welsafen.mobile.filesync.utils.FileSyncer
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager.GlobalFileSyncStatus
import com.welsafen.mobile.filesync.utils.SchedulingProvider
import com.welsafen.mobile.filesync.utils.UploadFileResolver
import com.welsafen.mobile.filesync.utils.addTo
import com.welsafen.mobile.filesync.utils.dispose
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import app.common.util.NetworkStatus
import preview.error.PreviewException
import app.sync.state.CurrentUserHolder
import app.sync.state.ResumeSyncEvent
import app.sync.state.SyncItemDismissEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.network.NetworkStatusMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.Subscription
import rx.schedulers.Schedulers

abstract class FileSyncJobService2 : JobService(), KoinComponent {

    lateinit var params: JobParameters
    /**
     * These composites, schedulingProvider, fileSyncHelper and failureHandling are never assigned
     * here. onStartJob and onDestroy read them, so they must be set before the job starts, or the
     * lateinit access throws.
     */
    lateinit var checkNewSyncDisposable: CompositeDisposable
    lateinit var syncingDisposable: CompositeDisposable
    lateinit var compositeDisposable: CompositeDisposable
    var subscription: Subscription? = null
    /**
     * Starts true and is cleared only by resumeFileSync, so onDestroy treats true as a job that
     * never resumed.
     */
    private var wasUnexpectedlyClosed = true

    var currentSyncId: String? = null
    var currentSyncUser: User2? = null

    lateinit var fileSyncHelper: FileSyncHelper
    lateinit var filesSyncServiceHelper: FileSyncer
    lateinit var jaldaNexPolicy: PolicySqlBuilder
    lateinit var networkChangeListener: NetworkStatusMonitor
    lateinit var globalFileSyncStatus: GlobalFileSyncStatusManager
    lateinit var jaldaNexRepository: JaldaNexRepository
    private val manager: UserSessionStore by inject()


    lateinit var schedulingProvider: SchedulingProvider

    lateinit var filesHelper: UploadFileResolver

    lateinit var failureHandling: FileSyncErrorHandler

    override fun onDestroy() {
        super.onDestroy()
        unregister()
        disposeSubscriptions()

        // The sync status never reported a resume, so the job was closed before it could run
        if (wasUnexpectedlyClosed) {
            AppUtils.logCrashlyticsException(PreviewException())
            // The reschedule runs on an io worker instead of the main thread that calls onDestroy,
            // and the finally releases the worker even if rescheduling throws.
            val worker = Schedulers.io().createWorker()
            worker.schedule {
                try {
                    fileSyncHelper.rescheduleIfNecessary(this is MarkOfflineJobService)
                } finally {
                    worker.unsubscribe()
                }
            }
        }
    }

    abstract fun processSingleFile()

    fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Disposed composites stay unusable, so anything added to them later is disposed at once.
     */
    fun disposeSubscriptions() {
        checkNewSyncDisposable.dispose()
        compositeDisposable.dispose()
        syncingDisposable.dispose()

        pauseFileSync()
    }

    @Subscribe
    fun onEvent(ignored: ResumeSyncEvent) {
        resumeFileSync()
    }

    @Subscribe
    fun onEvent(event: SyncItemDismissEvent) {
        // With no file in progress the dismissal is ignored, and otherwise only a matching
        // database id cancels.
        val syncId = currentSyncId ?: return
        if (event.syncItem.databaseId == syncId) {
            cancelCurrentSync()
        }
    }

    @Subscribe
    fun onEvent(event: CurrentUserHolder) {
        // When the event's user equals the user whose file is syncing, pending work is dropped and
        // the next file is started at once.
        if (event.user == currentSyncUser) {
            syncingDisposable.clear()
            cancelCurrentSync()
            processSingleFile()
        }
    }

    fun cancelCurrentSync() {
        subscription.dispose()
        // Clearing the ids stops later dismiss and user events from matching the cancelled file.
        currentSyncId = null
        currentSyncUser = null
    }

    fun pauseFileSync() {
        // Clearing rather than disposing keeps syncingDisposable usable, so work added after a
        // resume is not disposed at once.
        syncingDisposable.clear()
        subscription.dispose()
    }

    private fun resumeFileSync() {
        wasUnexpectedlyClosed = false
        // This is true when subscription is null or already unsubscribed and false only for a live
        // one, so a resume during a sync does not start a second file.
        if (subscription?.isUnsubscribed != false) {
            processSingleFile()
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        EventBus.getDefault().register(this)
        this.params = params
        globalFileSyncStatus =
            WelsafenAppObj.get(this).globalFileSyncStatus
        globalFileSyncStatus
            .currentStatus
            .compose(schedulingProvider.globalStatusScheduler)
            .subscribe {
                if (it == GlobalFileSyncStatus.PAUSED) {
                    pauseFileSync()
                } else {
                    resumeFileSync()
                }
            }.addTo(compositeDisposable)
        // Returning true keeps the job running asynchronously until finishJob calls jobFinished.
        return true
    }

    private fun restoreCurrentFileToDefault() {
        currentSyncId?.let {
            // The restore is fire-and-forget, and both its result and any error are ignored while
            // the job stops.
            jaldaNexRepository.restoreToDefault(it)
                .compose(schedulingProvider.provideCompletable())
                .subscribe({ /* NOP */
                }, { /* NOP */
                })
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        restoreCurrentFileToDefault()
        unregister()
        disposeSubscriptions()
        // Returning true asks the scheduler to reschedule, which happens here only when the
        // network is available.
        return NetworkStatus.isAvailable(this)
    }

    fun setupTimer() {
        // Adding the timer to checkNewSyncDisposable lets disposeSubscriptions cancel a pending
        // check before it fires.
        Observable.timer(5, TimeUnit.SECONDS).compose(schedulingProvider.timerScheduler)
            .subscribe { processSingleFile() }
            .addTo(checkNewSyncDisposable)
    }

    fun handleSyncingFileFailure(jaldaNex: JaldaNex, throwable: Throwable, user: User2) {
        // The ids are cleared before the handler runs, and its callback continues with the next
        // file. Its work is tied to syncingDisposable, so a pause clears it.
        currentSyncId = null
        currentSyncUser = null
        failureHandling
            .handleFailure(jaldaNex, throwable, user) { processSingleFile() }
            .addTo(syncingDisposable)
    }

    fun finishJob() {
        // Passing false requests no reschedule, and params is set only by onStartJob.
        jobFinished(params, false)
    }

    fun handleErrorFromDB(
        throwable: Throwable,
        emptyAction: () -> Unit,
        otherAction: () -> Unit = { finishJob() }
    ) {
        // Room raises EmptyResultSetException when a single-row query finds no row, and every
        // other error defaults to ending the job.
        if (throwable is EmptyResultSetException) {
            emptyAction.invoke()
        } else {
            otherAction.invoke()
        }
    }

    internal fun JaldaNex.toUser(): User2 =
        manager.getBy(user, domain) ?: throw Resources
            .NotFoundException("User not found error: name=" + user + ", domain=" + domain)
}
