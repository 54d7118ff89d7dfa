package session

/**
 * A listener for when a session event occurs.
 */
interface SessionListener {
    /**
     * Called when a new session starts.
     */
    fun onSessionStarted()

    /**
     * Called when a session is active.
     */
    fun onSessionActive()

    /**
     * Called when a session has ended.
     *
     * @param duration The duration of the session.
     */
    fun onSessionEnded(duration: Long)
}
