/*
 * Maps each UserNotification.NotificationType one-for-one to the analytics CommentType of the same
 * name; the when has no else, so a new type needs a branch here.
 */
@file:JvmName("NotificationAnalyticsMapper")

package com.welsafen.mobile.api.model.notifications

import com.welsafen.analytics.events.CommentType

internal fun UserNotification.NotificationType.toAnalytic(): CommentType = when(this) {
    UserNotification.NotificationType.COMMENT_ADDED -> CommentType.COMMENT_ADDED
    UserNotification.NotificationType.COMMENT_MENTIONED -> CommentType.COMMENT_MENTIONED
    UserNotification.NotificationType.UNSUPPORTED -> CommentType.UNSUPPORTED
}
