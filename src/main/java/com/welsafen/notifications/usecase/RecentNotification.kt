/*
 * Holds the latest notification from each source, with equality and hashing based only on their
 * ids.
 */
package com.welsafen.notifications.usecase

import app.notifications4.Notification2

data class RecentNotification(
    val userNotification: Notification2?,
    val secureAndGovernNotification: Notification2?
) {
    /**
     * Two instances are equal when each slot's notification ids match, or both slots are null;
     * other notification fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecentNotification

        if (userNotification?.id != other.userNotification?.id) return false
        if (secureAndGovernNotification?.id != other.secureAndGovernNotification?.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only ids, so equal instances hash alike; a null slot contributes 0.
        var result = userNotification?.id?.hashCode() ?: 0
        result = 31 * result + (secureAndGovernNotification?.id?.hashCode() ?: 0)
        return result
    }
}
