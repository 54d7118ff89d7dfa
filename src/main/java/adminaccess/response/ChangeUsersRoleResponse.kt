/*
 * Models a role change response whose JSON "results" array becomes the list of
 * ChangeUserRoleStatus entries.
 */
package adminaccess.response

import adminaccess.model.ChangeUserRoleStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeUsersRoleResponse(
    @SerialName("results")
    val changeUserRoleStatuses: List<ChangeUserRoleStatus>
) : java.io.Serializable
