package feedback2

/**
 * Origin of an answer, visible only inside this module.
 */
internal enum class AnswerSource {
    PREVIEW_SUMMARY,
    PREVIEW_QNA,
    HELPDESK,
    KBA,
    SMART_APP_CONTRACTS
}
