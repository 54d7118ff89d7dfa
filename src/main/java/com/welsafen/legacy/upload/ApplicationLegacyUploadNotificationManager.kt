package com.welsafen.legacy.upload

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat as ColorResources
import app.notification.PushChannel
import com.welsafen.mobile.R
import com.welsafen.upload.legacy.UploadServiceHost
import com.welsafen.user.User2
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

internal class ApplicationLegacyUploadNotificationManager : UploadServiceHost, KoinComponent {
    private val context: Context by lazy {
        get<Context>()
    }

    private val componentClass: Class<out Activity> by lazy {
        // This is an unchecked cast: the class bound under this qualifier must be an Activity, or
        // starting the content intent fails.
        get<Class<*>>(qualifier = named("NOTIFICATION_COMPONENT_CLASS")) as Class<out Activity>
    }

    private val manager: UserManager by lazy {
        get<UserManager>()
    }

    private val channel = PushChannel.PROGRESS

    /**
     * Creates a new NotificationChannel instance for the configuration purposes
     */
    private fun buildNotificationChannel(): NotificationChannel {
        return NotificationChannel(
            channel.channelId, getString(channel.channelName),
            channel.channelImportance
        ).apply {
            description = getString(channel.channelDescription)
        }
    }

    /**
     * Creates a new [PendingIntent] instance that points to the foreground component
     * of this application
     */
    private fun buildPendingIntent(): PendingIntent {
        val intent = Intent(context, componentClass)
        // Android 12 and later reject a PendingIntent that declares neither FLAG_IMMUTABLE nor
        // FLAG_MUTABLE. Request code 0 with the same component means repeated calls match one
        // PendingIntent.
        val flags = PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getActivity(context, 0, intent, flags)
    }

    private fun getString(id: Int): String = context.getString(id)

    /**
     * Registers the progress notification channel with the system.
     */
    override fun createServiceChannel() {
        // Registering an existing channel id again only updates its name and description. Any
        // importance the user has changed is kept.
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(buildNotificationChannel())
    }

    override fun createServiceNotification(): Notification {
        return Notification.Builder(context, channel.channelId)
            .setContentTitle(getString(channel.channelName))
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setColor(ColorResources.getColor(context, R.color.branding_blue))
            .setContentIntent(buildPendingIntent())
            .build()
    }

    override suspend fun provideNotificationId(): Int {
        // The id comes from the current user's name and domain, so it stays the same across runs
        // for that user. With no current user it falls back to 1.
        return manager.current()?.notificationId() ?: 1
    }

    /**
     * Computes a string-based hash code of the current [User2] on top of
     * the name and domain of fields of that user.
     *
     * @return an integer hash code
     */
    private fun User2.notificationId(): Int {
        return with(this) {
            "$name$domain".hashCode()
        }
    }
}
