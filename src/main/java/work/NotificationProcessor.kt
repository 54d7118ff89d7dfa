/*
 * Contract for suspending notification processing, either in bulk or per notification; attempt
 * defaults to 0.
 */
package work

import app.notifications4.Notification2

interface NotificationProcessor {

  suspend fun process()

  suspend fun processNotification(notification: Notification2, attempt: Int = 0)
}
