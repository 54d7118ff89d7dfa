/*
 * Wraps a supplied suspending check and returns its Boolean result on each call.
 */
package com.welsafen.commons.integrations

class NotificationsInMoreChecker(private val notificationsInMore: suspend () -> Boolean) {
    suspend fun isNotificationsInMore() = notificationsInMore()
}
