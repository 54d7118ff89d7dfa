package com.welsafen.mobile.sync

import com.welsafen.commons.models.jaldanex.JaldaNex

/**
 * Subclasses receive list changes as inserted, updated and deleted commands, plus one optional
 * removed command.
 */
abstract class SyncListObserver {
    abstract fun onListUpdated(
        inserted: java.util.ArrayList<JaldaNex>,
        updated: java.util.ArrayList<JaldaNex>,
        deleted: java.util.ArrayList<JaldaNex>,
        removed: JaldaNex?
    )
}
