/*
 * Orders file rows by ascending createdTimestamp, so earlier-created rows sort first.
 */
package app.folder.suggestion

import com.welsafen.mobile.model.FileRow

internal class CreatedTimestampComparator : Comparator<FileRow> {

    override fun compare(a: FileRow, b: FileRow): Int =
        compareValues(a.createdTimestamp, b.createdTimestamp)
}
