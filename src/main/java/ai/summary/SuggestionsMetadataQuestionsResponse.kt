/*
 * Serializable response wrapping a list of SuggestionsMetadataQuestion items, whose type must
 * itself be serializable to compile.
 */
package ai.summary

import feedback.SuggestionsMetadataQuestion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.response.SuggestionsMetadataQuestionsResponse")
data class SuggestionsMetadataQuestionsResponse(
    val questions: List<SuggestionsMetadataQuestion>
)
