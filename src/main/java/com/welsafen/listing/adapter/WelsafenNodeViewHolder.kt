/*
 * Binds a WelsafenNode into one of four inflated row or grid layouts, each wrapped as a
 * ListItemView, for a RecyclerView. onBind asks the thumbnail factory for an icon, chip and
 * preview URL. It shows the chip and styles the image as an icon, then lets Picasso load any
 * preview and restyle the image as a photo once it arrives. Title, subtitle and status icons for
 * the node's type follow, and files are dimmed and made unclickable when the config's disableFiles
 * lambda returns true. Shared services come from ViewHolderConfig and are read through getters on
 * each access.
 */
package com.welsafen.listing.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.ui.updateContentPadding
import com.welsafen.listing.R
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import com.welsafen.listing.model.FileLock
import com.welsafen.listing.model.OfflineStatus
import com.welsafen.listing.model.VisualIndicator
import com.welsafen.listing.ui.ListItemView
import com.welsafen.uicomponents.images.setCornerRadius
import android.view.LayoutInflater
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import listing.binding.ComfortListItemBinding
import listing.binding.CompactListItemBinding
import listing.binding.GridItemBinding
import ui.dimension.dp
import app.list.ViewMode
import app.text.isNotNullOrEmpty

/**
 * The private constructor means only the nested subclasses below can create holders; each picks an
 * inflated layout and wraps it with ListItemView.from.
 */
