package app.access

/**
 * Default implementation of [OpenListener] that runs the open action right away.
 */
class OpenHandler : OpenListener {
    override fun onOpen(openIntent: () -> Unit) {
        // Runs at once on the caller's thread, with no confirmation or delay.
        openIntent()
    }
}
