package app.datetime

import android.content.res.Resources
import app.resources5.StringResources as StringResourceIds
import com.welsafen.commons.StringResources
import kotlin.time.Duration.Companion.milliseconds

object RelativeTimeFormatter {
    private const val UNDEFINED_DATE = 0L
    /**
     * Read on each access, so every call uses the current clock.
     */
    private val now get() = System.currentTimeMillis()

    @JvmStatic
    fun formatAbsoluteDate(epochMilli: Long): String =
        DateFormatter.format(epochMilli)

    /**
     * Returns localized relative time to now in a form:
     * - Not available: undefined date or a time in the future
     * - Just now: last minute
     * - X m ago : last 60 minutes
     * - X h ago: last 24 hours
     * - Date: older than 24 hours
     */
    @JvmStatic
    fun formatRelativeTime(epochMilli: Long, resources: Resources): String = with(resources) {
        // A future time gives a negative duration and falls into the not available branch.
        val duration = (now - epochMilli).milliseconds

        when {
            // Zero epoch millis counts as an unset date.
            duration.isNegative() || epochMilli == UNDEFINED_DATE -> getString(StringResources.not_available)

            // inWholeMinutes truncates, so anything under 120 seconds shows just now: 119 s is 1
            // minute.
            duration.inWholeMinutes <= 1 -> getString(StringResources.just_now_message)

            // Reached only from 2 minutes; 59 min 59 s shows 59.
            duration.inWholeMinutes < 60 -> minutesAgo(resources, duration.inWholeMinutes)

            // Also truncated: 23 h 59 min shows 23 hours ago.
            duration.inWholeHours < 24 -> hoursAgo(resources, duration.inWholeHours)

            else -> formatAbsoluteDate(epochMilli)
        }
    }

    /**
     * The count chooses the plural form and also fills the format argument.
     */
    private fun hoursAgo(resources: Resources, number: Number): String = with(resources) {
        getQuantityString(StringResourceIds.metadata_hours_ago_message, number.toInt(), number.toInt())
    }

    private fun minutesAgo(resources: Resources, number: Number): String = with(resources) {
        getQuantityString(StringResourceIds.metadata_minutes_ago_message, number.toInt(), number.toInt())
    }
}
