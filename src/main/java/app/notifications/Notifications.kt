/*
 * Describes one deserialized page of notifications and where it sits among all pages.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys content and number map to notifications and pageNumber.
 */
@Serializable
data class Notifications(@SerialName("content") val notifications: List<SecureAndGovernNotification>,
                         @SerialName("number") val pageNumber: Int,
                         val totalPages: Int,
                         val last: Boolean,
                         val first: Boolean)
