/*
 * Shows a single system notification when an automatic folder update is blocked by a size limit,
 * and first posts a sticky SizeErrorEvent for in-app listeners. The flags in
 * AutoFolderUpdateWarningInfo are checked in a fixed order (device storage, then the size limit
 * for the current network, then user storage), and the first one that fails picks the text and
 * buttons. Each button is a broadcast PendingIntent to AutoFolderNotificationActionsReceiver that
 * carries an action name, the event source "notificationAction", and the items or their paths.
 * Tapping the body opens LoginActivity, and dismissing the notification sends the cancel
 * broadcast.
 */
package com.welsafen.mobile.autofolderupdate

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.PushChannel
import androidx.core.content.ContextCompat as ColorResources
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.mobile.FileItem
import com.welsafen.mobile.R
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.notifications.ui.NotificationBuilderFactory
import app.common.util.NetworkStatus
import events.SizeErrorEvent
import org.greenrobot.eventbus.EventBus

internal class AutoFolderNotifier(val context: Context) {

  private val notificationFactory = NotificationBuilderFactory()

  /**
   * Every PendingIntent here uses request code 0 and the same receiver class, so only the action
   * keeps them apart. FLAG_UPDATE_CURRENT swaps in the latest extras when a matching PendingIntent
   * already exists.
   */
  private fun getIncreaseStorageIntent(
    info: AutoFolderUpdateWarningInfo?,
    itemsList: ArrayList<FileItem>?,
    eventSource: String
  ): PendingIntent {
    val increaseStorageIntent = Intent(context, AutoFolderNotificationActionsReceiver::class.java)
    increaseStorageIntent.action = "increase_storage"
    increaseStorageIntent.putExtra("items", itemsList)
    increaseStorageIntent.putExtra("warningInfo", info)
    increaseStorageIntent.putExtra("eventSource", eventSource)
    return PendingIntent.getBroadcast(
      context,
      0,
      increaseStorageIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * Only the paths are sent, not the whole items. An empty list gives an empty paths extra.
   */
  private fun getDisableIntent(items: ArrayList<FileItem>, eventSource: String): PendingIntent {
    val paths = ArrayList<String>()
    for (it in items) {
      paths.add(it.path)
    }
    val disableIntent = Intent(context, AutoFolderNotificationActionsReceiver::class.java)
    disableIntent.action = "disable"
    disableIntent.putExtra("eventSource", eventSource)
    disableIntent.putExtra("paths", paths)
    return PendingIntent.getBroadcast(
      context,
      0,
      disableIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * Before packing, this sets the ignore flag on the caller's info for the current network. For
   * example, on cellular isIgnoreCellSize becomes true, so "continue" goes ahead despite the cell
   * limit. With neither Wi-Fi nor cellular, no flag changes.
   */
  private fun getContinueIntent(
    items: ArrayList<FileItem>,
    info: AutoFolderUpdateWarningInfo,
    eventSource: String
  ): PendingIntent {
    if (NetworkStatus.isCell(context)) info.isIgnoreCellSize = true
    else if (NetworkStatus.isWifi(context)) info.isIgnoreWifiSize = true

    val continueIntent = Intent(context, AutoFolderNotificationActionsReceiver::class.java)
    continueIntent.action = "continue"
    continueIntent.putExtra("items", items)
    continueIntent.putExtra("eventSource", eventSource)
    continueIntent.putExtra("warningInfo", info)
    return PendingIntent.getBroadcast(
      context,
      0,
      continueIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * The Cancel button and the notification's deleteIntent both use this, so both resolve to the
   * same PendingIntent.
   */
  private fun getCancelPendingIntent(
    items: ArrayList<FileItem>,
    eventSource: String
  ): PendingIntent {
    val cancelIntent = getCancelIntent(items, context, eventSource)
    return PendingIntent.getBroadcast(
      context,
      0,
      cancelIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * The context parameter hides the class's own context, and items may be null.
   */
  private fun getCancelIntent(
    items: ArrayList<FileItem>?,
    context: Context,
    eventSource: String
  ): Intent {
    val cancelIntent = Intent(context, AutoFolderNotificationActionsReceiver::class.java)
    cancelIntent.action = "cancel"
    cancelIntent.putExtra("eventSource", eventSource)
    cancelIntent.putExtra("items", items)
    return cancelIntent
  }

  /**
   * sizeAllowed is true when the limit for the current network is either not exceeded or marked as
   * ignored. For example, on Wi-Fi with isWifiSizeExceeded true and isIgnoreWifiSize false it is
   * false, and the large-update branch is chosen. With no Wi-Fi or cellular network it is always
   * false.
   */
  fun notifySizeErrorViaSystemNotification(
    filesToUpdate: ArrayList<FileItem>,
    info: AutoFolderUpdateWarningInfo
  ) {
    //EventBus integration
    EventBus.getDefault().postSticky(SizeErrorEvent(filesToUpdate, info))
    //System notification
    val sizeAllowed =
      if (NetworkStatus.isWifi(context)) (info.isIgnoreWifiSize || !info.isWifiSizeExceeded) else if (NetworkStatus.isCell(
          context
        )
      ) (info.isIgnoreCellSize || !info.isCellSizeExceeded) else false
    val userStorageSizeAllowed = !info.isUserStorageSizeExceeded
    val deviceStorageSizeAllowed = !info.isDeviceStorageSizeExceeded

    val builder = notificationFactory.newBuilder(context, PushChannel.PROGRESS.channelId)
    builder.setPriority(NotificationCompat.PRIORITY_LOW)
    builder.setSmallIcon(R.drawable.ic_notification_logo)
    builder.setColor(ColorResources.getColor(context, R.color.branding_blue))
    var title: String
    var text: String
    // Device storage is checked first and shows only the longer message, with no action buttons.
    // If device and user storage are both exceeded, only this branch shows.
    if (!deviceStorageSizeAllowed) {
      title = context.getString(R.string.auto_update_storage_limit_title)
      text = context.getString(R.string.large_update_size_msg_0) + " " + FileSizeFormatter.humanFriendlySize(info.size)
      val bigText = text + " " + context.getString(R.string.storage_limit_device_message)
      builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
      builder.setContentTitle(title).setContentText(text)
    } else if (!sizeAllowed) {
      title = context.getString(R.string.large_update_size)
      text = context.getString(R.string.large_update_size_msg_0) + " " + FileSizeFormatter.humanFriendlySize(info.size)
      val bigText = text + " " + context.getString(R.string.large_update_size_msg_1)
      builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
      builder.setContentTitle(title).setContentText(text)
      builder.addAction(
        0,
        context.getString(R.string.auto_folder_update_size_error_continue),
        getContinueIntent(filesToUpdate, info, "notificationAction")
      )
      builder.addAction(
        0,
        context.getString(R.string.auto_folder_update_size_error_disable),
        getDisableIntent(filesToUpdate, "notificationAction")
      )
    } else if (!userStorageSizeAllowed) {
      // Over the user storage limit: the actions are increase storage or cancel, and no big-text
      // style is set here.
      title = context.getString(R.string.large_update_size)
      text = context.getString(R.string.large_update_size_msg_0) + " " + FileSizeFormatter.humanFriendlySize(info.size)

      builder.setContentTitle(title).setContentText(text)
      builder.addAction(
        0,
        context.getString(R.string.auto_folder_update_size_error_increase_storage),
        getIncreaseStorageIntent(info, filesToUpdate, "notificationAction")
      )
      builder.addAction(
        0,
        context.getString(R.string.auto_folder_update_size_error_cancel),
        getCancelPendingIntent(filesToUpdate, "notificationAction")
      )
    }

    // A launcher-style intent aimed at LoginActivity, so tapping the notification opens the app
    // through its login screen.
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY or Intent.FLAG_ACTIVITY_TASK_ON_HOME
    intent.component = ComponentName(context, LoginActivity::class.java)

    val contentIntent = PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    builder.setContentIntent(contentIntent)

    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val notification = builder.build()
    // Auto-cancel removes the notification when its body is tapped.
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    // Swiping the notification away sends the same "cancel" broadcast as the Cancel button.
    notification.deleteIntent = getCancelPendingIntent(filesToUpdate, "notificationAction")
    // Because the id is fixed, a new warning replaces the one already shown. NotificationCanceller
    // removes it using the same id.
    mNotificationManager.notify(3335, notification)
  }
}
