/*
 * Builds and fills the file rows of a listing. newHolder creates a holder for a
 * FileRowProviderType and returns it as an ItemViewHolder. bindHolder creates a new
 * FileRowPresenter for each bind and runs a fixed sequence on the holder: icon or thumbnail,
 * metadata, sensitivity and sublabel, indicators, local-file state, comments, access icon, new
 * marker, overflow, selection state and click listeners. FileRowProviderType gives each row style
 * its layout, image scale type and icon size.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import app.browser.adapter.DataSetChangeListener
import app.browser.adapter.ItemClickListener
import app.logging.SelectionManager
import app.ui.itemviews.ItemViewHolder
import com.squareup.picasso.Picasso
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.common.ui.listing.FileListingAdapter
import com.welsafen.mobile.common.ui.listing.OverflowClickListener
import com.welsafen.mobile.common.ui.listing.metadataformatter.MetadataFormatter
import com.welsafen.mobile.model.FileRow

/**
 * Creates the file row holders of a listing and binds a FileRow onto them through a
 * FileRowPresenter, for the list and grid row types.
 */
class FileRowViewProvider(
    private val userSettingsProvider: SessionUserProvider,
    private val metadataFormatter: MetadataFormatter,
    private val config: FileRowConfig,
    private val selectionCoordinator: SelectionManager,
    private val picasso: Picasso,
    private val selectionManager: DataSetChangeListener,
    private val showCheckbox: Boolean,
    private val fileRowViewType: FileListingAdapter.ViewType,
) {
    /**
     * One FileRowIcons per provider, built from the user settings, answers the icon, thumbnail,
     * overflow and local-file questions for every bind.
     */
    private val icons = FileRowIcons(userSettingsProvider)

    /**
     * Lets presenters ask for a full list refresh; each call is forwarded to the
     * DataSetChangeListener passed in as selectionManager.
     */
    private val dataSetChangeCallback = object : FileRowPresenter.DataSetChangeCallback {
        override fun notifyDataSetChanged() = selectionManager.notifyDataSetChanged()
    }

    fun newHolder(
        onOverflowClickedListener: OverflowClickListener,
        parent: ViewGroup,
        providerType: FileRowProviderType,
    ): ItemViewHolder = RowViewHolderFactory(parent, onOverflowClickedListener, providerType).create().toViewHolder()

    fun bindHolder(
        holder: ItemViewHolder,
        position: Int,
        providerType: FileRowProviderType,
        isNew: Boolean,
        currentPath: String,
        row: FileRow,
        itemClickListener: ItemClickListener?,
    ) {
        val rowHolder = holder.toFileViewHolder()
        // A new presenter is made on every bind, so no presenter state carries over from the row
        // this holder showed before.
        val presenter = FileRowPresenter(providerType, dataSetChangeCallback, metadataFormatter, userSettingsProvider, rowHolder)
        // Files are shown disabled when the screen asks for it; folders stay enabled.
        val isDisabled = config.prefFilesAsDisabled && row.isFile
        // A row is drawn in selection mode when the screen always shows checkboxes, when the
        // coordinator is in selection mode, or when anything is selected. For example, with one
        // row selected, every other row bound afterwards is drawn in selection mode too.
        val isSelectionMode = showCheckbox || selectionCoordinator.isInSelectionMode || selectionCoordinator.isAnyItemSelected
        // Runs before either branch sets an icon, because a reused holder may still carry the
        // previous row's icon settings.
        rowHolder.resetIconProperties(providerType)
        if (row.isFolder) {
            rowHolder.setFolderIcon(row)
        } else {
            // A thumbnail needs both the screen setting and FileRowIcons' check for this row. The
            // type icon is set first, so the row has an icon even when no thumbnail is shown.
            val showThumbnail = config.prefShowThumbnails && icons.shouldShowThumbnail(row)
            rowHolder.icon.setImageDrawable(icons.getIconDrawable(rowHolder.itemView.context, row.name, rowHolder.icon))
            rowHolder.displayThumbnail(providerType, row, picasso, showThumbnail, icons::getPlaceHolderDrawable, icons::getIconDrawable)
        }
        // The second argument is true for any path beginning with /Private, for example
        // /Private/a.txt.
        presenter.populateMetaData(row, row.path.startsWith("/Private"), icons.isInRootFolder(currentPath))
        // The first flag is false only on the search screen.
        presenter.handleSensitivityAndSublabel(fileRowViewType != FileListingAdapter.ViewType.SEARCH, row, isDisabled)
        // Disabled rows skip this call, so only enabled rows are switched to the enabled look
        // here.
        if (!isDisabled) presenter.showRowAsEnabled()
        presenter.populateIndicators(row)
        // showLocalFile receives the negation of isFileAntiquated for the row, and is called only
        // when shouldShowForLocalFile allows it.
        if (icons.shouldShowForLocalFile(row)) presenter.showLocalFile(!icons.isFileAntiquated(row))
        presenter.showCommentsIfNeeded(row)
        presenter.resolveStandardUserAccessIcon(row)
        presenter.showRowAsNew(isNew)
        // Whether the overflow button shows depends on the current path, the screen config and the
        // selection coordinator.
        presenter.showOverFlow(icons.shouldShowOverflow(currentPath, config, selectionCoordinator), row)
        presenter.showSelectionMode(isSelectionMode, selectionCoordinator.isSelected(row), isDisabled)
        // Listeners are set last and take the isSelectionMode computed above, so clicks match how
        // the row was drawn.
        presenter.setOnClickListeners(itemClickListener, position, isSelectionMode)
    }

    /**
     * What a listing screen turns on for its rows.
     */
    data class FileRowConfig(
        val prefFilesAsDisabled: Boolean,
        val prefShowThumbnails: Boolean,
        val prefShowFileSizes: Boolean,
        val hasActions: Boolean = true,
    )

    /**
     * Holds dimension resource ids; each call resolves the pixel size against the given context.
     */
    class IconSize(@DimenRes private val width: Int, @DimenRes private val height: Int) {
        fun getWidth(context: Context): Int = context.resources.getDimensionPixelSize(width)
        fun getHeight(context: Context): Int = context.resources.getDimensionPixelSize(height)
    }

    /**
     * Each row style fixes its layout, how the icon scales and which dimension resources size it.
     */
    enum class FileRowProviderType(
        @LayoutRes val layout: Int,
        val scaleType: ImageView.ScaleType,
        val iconSize: IconSize,
    ) {
        DIR_ROW_COMPACT(R.layout.dir_row_compact, ImageView.ScaleType.FIT_CENTER, IconSize(R.dimen.compact_list_icon_size, R.dimen.compact_list_icon_size)),
        DIR_ROW_COMFORT(R.layout.dir_row_comfort, ImageView.ScaleType.FIT_CENTER, IconSize(R.dimen.compact_list_icon_size, R.dimen.compact_list_icon_size)),
        /**
         * The gallery types reuse the compact and comfort layouts but crop the image into a
         * square, using gallery_thumbnail_width for both sides.
         */
        GALLERY_ROW_COMPACT(R.layout.dir_row_compact, ImageView.ScaleType.CENTER_CROP, IconSize(R.dimen.gallery_thumbnail_width, R.dimen.gallery_thumbnail_width)),
        GALLERY_ROW_COMFORT(R.layout.dir_row_comfort, ImageView.ScaleType.CENTER_CROP, IconSize(R.dimen.gallery_thumbnail_width, R.dimen.gallery_thumbnail_width)),
        /**
         * DIR_ROW_BROWSE is the only type that uses the dir_row_compact_list layout.
         */
        DIR_ROW_BROWSE(R.layout.dir_row_compact_list, ImageView.ScaleType.FIT_CENTER, IconSize(R.dimen.compact_list_icon_size, R.dimen.compact_list_icon_size)),
    }
}
