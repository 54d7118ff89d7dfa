/*
 * Serializable enum that maps the lowercase names user, guest and admin to constants, each keeping
 * that same text in value.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NameType(val value: String) {
    @SerialName("user")
    USER("user"),

    @SerialName("guest")
    GUEST("guest"),

    @SerialName("admin")
    ADMIN("admin"),

    /**
     * Has no SerialName, so it is serialized under its constant name UNKNOWN.
     */
    UNKNOWN("UNKNOWN")
}
