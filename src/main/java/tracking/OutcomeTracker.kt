package tracking

/**
 * Tracks events for outcomes.
 */
interface OutcomeTracker {
    /**
     * Track an influenced open event.
     */
    fun trackInfluenceOpenEvent()

    /**
     * Track an open event.
     *
     * @param kind The kind of open event.
     * @param sourceId The related source parameter.
     */
    fun trackOpenedEvent(
        kind: String,
        sourceId: String,
    )

    /**
     * Track a receive event.
     *
     * @param kind The kind of receive event.
     * @param sourceId The related source parameter.
     */
    fun trackReceivedEvent(
        kind: String,
        sourceId: String,
    )
}
