package app.workflow2

/**
 * Interface for enums that have a priority value.
 */
interface Prioritized {
    /**
     * The enums shown number their constants from 0 upward.
     */
    val priority: Int
}
