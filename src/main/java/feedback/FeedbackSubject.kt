/*
 * Identifies one rated item by its id. The type field defaults to "entryId" and, through
 * @EncodeDefault, is still encoded when left unset.
 */
package feedback

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.welsafen.aiassistantapi.model.FeedbackSubject")
data class FeedbackSubject(
    @EncodeDefault
    @SerialName("type")
    val type: String = "entryId",
    @SerialName("id")
    val entryId: String
): java.io.Serializable
