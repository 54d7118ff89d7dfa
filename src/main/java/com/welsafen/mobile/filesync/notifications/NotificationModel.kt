/*
 * Holds the text, title and dismissibility of one sync notification.
 */
package com.welsafen.mobile.filesync.notifications

data class NotificationModel(
        val message: String,
        val title: String? = null,
        val dismissible: Boolean,
        val subtitle: String)
