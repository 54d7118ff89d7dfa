/*
 * Builds RxJava transformers that move a stream's subscription onto one scheduler and its
 * downstream delivery onto another. By default these are the I/O pool and the Android main thread.
 * Factory methods cover RxJava 2 Completable, Single, Flowable and Observable, plus an RxJava 1
 * Observable. Lazy properties cache typed instances per provider. One shared single-thread
 * scheduler lets callers serialize Completable work across every provider instance.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.SyncFileName
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import app.network.NetworkStatus
import rx.Observable

class SchedulingProvider {

    /**
     * Each lazy property builds its transformer on first access and reuses it afterwards within
     * this provider; the type parameter only fixes the stream element type.
     */
    val networkStatusScheduler by lazy { provideObservableRx2<NetworkStatus>() }
    val globalStatusScheduler by lazy { provideObservableRx2<GlobalFileSyncStatusManager.GlobalFileSyncStatus>() }
    val timerScheduler by lazy { provideObservableRx2<Long>() }

    val jaldaNexSchedulerCompletable by lazy { provideCompletable() }
    val jaldaNexSchedulerSingle by lazy { provideSingle<JaldaNex>() }
    val jaldaNexSchedulerSingleMinimal by lazy { provideSingle<SyncFileName>() }
    /**
     * Uses the RxJava 1 variant, so it composes only with rx.Observable streams, not io.reactivex
     * ones.
     */
    val downloadFileScheduler by lazy { provideObservableRx1<DownloadResult>() }

    private companion object {
        /**
         * Held in the companion, so one executor thread backs all SchedulingProvider instances;
         * lazy creates it on the first use of the shared-thread transformer.
         */
        private val sharedThreadScheduler: Scheduler by lazy {
            Schedulers.from(Executors.newSingleThreadExecutor())
        }
    }

    fun provideCompletable(
            scheduleOn: Scheduler = io.reactivex.schedulers.Schedulers.io(),
            observeOn: Scheduler = AndroidSchedulers.mainThread()): CompletableTransformer {
        // subscribeOn moves the upstream subscription work to scheduleOn, then observeOn hands
        // completion or error to observeOn. Callers' subscribe callbacks therefore run there, by
        // default on the main thread.
        return CompletableTransformer { completable ->
            completable.subscribeOn(scheduleOn).observeOn(observeOn)
        }
    }

    // Every application subscribes on one single-thread executor created once and shared.
    fun provideCompletableSharedThread(
            observeOn: Scheduler = AndroidSchedulers.mainThread()): CompletableTransformer {
        // Work is serialized across all streams composed with this transformer.
        return CompletableTransformer { completable ->
            completable.subscribeOn(sharedThreadScheduler)
                    .observeOn(observeOn)
        }
    }

    fun <T> provideFlowable(
            scheduleOn: Scheduler = io.reactivex.schedulers.Schedulers.io(),
            observeOn: Scheduler = AndroidSchedulers.mainThread()): FlowableTransformer<T, T> {
        return FlowableTransformer { flowable ->
            flowable.subscribeOn(scheduleOn).observeOn(observeOn)
        }
    }

    fun <T> provideSingle(
            scheduleOn: Scheduler = io.reactivex.schedulers.Schedulers.io(),
            observeOn: Scheduler = AndroidSchedulers.mainThread()): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.subscribeOn(scheduleOn).observeOn(observeOn)
        }
    }

    fun <T> provideObservableRx2(
            scheduleOn: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io(),
            observeOn: io.reactivex.Scheduler = AndroidSchedulers.mainThread()): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(scheduleOn).observeOn(observeOn)
        }
    }

    /**
     * Parameters are rx.Scheduler, so RxJava 2 schedulers cannot be passed; the defaults mirror
     * the other factories.
     */
    fun <T> provideObservableRx1(
            scheduleOn: rx.Scheduler = rx.schedulers.Schedulers.io(),
            observeOn: rx.Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()): Observable.Transformer<T, T> {
        return Observable.Transformer<T, T> { observable ->
            observable
                .subscribeOn(scheduleOn)
                .observeOn(observeOn)
        }
    }
}
