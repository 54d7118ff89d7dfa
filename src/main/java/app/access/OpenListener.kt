package app.access

/**
 * An implementation may delay or skip calling openIntent; if it is skipped, nothing opens.
 */
interface OpenListener {
    /**
     * Called when something is to be opened.
     * [openIntent] performs the actual opening.
     */
    fun onOpen(openIntent: () -> Unit)
}
