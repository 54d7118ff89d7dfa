/*
 * Sorts file rows into time frames and puts one separator row ahead of each non-empty group,
 * following TimeFrame declaration order. Matched rows are removed from the input before later
 * frames are tested, so each row lands only in the first frame that accepts its last-accessed
 * time. Rows that match no frame are left out of the result. The caller's list is also changed,
 * because matched rows are removed from it.
 */
package filelisting

import android.content.Context
import annotations.ApiAnnotation
import com.welsafen.mobile.R
import com.welsafen.mobile.model.FileRow
import app.timeframe.FileItem
import app.timeframe.TimeFrame
import app.timeframe.TimeFrameGrouper

internal object TimeSeparatorInserter {
    @ApiAnnotation
    @JvmStatic
    fun addTimeSeparators(context: Context, rows: ArrayList<FileRow>): ArrayList<FileRow> {
        val newList = ArrayList<FileRow>()
        TimeFrame.values().forEach { timeFrame ->
            val timeframeRows = rows.filterTo(ArrayList()) { row -> TimeFrameGrouper.isFromTimeFrame(timeFrame.getGetTime()().toLong(), row.lastAccessedBy.toLong()) }
            if (timeframeRows.isNotEmpty()) {
                val timestamp = context.getString(timeFrame.getTitle())
                val count = timeframeRows.size
                val itemsStr = context.resources.getQuantityString(R.plurals.item_name, timeframeRows.size)
                val title = TimeFrameGrouper.getTitle(timestamp, count, itemsStr)
                newList.add(TimeFrameGrouper.createTimeSeparator(timeFrame.ordinal, title).toFileRow())
                newList.addAll(timeframeRows)
                // Removing matched rows stops a later frame from claiming the same row a second
                // time.
                rows.removeAll(timeframeRows.toSet())
            }
        }
        return ArrayList(newList)
    }

    private fun FileItem.toFileRow() = FileRow().let { fileRow ->
        fileRow.id = this.id
        fileRow.path = this.path
        fileRow.name = this.name
        fileRow.lastAccessedBy = this.lastAccessedBy
        fileRow
    }
}
