package app.util

/**
 * Calls do nothing, but the argument expression is still evaluated.
 */
object Assertions {
    /**
     * Assertion hook; does nothing.
     */
    fun assert(value: Boolean) {
    }
}
