/*
 * Checks that a LifecycleSubscriptionManager observing a lifecycle ends the subscriptions it
 * collected once that lifecycle is destroyed.
 */
package com.welsafen.mobile.utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable

/** Work a helper started for a screen ends when the screen is destroyed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleSubscriptionManagerTest {

    @Test
    fun destroyEndsTheSubscriptions() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val helper = object : LifecycleSubscriptionManager() {
            // Observable.never does not complete, so the subscription can end only through the
            // helper's unsubscribe.
            val work = Observable.never<Unit>().subscribe().addToCompositeSubscription()
        }
        owner.lifecycle.addObserver(helper)
        // Moving to RESUMED delivers the earlier events first, so ON_DESTROY is a real step down
        // from a live state.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

        assertTrue(helper.work.isUnsubscribed)
    }
}