abstract class WelsafenNodeViewHolder private constructor(
    val binding: ListItemView,
    private val config: ViewHolderConfig
) : RecyclerView.ViewHolder(binding.root) {

    class FolderItemViewHolder(parent: ViewGroup, config: ViewHolderConfig) :
        WelsafenNodeViewHolder(
            ListItemView.from(
                CompactListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ),
            config
        )

    /**
     * Uses the grid item layout with isComfort false, whereas GridItemViewHolder passes true for
     * the same layout.
     */
    class ListItemViewHolder(parent: ViewGroup, config: ViewHolderConfig) :
        WelsafenNodeViewHolder(
            ListItemView.from(
                GridItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                isComfort = false
            ),
            config
        )

    class CompactItemViewHolder(parent: ViewGroup, config: ViewHolderConfig) :
        WelsafenNodeViewHolder(
            ListItemView.from(
                ComfortListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ),
            config
        )

    class GridItemViewHolder(parent: ViewGroup, config: ViewHolderConfig) : WelsafenNodeViewHolder(
        ListItemView.from(
            GridItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            isComfort = true
        ),
        config
    )

    /**
     * Shared across holders; disableFiles is a lambda, so its current value is read at every bind
     * rather than fixed when the config is built.
     */
    class ViewHolderConfig(
        val thumbnailFactory: NodeThumbnailFactory,
        val nameProvider: NodeNameProvider,
        val picasso: Picasso,
        val disableFiles: () -> Boolean
    )

    /**
     * Calls the lambda again on each read; nothing is cached.
     */
    private val disableFiles: Boolean
        get() = config.disableFiles()

    private val nameProvider: NodeNameProvider
        get() = config.nameProvider

    private val picasso: Picasso
        get() = config.picasso

    private val thumbnailFactory: NodeThumbnailFactory
        get() = config.thumbnailFactory

    /**
     * Styles the image either as a plain icon (isPhoto false) or as a loaded preview. Example:
     * list mode with an icon and a visible chip gives 12dp bottom padding, no corner radius,
     * CENTER_INSIDE and the rounded background. Grid mode with a photo gives no padding, 6dp
     * corners and FIT_CENTER.
     */
    private fun setImageParams(
        listItem: ListItemView,
        hasChip: Boolean,
        isPhoto: Boolean
    ) {
        val isGrid = binding.viewType.isGrid

        val shouldAddPadding = !isGrid && !isPhoto && hasChip
        // Leaves room below the icon for the mime chip.
        listItem.image.post {
            listItem.image.updateContentPadding(
                bottomPad = if (shouldAddPadding) dp(12).toPx(listItem.context) else 0
            )
        }
        listItem.image.setCornerRadius(if (isPhoto) dp(6).toPx(listItem.context) else 0)
        // Icons are never cropped; photos are cropped to fill in list modes and fitted whole in
        // grid modes.
        listItem.image.scaleType = when {
            !isPhoto -> ImageView.ScaleType.CENTER_INSIDE
            !isGrid -> ImageView.ScaleType.CENTER_CROP
            isGrid -> ImageView.ScaleType.FIT_CENTER
            else -> error("isGrid and !isGrid WTF")
        }
        // Grid layouts keep their own container background untouched.
        if (!isGrid) {
            listItem.imageContainer.setBackgroundResource(
                if (hasChip) R.drawable.rounded_rect_6dp else 0
            )
        }
    }

    /**
     * Sets every indicator, including hiding the standard-user icon, so a recycled holder keeps no
     * state from a folder bound earlier; icons that are null in a given layout are skipped.
     */
    private fun updateIcons(listItem: ListItemView, file: WelsafenFile) {
        listItem.iconComments?.isVisible = file.commentCount > 0
        listItem.iconVersion?.isVisible = file.revisionCount > 0
        listItem.iconLock?.isVisible = file.lock.isLocked
        // Shown only for a CollaborationLock whose collaboration is non-empty.
        listItem.iconCollaboration?.isVisible =
            isNotNullOrEmpty((file.lock as? FileLock.CollaborationLock)?.collaboration)
        // Any other offline status hides both offline icons.
        listItem.iconMarkedOffline?.isVisible = file.offlineStatus == OfflineStatus.UP_TO_DATE
        listItem.iconMarkedOfflineOutdated?.isVisible =
            file.offlineStatus == OfflineStatus.OUT_OF_DATE
        listItem.iconStandardUserAccess?.isVisible = false
    }

    /**
     * Mirror of the file version: shows only the standard-user indicator and hides every file
     * icon.
     */
    private fun updateIcons(listItem: ListItemView, folder: WelsafenFolder) {
        listItem.iconStandardUserAccess?.isVisible =
            folder.visualIndicators.contains(VisualIndicator.STANDARD_USER_ACCESS)
        listOfNotNull(
            listItem.iconComments,
            listItem.iconVersion,
            listItem.iconLock,
            listItem.iconCollaboration,
            listItem.iconMarkedOffline,
            listItem.iconMarkedOfflineOutdated
        ).forEach { it.isVisible = false }
    }

    fun onBind(item: WelsafenNode, onItemClicked: (WelsafenNode) -> Unit) {
        // Only the comfort grid gets a fixed 150dp image container height.
        if (binding.viewType == ViewMode.COMFORT_GRID) {
            with(binding.imageContainer) {
                layoutParams = layoutParams.apply {
                    height = dp(150).toPx(binding.root.context)
                }
            }
        }
        // Cancels any pending load into this reused ImageView, so a slow preview for an earlier
        // item cannot land on this one.
        picasso.cancelRequest(binding.image)
        val thumbnail = thumbnailFactory.getForNode(item, binding.viewType)
        val chip = thumbnail.mimeChip

        if (chip != null) {
            binding.chipMime.isVisible = true
            binding.chipMime.chipColor = chip.first
            binding.chipMime.setText(chip.second)
        } else {
            binding.chipMime.isGone = true
        }
        // Starts in icon styling, since the image shows the icon or placeholder until a preview
        // succeeds.
        setImageParams(binding, binding.chipMime.isVisible, false)
        val previewUrl = thumbnail.previewUrl
        if (previewUrl != null) {
            picasso.load(previewUrl)
                .placeholder(thumbnail.icon)
                .into(binding.image, object : Callback {
                    override fun onSuccess() {
                        // Restyles as a photo only once the preview is displayed; on error the
                        // image keeps the icon styling from the earlier call.
                        setImageParams(binding, binding.chipMime.isVisible, true)
                    }

                    override fun onError(e: Exception?) {}
                })
        } else {
            // Without a preview URL, the icon is set directly and no request is made.
            binding.image.setImageResource(thumbnail.icon)
        }

        binding.textTitle.text = nameProvider.listingDisplayName(item)
        binding.textSubtitle.text = item.getSubtext(binding.root.context)

        val isFile = item is WelsafenFile
        // Nodes that are neither file nor folder leave the status icons as they were.
        if (item is WelsafenFile) {
            updateIcons(binding, item)
        } else if (item is WelsafenFolder) {
            updateIcons(binding, item)
        }

        // Folders are never disabled. The value is fixed for this bind, so the click listener
        // below keeps it until the next onBind.
        val isDisabled = isFile && disableFiles

        binding.root.alpha = if (isDisabled) 0.5f else 1f
        binding.root.setOnClickListener {
            if (!isDisabled) {
                onItemClicked(item)
            }
        }
        // Both are always hidden in this holder.
        binding.buttonMore.isVisible = false
        binding.checkbox.isVisible = false
    }
}
