/*
 * Turns the link's current LinkExpiry into the rows of the expiry list, one row per
 * ExpiryDateType, each flagged as selected when the expiry is of that row's matching kind.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import com.welsafen.uploadlinks.ui.LinkExpiry
import app.datetime.DateFormatter
import java.time.Instant
import java.time.ZoneOffset

/**
 * Builds the selectable expiry options, marking the one that matches the current expiry date.
 */
class ExpiryItemProvider {
    /**
     * The order of this list sets the display order: week, two weeks, month, then on-date. This
     * differs from the enum's declaration order, which starts with MONTH.
     */
    fun provide(expiryDate: LinkExpiry): List<LinkExpiryItem> {
        return listOf(
            LinkExpiryItem(ExpiryDateType.WEEK.id, ExpiryDateType.WEEK, expiryDate is LinkExpiry.OneWeekExpiry),
            LinkExpiryItem(ExpiryDateType.TWO_WEEKS.id, ExpiryDateType.TWO_WEEKS, expiryDate is LinkExpiry.TwoWeeksExpiry),
            LinkExpiryItem(ExpiryDateType.MONTH.id, ExpiryDateType.MONTH, expiryDate is LinkExpiry.MonthExpiry),
            LinkExpiryItem(ExpiryDateType.ON_DATE.id, ExpiryDateType.ON_DATE, expiryDate is LinkExpiry.OnDateExpiry, formatSelectedDate(expiryDate))
        )
    }

    /**
     * The on-date row always gets a date label. It shows the chosen date for an on-date expiry,
     * and otherwise the current instant taken in UTC and formatted, so the label never comes out
     * empty.
     */
    private fun formatSelectedDate(expiryDate: LinkExpiry): String {
        return if (expiryDate is LinkExpiry.OnDateExpiry) {
            DateFormatter.format(expiryDate.date)
        } else {
            DateFormatter.format(Instant.now().atZone(ZoneOffset.UTC))
        }
    }
}
