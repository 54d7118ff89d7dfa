/*
 * Fills the details screen for one item. It sets a big preview for images and videos, and a header
 * row with title, subtitle, status icons and an icon or thumbnail. It then adds the provider's
 * standard section and any metadata sections loaded asynchronously. The item is read from the view
 * model and the context from the view on each use. The one metadata subscription is kept so
 * onDestroyView can cancel it, and property taps come back through handlePropertyAction.
 */
package com.welsafen.details.ui

import app.ui.bridge.PreviewConfig
import app.clipboard.LinkClipboard
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.details.metadata.MetadataRepository
import com.welsafen.details.metadata.MetadataTranslator
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory
import app.datetime.RelativeTimeFormatter
import app.details.DetailsItem
import app.details.DetailsSectionProperty
import app.details.PropertyAction
import rx.subscriptions.Subscriptions
import app.text.empty

class DetailsPresenter(
    private val view: DetailsView,
    private val viewModel: DetailsViewModel,
    private val sectionsProvider: DetailsSectionsProvider,
    private val metadataService: MetadataRepository,
    private val metadataTranslator: MetadataTranslator,
    private val clipboard: LinkClipboard,
    private val detailsImageController: PreviewConfig
) {

    /**
     * Placeholder until addCustomDetailsSection replaces it with the metadata request;
     * removeOngoingSubscriptions only unsubscribes while it is still active.
     */
    private var subscription = Subscriptions.empty()

    /**
     * Re-read on every access, so after viewModel.updateItem the next call, such as
     * setDetailsItemStatusIcons, sees the new item.
     */
    private val item
        get() = viewModel.item

    private val context
        get() = view.provideContext()

    /**
     * The standard section is added before the metadata request starts, so custom metadata
     * sections always come after it.
     */
    fun initFileRowAndSections() {
        initBigThumbnailRow()
        initFileRow()
        initSections()
    }

    private fun initBigThumbnailRow() {
        setFileBigThumbnail(item)
    }

    private fun initFileRow() {
        view.setRowTitleAndSubtitle(item.name.orEmpty().fileDisplayName(), getRowSubtitle(item))
        setDetailsItemStatusIcons()

        setItemIcon(item)
    }

    private fun initSections() {
        view.addSection(
            sectionsProvider.provideDetailsSection(
                item = item,
                fromUniversalPreview = viewModel.fromUniversalPreview
            )
        )
        addCustomDetailsSection()
    }

    private fun addCustomDetailsSection() {
        // A failed request is handled as an empty response, so parseMetadataResult still runs and,
        // when allowed, the view still gets one call per translator section.
        subscription = metadataService.getMetadata(item.folder, item.cloudId.orEmpty()).subscribe(
            { pairs -> parseMetadataResult(pairs) },
            { parseMetadataResult(listOf()) }
        )
    }

    fun setDetailsItemStatusIcons() {
        with(item) {
            view.setRowStatusIcons(
                hasNotes = notesCount > 0,
                hasMultipleVersions = versionsCount > 1,
                isFileLocal = isFileLocal,
                isLockCollaboration = isLockCollaboration,
                isLocked = lock && isLockCollaboration.not()
            )
        }
    }

    private fun setItemIcon(item: DetailsItem) = if (item.file) {
        setFileIcon(item)
    } else {
        view.setRowIcon(getFolderIcon(item))
    }

    /**
     * For a file with a timestamp the subtitle reads like '<relative time> · <size> · <owner>'; a
     * folder gets only the relative time, or an empty string when serverTimestamp is 0.
     */
    private fun getRowSubtitle(item: DetailsItem) =
        when (item.serverTimestamp != 0L) {
            true -> RelativeTimeFormatter.formatRelativeTime(item.serverTimestamp, context.resources)
            false -> String.empty()
        }.let { formatDate ->

            if (item.file) {
                formatDate.addSeparator() + " " +
                    FileSizeFormatter.humanFriendlySize(item.size).addSeparator() + " " +
                    item.owner
            } else {
                formatDate
            }
        }

    private fun setFileIcon(item: DetailsItem) {

        // Built before the thumbnail check because it serves both as the loading placeholder and
        // as the final icon when no thumbnail applies.
        val placeholder = detailsImageController.getPlaceHolder(item.name.orEmpty(), context, 480, 480)

        if (hasThumbnail(item.mimeType, item.eid)) {
            view.setFileThumbnail(
                detailsImageController.getPreviewUrlWithThumbnail(
                    item.eid.orEmpty(),
                    context,
                    480,
                    480,
                    false,
                    item.thumbnailUrl
                ),
                placeholder
            )
        } else {
            view.setRowIcon(placeholder)
        }
    }

    /**
     * Needs both a non-empty mime type and a non-empty eid. Only image, video or pdf mime types
     * count.
     */
    private fun hasThumbnail(mimeType: String?, eid: String?) = !mimeType.isNullOrEmpty() &&
        !eid.isNullOrEmpty() && (mimeType.startsWith("image") || mimeType.startsWith("video") || mimeType.startsWith("pdf") || mimeType.startsWith("application/pdf"))

    private fun setFileBigThumbnail(item: DetailsItem) {
        // A big preview needs an image or video item and also a usable thumbnail per hasThumbnail;
        // a PDF therefore can get a row thumbnail but never a big preview.
        if (isBigThumbnailSupported(item)) {
            setFileBigThumbnailIcon(item)
        } else {
            view.hideBigThumbnailView(true)
        }
    }

    private fun isBigThumbnailSupported(item: DetailsItem) = item.image || item.video

    private fun setFileBigThumbnailIcon(item: DetailsItem) {
        if (hasThumbnail(item.mimeType, item.eid)) {
            view.setFileBigThumbnail(
                detailsImageController.getPreviewUrl(
                    eid = item.eid.orEmpty(),
                    context = context
                )
            )
        } else {
            view.hideBigThumbnailView(true)
        }
    }

    private fun getFolderIcon(item: DetailsItem) = when {
        // Document-room is checked first, so a folder flagged as both gets the document-room icon.
        item.isDocumentRoomFolder -> FileIconDrawableFactory.documentRoomIcon
        item.isProjectFolder -> FileIconDrawableFactory.projectFolderIcon
        else -> FileIconDrawableFactory.folderIcon
    }


    fun handlePropertyAction(property: DetailsSectionProperty) {
        when (property.action) {
            PropertyAction.GO_TO -> view.onGoToPathClicked(property.value)
            PropertyAction.COPY_DIRECT_LINK -> onDirectLinkCopied(property.value)
            // Properties with LACK, such as last update and permission, are display-only.
            PropertyAction.LACK -> Unit
        }
    }

    fun onDestroyView() {
        removeOngoingSubscriptions()
    }

    fun removeOngoingSubscriptions() {
        if (subscription.isUnsubscribed.not()) {
            subscription.unsubscribe()
        }
    }

    private fun onDirectLinkCopied(link: String) {
        clipboard.copyLink(link)
        view.directLinkCopied()
    }

    private fun parseMetadataResult(restResponse: List<Pair<String?, Map<out String?, Any?>?>>) {
        if (canAddMetadata()) {
            metadataTranslator.sections.forEach {
                val metadataKeyValuePairs = metadataTranslator.translateMetadataKeyValues(
                    dictionary = it,
                    allValues = restResponse
                )
                // Null keys become empty strings because the view takes non-null keys.
                view.addCustomDetailsSection(it.displayName, metadataKeyValuePairs.map { (key, value) -> key.orEmpty() to value })
            }
        }
    }

    /**
     * Metadata sections are skipped when opened from the universal preview or when no translator
     * is available.
     */
    private fun canAddMetadata() = viewModel.fromUniversalPreview.not() && metadataTranslator.hasTranslator()

    /**
     * Appends a space and a middle dot, e.g. '2 MB' becomes '2 MB ·'.
     */
    private fun String.addSeparator() = "$this ·"
}
