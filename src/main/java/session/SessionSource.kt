package session

import com.onesignal.common.events.IEventNotifier

/**
 * The event publisher for a session.
 */
interface SessionSource : IEventNotifier<Any> {
    /**
     * The timestamp of when this session started.
     */
    val startTime: Long

    /**
     * True when the object has subscribers, false otherwise
     */
    override val hasSubscribers: Boolean

    /**
     * Add the passed in [handler] to the list of subscribers
     */
    override fun subscribe(handler: Any)

    /**
     * Remove the passed in [handler] from the list of subscribers
     */
    override fun unsubscribe(handler: Any)
}
