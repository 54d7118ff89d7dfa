package app.sync.state

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Event carrying the sync item that was dismissed; the sync job cancels it when it is the running one
 */
public data class SyncItemDismissEvent(
    public val syncItem: JaldaNex
)
