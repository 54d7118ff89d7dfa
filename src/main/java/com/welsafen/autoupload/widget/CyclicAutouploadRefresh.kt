/*
 * Batches photo events into periodic reschedules of pending auto uploads. Each onPhotoTaken pushes
 * an event into the subject, and the throttled subscriber made in onStart reschedules. onDestroy
 * forces a last reschedule and then unsubscribes, so onStart must run first to set the lateinit
 * subscription.
 */
package com.welsafen.autoupload.widget

import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.subjects.BehaviorSubject
import timber.log.Timber

class CyclicAutouploadRefresh(private val syncHelper: AutoUploadSyncHelper) {


    /**
     * BehaviorSubject replays its latest event to a new subscriber, so a photo taken before
     * onStart still triggers a refresh.
     */
    val subject = BehaviorSubject.create<Any>()
    private lateinit var subscription: Subscription

    private fun log(msg: String) {
        Timber.d(msg, "CyclicAutouploadRefresh")
    }

    private fun refresh() {
        syncHelper.reschedulePending()
        log("Refresh")
    }

    fun onDestroy() {
        log("onDestroy start")
        refresh()
        // Skips unsubscribing if the subscription has already ended.
        if(!subscription.isUnsubscribed) {
            subscription.unsubscribe()
            log("Unsubscribe")
        }
    }

    fun onPhotoTaken() {
        log("onPhotoTaken")
        subject.onNext(Any())
    }

    fun onStart() {
        log("onStart")
        // Refreshes at most once per 30 seconds, however many photos are taken
        subscription = subject.throttleLast(30, TimeUnit.SECONDS).subscribe {
            log("onNext")

            refresh()
        }
    }
}
