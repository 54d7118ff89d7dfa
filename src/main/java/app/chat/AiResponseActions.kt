/*
 * Callbacks for user actions on AI replies: rating, retrying, expanding, copying, contacting help
 * and summarizing a file.
 */
package app.chat

import feedback2.FeedbackRating

interface AiResponseActions {
    fun thumbFeedback(thumbType: FeedbackRating, id: String)
    fun tryAgain()
    fun expandSummary(expanded: Boolean, id: String)
    fun contactHelpCenter()
    fun copyText(text: String?)
    fun summarizeFile()
}
