package app.workflow2

/**
 * Enum representing the restriction types related to workflows.
 *
 * @property priority The priority of the restriction.
 */
enum class WorkflowRestrictionType(
    override val priority: Int,
) : Prioritized {
    /**
     * HIDE has priority 0 and DISABLE 1; new constants need their own priority.
     */
    HIDE(0),

    DISABLE(1),
}
