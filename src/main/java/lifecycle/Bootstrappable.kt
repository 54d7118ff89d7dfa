package lifecycle

/**
 * Designates that this service requires bootstrapping.
 */

interface Bootstrappable {
    /**
     * ServiceRunner.bootstrap calls this in the order of its service list.
     */
    fun bootstrap()
}
