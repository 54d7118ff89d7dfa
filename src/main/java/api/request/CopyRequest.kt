/*
 * Serializable copy request holding a destination and an action that defaults to "copy" and must
 * be present in decoded input.
 */
package api.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.upload.api.model.request.CopyRequest")
data class CopyRequest(val destination: String, @Required val action: String = "copy")
