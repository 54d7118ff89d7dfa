/*
 * Fixed set of push notification channels, each pairing a channel id with string resources for its
 * name and description and an importance level from NotificationManager.
 */
package app.notification

import android.app.NotificationManager
import androidx.annotation.StringRes
import com.welsafen.commons.R

enum class PushChannel(
    val channelId: String,
    @StringRes val channelName: Int,
    @StringRes val channelDescription: Int,
    val channelImportance: Int
) {

    /**
     * Lowest importance of the three; IMPORTANCE_LOW notifications make no sound.
     */
    PROGRESS(
        "progressPushChannel",
        R.string.progress_notification_channel_name,
        R.string.progress_notification_channel_description,
        NotificationManager.IMPORTANCE_LOW
    ),

    PERSONAL(
        "personalPushChannel",
        R.string.personal_notification_channel_name,
        R.string.personal_notification_channel_description,
        NotificationManager.IMPORTANCE_DEFAULT
    ),

    /**
     * IMPORTANCE_HIGH lets notifications make sound and appear as heads-up alerts.
     */
    SECURE_AND_GOVERN(
        "secureAndGovernPushChannel",
        R.string.secure_and_govern_notification_channel_name,
        R.string.secure_and_govern_notification_channel_description,
        NotificationManager.IMPORTANCE_HIGH
    );
}
