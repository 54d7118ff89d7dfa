/*
 * Converts notification API models into Notification2 variants and maps notification values to
 * analytics enums. UserNotification2.toNotification dispatches on type; each specific mapper needs
 * an author and a matching ShareEvent payload, otherwise it falls back to a general notification.
 * Every variant carries CommonNotificationData from a toCommon function.
 */
package app.notifications4

import android.text.Html
import android.text.Spanned
import app.notification.NotificationState
import app.notifications.SecureAndGovernNotification
import app.notifications.SecureAndGovernType
import app.notifications.model.Comment as CommentModel
import app.notifications4.Notification2.ActivityNotification
import app.notifications4.Notification2.ContentNotification
import app.notifications4.Notification2.SecureMessageNotification
import com.welsafen.analytics.events.CommentType
import com.welsafen.analytics.events.DetectionEventType
import com.welsafen.analytics.events.ReadStatus
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import notifications.NotificationFactory
import notifications.api.models.NotificationType
import notifications.api.models.ShareEvent
import notifications.api.models.UserNotification2

/**
 * Replaces each br tag in any letter case, with or without a slash, by a space before parsing, so
 * those tags leave no line breaks in the parsed comment.
 */
fun CommentModel.parsedComment(): Spanned = Html.fromHtml(this.text.replace("</?[Bb][Rr]\\s*/?>".toRegex(), " "), Html.FROM_HTML_MODE_LEGACY)

fun UserNotification2.toMoveCopy(): Notification2 {
    // Returns ActivityNotification only when author is non-null and data is an ItemBatch; a null
    // author or any other payload falls back to toGeneral.
    return (author?.let { user ->
        (data as? ShareEvent.ItemBatch)?.let { itemBatch ->
            ActivityNotification(itemBatch, user, toCommon())
        }
    }) ?: toGeneral()
}

fun UserNotification2.toCommentAdd(): Notification2 {
    return (author?.let { user ->
        (data as? ShareEvent.FileComment)?.let { comment ->
            ContentNotification.CommentNotification(comment, user, toCommon())
        }
    }) ?: toGeneral()
}

/**
 * Like toCommentAdd, but wraps the FileComment as a MentionNotification that also records
 * receiverUser.
 */
fun UserNotification2.toCommentMention(receiverUser: String): Notification2 {
    return (author?.let { user ->
        (data as? ShareEvent.FileComment)?.let { comment ->
            ContentNotification.MentionNotification(receiverUser, comment, user, toCommon())
        }
    }) ?: toGeneral()
}

fun UserNotification2.toNotification(receiverUser: String): Notification2 {
    // The when is an expression, so it must cover every NotificationType and a new type needs a
    // branch here to compile.
    return when (type) {
        NotificationType.GENERAL -> toGeneral()
        NotificationType.COMMENT_ADDED -> toCommentAdd()
        NotificationType.COMMENT_MENTIONED -> toCommentMention(receiverUser)
        NotificationType.COPY_MOVE -> toMoveCopy()
    }
}

/**
 * The general fallback passes author through as is, so it may be null.
 */
private fun UserNotification2.toGeneral(): Notification2 = Notification2.UserNotification2(toCommon(), author)

fun UserNotification2.toCommon(): CommonNotificationData = CommonNotificationData(id, timestamp, description, state)

fun SecureAndGovernNotification.toNotification(secureAndGovernMessageFactory: NotificationFactory): Notification2? {
    // Yields null when the factory builds no message for this type and issue data, so such
    // notifications are not mapped.
    return secureAndGovernMessageFactory.create(type, issueData)?.let { message ->
        Notification2.SecureMessageNotification(type, issueData, message, toCommon())
    }
}

fun SecureAndGovernNotification.toCommon(): CommonNotificationData {
    // Parsing into LocalDateTime drops the parsed offset or zone; the wall time is then read as
    // UTC, and shifting to the system zone keeps that same instant.
    val timeStamp = LocalDateTime
        .parse(this.timestamp, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        .atZone(ZoneOffset.UTC)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toInstant()
    // Date.from(...).time gives epoch milliseconds for the Long timeStamp field.
    return CommonNotificationData(id, Date.from(timeStamp).time, description, state)
}

/**
 * Map notification state to Analytic read status
 * */
fun NotificationState.toStateAnalytic(): ReadStatus {
    // Only READ maps to READ; every other state reports UNREAD.
    return when (this) {
        NotificationState.READ -> ReadStatus.READ
        else -> ReadStatus.UNREAD
    }
}

/**
 * Map notification to Analytic type
 * */
fun Notification2.toTypeAnalytic(): CommentType {
    // Activity and plain user notifications have no analytics comment type and report UNSUPPORTED.
    return when (this) {
        is ContentNotification.CommentNotification -> CommentType.COMMENT_ADDED
        is ActivityNotification, is Notification2.UserNotification2 -> CommentType.UNSUPPORTED
        is SecureMessageNotification -> CommentType.SECURE_AND_GOVERN
        is ContentNotification.MentionNotification -> CommentType.COMMENT_MENTIONED
    }
}

fun SecureAndGovernType.toAnalytic(): DetectionEventType {
    // One-to-one mapping between constants of the same name.
    return when (this) {
        SecureAndGovernType.ISSUE_DETECTION_MANY -> DetectionEventType.ISSUE_DETECTION_MANY
        SecureAndGovernType.ISSUE_DETECTION_SINGLE -> DetectionEventType.ISSUE_DETECTION_SINGLE
        SecureAndGovernType.SENSITIVE_CONTENT_DETECTION_MANY -> DetectionEventType.SENSITIVE_CONTENT_DETECTION_MANY
        SecureAndGovernType.SENSITIVE_CONTENT_DETECTION_SINGLE -> DetectionEventType.SENSITIVE_CONTENT_DETECTION_SINGLE
    }
}
