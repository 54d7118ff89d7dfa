package feedback2

/**
 * Origin of an answer; FeedbackResponse sends it as the category.
 */
enum class AnswerSource {
    PREVIEW_SUMMARY,
    PREVIEW_QNA,
    HELPDESK,
    KBA,
    SMART_APP_CONTRACTS
}
