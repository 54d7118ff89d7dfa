/*
 * Deserializes a paged role list: the JSON key "results" fills roles, alongside an integer count.
 */
package adminaccess.response

import adminaccess.model.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.adminaccessapi.response.RolesResponse")
data class RolesResponse(
    @SerialName("results") val roles: List<Role>,
    val count: Int
)
