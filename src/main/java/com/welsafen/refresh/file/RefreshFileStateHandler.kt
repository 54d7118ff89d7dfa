/*
 * Turns triggers into refreshes: each Unit on the state subject runs refreshByState(), and each
 * path on the path subject runs refreshByPath(path). Every refresh reports START when subscribed,
 * STOP on completion and ERROR on failure through refreshStateSubject. The merged stream is
 * subscribed once at construction, and its results are only logged.
 */
package com.welsafen.refresh.file

import com.welsafen.refresh.RefreshSource
import com.welsafen.refresh.RefreshState
import com.welsafen.refresh.RefreshTarget
import rx.Observable
import rx.Scheduler
import rx.subjects.Subject
import timber.log.Timber

/**
 * Create on init subscription for refresh file state, listen on several triggers and fire refresh if needed.
 */
class RefreshFileStateHandler(
    val refreshService: RefreshSource,
    private val refreshByStateSubject: Subject<Unit, Unit>,
    private val refreshByPathSubject: Subject<String, String>,
    private val refreshStateSubject: Subject<RefreshState, RefreshState>,
    private val cached: Scheduler,
    private val main: Scheduler
) {

    init {
        // flatMap lets refreshes overlap, so a new trigger starts another refresh without
        // cancelling one still running.
        val refreshByStateObs = refreshByStateSubject.flatMap {
            refreshService.refreshByState().addLifecycleState()
        }

        val refreshByPathObs = refreshByPathSubject.flatMap { path ->
            refreshService.refreshByPath(path).addLifecycleState()
        }

        // The returned subscription is not kept, so nothing here unsubscribes it.
        Observable.merge(refreshByStateObs, refreshByPathObs)
            .doOnNext { Timber.d("Current file state refresh, new data=$it") }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(cached)
            .observeOn(main)
            .subscribe()
    }

    /**
     * Errors are reported as ERROR and then swallowed, so one failed refresh does not end the
     * merged stream and later triggers still run.
     */
    private fun Observable<RefreshTarget>.addLifecycleState(): Observable<RefreshTarget> {
        return doOnSubscribe {
            Timber.d("Current file state refresh start")
            refreshStateSubject.onNext(RefreshState.START)
        }
            .doOnCompleted {
                Timber.d("Current file state refresh stop")
                refreshStateSubject.onNext(RefreshState.STOP)
            }
            .doOnError { e ->
                Timber.e(e, "Current file state refresh error")
                refreshStateSubject.onNext(RefreshState.ERROR)
            }
            .onErrorResumeNext(Observable.empty())
    }

}
