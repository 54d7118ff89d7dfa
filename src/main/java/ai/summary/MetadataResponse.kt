/*
 * Serializable response with a required extraction status string, since it has no default value.
 */
package ai.summary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.response.MetadataResponse")
data class MetadataResponse(
    val extractionStatus: String
)
