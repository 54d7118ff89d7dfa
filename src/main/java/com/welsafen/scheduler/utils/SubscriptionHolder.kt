package com.welsafen.scheduler.utils

import rx.Subscription

/**
 * Holds [Subscription]s by id, unsubscribing them on removal.
 */
class SubscriptionHolder {
    private val holder = hashMapOf<Int, Subscription>()
    /**
     * An existing id is replaced without unsubscribing the previous subscription.
     */
    fun add(id: Int, subscritpion: Subscription) { holder.put(id, subscritpion) }
    fun remove(id: Int) { holder[id]?.let { if (!it.isUnsubscribed) it.unsubscribe() }; holder.remove(id) }
}
