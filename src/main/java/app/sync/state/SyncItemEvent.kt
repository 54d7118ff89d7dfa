package app.sync.state

import app.jaldanex.BasePushItem
import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Event asking to cancel the sync of an item
 */
public data class SyncItemEvent(
    public val syncItem: JaldaNex
) {
    public val isUpload: Boolean
        get() = syncItem is BasePushItem
}
