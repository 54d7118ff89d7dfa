/*
 * Holds one error from a role change as a message and a code string.
 */
package adminaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form, message is written under the key msg.
 */
@Serializable
@SerialName("com.welsafen.adminaccessapi.model.ChangeUserRoleError")
data class ChangeUserRoleError(

  @SerialName("msg")
  val message: String,

  val code: String
) : java.io.Serializable
