/*
 * Holds a deserialized user and derives display values from it: an absolute avatar URL on the
 * current client domain, a full name, and initials taken from that name.
 */
package notifications.api.models

import app.core.ClientInfoHolder
import app.util2.AvatarLabels
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class User2(
    val id: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    @JsonNames("userName", "username")
    val userName: String? = null,
    val email: String? = null,
    val typeName: String? = null,
    @SerialName("_self")
    @Serializable(with = AvatarUrlSerializer::class)
    private val avatarEndpoint: String? = null
) {

    val avatarUrl: String? get() = avatarEndpoint?.let {
        if (it.contains("http")) { // already an absolute URL
            avatarEndpoint
        } else {
            "https://${ClientInfoHolder.clientInfo.domainUrl()}$avatarEndpoint"
        }
    }

    /**
     * @return full name (firstName + lastName) of this user.
     */
    val fullName: String? get() = "${firstName.orEmpty()} ${lastName.orEmpty()}"
        .trim()
        .ifBlank { userName?.substringBefore("@") }

    /**
     * Null only when both names are blank and userName is null.
     */
    val initials: String? get() = fullName?.let { AvatarLabels.getUserInitials(it) }
}
