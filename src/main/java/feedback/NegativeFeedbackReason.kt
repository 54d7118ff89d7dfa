/*
 * Pairs a FeedbackReason with a mutable checked flag; this class carries no serialization
 * annotations.
 */
package feedback

import feedback2.FeedbackReason

data class NegativeFeedbackReason(
    val reasonType: FeedbackReason,
    var checked: Boolean = false
) {

    companion object {

        /**
         * Each call builds fresh instances, all unchecked, so toggling checked in one returned
         * list leaves other lists untouched.
         */
        fun negativeFeedbackReasons(): List<NegativeFeedbackReason> = listOf(
            NegativeFeedbackReason(reasonType = FeedbackReason.NOT_HELPFUL),
            NegativeFeedbackReason(reasonType = FeedbackReason.INACCURATE),
            NegativeFeedbackReason(reasonType = FeedbackReason.HARMFUL)
        )
    }
}
