/*
 * Kotlinx-serializable response with one flag for extracted content, decoding as false when the
 * field is absent.
 */
package ai.summary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.response.HasDocumentAiEnabledResponse")
data class HasDocumentAiEnabledResponse(
    val extractedContentExists: Boolean = false,
)
