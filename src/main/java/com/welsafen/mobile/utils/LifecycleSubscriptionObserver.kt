/*
 * Collects Rx subscriptions in one CompositeSubscription and unsubscribes them together when the
 * lifecycle reaches ON_DESTROY.
 */
package com.welsafen.mobile.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class LifecycleSubscriptionObserver : LifecycleObserver {
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()

    fun addToCompositeSubscription(subscription: Subscription): Subscription {
        compositeSubscription.add(subscription)
        return compositeSubscription
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() {
        // Once unsubscribed, the composite in RxJava 1 unsubscribes any subscription added later
        // straight away.
        compositeSubscription.unsubscribe()
    }
}
