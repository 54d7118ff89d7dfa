/*
 * Holds the views of one file-listing row and changes how they look. displayThumbnail puts either
 * a server preview or a name-based drawable into the icon view. resetIconProperties undoes what
 * the preview callback changes: it clears the elevation, restores the scale type and resets the
 * width and height from the provider type. So it has to run before a recycled row gets its next
 * file. The selection methods swap the marker image and the row style. toViewHolder copies all
 * these views, plus eId and checked, into an ItemViewHolder.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.itemviews.ItemViewHolder
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.clearElevation
import com.welsafen.commons.ui.setupElevation
import com.welsafen.mobile.R
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.folderIcon
import com.welsafen.uicomponents.images.CornerImages
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider
import com.squareup.picasso.Picasso
import viewstyle.ViewStyler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every view is passed in already found, so this holder does no view lookups itself. Some views
 * are nullable because some row layouts lack them.
 */
class FileRowViewHolder(

    itemView: View,
    val rowLayout: ViewGroup,
    val label: TextView,
    val sublabel: TextView,
    val galleryRowSenstivieInfo: TextView?,
    val icon: ImageView,
    val markOfflineOutOfDate: ImageView?,
    val markOfflineUpToDate: ImageView?,
    val newBadge: View,
    val comments: ImageView?,
    val overflow: ImageView,
    private val selectionMode: ImageView,
    var eId: String,
    var checked: Boolean,
    val overflowTouchArea: View,
    val selectionTouchArea: View,
    val statusIconsHolder: View?,
    val version: ImageView?,
    val collaboration: ImageView?,
    val lock: ImageView?,
    val standardUserAccessIcon: ImageView
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Injected lazily through Koin, so the first lookup happens only when a thumbnail is
     * requested.
     */
    private val thumbnailUrlProvider: ThumbnailUrlProvider by inject()
    /**
     * Read from itemView on every access instead of being cached.
     */
    private val context: Context get() = itemView.context

    fun displayThumbnail(
        providerType: FileRowViewProvider.FileRowProviderType,
        fileRow: FileRow,
        picasso: Picasso,
        thumbnail: Boolean,
        getPlaceHolderDrawable: (context: Context, name: String, icon: ImageView) -> Drawable,
        getIconDrawable: (context: Context, name: String, icon: ImageView) -> Drawable
    ) {

        val fileRowEid: String = fileRow.eid
        val fileRowName: String = fileRow.name

        if (thumbnail) {
            // Asks for a 480 by 480 preview. The URL is returned directly and used at once, so
            // this method waits for it on the thread that binds the row.
            val thumbnailUrl = thumbnailUrlProvider.getPreviewUrlBlocking(
                fileRowEid,
                480,
                480,
                false
            )

            // Built from the file name and shown in the icon while the preview loads.
            val placeHolder = getPlaceHolderDrawable(context, fileRowName, icon)

            // Gallery provider types get the CornerImages layout params and FIT_XY in the lambda;
            // all other types get CENTER_CROP. Every type gets the list icon elevation, which
            // resetIconProperties later clears.
            PicassoThumbnails.setThumbnail(
                thumbnailUrl,
                icon,
                placeHolder,
                picasso,
                { imageView ->
                    if (providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMPACT ||
                        providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMFORT
                    ) {
                        CornerImages.setThumbnailLayoutParams(imageView)
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    } else {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    imageView.setupElevation(R.dimen.list_item_icon_elevation)
                },
                providerType.scaleType
            )
        } else {
            // With no thumbnail, the drawable comes only from the file name, and no elevation or
            // scale change is applied.
            icon.setImageDrawable(
                getIconDrawable(context, fileRowName, icon)
            )
        }
    }

    /**
     * Clears the marker and hides the selection touch area, so the row cannot be tapped for
     * selection.
     */
    fun nonSelectedMode() {
        selectionMode.setImageDrawable(null)
        selectionTouchArea.gone()
        ViewStyler.style(itemView, R.style.CompactListItem)
    }

    /**
     * The width and height come from the provider type's icon size, resolved against the current
     * context. Assigning layoutParams back makes the new size take effect.
     */
    fun resetIconProperties(providerType: FileRowViewProvider.FileRowProviderType) {
        icon.clearElevation()
        icon.scaleType = providerType.scaleType
        val params = icon.layoutParams
        params.width = providerType.iconSize.getWidth(context)
        params.height = providerType.iconSize.getHeight(context)
        icon.layoutParams = params
    }

    fun setFolderIcon(rowItem: FileRow) {
        icon.setImageResource(rowItem.folderIcon)
    }

    /**
     * Unlike nonSelectedMode, this leaves the selection touch area as it is and shows an empty
     * marker.
     */
    fun setRowAsNonSelected() {
        selectionMode.setImageResource(R.drawable.ic_unselected)
        ViewStyler.style(itemView, R.style.CompactListItem)
    }

    fun setRowAsSelected() {
        selectionMode.setImageResource(R.drawable.ic_selected)
        ViewStyler.style(itemView, R.style.CompactListItem_Selected)
    }

    /**
     * Builds a new ItemViewHolder on every call. eId and checked are copied as they are now, so
     * later changes to them do not reach a holder that was already returned.
     */
    fun toViewHolder(): ItemViewHolder {

        val viewHolder = ItemViewHolder(itemView)
        viewHolder.rowLayout = rowLayout
        viewHolder.label = label
        viewHolder.sublabel = sublabel
        viewHolder.icon = icon
        viewHolder.markOfflineOutOfDate = markOfflineOutOfDate
        viewHolder.markOfflineUpToDate = markOfflineUpToDate
        viewHolder.newBadge = newBadge
        viewHolder.comments = comments
        viewHolder.overflow = overflow
        viewHolder.selectionMode = selectionMode
        viewHolder.entryId = eId
        viewHolder.isChecked = checked
        viewHolder.galleryRowSenstivieInfo = galleryRowSenstivieInfo
        viewHolder.overflowTouchArea = overflowTouchArea
        viewHolder.selectionTouchArea = selectionTouchArea
        viewHolder.statusIconsHolder = statusIconsHolder
        viewHolder.version = version
        viewHolder.collaboration = collaboration
        viewHolder.lock = lock
        viewHolder.standardUserAccessIcon = standardUserAccessIcon
        return viewHolder
    }
}
