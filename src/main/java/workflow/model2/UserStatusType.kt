/*
 * User account states under a fixed serial name, each with its own name as its string value, plus
 * UNKNOWN.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.workflow.model.UserStatusType")
enum class UserStatusType(val value: String) {
    ACTIVE("ACTIVE"),
    DEACTIVATED("DEACTIVATED"),
    DELETED("DELETED"),
    UNKNOWN("UNKNOWN");
}
