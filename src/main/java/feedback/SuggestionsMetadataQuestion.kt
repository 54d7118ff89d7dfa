/*
 * Holds a question text with its id. It can be encoded by kotlinx.serialization and is also
 * java.io.Serializable.
 */
package feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.model.SuggestionsMetadataQuestion")
data class SuggestionsMetadataQuestion(
    @SerialName("id")
    val id: String,
    @SerialName("question")
    val question: String
): java.io.Serializable
