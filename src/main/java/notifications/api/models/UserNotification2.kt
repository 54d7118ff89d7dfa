/*
 * Serializable model of one user notification, with custom serializers for its type and for its
 * payload.
 */
package notifications.api.models

import app.notification.NotificationState
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * If type or author is missing from the input, it falls back to GENERAL or null; data is read and
 * written under the key subject.
 */
@Serializable
@SerialName("com.welsafen.notifications.api.models.UserNotification")
class UserNotification2 (
	val id: Long,

	@Serializable(with = NotificationTypeEntries::class)
	val type: NotificationType = NotificationType.GENERAL,
	val timestamp: Long,
	val state: NotificationState,
	val description: String,

	val author: User2? = null,


	@SerialName("subject")
	@Serializable(with = TargetSerializer::class)
	val data: ShareEvent?,
)
