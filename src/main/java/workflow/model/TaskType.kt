package workflow.model

/**
 * UNKNOWN exists alongside the three named task kinds.
 */
enum class TaskType {
    TODO, REVIEW, APPROVAL, UNKNOWN
}
