package feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Complete feedback context including what is being rated and additional metadata.
 *
 * @property subjects List of feedback subjects (REQUIRED)
 * @property extendedAttributes Additional context attributes (optional)
 */
@Serializable
@SerialName("com.welsafen.aiassistantapi.model.FeedbackContext")
public data class FeedbackContext(
    public val subjects: List<FeedbackSubject>,
    public val extendedAttributes: ExtendedAttributes = ExtendedAttributes()
) : java.io.Serializable
