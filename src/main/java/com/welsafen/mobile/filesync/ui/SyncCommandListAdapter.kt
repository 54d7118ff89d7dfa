/*
 * Feeds the sync screen's RecyclerView from three status lists of JaldaNex items. setData filters
 * each list for the current user, then merges and sorts them. It diffs the result against the
 * shown list, so only changed rows rebind, and changes that carry a payload take the progress-only
 * path. A SyncListAdapter creates and binds the rows, and its remove callback leads into
 * dismissFile. dismissFile either posts cancel events on the EventBus or slides a finished row
 * away before posting its removal.
 */
package com.welsafen.mobile.filesync.ui

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.browser.adapter.DataSetChangeListener
import app.common.util.NetworkStatus
import app.sync.state.RemoveCompletedFileEvent
import app.sync.state.SyncItemDismissEvent
import app.sync.state.SyncItemEvent
import com.welsafen.commons.models.jaldanex.FileSyncProgress
import com.welsafen.commons.models.jaldanex.FileSyncProgressCalculator
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import userfilter.FileSyncUserFilter
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.sync.SyncListAdapter
import com.welsafen.mobile.sync.SyncStateViewHolder
import com.welsafen.mobile.utils.AnimatorEventListener
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.upload.UploadIntegration
import com.welsafen.upload.legacy.LegacyUploadCancelEvent
import com.welsafen.user.User2
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SyncCommandListAdapter(private val context: Context, private val picasso: Picasso) : RecyclerView.Adapter<SyncStateViewHolder>(), DataSetChangeListener, KoinComponent {
    var queued: List<JaldaNex> = emptyList()
        set(value) {
            field = value
        }
    var processed: List<JaldaNex> = emptyList()
        set(value) {
            field = value
        }
    var errored: List<JaldaNex> = emptyList()
        set(value) {
            field = value
        }

    var list: List<JaldaNex> = emptyList()

    private val prefs: LegacyCurrentUserPrefs by inject()
    private val integration: UploadIntegration by inject()

    /**
     * Setting this redraws every row, but the offline flag used during binding is read from
     * NetworkStatus at bind time.
     */
    var isConnected: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val fileProgressHelper = FileSyncProgressCalculator()

    /**
     * This must stay declared above viewProvider: property initializers run in order, so moving it
     * below would hand SyncListAdapter a null callback.
     */
    private var removeRequestedCallback: (JaldaNex, View) -> Unit = { syncItem: JaldaNex, itemView: View ->
        dismissFile(syncItem, itemView)
    }

    private val viewProvider = SyncListAdapter(context, removeRequestedCallback)

    /**
     * Uses the filtered lists kept by setData, so before the first setData call all three lists
     * are empty.
     */
    fun getCurrentProgress(currentUser: User2): FileSyncProgress {
        return fileProgressHelper.calculateProgress(queued, processed, errored, currentUser.name, currentUser.domain)
    }

    fun getItem(position: Int): JaldaNex {
        return list[position]
    }

    override fun getItemCount(): Int = list.size

    fun setData(queued: List<JaldaNex>, processed: List<JaldaNex>, errored: List<JaldaNex>, currentUser: User2) {
        this.queued = FileSyncUserFilter.getForUser(queued, currentUser)
        this.processed = FileSyncUserFilter.getForUser(processed, currentUser)
        this.errored = FileSyncUserFilter.getForUser(errored, currentUser)

        // Errored items go in first, then processed, then queued. sortedWith is stable, so ties on
        // both addedTimestamp and cloudFileName keep that order; for example, an errored and a
        // queued a.txt both at timestamp 100 show the errored one first.
        val mergedSyncCommands = mutableListOf<JaldaNex>().apply {
            addAll(this@SyncCommandListAdapter.errored)
            addAll(this@SyncCommandListAdapter.processed)
            addAll(this@SyncCommandListAdapter.queued)
        }

        val sorted = mergedSyncCommands.sortedWith(compareBy({ item -> item.addedTimestamp }, { item -> item.cloudFileName }))

        // The diff is taken against the old list before it is replaced. list must be swapped
        // before dispatchUpdatesTo, because the notify calls lead to binds that read positions
        // from the new list.
        val diffResult = DiffUtil.calculateDiff(SyncCommandDiffCallback(list, sorted))
        list = sorted

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncStateViewHolder {
        val viewHolder = viewProvider.newHolder(parent)
        return viewHolder
    }

    override fun onBindViewHolder(holder: SyncStateViewHolder, position: Int) {
        val commandForBinding = getItem(position)

        viewProvider.bind(holder, commandForBinding, commandForBinding.fileSyncStatus == FileSyncStatus.INPROGRESS, commandForBinding.getCurrentProgress(), false, !NetworkStatus.isAvailable(context))
    }

    override fun onBindViewHolder(holder: SyncStateViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, which the base class routes to the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial rebind: only the progress carried in the latest payload is refreshed
            val bundle = payloads[payloads.size - 1] as Bundle

            // The Bundle is expected to come from SyncCommandDiffCallback, and keys other than
            // DIFF_SYNC_PROGRESS are ignored.
            for (key in bundle.keySet()) {
                if (key == "DIFF_SYNC_PROGRESS") {
                    val currentProgress = bundle.getInt("DIFF_SYNC_PROGRESS")
                    val item = getItem(position)
                    val isActive = item.fileSyncStatus == FileSyncStatus.INPROGRESS

                    holder.updateProgress(currentProgress)
                    viewProvider.populateProcessingHolder(isActive, !NetworkStatus.isAvailable(context), currentProgress, holder, item, true)
                }
            }
        }
    }

    private fun removeCompletedFile(syncCommand: JaldaNex, itemView: View) {
        // The row that slides is the parent of the view passed in, and translating it by its
        // measured width moves it fully off to the right.
        val itemToView = itemView.parent as View

        itemToView.animate().translationX(itemToView.measuredWidth.toFloat()).setListener(object : AnimatorEventListener {
            override fun onAnimationEnd(animation: Animator) {
                // Both steps wait for the animation to end, so the row has left the screen before
                // the legacy cancel (only when the new upload path is on) and the
                // RemoveCompletedFileEvent.
                if (UploadIntegration.isNewUploadEnabled(prefs)) {
                    integration.legacyCancel(syncCommand.databaseId)
                }

                EventBus.getDefault().post(RemoveCompletedFileEvent(syncCommand))
            }
        }).start()
    }

    // Pending or running items are cancelled; finished ones are swiped out and removed
    private fun dismissFile(syncItem: JaldaNex, v: View) {
        when (syncItem.fileSyncStatus) {
            // For these statuses, three events are posted in this order: two for the item and one
            // for its cloudFullPath. Any other status takes the animated removal.
            FileSyncStatus.INPROGRESS, FileSyncStatus.WAITING, FileSyncStatus.PAUSED, FileSyncStatus.TO_RETRY -> {
                EventBus.getDefault().post(SyncItemEvent(syncItem))
                EventBus.getDefault().post(SyncItemDismissEvent(syncItem))
                EventBus.getDefault().post(LegacyUploadCancelEvent(syncItem.cloudFullPath))
            }

            else -> removeCompletedFile(syncItem, v)
        }
    }
}
