/*
 * Binds sync commands to compact list rows by specialising SyncItemAdapter.
 * populateProcessingHolder sorts each command by fileSyncStatus. Finished and errored commands get
 * their row state here, and every other status is handed to the superclass. Finished commands are
 * then split by item type into upload, auto-update or download completion states. Thumbnails load
 * through Picasso with a MIME-type icon as the placeholder.
 */
package com.welsafen.mobile.sync

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.jaldanex.BasePushItem
import app.jaldanex.PullItem
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.commons.ui.setupElevation
import com.welsafen.mobile.R
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails
import com.squareup.picasso.Picasso
import java.io.File

class SyncListAdapter(
    context: Context,
    onItemClick: (JaldaNex, View) -> Unit,
) : SyncItemAdapter(context, { command, view -> dispatchClick(onItemClick, command, view) }) {

    companion object {
        /**
         * Receives every row click from the superclass constructor's lambda and passes the command
         * and view to onItemClick unchanged.
         */
        private fun dispatchClick(onItemClick: ((JaldaNex, View) -> Unit), syncCommand: JaldaNex, view: View){
            onItemClick(syncCommand, view)
        }
    }

    override fun createConvertView(parent: ViewGroup, inflater: LayoutInflater): View {
        // attachToRoot is false so the parent supplies layout params while the list itself
        // attaches the row.
        return inflater.inflate(R.layout.view_compact_list_sync, parent, false)
    }

    override fun getPlaceholder(mimeType: String?, fileName: String?, holder: SyncStateViewHolder): Drawable {
        // The icon is built at the image view's layout-param width and height, so it matches the
        // row's thumbnail size.
        val drawable = AppUtils.setMIMEIconLayer(mimeType,
            mContext, holder.imageView.layoutParams.width,
            holder.imageView.layoutParams.height)
        return drawable
    }

    /**
     * Populates a sync holder based on its [com.welsafen.commons.models.jaldanex.JaldaNex]
     * status.
     */
    override fun populateProcessingHolder(
        showProgress: Boolean, showDivider: Boolean,
        position: Int, holder: SyncStateViewHolder,
        syncCommand: JaldaNex, isCompleted: Boolean
    ) {
        // Only FINISHED and ERRORED are handled locally; any other status gets the superclass
        // behaviour with the same arguments.
        when (syncCommand.fileSyncStatus) {
            FileSyncStatus.FINISHED -> populateFinishedHolder(holder, syncCommand, isCompleted)
            FileSyncStatus.ERRORED -> populateErroredHolder(holder, syncCommand)
            else -> super.populateProcessingHolder(
                showProgress,
                showDivider,
                position,
                holder,
                syncCommand,
                isCompleted
            )
        }
    }

    private fun populateErroredHolder(holder: SyncStateViewHolder, syncCommand: JaldaNex) {
        // The row shows the command's own errorMessage.
        holder.populateState(
            SyncState.ErrorState.MessageErrorState(syncCommand.errorMessage),
            syncCommand
        )
    }

    private fun populateFinishedHolder(
        holder: SyncStateViewHolder,
        syncCommand: JaldaNex, isCompleted: Boolean
    ) {
        // Branch order matters: an auto-update PullItem must be tested before the plain PullItem
        // case. A command of any other type sets no state. isCompleted is passed on as
        // fromSoftUpdate.
        when {
            syncCommand is BasePushItem -> holder.populateState(
                SyncState.UploadState(
                    isFinished = true,
                    fromSoftUpdate = isCompleted
                ), syncCommand
            )
            syncCommand is PullItem && syncCommand.isAutoUpdate -> holder.populateState(
                SyncState.InProgressState.UpdateCompleteState(
                    isFinished = true,
                    fromSoftUpdate = isCompleted
                ), syncCommand
            )
            syncCommand is PullItem -> holder.populateState(
                SyncState.InProgressState.DownloadCompleteState(
                    isFinished = true,
                    fromSoftUpdate = isCompleted
                ), syncCommand
            )
        }
    }

    override fun setImagePlaceholder(
        imageView: ImageView,
        picasso: Picasso,
        imageUri: String,
        placeholder: Drawable
    ) {
        val url = if (File(imageUri).isFile && !imageUri.contains("file://")) {
            "file://$imageUri"
        } else {
            imageUri
        }
        // Shows the placeholder until the image loads and applies the list icon elevation to the
        // image view through the callback.
        PicassoThumbnails.setThumbnail(
            url, imageView, placeholder, picasso, { imageHolder: ImageView ->
                imageHolder.setupElevation(
                    R.dimen.list_item_icon_elevation
                )
            }, ImageView.ScaleType.CENTER_CROP
        )
    }

    override fun setMimeIcon(viewHolder: SyncStateViewHolder, mimeType: String?, fileName: String?) {
        // Sets the icon directly with no image request, so the row shows only the MIME-type
        // drawable.
        viewHolder.imageView.setImageDrawable(getPlaceholder(mimeType, fileName, viewHolder))
        viewHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
