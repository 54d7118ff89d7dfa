package app.sync.state

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Event carrying the sync item that the user removed from the list; FileSyncHelper stops its transfer
 */
public data class SyncItemEvent(
    public val syncItem: JaldaNex
)
