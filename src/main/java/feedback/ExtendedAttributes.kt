/*
 * Holds an optional question and file path, serializable through kotlinx.serialization and Java
 * serialization alike.
 */
package feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.model.ExtendedAttributes")
data class ExtendedAttributes(
  val question: String? = null,
  val filePath: String? = null
) : java.io.Serializable
