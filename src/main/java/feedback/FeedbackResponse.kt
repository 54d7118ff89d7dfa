/*
 * Holds one feedback payload for kotlinx.serialization: a category and subcategory, a context
 * naming the rated subjects, and the feedback itself. The companion factory builds one from an
 * entry id and a rating, and leaves category and subcategory at their defaults.
 */
package feedback

import feedback2.AnswerSource as CategoryType
import feedback2.FeedbackRating
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.text.empty

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.welsafen.aiassistantapi.model.FeedbackResponse")
data class FeedbackResponse(
    @EncodeDefault
    @SerialName("category")
    val category: CategoryType = CategoryType.PREVIEW_SUMMARY,
    @EncodeDefault
    @SerialName("subcategory")
    val subcategory: String = String.empty(),
    @SerialName("context")
    val context: FeedbackContext,
    @SerialName("feedback")
    val feedback: Feedback
) : java.io.Serializable {

    companion object {

        fun createFeedbackResponse(
            entryId: String,
            thumbsType: FeedbackRating,
            negativeReasons: List<NegativeFeedbackReason>? = null,
            comment: String? = null
        ): FeedbackResponse {

            // The context always holds exactly one subject, built from entryId. Reasons and
            // comment are passed on as given and stay null when omitted.
            return FeedbackResponse(
                context = FeedbackContext(listOf(FeedbackSubject(entryId = entryId))),
                feedback = Feedback.createFeedback(
                    thumbsType = thumbsType,
                    reasons = negativeReasons,
                    comments = comment
                )
            )
        }
    }
}
