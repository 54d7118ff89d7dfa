/*
 * Serializable response wrapping a required list of question strings; a plain class, so no value
 * equality.
 */
package ai.summary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.response.SuggestionsContentQuestionsResponse")
class SuggestionsContentQuestionsResponse(
    val questions: List<String>
)
