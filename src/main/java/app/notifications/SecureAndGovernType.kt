/*
 * Enumerates notification kinds for issue and sensitive-content detection, each as single or many;
 * SerialName pins the serialized name independent of this package.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.sng.notifications.api.models.SecureAndGovernType")
enum class SecureAndGovernType {
    ISSUE_DETECTION_SINGLE,
    ISSUE_DETECTION_MANY,
    SENSITIVE_CONTENT_DETECTION_SINGLE,
    SENSITIVE_CONTENT_DETECTION_MANY
}
