/*
 * Holds one issue notification decoded from server JSON, with owner, tenant, state, type and issue
 * payload.
 */
package app.notifications

import app.notification.NotificationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names form the wire keys; only the payload differs, arriving as data but exposed as
 * issueData.
 */
@Serializable
@SerialName("com.welsafen.sng.notifications.api.models.SecureAndGovernNotification")
class SecureAndGovernNotification(
    val id: Long,
    val description: String,
    val timestamp: String,
    val userId: Long,
    val userEmail: String,
    val workgroupId: String,
    val tenantId: String,
    val state: NotificationState,
    val type: SecureAndGovernType,
    @SerialName("data") val issueData: SecureAndGovernIssueData,
)
