/*
 * Serializable push payload pairing a SecureAndGovernType with its SecureAndGovernIssueData, read
 * and written under the JSON keys "sngType" and "sngPayload" instead of the property names.
 */
package app.notification2

import app.notifications.SecureAndGovernIssueData
import app.notifications.SecureAndGovernType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.mobile.integration.onesignal.model.PushSecureAndGovernNotification")
data class PushSecureAndGovernNotification(
    @SerialName("sngType") val type: SecureAndGovernType,
    @SerialName("sngPayload") val data: SecureAndGovernIssueData
)
