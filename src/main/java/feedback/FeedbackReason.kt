package feedback

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Structured reason for negative feedback.
 *
 * @property notHelpful Response was not helpful
 * @property inaccurate Information was inaccurate
 * @property harmful Response contained harmful content
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.welsafen.aiassistantapi.model.FeedbackReason")
public data class FeedbackReason(
    @EncodeDefault public val notHelpful: Boolean = false,
    @EncodeDefault public val inaccurate: Boolean = false,
    @EncodeDefault public val harmful: Boolean = false,
) : java.io.Serializable
