package lifecycle

/**
 * The responsible ServiceRunner that boots up the bootstrappable classes, and starts
 * the startable classes.
 */
class ServiceRunner(
    private val _bootstrapServices: List<Bootstrappable>,
    private val _startableServices: List<Startable>,
) {
    fun bootstrap() {
        // Runs in list order; an exception stops later services from bootstrapping.
        for (bootstrap in _bootstrapServices) {
            bootstrap.bootstrap()
        }
    }

    /**
     * Does not call bootstrap() first; callers set the order.
     */
    fun start() {
        for (startable in _startableServices) {
            startable.start()
        }
    }
}
