/*
 * Seven task states, from NOT_STARTED through cancellation, plus UNKNOWN.
 */
package workflow.model

enum class TaskStatus {
    NOT_STARTED, IN_PROGRESS, COMPLETED, APPROVED, REJECTED, CANCELED, UNKNOWN
}
