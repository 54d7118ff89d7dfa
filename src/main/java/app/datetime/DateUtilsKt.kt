/*
 * UTC date helpers: a 24-hour age check, a same-UTC-day test and offsets from now.
 */
package app.datetime

import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

fun Date.hasOneDayPassed(): Boolean {
    val oneDayBefore = Date().toInstant().minus(Duration.ofDays(1))
    // Strictly older than 24 hours is required, so a date exactly 24 hours old returns false.
    return toInstant() < oneDayBefore
}

fun isToday(epochMilli: Long): Boolean {
    // Both sides are cut to UTC midnight, so a match means the same UTC day even when the local
    // calendar day differs.
    val instant = Instant.ofEpochMilli(epochMilli).atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS)
    val today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS)
    return instant.isEqual(today)
}

fun now(): ZonedDateTime = Instant.now().atZone(ZoneOffset.UTC)

fun yearsFromNow(amount: Long = 1): ZonedDateTime =
    now().plus(amount, ChronoUnit.YEARS)

fun monthsFromNow(amount: Long = 1): ZonedDateTime =
    now().plus(amount, ChronoUnit.MONTHS)

fun weeksFromNow(amount: Long = 1): ZonedDateTime =
    now().plus(amount, ChronoUnit.WEEKS)
