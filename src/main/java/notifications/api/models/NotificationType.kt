/*
 * Enumerates the notification kinds, each annotated with the serialized names it maps to.
 */
package notifications.api.models

import app.common.util.AlternateNames
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationType {
    // Used if server type is unsupported
    @AlternateNames("GENERAL", "UNSUPPORTED")
    GENERAL,

    @AlternateNames("COMMENT_ADDED", "COMMENT_ADDED_MISC")
    COMMENT_ADDED,

    @AlternateNames("COMMENT_MENTIONED")
    COMMENT_MENTIONED,

    /**
     * The serialized name differs from the constant name here.
     */
    @AlternateNames("ASYNC_COPY_MOVE")
    COPY_MOVE,
}
