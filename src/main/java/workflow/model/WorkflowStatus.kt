/*
 * Four workflow states: in progress, completed, canceled, or UNKNOWN.
 */
package workflow.model

enum class WorkflowStatus {
    IN_PROGRESS, COMPLETED, CANCELED, UNKNOWN
}
