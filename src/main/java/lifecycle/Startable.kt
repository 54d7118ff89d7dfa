package lifecycle

/**
 * Designates that this service requires startup.
 *
 * Startable services will be started by the ServiceRunner
 */
interface Startable {
    /**
     * ServiceRunner.start calls this in the order of its service list.
     */
    fun start()
}
