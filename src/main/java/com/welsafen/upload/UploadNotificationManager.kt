/*
 * Turns the stream of upload events into Android notifications: one per upload session, plus a
 * group summary per user. init starts one coroutine that collects integration.uploadFlow. It drops
 * repeated progress events for the same id, keeps the events isAllowedToProcess accepts, and maps
 * each to its session id. timeBuffer(1000L) then groups those ids into lists, which are
 * deduplicated, flattened back to single ids and passed to notifyBySessionId. That method looks up
 * the session and its user, then either cancels the session notification or reposts it along with
 * the summary, under a shared group key.
 */
package com.welsafen.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as ColorResources
import app.dispatch.DispatcherProvider
import app.notification.PushChannel
import app.notification.toBigText
import app.transfer.TransferCommand
import app.transfer.TransferItem
import app.transfer.TransferStatus
import app.transfer.UploadRequestView
import com.welsafen.commons.coroutine.flatten
import com.welsafen.commons.coroutine.timeBuffer
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.getCompatColor
import com.welsafen.user.User
import com.welsafen.user.UserManager
import deeplink.Deeplinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.text.empty
import app.text.newLine

/**
 * It will handle all our upload notifications.
 */
class UploadNotificationManager : KoinComponent {
    /**
     * Both session and summary notifications are posted on this channel.
     */
    private val uploadChannel = PushChannel.PROGRESS

    private val context: Context by inject()
    private val componentClass: Class<out Activity> by inject(named("NOTIFICATION_COMPONENT_CLASS"))
    private val userManager: UserManager by inject()
    internal val integration: UploadIntegration by inject()
    private val deeplinkCreator: Deeplinks by inject()

    private val dispatcherProvider: DispatcherProvider by inject()
    /**
     * Created when the manager is constructed; each call to init launches another collector in
     * this scope.
     */
    private val scope = CoroutineScope(dispatcherProvider.default)

    private val manager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    /**
     * Adds an action with no icon (0) and a label read from the given string resource.
     */
    private fun NotificationCompat.Builder.addAction(stringId: Int, intent: PendingIntent): NotificationCompat.Builder =
        addAction(0, context.getString(stringId), intent)

