/*
 * Runs a scheduled job that moves queued events from a local repository to a remote service, in
 * chunks of up to 500. onStartJob checks the reporting flag and the current domain, then reads a
 * chunk; handleDbResult posts it, handleCfsResponse deletes as many rows as the server reports
 * logged, and nextChunk either loops after a delay or finishes. RxJava 2 work is held in
 * compositeDisposable and RxJava 1 work in compositeSubscription, and both are cleared on stop and
 * destroy. Every branch ends with jobFinished using the params stored at start.
 */
package com.welsafen.mobile.seldatec.services

import android.app.job.JobParameters
import android.app.job.JobService

import app.logging3.LogCounter

import com.welsafen.commons.BuildInfo
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository
import com.welsafen.mobile.filesync.utils.addTo
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.UserSessionStore

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.runBlocking

import timber.log.Timber

import org.koin.android.ext.android.getKoinScope

import rx.subscriptions.CompositeSubscription

import java.util.concurrent.TimeUnit

class SeldaTecJobService : JobService() {

    private val repository: SeldaTecRepository by lazy { WelsafenAppObj.provideSeldaTecRepository() }
    private val mainScheduler by lazy { WelsafenAppObj.provideRx1MainThreadScheduler() }
    private val ioScheduler by lazy { WelsafenAppObj.provideRx1IoScheduler() }
    private val rx2MainThreadScheduler by lazy { WelsafenAppObj.provideRx2MainThreadScheduler() }
    private val rx2IoScheduler by lazy { WelsafenAppObj.provideRx2IoScheduler() }
    private val cfsService by lazy { FileSystemServiceProvider.getInstance().service }
    private val compositeSubscription by lazy { CompositeSubscription() }
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val prefs: CurrentUserPrefsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    private val userManager: UserSessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    /**
     * Read once in onCreate; it is empty when there is no current user session.
     */
    private lateinit var currentDomain: String
    /**
     * Set in onStartJob before any work starts, so every later jobFinished call can use it.
     */
    private lateinit var params: JobParameters

    override fun onCreate() {
        super.onCreate()
        currentDomain = provideCurrentDomain()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeSubscriptions()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        this.params = params
        // runBlocking is needed because the flag check is a suspend call, so it blocks the calling
        // thread until the check completes. Returning true tells the scheduler that work continues
        // asynchronously and will end with jobFinished.
        return runBlocking {
            when {
                stopRun() -> false
                else -> {
                    startJobInBackground()
                    return@runBlocking true
                }
            }
        }
    }

    /**
     * compositeDisposable and compositeSubscription are only cleared, so they stay usable.
     */
    private fun disposeSubscriptions() {
        compositeSubscription.clear()
        compositeDisposable.clear()
    }

    override fun onStopJob(params: JobParameters): Boolean {
        disposeSubscriptions()
        // Returning true asks the scheduler to reschedule the stopped job.
        return true
    }

    private fun startJobInBackground(delay: Long = 0) {
        val disposable = repository.get(currentDomain, CHUNK_SIZE)
            .delay(delay, TimeUnit.SECONDS)
            .subscribeOn(rx2IoScheduler)
            .observeOn(rx2MainThreadScheduler)
            .subscribe(
                { events ->
                    Timber.tag(TAG).d("Events retrieved from db: ${events.size} for domain: $currentDomain")
                    if (events.isNotEmpty()) {
                        handleDbResult(events)
                    } else {
                        Timber.tag(TAG).d("No events in database, finishing job")
                        // Passing false to jobFinished means no reschedule is requested.
                        jobFinished(params, false)
                    }
                },
                { throwable -> handleError(throwable, "getting records from db") }
            )
        disposable.addTo(compositeDisposable)
    }

    private suspend fun stopRun(): Boolean = when {
        disabled() -> {
            Timber.tag(TAG).d("Service start is disabled")
            true
        }
        // provideCurrentDomain turns a missing user into an empty domain, and this check stops the
        // job in that case.
        currentDomain.isEmpty() -> {
            Timber.tag(TAG).d("Service start is disabled, no current domain")
            true
        }
        else -> false
    }

    private suspend fun disabled(): Boolean = prefs.get(GeneralFlag.SeldaTecReportingEnabled).not()

    private fun handleError(throwable: Throwable, source: String) {
        Timber.tag(TAG).d("Error occurred while $source: $throwable")
        // Failures end the job without a reschedule, and any events not yet deleted stay stored
        // for a later run.
        jobFinished(params, false)
    }

    private fun handleCfsResponse(response: LogCounter) {
        // The domain is read again here rather than taken from currentDomain. Only the count the
        // server reports as logged is deleted: if it reports 500, 500 rows are removed and
        // nextChunk(500) asks for another chunk.
        val disposable = repository.delete(provideCurrentDomain(), response.numLogged)
            .subscribeOn(rx2IoScheduler)
            .observeOn(rx2MainThreadScheduler)
            .subscribe(
                { count ->
                    Timber.tag(TAG).d("Events were sent and deleted (num: $count) successfully")
                    nextChunk(response.numLogged)
                },
                { throwable -> handleError(throwable, "deleting records from db") }
            )
        disposable.addTo(compositeDisposable)
    }

    // A full chunk means more events may still be waiting in the database.
    private fun nextChunk(numLogged: Int) {
        // Example: 500 logged equals CHUNK_SIZE, so another read is scheduled after 2 seconds; 320
        // logged ends the job.
        if (CHUNK_SIZE == numLogged) {
            Timber.tag(TAG).d("Next chunk")
            startJobInBackground(CHUNK_INTERVAL)
        } else {
            jobFinished(params, false)
        }
    }


    private fun handleDbResult(events: List<SeldaTecEvent>) {
        val subscription = cfsService.postEvents(getClientRevision(), events)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { response -> handleCfsResponse(response) },
                { throwable -> handleError(throwable, "posting events to CFS") }
            )
        subscription.addTo(compositeSubscription)
    }

    private fun provideCurrentDomain(): String = userManager.current()?.domain.orEmpty()

    private fun getClientRevision(): String {
        // BuildInfo is looked up from the Koin scope on each post, giving a value such as
        // "Mobile/" followed by the version code.
        val build: BuildInfo = getKoinScope().get()
        return "Mobile/${build.versionCode}"
    }

    companion object {
        private const val TAG = "SeldaTecJobService"
        private const val CHUNK_SIZE = 500
        /**
         * In seconds, because startJobInBackground passes it to delay with TimeUnit.SECONDS.
         */
        private const val CHUNK_INTERVAL: Long = 2
    }
}
