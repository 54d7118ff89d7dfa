package settings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import com.welsafen.settings.ui.passcode.PasscodeMode

/**
 * Contract for settings actions on passcode, fingerprints, encryption and notifications.
 * onEncryptionChanged suspends, so it must be called from a coroutine. authenticatePasscode only
 * builds the Intent; the caller starts the screen.
 */
interface SecuritySettings {
    /**
     * Initializes with the given location.
     */
    fun initializeLocation(location: String)

    /**
     * Clean up all current file stores.
     */
    fun cleanUpAllCurrentFilestores(injectableActivity: LifecycleCoroutineScope)

    /**
     * @param context current context
     * @param passcodeMode enum representing a purpose for which passcode screen is started
     * @return Intent to start the passcode screen with
     */
    fun authenticatePasscode(context: Context, passcodeMode: PasscodeMode): Intent

    /**
     * @param context current context
     * @return whether fingerprint authentication is supported
     */
    fun isFingerprintSupported(context: Context): Boolean

    /**
     * @param context current context
     * @return whether any fingerprints are enrolled
     */
    fun hasFingerprintsEnrolled(context: Context): Boolean

    /**
     * @param context current application context
     * @return Boolean
     */
    suspend fun onEncryptionChanged(context: Context): Boolean

    /**
     * Called when the notification setting changes.
     *
     * @param context current application context
     */
    fun onNotificationSettingChanged(context: Context)
}
