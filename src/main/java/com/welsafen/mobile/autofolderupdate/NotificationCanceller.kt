/*
 * Removes the size-warning notification that AutoFolderNotifier posts under id 3335.
 */
package com.welsafen.mobile.autofolderupdate

import android.app.NotificationManager
import android.content.Context

class NotificationCanceller(private val context: Context) {

  private val notificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  fun cancelNotification() {
    notificationManager.cancel(3335)
  }
}
