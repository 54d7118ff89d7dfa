/*
 * Reports a role change result as a status number, a list of errors that may be null, and a User.
 */
package adminaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized form names the user field resource, and errors can be null as well as empty.
 */
@Serializable
@SerialName("com.welsafen.adminaccessapi.model.ChangeUserRoleStatus")
data class ChangeUserRoleStatus(
  val status: Int,

  val errors: List<ChangeUserRoleError>?,
  
  @SerialName("resource")
  val user: User
) : java.io.Serializable
