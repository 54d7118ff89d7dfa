/*
 * Four workflow selections: own, all, active, or completed ones.
 */
package workflow.model

enum class WorkflowFilter {
    MY_WORKFLOWS,
    ALL,
    ACTIVE,
    COMPLETED
}
