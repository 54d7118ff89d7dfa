package com.welsafen.structurenavigator.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.welsafen.structurenavigator.R
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory
import com.google.android.material.card.MaterialCardView

internal class FolderViewHolder(
    view: View,
    backgroundColorProvider: (isSelected: Boolean) -> Int,
    strokeColorProvider: (isSelected: Boolean) -> Int,
    typefaceProvider: (isSelected: Boolean) -> Typeface,
    rowWidthProvider: () -> Int
) : BaseRowViewHolder(view, backgroundColorProvider, strokeColorProvider, typefaceProvider, rowWidthProvider) {

    /**
     * Binds item data to the row views and sets the click handler.
     *
     * @param item Item object to be displayed.
     *
     * @param onItemClicked Function to call after click on a item.
     */
    override fun bind(item: AdapterItem, onItemClicked: (AdapterItem) -> Unit) {
        super.bind(item, onItemClicked)
        with(itemView) {
            val imageResource = setItemImageResource(item)
            findViewById<ImageView>(R.id.folder_icon).setImageResource(imageResource)
            findViewById<TextView>(R.id.folder_name).text = item.value.name
            // The listener is replaced on every bind so a click reports this item, not one bound
            // to the row earlier.
            findViewById<MaterialCardView>(R.id.row_holder).setOnClickListener { onItemClicked(item) }
            // Both outcomes are set explicitly so a row view bound before keeps no stale
            // visibility.
            findViewById<View>(R.id.icon_standard_user_access).visibility = if (item.value.showStandardUserAccess) View.VISIBLE else View.GONE
            setSelected(item.value.isSelected, backgroundColorProvider, strokeColorProvider, typefaceProvider)
            setFold(item.value.isFold)
            // setFold only chooses the chevron image; whether the chevron shows at all is decided
            // here, and fetching takes precedence over subfolders.
            handleToggleAndProgressbar(item.value.hasSubfolders, item.value.isFetching)
        }
    }

    /**
     * Sets either icon or progressbar
     *
     * @param hasSubfolders If true, toggle icon is displayed. Otherwise, if false, toggle mustn't be visible.
     *
     * @param isFetching If true, progressbar is displayed configuring visibility of the toggle off. Otherwise, if false, only the toggle is expected to be visible.
     */
    private fun handleToggleAndProgressbar(hasSubfolders: Boolean, isFetching: Boolean): View = if (isFetching) showProgressbar() else hideProgressbar(hasSubfolders)

    /**
     * Sets toggle configuration
     *
     * @param fold If true, right toggle state is set. Otherwise, if false, down toggle state is set.
     */
    private fun setFold(fold: Boolean): Unit = itemView.findViewById<ImageView>(R.id.structure_toggle).setImageResource(if (fold) R.drawable.ic_chevron_right else R.drawable.ic_expand_more)

    /**
     * Configures progressbar to be visible.
     */
    private fun showProgressbar(): View = itemView.apply {
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the toggle's layout space while the progress bar is
        // shown.
        findViewById<ImageView>(R.id.structure_toggle).visibility = View.INVISIBLE
    }

    /**
     * Configures progressbar to be invisible.
     *
     * @param hasSubfolders If true, configures toggle to be visible. Otherwise, configures toggle to be gone.
     */
    private fun hideProgressbar(hasSubfolders: Boolean): View = itemView.apply {
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
        // With no subfolders the toggle is GONE and releases its space, since there is nothing to
        // expand.
        findViewById<ImageView>(R.id.structure_toggle).visibility = if (hasSubfolders) View.VISIBLE else View.GONE
    }

    /**
     * Sets the background colour, stroke colour and name typeface of the container.
     *
     * @param isSelected Configures the row to be selected or unselected, if true or false respectively.
     */
    private fun setSelected(
        isSelected: Boolean,
        backgroundColorProvider: (isSelected: Boolean) -> Int,
        strokeColorProvider: (isSelected: Boolean) -> Int,
        typefaceProvider: (isSelected: Boolean) -> Typeface
    ): Unit = with(itemView) {
        // Background, stroke and typeface all derive from the same flag, so a row never mixes
        // selected and unselected styling.
        findViewById<MaterialCardView>(R.id.row_holder).setCardBackgroundColor(backgroundColorProvider(isSelected))
        findViewById<MaterialCardView>(R.id.row_holder).strokeColor = strokeColorProvider(isSelected)
        findViewById<TextView>(R.id.folder_name).typeface = typefaceProvider(isSelected)
    }

    /**
     * Configures icon based on an item type.
     *
     * @param item Item being passed to determine the type.
     *
     * @return Resource image shown in front of name of a folder.
     */
    private fun setItemImageResource(item: AdapterItem) = when {
        // Checked in order: an item flagged both as document room and project folder gets the
        // document room icon.
        item.value.isDocumentRoom -> FileIconDrawableFactory.documentRoomIcon
        item.value.isProjectFolder -> FileIconDrawableFactory.projectFolderIcon
        else -> FileIconDrawableFactory.folderIcon
    }

}
