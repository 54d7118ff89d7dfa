/*
 * Holds one cursor per notification source; initial() starts with no user key and page zero.
 */
package com.welsafen.notifications.usecase

data class FetchPagingKey(
    val userNotificationNextKey: Long?,
    val secureAndGovernNotificationNextKey: Int
) {
    companion object {
        fun initial(): FetchPagingKey = FetchPagingKey(null, 0)
    }
}
