/*
 * Two entry-point labels, each holding its string in value, such as "notificationsTab".
 */
package com.welsafen.analytics

enum class NotificationEntryPoint(val value: String) {
    PUSH_NOTIFICATION("pushNotification"), NOTIFICATION_TAB("notificationsTab")
}
