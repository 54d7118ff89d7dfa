/*
 * Models a user account that can be written both with kotlinx.serialization and with
 * java.io.Serializable. Fields default to values from empty(), to null, or to fixed enum values.
 * Fields marked EncodeDefault are written out even when they still hold their default. Two
 * computed properties build display data from the stored fields: an avatar URL and initials. A
 * companion factory builds a new user from the values a caller supplies.
 */
package adminaccess.model

import app.core.ClientInfoHolder
import com.welsafen.adminaccessapi.toTypeName
import java.io.Serializable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import app.text.empty
import types.AccessType
import types.AuthType
import types.ExpiryType
import types.ResourcePermissionsType
import types.UserStatus
import types.UserType
import app.util2.AvatarLabels

/**
 * The SerialName on the class sets the serial name kotlinx.serialization uses for it, so that name
 * stays the same if the package or class is renamed.
 */
@kotlinx.serialization.Serializable
@SerialName("com.welsafen.adminaccessapi.model.User")
@Suppress("LongParameterList")
data class User(
    @SerialName("_self")
    val self: Self? = null,
    val typeName: String = empty(),
    val role: Role? = null,
    val firstName: String = empty(),
    val lastName: String = empty(),
    val email: String = empty(),
    @EncodeDefault
    val authType: AuthType = AuthType.WELSAFEN,
    val idpUserName: String? = null,
    val ldapUserId: String? = null,
    @EncodeDefault
    val isServiceAccount: Boolean = false,
    val salesforceUserName: String? = null,
    @EncodeDefault
    val expiryType: ExpiryType = ExpiryType.NEVER,
    val expiryValue: Long? = null,
    val id: Long = 0L,
    val userName: String = empty(),
    val fullName: String = empty(),
    @EncodeDefault
    val status: UserStatus = UserStatus.ACTIVE,
    val unverifiedEmailAddress: String? = null,
    val emailVerificationStatus: String? = null,
    val resourcePermissions: ResourcePermissionsType = ResourcePermissionsType.READ,
    val permissions: List<String>? = null,
    @EncodeDefault
    val accessType: AccessType = AccessType.WEB_DESKTOP,
    @EncodeDefault
    val tfaEnabled: Boolean = false,
    @EncodeDefault
    val active: Boolean? = null,
    val creationDate: String = empty(),
    val timezone: Timezone? = null,
    val itemAvatarId: String? = null,
    val lastActivity: Long? = null,
    val personalMessage: String? = null,
    val invitorId: Long? = null,
    val invitorFullName: String? = null
) : Serializable {

    // Null when self, linkedResources, itemAvatar or url is missing anywhere along the chain.
    val avatarUrl: String?
        get() = self?.linkedResources?.itemAvatar?.url?.let {
            when {
                it.contains("http") -> it
                else -> "https://${ClientInfoHolder.clientInfo.domainUrl()}$it"
            }
        }

    val initials: String
        get() {
            val fromFullName = AvatarLabels.getUserInitials(fullName)
            // Falls back to the first two characters of userName in upper case, so "jdoe" gives
            // "JD". A one-character userName gives one letter.
            return fromFullName.ifEmpty { userName.take(2).uppercase() }
        }

    // typeName comes from userType through toTypeName(). Fields not passed to the factory, such as
    // accessType, tfaEnabled and isServiceAccount, also keep their constructor defaults.
    companion object {
        /**
         * A null authType becomes WELSAFEN. id, status and expiry keep their constructor defaults.
         */
        fun createUser(
            userType: UserType,
            firstName: String,
            lastName: String,
            email: String,
            userName: String,
            personalMessage: String?,
            role: Role?,
            authType: AuthType?,
            ldapUserId: String?
        ): User = User(
            typeName = userType.toTypeName(),
            role = role,
            firstName = firstName,
            lastName = lastName,
            email = email,
            authType = authType ?: AuthType.WELSAFEN,
            ldapUserId = ldapUserId,
            userName = userName,
            personalMessage = personalMessage,
        )
    }
}
