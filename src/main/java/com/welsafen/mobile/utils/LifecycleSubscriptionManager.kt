/*
 * Lets subclasses register Rx subscriptions through an extension function. Each subscription goes
 * to the observer given in the constructor, and all of them are unsubscribed together on
 * ON_DESTROY.
 */
package com.welsafen.mobile.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rx.Subscription

open class LifecycleSubscriptionManager(
    private val lifecycleSubscriptionManager: LifecycleSubscriptionObserver = LifecycleSubscriptionObserver()
) : LifecycleObserver by LifecycleSubscriptionObserver() {
    /**
     * Returns the receiver itself, so it can be chained onto a subscribe call.
     */
    fun Subscription.addToCompositeSubscription() : Subscription {
        lifecycleSubscriptionManager.addToCompositeSubscription(this)
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() = lifecycleSubscriptionManager.disconnectListener()
}
