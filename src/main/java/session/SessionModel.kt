package session

import com.onesignal.common.modeling.Model

/**
 * The model for the user session.
 */
class SessionModel : Model() {
    /**
     * The ID of the session.
     */
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) {
            // Unlike the other properties, the getter supplies no fallback for this key.
            setStringProperty("sessionId", value)
        }

    /**
     * The timestamp for when the session started.
     */
    var startTime: Long
        get() = getLongProperty("startTime") { System.currentTimeMillis() }
        set(value) {
            // The getter falls back to System.currentTimeMillis(), so an unset start reads as now.
            setLongProperty("startTime", value)
        }

    /**
     * The focus time of the session.
     */
    var focusTime: Long
        get() = getLongProperty("focusTime") { 0L }
        set(value) {
            // The getter falls back to 0L when unset.
            setLongProperty("focusTime", value)
        }

    /**
     * The active duration of the session.
     */
    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) {
            // The getter falls back to 0L when unset.
            setLongProperty("activeDuration", value)
        }

    /**
     * The flag to indicate whether the session remains "valid".
     */
    var isValid: Boolean
        get() = getBooleanProperty("isValid") { true }
        set(value) {
            // The getter falls back to true, so a session counts as valid until set false.
            setBooleanProperty("isValid", value)
        }
}
