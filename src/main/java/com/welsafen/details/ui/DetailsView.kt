/*
 * Callbacks the presenter drives to render the details screen: the header row's icon, thumbnail
 * and text, the big preview, standard and metadata sections, and reactions to path and link
 * actions. provideContext supplies the context the presenter uses for resources and image
 * requests.
 */
package com.welsafen.details.ui

import android.content.Context
import android.graphics.drawable.Drawable
import app.details.DetailsSection

interface DetailsView {

    fun provideContext(): Context
    fun setRowIcon(icon: Int)
    fun setRowIcon(placeholder: Drawable)

    fun hideBigThumbnailView(hideBigThumbnail: Boolean)
    fun setFileThumbnail(iconUrl: String, placeholder: Drawable)
    fun setFileBigThumbnail(iconUrl: String)

    fun setRowTitleAndSubtitle(title: String, altAttr: String)
    fun setRowStatusIcons(
        hasNotes: Boolean,
        hasMultipleVersions: Boolean,
        isFileLocal: Boolean,
        isLockCollaboration: Boolean,
        isLocked: Boolean,
    )

    fun addSection(detailsSection: DetailsSection)
    fun addCustomDetailsSection(title: String, customValues: List<Pair<String, Any>>)
    fun onGoToPathClicked(path: String)
    fun directLinkCopied()
}
