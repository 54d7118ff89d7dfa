/*
 * Receives the broadcasts sent by the size-warning notification's buttons and passes each one to
 * AutoFolderUpdateScheduler. The action names and extras read here are the ones AutoFolderNotifier
 * packs into its PendingIntents. Nothing runs unless the intent has extras and an "eventSource"
 * string, and an unknown action is ignored.
 */
package com.welsafen.mobile.autofolderupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welsafen.mobile.FileItem

class AutoFolderNotificationActionsReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    val extras = intent.extras
    if (extras == null) return
    val action = intent.action
    val eventSource = intent.getStringExtra("eventSource") ?: return

    when (action) {
      "continue" -> {
        // These unchecked casts throw if the extra is missing or has another type, so the sender
        // must always include it.
        val items = extras["items"] as ArrayList<FileItem>
        val info = extras["warningInfo"] as AutoFolderUpdateWarningInfo
        AutoFolderUpdateScheduler.continueAutoUpdates(context, AutoFolderUpdateScheduler.FsiItems(items), info, eventSource)
      }
      "disable" -> {
        val paths = extras["paths"] as ArrayList<String>
        AutoFolderUpdateScheduler.sendDisableIntent(context, paths, eventSource)
      }
      "increase_storage" -> {
        val itemsList = extras["items"] as ArrayList<FileItem>
        val info = extras["warningInfo"] as AutoFolderUpdateWarningInfo
        AutoFolderUpdateScheduler.getIncreaseStorageIntent(context, info, itemsList, eventSource)
      }
      "cancel" -> {
        val items = extras["items"] as ArrayList<FileItem>
        AutoFolderUpdateScheduler.getCancelIntent(items, context, eventSource)
      }
    }
  }
}
