/*
 * Supplies a no-op Subscription that reports itself unsubscribed, returned when no collaboration
 * work starts.
 */
package com.welsafen.collaboration

import rx.Subscription

class CollaborationSubscriptions {
    companion object {
        internal val DEFAULT_SUBSCRIPTION = object : Subscription {
            override fun unsubscribe() = Unit
            override fun isUnsubscribed(): Boolean = true
        }
    }
}
