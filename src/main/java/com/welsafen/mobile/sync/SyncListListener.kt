package com.welsafen.mobile.sync

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Receives the complete list of sync commands once it becomes available.
 */
interface SyncListListener {
    fun onSyncListAvailable(syncCommands: java.util.ArrayList<JaldaNex>)
}
