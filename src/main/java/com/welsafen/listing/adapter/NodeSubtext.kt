/*
 * Builds the secondary line under a node's name by joining its non-null parts with a dot. Files
 * show relative modification time, size and owner, while folders show relative time and
 * description.
 */
package com.welsafen.listing.adapter

import android.content.Context
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import app.datetime.RelativeTimeFormatter.formatRelativeTime
import app.text.joinToStringWithDot

/**
 * Blank owner names or descriptions become null through takeIf and are dropped, so no empty
 * segment appears. For example, a folder with a blank description shows only its time text. Any
 * other node subtype throws through error.
 */
fun WelsafenNode.getSubtext(context: Context): String {
    return when (this) {
        is WelsafenFile -> listOfNotNull(
                formatRelativeTime(lastModifiedTimestamp, context.resources),
                FileSizeFormatter.humanFriendlySize(context, size),
                owner.visibleName.takeIf { it.isNotBlank() })
                .joinToStringWithDot()
        is WelsafenFolder -> listOfNotNull(
                formatRelativeTime(lastModifiedTimestamp, context.resources),
                folderDescription.takeIf { it.isNotBlank() })
                .joinToStringWithDot()
        else -> error("Unknown implementation of WelsafenNode: $this")
    }
}
