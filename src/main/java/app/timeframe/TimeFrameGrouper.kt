/*
 * Groups file items into recency buckets and puts a header item before each non-empty bucket.
 * addTimeSeparators walks TimeFrame in declared order and takes every remaining row at or after
 * that bucket's cutoff. It removes those rows from the input list, so each row lands only in the
 * newest bucket it fits. Cutoffs come from getDate, the first buildable whole hour of a past day.
 * Separators are FileItems with negative ids, so they share the list with real rows.
 */
package app.timeframe

import android.content.Context
import com.welsafen.uicomponents.StringIds
import org.joda.time.DateTime
import app.text.empty

object TimeFrameGrouper {

    @JvmStatic
    fun addTimeSeparators(context: Context, rows: ArrayList<FileItem>): ArrayList<FileItem> {
        val rowsWithSeparators = ArrayList<FileItem>()
        TimeFrame.values().forEach { timeFrame ->
            val matchingRows =
                ArrayList(rows.filter { isFromTimeFrame(timeFrame.getGetTime().invoke(), it.lastAccessedBy) })
            if (matchingRows.isNotEmpty()) {
                val timeFrameTitle = context.getString(timeFrame.getTitle())
                val rowsCount = matchingRows.size
                // The quantity string is picked by count, so the item word can follow plural
                // rules.
                val itemName = context.resources.getQuantityString(StringIds.item_name, matchingRows.size)
                val separatorTitle = getTitle(timeFrameTitle, rowsCount, itemName)

                rowsWithSeparators.add(createTimeSeparator(timeFrame.ordinal, separatorTitle))
                rowsWithSeparators.addAll(matchingRows)
                // The caller's list is mutated here; for example, a row from an hour ago matches
                // TODAY and is gone before YESTERDAY is checked. Rows with a negative timestamp
                // match no bucket and are left out of the result.
                rows.removeAll(matchingRows.toSet())
            }
        }
        return ArrayList(rowsWithSeparators)
    }

    /**
     * Uses the default time zone, so getDate(1) is the start of yesterday in local time.
     */
    fun getDate(daysBefore: Int): Long =
        tryGetDateWithHour(DateTime.now().minusDays(daysBefore), 0).millis

    /**
     * For example, getTitle("Today", 3, "items") gives "Today · 3 items".
     */
    fun getTitle(timeFrame: String, rowsCount: Int, items: String) =
        "$timeFrame · $rowsCount $items"

    fun isFromTimeFrame(timeFrame: Long, lastAccessedBy: Long) =
        lastAccessedBy >= timeFrame

    @JvmStatic
    fun getTimeFrame(lastAccessedBy: Long): String {
        // Returns the first matching bucket's name, and the empty value only for timestamps below
        // zero.
        TimeFrame.values().forEach { timeFrame ->
            if (isFromTimeFrame(timeFrame.getGetTime().invoke(), lastAccessedBy)) {
                return timeFrame.name
            }
        }
        return empty()
    }

    // Retries with the next hour while the date cannot be built for the given hour.
    private fun tryGetDateWithHour(dateTime: DateTime, hour: Int): DateTime {
        val dateWithHour = runCatching {
            DateTime(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, hour, 0)
        }
        // An hour missing from that local day, such as one skipped by a daylight-saving jump,
        // makes the constructor throw.
        return if (dateWithHour.exceptionOrNull() != null) {
            tryGetDateWithHour(dateTime, hour + 1)
        } else {
            dateWithHour.getOrThrow()
        }
    }

    class Separator(frameOrdinal: Int, title: String) : FileItem {
        /**
         * The separator's title is carried in path, and name is left empty.
         */
        override val path: String = title
        override val name: String = String.empty()
        /**
         * Ordinals 0 to 3 map to ids -1 to -4, which keeps them distinct per bucket.
         */
        override val id: Int = -(frameOrdinal + 1)
        /**
         * With this value isFromTimeFrame is false for every cutoff, so getTimeFrame gives the
         * empty value for a separator.
         */
        override val lastAccessedBy: Long = Long.MIN_VALUE
    }

    fun createTimeSeparator(frameOrdinal: Int, title: String): FileItem {
        return Separator(frameOrdinal, title)
    }
}
