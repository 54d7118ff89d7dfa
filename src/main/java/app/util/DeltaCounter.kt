package app.util

/**
 * A mutable counter which can increment by a delta value.
 */
data class DeltaCounter(var count: Int = 0) {

    /**
     * Increments the current [count] by the value of [incBy].
     */
    operator fun plusAssign(incBy: Int) {
        // Negative deltas decrease the count; Int overflow wraps around silently.
        count = count.plus(incBy)
    }

}
