/*
 * Handles the broadcast that FileSyncNotificationManager attaches to each user's sync
 * notification. The action string and both extra keys must match the ones set in
 * createDismissEvent. When they do, the user's name and domain go to
 * FileSyncHelper.dismissAllFiles. Any other action is only logged.
 */
package com.welsafen.mobile.filesync.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.utils.FileSyncHelper

class FileSyncNotificationReceiver : BroadcastReceiver() {

    private fun provideFileSyncHelper(context: Context): FileSyncHelper = WelsafenAppObj.get(context).fileSyncHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(LOG_TAG, "Received action=${intent?.action}")
        // Returns early because the helper lookup below needs a context.
        if (context == null) {
            return
        }

        when (intent?.action) {
            "com.welsafen.NOTIFICATION_DISMISSED_FILE_SYNC" -> {
                val name = intent.getStringExtra("file-sync-notification-user-name")
                val domain = intent.getStringExtra("file-sync-notification-user-domain")
                // Both extras are required; if either is missing, nothing is dismissed.
                if (name != null && domain != null) {
                    provideFileSyncHelper(context).dismissAllFiles(name, domain)
                }
            }
            else -> {
                Log.d(LOG_TAG, "Action is not supported")
            }
        }
    }

    private companion object {
        private const val LOG_TAG = "FileSyncNotificationBroadcastReceiver"
    }
}
