/*
 * Lists the kinds of issue a notification can report, serialized under a fixed qualified name.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.sng.notifications.api.models.SecureAndGovernIssueType")
enum class SecureAndGovernIssueType {
    OPEN_ACCESS,
    PUBLIC_LINK,
    EXTERNAL_SHARING,
    EMPTY_GROUP,
    UNUSED_GROUP,
    INACTIVE_USER,
    MALWARE_INFECTION,
    INDIVIDUAL_PERMISSION,
    MALFORMED_PERMISSIONS,
    UNUSUAL_ACCESS,
    COMPROMISED_ACCOUNT
}