    /**
     * Targets UploadCancelSessionReceiver with the session, user and workgroup ids. Request code 0
     * and the fixed action make every call match the same PendingIntent, and FLAG_UPDATE_CURRENT
     * replaces its extras with those of the latest request.
     */
    private fun buildCancelUploadSessionPendingIntent(request: UploadRequestView): PendingIntent {
        val cancelIntent = Intent(context, UploadCancelSessionReceiver::class.java).apply {
            action = "com.welsafen.upload.ACTION_CANCEL_UPLOAD"
            putExtra("com.welsafen.upload.EXTRAS_SESSION_ID", request.id)
            putExtra("com.welsafen.upload.EXTRAS_USER_ID", request.userId)
            putExtra("com.welsafen.upload.EXTRAS_USER_WORKGROUP_ID", request.userWorkgroupId)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Opens the folder that contains the item's target path, on the user's domain.
     */
    private fun buildDeepLink(item: TransferItem, user: User): Uri =
        deeplinkCreator.createDeeplinkForFolderPath(user.domain, item.targetPath.getParentPath())

    /**
     * Only the first item picks the folder. With no items, the intent opens componentClass with no
     * data.
     */
    private fun buildLaunchFolderDeepLinkPendingIntent(user: User, request: UploadRequestView): PendingIntent =
        Intent(context, componentClass).also { intent ->
            request.items.firstOrNull()?.let { item ->
                intent.data = buildDeepLink(item, user)
            }
        }.let { intent ->
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

    /**
     * Opens componentClass with no deep link; used only by the group summary.
     */
    private fun buildLaunchMainViewPendingIntent(): PendingIntent =
        Intent(context, componentClass).let { intent ->
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

    // Lists at most 4 file names, followed by a count of the remaining ones.
    private fun List<TransferItem>.buildMessage(total: Int): String {
        // Example: with 6 items and total 6, this lists four names plus the "more" line with 2.
        // When total is 4 or fewer, the empty footer is still joined, so the text ends with a
        // newline separator.
        val result = take(4).map { it.targetPath.getFilenameFromPath() }.toMutableList()

        val footer = if (total > 4) {
            context.getString(R.string.file_upload_notification_more, total - 4)
        } else {
            String.empty()
        }
        result += footer
        return result.joinToString(separator = String.newLine())
    }

    /**
     * total counts only the items that getItemsInProgress returns, while done and withErrors count
     * over all of request.items.
     */
    private fun buildNotification(user: User, request: UploadRequestView): Notification {
        val itemsInProgress = getItemsInProgress(request)
        val total = itemsInProgress.size
        val done = request.items.count { it.status == TransferStatus.FINISHED }
        val withErrors = request.items.count { it.status == TransferStatus.ERROR }
        val message = itemsInProgress.buildMessage(total)

        return NotificationCompat.Builder(context, uploadChannel.channelId).apply {
            setContentTitle(buildTitle(total, done, withErrors))
            setContentText(message)
            setStyle(message.toBigText())
            setSubText(user.getSubText())
            setSmallIcon(R.drawable.ic_notification_logo)
            color = context.getCompatColor(R.color.branding_blue)
            setGroup("com.welsafen.upload.GROUP_KEY")
            setSortKey("com.welsafen.upload.GROUP_KEY")
            // The notification dismisses on tap only when done equals total.
            setAutoCancel(total == done)
            setContentIntent(buildLaunchFolderDeepLinkPendingIntent(user, request))
            // Example: total 5 and done 2 shows a 2/5 bar. A single-item session or a finished one
            // gets no bar.
            if (total != done && total > 1) {
                setProgress(total, done, false)
            }
        }.build()
    }

    /**
     * Summary for the shared group, so the system can bundle the session notifications under it.
     */
    private fun buildSummaryNotification(): Notification = NotificationCompat.Builder(context, uploadChannel.channelId)
        .apply {
            setContentTitle(context.getString(R.string.progress_notification_channel_description))
            setSmallIcon(R.drawable.ic_notification_logo)
            color = ColorResources.getColor(context, R.color.m3_brand)
            setGroup("com.welsafen.upload.GROUP_KEY")
            setSortKey("com.welsafen.upload.GROUP_KEY")
            setGroupSummary(true)
            setContentIntent(buildLaunchMainViewPendingIntent())
        }.build()

    /**
     * The branches are checked in order, so total == done picks the success title even when errors
     * exist. Example: total 3, done 1, withErrors 1 gives the errors title with 1 and 1. total 3,
     * done 1, withErrors 0 gives the progress title with 1 and 3. total picks the plural form in
     * every case.
     */
    private fun buildTitle(total: Int, done: Int, withErrors: Int): String {
        return when {
            total == done -> {
                context.resources.getQuantityString(
                    R.plurals.file_upload_notification_title_success,
                    total,
                    done
                )
            }

            withErrors > 0 -> {
                context.resources.getQuantityString(
                    R.plurals.file_upload_notification_title_success_with_errors,
                    total,
                    done,
                    withErrors
                )
            }

            else -> {
                context.resources.getQuantityString(
                    R.plurals.file_upload_notification_title_progress,
                    total,
                    done,
                    total
                )
            }
        }
    }

    /**
     * Subtext made of the user's name and domain, which tells uploads from different accounts
     * apart.
     */
    private fun User.getSubText(): String = context.getString(
        R.string.file_upload_notification_user_domain,
        name,
        domain
    )

    @SuppressLint("MissingPermission")
    internal suspend fun notifyBySessionId(sessionId: String) {
        // An unknown session id ends the call with nothing posted or cancelled.
        val request = integration.findSessionById(sessionId) ?: return

        // If no user matches the request's user and workgroup ids, nothing is shown.
        userManager.getById(request.userId, request.userWorkgroupId)?.let { user ->
            val genId = (sessionId.hashCode() + user.hashCode())
            // One summary id per user, offset by 1000 from the user's hash.
            val summaryId = (user.hashCode() + 1000)
            val itemsInProgress = getItemsInProgress(request)

            // Once nothing is left in progress, only the session notification is removed. The
            // summary stays posted.
            if (itemsInProgress.isEmpty()) {
                manager.cancel(genId)
            } else {
                manager.notify(genId, buildNotification(user, request))
                manager.notify(summaryId, buildSummaryNotification())
            }
        }
    }

    fun init() {
        scope.launch {
            integration.uploadFlow
                .distinctUntilChanged { old, new ->
                    // skip progress when we have the same id
                    if (old is TransferCommand.ProgressCommand && new is TransferCommand.ProgressCommand) {
                        // Progress events for the same id count as duplicates even when their
                        // other fields differ, so only the first in a run gets through.
                        old.id == new.id
                    } else {
                        old == new
                    }
                }
                .filter {
                    isAllowedToProcess(it)
                }
                .mapNotNull {
                    // Events whose item can no longer be found are dropped here.
                    integration.findItemById(it.id)?.sessionId
                }.timeBuffer(1000L).map { list ->
                    list.distinct()
                }.flatten().collect {
                    // Each session id runs at most once per buffered batch, in sequence inside
                    // this coroutine.
                    notifyBySessionId(it)
                }
        }
    }
}
