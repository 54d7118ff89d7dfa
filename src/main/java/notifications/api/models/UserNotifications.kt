/*
 * Serializable list of user notifications together with how many are unseen.
 */
package notifications.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * unseenCount is read and written under the key unseenNotificationsCount.
 */
@Serializable
@SerialName("com.welsafen.notifications.api.models.UserNotifications")
data class UserNotifications (
	val notifications: List<UserNotification2>,
	@SerialName("unseenNotificationsCount")
	val unseenCount: Int
)
