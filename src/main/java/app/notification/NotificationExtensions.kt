/*
 * Wraps a string as the expanded text of a big-text notification style.
 */
package app.notification

import androidx.core.app.NotificationCompat

public fun String.toBigText(): NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle().bigText(this)
