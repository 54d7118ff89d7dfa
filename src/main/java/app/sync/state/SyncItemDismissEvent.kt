package app.sync.state

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Event carrying an item dismissed from the sync list
 */
public data class SyncItemDismissEvent(
    public val syncItem: JaldaNex
)
