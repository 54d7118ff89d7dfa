package app.sync.state

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Event carrying the sync command of a completed file to remove
 */
public data class RemoveCompletedFileEvent(
    public val syncCommand: JaldaNex
)
