/*
 * Holds an owner record for kotlinx.serialization, with an optional self link and a derived full
 * name.
 */
package adminaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import types.UserStatus

@Serializable
@SerialName("com.welsafen.adminaccessapi.model.Owner")
data class Owner(
    @SerialName("_self") val self: Self? = null,
    val id: Long,
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val status: UserStatus,
    val typeName: String,
) {
    /**
     * Computed on each read with no backing field, so it is not serialized; "Ann" and "Lee" give
     * "Ann Lee".
     */
    val fullName get() = "${firstName} ${lastName}"
}
