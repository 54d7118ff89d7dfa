/*
 * Formats timestamps and java.time values as a US-English short month name, day and four-digit
 * year, optionally followed by 12-hour time with AM or PM. Millisecond inputs go through
 * SimpleDateFormat, while java.time inputs use DateTimeFormatter with the zone they already carry,
 * or no zone for local values.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * Uses the JVM default time zone, so the same millis can show a different day on devices in
     * other zones.
     */
    fun format(millis: Long): String =
        SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(millis))


    fun formatWithTime(millis: Long): String =
        SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US).format(Date(millis))

    /**
     * The fraction is dropped toward zero, so 1500.9 formats as 1500 ms.
     */
    fun format(millis: Double): String =
        format(millis.toLong())

    fun formatWithTime(dateTime: LocalDateTime): String =
        dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US))

    fun format(dateTime: LocalDate): String =
        dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))

    fun formatWithTime(dateTime: ZonedDateTime): String =
        dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US))

    fun format(dateTime: ZonedDateTime): String =
        dateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
}
