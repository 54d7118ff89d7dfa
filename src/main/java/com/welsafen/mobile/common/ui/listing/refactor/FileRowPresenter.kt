/*
 * Binds one FileRow onto the views of a FileRowViewHolder, for a row layout chosen by
 * providerType. The caller drives each part through the public methods: label and eId, disabled
 * look and sublabel, indicator icons, comments, offline marks, overflow, new badge, selection
 * state, standard-user icon and click listeners. Several methods change the visibility of single
 * indicator views and then call refreshStatusIconHolder. That method reads those visibilities to
 * decide whether the shared statusIconsHolder container is shown, so it must run after each such
 * change. Sublabel text comes from metadataFormatter.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat as ColorResources
import app.browser.adapter.ItemClickListener
import app.text.empty
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.isVisible
import com.welsafen.commons.ui.show
import com.welsafen.mobile.R
import com.welsafen.mobile.common.RootFolderUtils
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.common.ui.listing.metadataformatter.MetadataFormatter
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.shouldShowComments
import com.welsafen.mobile.model.shouldShowStandardUserAccessIndicator
import com.welsafen.mobile.model.shouldShowVersions
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class FileRowPresenter(
    private val providerType: FileRowViewProvider.FileRowProviderType,
    private val viewProvider: DataSetChangeCallback,
    private val metadataFormatter: MetadataFormatter,
    private val userSettingsProvider: SessionUserProvider,
    private val holder: FileRowViewHolder
) : KoinComponent {
    /**
     * Resolved on first access, which comes from resolveStandardUserAccessIcon, and then cached
     * for the presenter's life. It is true only when the current user's UserType preference equals
     * "std".
     */
    private val isStandardUser: Boolean by lazy {
        // Use the component's own scope when it has one, otherwise the root scope
        val scope = (this as? KoinScopeComponent)?.scope
            ?: getKoin().scopeRegistry.rootScope
        scope.get<LegacyCurrentUserPrefs>().get(UserPrefs.UserType) == "std"
    }

    /**
     * Sets the sublabel's text, colour, alpha, icon and visibility on every bind, resetting what
     * an earlier bind on the same holder left behind. Example: a sensitive DIR_ROW_COMPACT row
     * with showSensitiveInfo true shows the restricted-access text in the error colour. The same
     * row with showSensitiveInfo false falls to the else branch and shows plain metadata.
     */
    private fun handleSublabel(isSensitive: Boolean, showSensitiveInfo: Boolean, row: FileRow, isDisabled: Boolean) {
        val metaData = metadataFormatter.metadataForFileRow(row)
        // Colour and alpha are reset first, so the error colour and forced alpha from the
        // sensitive branch do not stay after the holder is rebound to another row.
        holder.sublabel.setTextColor(ColorResources.getColor(holder.label.context, R.color.textColorSecondary))
        if (isDisabled) holder.sublabel.alpha = 0.5f else holder.sublabel.alpha = 1.0f
        if (isSensitive && showSensitiveInfo) {
            if (providerType == FileRowViewProvider.FileRowProviderType.DIR_ROW_COMPACT || providerType == FileRowViewProvider.FileRowProviderType.DIR_ROW_COMFORT) {
                holder.sublabel.text = holder.sublabel.context.getString(R.string.upfolder_sensitive_info)
                holder.sublabel.visibility = View.VISIBLE
                // Overrides the 0.5 alpha set above, so the sensitive warning stays fully opaque
                // on a disabled row.
                holder.sublabel.alpha = 1.0f
                holder.sublabel.setTextColor(
                    ColorResources.getColor(
                        holder.label.context,
                        R.color.text_color_error
                    )
                )
                holder.sublabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_access_restricted, 0, 0, 0)
                holder.sublabel.compoundDrawablePadding =
                    holder.sublabel.context.resources.getDimensionPixelSize(R.dimen.app_margin_quarter)
            } else if (providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMPACT
                || providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMFORT) {
                holder.galleryRowSenstivieInfo?.show()
                holder.sublabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.sublabel.text = metaData
                holder.sublabel.show()
            }
        } else {
            holder.sublabel.text = metaData
            // Clears the restricted-access icon that an earlier sensitive bind may have set.
            holder.sublabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Empty or null metadata hides the sublabel completely.
            holder.sublabel.visibility = if (TextUtils.isEmpty(metaData)) View.GONE else View.VISIBLE
            if (providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMPACT || providerType == FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMFORT) {
                holder.galleryRowSenstivieInfo?.gone()
            }
        }
    }

    private fun hideCommentsContainer() {
        holder.comments?.gone()
        refreshStatusIconHolder()
    }

    private fun nonSelectedMode() {
        holder.nonSelectedMode()
    }

    /**
     * statusIconsHolder is shown when at least one of the comment, offline, version, collaboration
     * or lock views is visible, and hidden otherwise. Those visibilities must therefore be set
     * before this runs.
     */
    private fun refreshStatusIconHolder() {
        if (shouldHideStatus()) {
            holder.statusIconsHolder?.show()
        } else {
            holder.statusIconsHolder?.gone()
        }
    }

    private fun selectedMode(isSelected: Boolean) {
        if (isSelected) {
            setRowAsSelected()
        } else {
            setRowAsNonSelected()
        }

        // The selection touch area is shown in selection mode whether or not this row is selected.
        holder.selectionTouchArea.show()
    }

    private fun setRowAsNonSelected() {
        holder.setRowAsNonSelected()
    }

    private fun setRowAsSelected() {
        holder.setRowAsSelected()
    }

    @Suppress("ComplexCondition")
    private fun shouldHideStatus(): Boolean {
        return holder.comments.isVisible() || holder.markOfflineOutOfDate.isVisible()
                || holder.markOfflineUpToDate.isVisible()
                || holder.version.isVisible() || holder.collaboration.isVisible()
                || holder.lock.isVisible()
    }

    private fun showCommentsContainer() {
        holder.comments?.show()
        refreshStatusIconHolder()
    }

    private fun showFileAsDisabled(isDisabled: Boolean) {
        if (isDisabled) {
            showRowAsDisabled()
        } else {
            showRowAsEnabled()
        }
    }

    /**
     * The icon is dimmed further than the label and overflow. Disabling overflowTouchArea stops it
     * from receiving clicks.
     */
    private fun showRowAsDisabled() {
        holder.label.alpha = 0.5f
        holder.icon.alpha = 0.2f
        holder.overflow.alpha = 0.5f
        holder.overflowTouchArea.isEnabled = false
    }

    fun handleSensitivityAndSublabel(showSensitiveInfo: Boolean, rowItem: FileRow, isDisabled: Boolean) {
        showFileAsDisabled(isDisabled)
        handleSublabel(rowItem.isSensitive, showSensitiveInfo, rowItem, isDisabled)
    }

    fun hideComments() {
        hideCommentsContainer()
    }

    /**
     * Offline marks are always hidden here, so for an offline row showLocalFile must be called
     * after this method or its marks stay hidden.
     */
    fun populateIndicators(rowItem: FileRow) {
        holder.markOfflineOutOfDate?.gone()
        holder.markOfflineUpToDate?.gone()

        if (rowItem.shouldShowVersions()) {
            holder.version?.show()
        } else {
            holder.version?.gone()
        }

        if (rowItem.isLockCollaboration) {
            holder.collaboration?.show()
        } else {
            holder.collaboration?.gone()
        }

        // A lock held through collaboration shows only the collaboration icon. The plain lock icon
        // appears only for isLock without isLockCollaboration.
        if (rowItem.isLock && !rowItem.isLockCollaboration) {
            holder.lock?.show()
        } else {
            holder.lock?.gone()
        }
        refreshStatusIconHolder()
    } // end of populateIndicators

    fun populateMetaData(rowItem: FileRow, isPrivateFolder: Boolean, isRootFolder: Boolean) {
        // A null eid is stored as an empty string.
        holder.eId = rowItem.eid ?: String.empty()
        // Only a private folder at root level takes its name from RootFolderUtils. Every other row
        // shows the display form of its own name.
        holder.label.text = if (isPrivateFolder && isRootFolder) RootFolderUtils.handlePrivateFoldersName(
            rowItem.name,
            rowItem.path,
            holder.itemView.context
        )
        else rowItem.name.fileDisplayName()
        refreshStatusIconHolder()
    } // end of populateMetaData

    fun resolveStandardUserAccessIcon(fileRow: FileRow) {
        holder.standardUserAccessIcon.visibility = if (fileRow.shouldShowStandardUserAccessIndicator(isStandardUser))
            View.VISIBLE else View.GONE
    }

    /**
     * The position is captured when the listeners are set, so they must be set again on rebind.
     * With a null listener nothing is set, and any listeners from an earlier bind stay on the
     * view.
     */
    fun setOnClickListeners(itemClickListener: ItemClickListener?, position: Int, isSelectionModeActive: Boolean) {
        itemClickListener?.let {
            holder.itemView.setOnClickListener {
                itemClickListener.itemClicked(position)
            }

            holder.itemView.setOnLongClickListener {
                // Long presses during selection mode are ignored. Returning false leaves the long
                // press unconsumed.
                if (!isSelectionModeActive) {
                    itemClickListener.itemLongPressed(position)
                }
                false
            }
        }
    } // end of setOnClickListeners

    fun showCommentsIfNeeded(rowItem: FileRow) {
        if (rowItem.shouldShowComments()) {
            showCommentsContainer()
        } else {
            hideCommentsContainer()
        }
    }

    fun showLocalFile(isUpToDate: Boolean) {
        if (isUpToDate) {
            holder.markOfflineOutOfDate?.gone()
            holder.markOfflineUpToDate?.show()
        } else {
            holder.markOfflineOutOfDate?.show()
            holder.markOfflineUpToDate?.gone()
        }
        refreshStatusIconHolder()
    }

    fun showOverFlow(isVisible: Boolean, rowItem: FileRow) {
        holder.overflowTouchArea.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The tag carries the row to the overflow click listener set up in RowViewHolderFactory. A
        // hidden area keeps whatever tag it already had.
        if (isVisible) holder.overflowTouchArea.tag = rowItem
    }

    fun showRowAsEnabled() {
        holder.label.alpha = 1.0f
        holder.icon.alpha = 1.0f
        holder.overflow.alpha = 1.0f
        holder.overflowTouchArea.isEnabled = true
    }

    fun showRowAsNew(isNew: Boolean) {
        if (isNew) {
            holder.newBadge.show()
        } else {
            holder.newBadge.gone()
        }
    }

    /**
     * Check selection mode and change the display appropriately.
     */
    fun showSelectionMode(isSelectionModeEnabled: Boolean, isSelected: Boolean, isSelectionDisabled: Boolean) {
        // isSelectionDisabled wins over selection mode: with both isSelectionModeEnabled and
        // isSelectionDisabled true, the row is still shown in non-selected mode.
        if (isSelectionModeEnabled && !isSelectionDisabled) {
            selectedMode(isSelected)
        } else {
            nonSelectedMode()
        }
    }

    /**
     * Callback type for the viewProvider constructor argument.
     */
    interface DataSetChangeCallback {
        fun notifyDataSetChanged()
    }
}
