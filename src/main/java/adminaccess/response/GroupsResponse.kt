/*
 * Models a groups response: the JSON "results" array fills groups, and count is read separately.
 */
package adminaccess.response

import adminaccess.model.Group2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupsResponse(
    @SerialName("results")
    val groups: List<Group2>,
    val count: Int
)
