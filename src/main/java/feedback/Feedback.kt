/*
 * Models user feedback, serialized with the rating under key response and reason flags under
 * extended_attributes; createFeedback turns a list of negative reasons into three booleans.
 */
package feedback

import feedback2.FeedbackRating
import feedback2.FeedbackReason as ReasonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.aiassistantapi.model.Feedback")
data class Feedback(
  @SerialName("response") val thumbsType: FeedbackRating,
  val rating: Int? = null,
  val comments: String? = null,
  @SerialName("extended_attributes") val extendedAttributes: FeedbackReason? = null
) : java.io.Serializable {
  companion object {
    fun createFeedback(
      thumbsType: FeedbackRating,
      reasons: List<NegativeFeedbackReason>? = null,
      comments: String? = null
    ): Feedback {
      var extendedAttributes: FeedbackReason? = null
      if (reasons != null) {
        // Only the first entry of each reason type counts; a missing type gives false, so an empty
        // list yields all-false flags rather than null.
        val notHelpful = reasons.firstOrNull { it.reasonType == ReasonType.NOT_HELPFUL }?.checked ?: false
        val inaccurate = reasons.firstOrNull { it.reasonType == ReasonType.INACCURATE }?.checked ?: false
        val harmful = reasons.firstOrNull { it.reasonType == ReasonType.HARMFUL }?.checked ?: false
        extendedAttributes = FeedbackReason(
          notHelpful,
          inaccurate,
          harmful
        )
      }
      // The numeric rating is never set here and stays null; null reasons leave the flags null.
      return Feedback(
        thumbsType = thumbsType,
        comments = comments,
        extendedAttributes = extendedAttributes
      )
    }
  }
}
