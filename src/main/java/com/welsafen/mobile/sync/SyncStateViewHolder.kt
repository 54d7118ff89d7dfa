/*
 * Binds one row of the sync list. populate sets the title and the remove listener, and
 * populateState maps a SyncState to the direction and error icons, the status text, the progress
 * indicators and the action icon. A determinate dummy indicator, fixed at 0 or 100, covers
 * waiting, error and finished rows, while updateProgress drives the live indicator during a
 * transfer. When a finish comes from a soft update, the close icon animates into a done icon
 * before the finished icon replaces it.
 */
package com.welsafen.mobile.sync

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.itemviews.ItemViewHolder
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.ui.clearElevation
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.mobile.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class SyncStateViewHolder @JvmOverloads constructor(
        itemView: View,
        private val removeIcon: ImageView = itemView.findViewById(R.id.remove_sync),
        private val syncFinishedIcon: ImageView = itemView.findViewById(R.id.finished_sync),
        private val syncingDetails: TextView = itemView.findViewById(R.id.syncing_details),
        private val progress: CircularProgressIndicator = itemView.findViewById(R.id.sync_progress),
        private val dummyProgress: CircularProgressIndicator = itemView.findViewById(R.id.dummy_sync_progress),
        private val removeButton: View = itemView.findViewById(R.id.progress_and_remove_holder),
        private val title: TextView = itemView.findViewById(R.id.title),
        private val downloadIcon: ImageView = itemView.findViewById(R.id.download_icon_indicator),
        private val uploadIcon: ImageView = itemView.findViewById(R.id.upload_icon_indicator),
        private val errorIcon: ImageView = itemView.findViewById(R.id.error_icon_indicator)
) : ItemViewHolder(itemView) {
    val icon = itemView.findViewById<ImageView>(R.id.icon)
    override fun getImageView(): ImageView {
        return icon
    }

    /**
     * Resets translationX so a reused row is not left shifted. The tag is stored on the remove
     * button itself, so the listener can read it from the clicked view.
     */
    fun populate(onRemoveClick: View.OnClickListener, title: String, tag: Any) {
        itemView.translationX = 0f
        removeButton.setOnClickListener(onRemoveClick)
        removeButton.tag = tag
        this.title.text = fileDisplayName(title)
    }

    @JvmOverloads
    fun populateState(state: SyncState, tag: Any? = null) {
        if (tag != null) {
            removeButton.tag = tag
        }

        downloadIcon.isVisible = state is SyncState.InProgressState
        uploadIcon.isVisible = state is SyncState.UploadState
        errorIcon.isVisible = state is SyncState.ErrorState

        // Runs for every state, including errors, before the status text and progress are set.
        setActionIcon(state)

        if (state is SyncState.ErrorState) {
            setErrorState(state)
        } else {
            if (state is SyncState.UploadState || state is SyncState.InProgressState) {
                setProgressState(state)
            }
        }
    }

    private fun setProgressState(state: SyncState) {
        syncingDetails.setTextColor(itemView.context.getColor(R.color.textColorSecondary))
        // Idle is checked before finished, so a state with both flags set shows as waiting; for
        // example, UploadState(isIdle = true, isFinished = true) shows the waiting text with 0
        // progress.
        when {
            state.isIdle -> {
                syncingDetails.setText(R.string.waiting_)
                imageView.clearElevation()
                dummyProgress.with0Progress().show()
                progress.gone()
            }
            state.isFinished -> {
                // UploadState falls to the else branch here, so it shows the upload-completed
                // text.
                syncingDetails.setText(when (state) {
                    is SyncState.InProgressState.UpdateCompleteState -> R.string.file_update_complete
                    is SyncState.InProgressState.DownloadCompleteState -> R.string.download_completed
                    else -> R.string.upload_completed
                })
                dummyProgress.with100Progress().show()
                progress.gone()
            }
            else -> {
                syncingDetails.setText(when (state) {
                    is SyncState.InProgressState -> R.string.sync_mark_offline
                    else -> R.string.upload_metadata_placeholder
                })
                // Only an active transfer shows the live indicator, whose value comes from
                // updateProgress.
                dummyProgress.gone()
                progress.show()
            }
        }
    }

    private fun setErrorState(state: SyncState.ErrorState) {
        // OfflineState has no message, so it shows the waiting-for-network text. A
        // MessageErrorState whose errorMessage is null leaves the details text empty.
        val message = when (state) {
            is SyncState.ErrorState.MessageErrorState -> state.errorMessage
            else -> itemView.context.getString(R.string.waiting_for_network_connection)
        }
        syncingDetails.text = message
        syncingDetails.setTextColor(itemView.context.getColor(R.color.subtitle_error))
        dummyProgress.with0Progress().show()
        progress.gone()
    }

    private fun setActionIcon(state: SyncState) {
        // Clears callbacks left by an earlier animateFinish on this reused row, so an old
        // onAnimationEnd cannot hide the remove icon after the row is rebound.
        val animatableDrawable = removeIcon.drawable as? AnimatedVectorDrawable
        animatableDrawable?.clearAnimationCallbacks()

        when {
            // Error states are never finished, so they always take this branch and show the grey
            // close icon.
            !state.isFinished -> {
                removeIcon.setImageResource(R.drawable.close_icon_grey)
                removeIcon.show()
                syncFinishedIcon.gone()
            }
            state.fromSoftUpdate -> {
                syncFinishedIcon.gone()
                removeIcon.show()
                animateFinish()
            }
            else -> {
                removeIcon.gone()
                syncFinishedIcon.show()
            }
        }
    }

    private fun animateFinish() {
        // Loads a new drawable instance each time, so the animation and callback belong to this
        // row only.
        val myAnimatableVector = removeIcon.context.getDrawable(R.drawable.avd_close_to_done) as AnimatedVectorDrawable
        removeIcon.setImageDrawable(myAnimatableVector)
        myAnimatableVector.start()
        myAnimatableVector.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // Swaps to the finished icon once the close-to-done animation ends. setActionIcon
                // removes this callback if the row is rebound first.
                removeIcon.gone()
                syncFinishedIcon.show()
            }
        })
    }

    fun setDisabled(disabled: Boolean) {
        title.alpha = if (disabled) 0.5f else 1f
        icon.alpha = if (disabled) 0.2f else 1f

    }

    fun updateProgress(value: Int) {
        // Zero switches the indicator to indeterminate mode. It is made invisible first because
        // the Material indicator does not allow that switch while shown. Any other value sets
        // determinate progress; for example, 40 fills 40 out of the default maximum of 100.
        if (value == 0) {
            progress.visibility = View.INVISIBLE
            progress.isIndeterminate = true
            progress.visibility = View.VISIBLE
        } else {
            progress.isIndeterminate = false
            progress.progress = value
        }
    }

    /**
     * Returns the receiver so the call can be chained with show().
     */
    private fun CircularProgressIndicator.with0Progress(): CircularProgressIndicator {
        progress = 0
        return this
    }

    private fun CircularProgressIndicator.with100Progress(): CircularProgressIndicator {
        progress = 100
        return this
    }
}
