package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.sng.notifications.api.models.SecureAndGovernNotifications")
data class SecureAndGovernNotifications(
    // Paged notification list as sent by the server; exposed through the getters below.
    @SerialName("notifications") private val data: Notifications,
    @SerialName("unseenNotificationsCount") val unseenCount: Int
) {
    val notifications
        get() = data.notifications
    /**
     * Built anew from the wrapped page fields on every read, so each access returns a fresh
     * Pageable.
     */
    val pageable
        get() = Pageable(data.pageNumber, data.totalPages, data.first, data.last)
}
