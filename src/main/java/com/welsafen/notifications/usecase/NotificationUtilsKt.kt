/*
 * Helpers that find the oldest timestamp in a notification list and split a list around a
 * timestamp.
 */
package com.welsafen.notifications.usecase

import app.notifications4.Notification2

// Returns Long.MIN_VALUE when the list is empty.
fun List<Notification2>.minByTimestamp(): Long =
    minByOrNull { it.common.timeStamp }?.common?.timeStamp ?: Long.MIN_VALUE

/**
 * Notifications at or after timeStamp go to the first list and older ones to the second, keeping
 * input order within each; e.g. cutoff 100 with stamps 120, 90, 100 gives [120, 100] and [90].
 */
fun List<Notification2>.partitionBy(timeStamp: Long): Pair<List<Notification2>, List<Notification2>> {
    val left = mutableListOf<Notification2>()
    val right = mutableListOf<Notification2>()

    forEach {
        if (it.common.timeStamp >= timeStamp) {
            left.add(it)
        } else {
            right.add(it)
        }
    }

    return Pair(left, right)
}
