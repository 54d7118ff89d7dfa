/*
 * Deserializes users from the JSON key "results" into the User3 alias type, plus an integer count.
 */
package adminaccess.response

import adminaccess.model.User as User3
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.adminaccessapi.response.UsersResponse")
data class UsersResponse(
    @SerialName("results") val users: List<User3>,
    val count: Int
)
