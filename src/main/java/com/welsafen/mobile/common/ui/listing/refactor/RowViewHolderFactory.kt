/*
 * Builds a FileRowViewHolder for a new list row. It inflates the layout that providerType names
 * under parent, looks up each child view by id, and passes them to the holder with an empty eId
 * and checked set to false. It also blocks focus on the row's descendants and routes clicks on the
 * overflow touch area to onOverflowClickedListener. Each call to create returns a new view and a
 * new holder.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.text.empty
import com.welsafen.mobile.R
import com.welsafen.mobile.common.ui.listing.OverflowClickListener
import com.welsafen.mobile.model.FileRow

class RowViewHolderFactory(
    private val parent: ViewGroup,
    private val onOverflowClickedListener: OverflowClickListener,
    private val providerType: FileRowViewProvider.FileRowProviderType
) {

    /**
     * attachToRoot is false, so the row takes layout params from parent without being added to it
     * here.
     */
    private fun createConvertView(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(providerType.layout, parent, false)

    fun create(): FileRowViewHolder {
        val convertView = createConvertView(parent)

        return FileRowViewHolder(
            convertView,
            rowLayout = convertView.findViewById(R.id.listview_row),
            label = convertView.findViewById(R.id.title),
            sublabel = convertView.findViewById(R.id.subtitle),
            galleryRowSenstivieInfo = convertView.findViewById(R.id.dir_access_restricted_gallery_info),
            icon = convertView.findViewById(R.id.icon),
            markOfflineOutOfDate = convertView.findViewById(R.id.mark_offline_outdated),
            markOfflineUpToDate = convertView.findViewById(R.id.mark_offline),
            newBadge = convertView.findViewById(R.id.new_indicator),
            comments = convertView.findViewById(R.id.comments),
            overflow = convertView.findViewById(R.id.more_menu),
            selectionMode = convertView.findViewById(R.id.dir_icon_mask),
            eId = String.empty(),
            checked = false,
            overflowTouchArea = convertView.findViewById(R.id.more_menu_holder),
            selectionTouchArea = convertView.findViewById(R.id.dir_icon_mask_holder),
            statusIconsHolder = convertView.findViewById(R.id.indicators_holder),
            version = convertView.findViewById(R.id.version),
            collaboration = convertView.findViewById(R.id.collaboration),
            lock = convertView.findViewById(R.id.lock),
            standardUserAccessIcon = convertView.findViewById(R.id.icon_standard_user_access)
        ).apply {
            // Keeps child views from taking focus, so the row layout itself gets focus.
            this@apply.rowLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // overflow touch area listener
            this@apply.overflowTouchArea.setOnClickListener {
                // Reads the FileRow that FileRowPresenter.showOverFlow stored in the tag when it
                // made the area visible. The cast requires that tag to hold a FileRow.
                val item = it.tag as FileRow
                onOverflowClickedListener.onOverflowClicked(item)
            }
        }
    }
}
