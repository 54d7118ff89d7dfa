/*
 * Three approval outcomes: APPROVED, REJECTED, and UNKNOWN beside them.
 */
package workflow.model

enum class ApprovalStatus {
    APPROVED, REJECTED, UNKNOWN
}
