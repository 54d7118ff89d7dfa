/*
 * Clears completed sync entries once the sync dialog is hidden and the pending list is empty. It
 * registers an anonymous FileSyncListPresenter that feeds list updates into items, while
 * dialogStateChange feeds the dialog flag. Both paths end in the same check.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.filesync.FileSyncListPresenter
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import app.network.NetworkStatusMonitor
import app.sync.state.FileSyncEvent

class SyncDialogController(private val repository: JaldaNexRepository,
                           private val networkChangeListener: NetworkStatusMonitor,
                           private val schedulingProvider: SchedulingProvider) {

    private var isDialogShown = false
    private var items: ArrayList<JaldaNex> = ArrayList()

    init {
        object : FileSyncListPresenter(repository, networkChangeListener) {
            override fun onListUpdated(items: ArrayList<JaldaNex>, processed: ArrayList<JaldaNex>, errored: ArrayList<JaldaNex>, canceled: ArrayList<JaldaNex>) {
                this@SyncDialogController.items = items
                checkAndDismissIfNeeded()
            }

            override fun onConnectionChange(connected: Boolean) {

            }

            override fun onFileSynced(event: FileSyncEvent) {

            }
        }.registerListener()
    }

    private fun checkAndDismissIfNeeded() {
        // Example: dialogStateChange(false) with an empty items list triggers dismissal. With
        // three items it waits until an update brings an empty list, and each later call that
        // meets both conditions repeats the dismissal.
        if (!isDialogShown && items.isEmpty()) {
            repository.dismissAllCompletedFiles()
                .compose(schedulingProvider.provideCompletable())
                .subscribe()
        }
    }

    fun dialogStateChange(isDialogShown: Boolean) {
        this.isDialogShown = isDialogShown;
        checkAndDismissIfNeeded()
    }

}
