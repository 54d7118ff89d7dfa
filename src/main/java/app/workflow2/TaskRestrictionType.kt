package app.workflow2

/**
 * Enum representing the restriction types related to Task.
 *
 * @property priority The priority of the restriction.
 */
enum class TaskRestrictionType(
    override val priority: Int,
) : Prioritized {
    /**
     * DISABLE_STEP has priority 0 and DISABLE_ACTIONS 1; keep priorities distinct.
     */
    DISABLE_STEP(0),

    DISABLE_ACTIONS(1),
}
