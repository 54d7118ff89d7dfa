/*
 * Decides how a file row is drawn: its icon drawable, and whether its thumbnail, overflow menu and
 * local-file marker show. Inputs come from FileRow, the user's prefs for thumbnail extensions and
 * the session user for local storage.
 */
package com.welsafen.mobile.common.ui.listing.refactor

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.welsafen.commons.file.getFileExtension
import com.welsafen.featureflag.ThumbnailFlag
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.model.FileRow
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.logging.SelectionManager

class FileRowIcons(
    private val userSettingsProvider: SessionUserProvider
): KoinComponent {

    // File extensions for which thumbnails can be shown
    private val supported by lazy {
        // Read once on first use, then cached for the lifetime of this instance.
        get<LegacyCurrentUserPrefs>().get(ThumbnailFlag.Extensions)
    }

    fun getIconDrawable(context: Context, fileName: String, icon: ImageView): Drawable {
        // Sized from the ImageView's layout params, so they must be set before calling.
        return FileIconDrawableFactory.get(context, getFileExtension(fileName), icon.layoutParams.width, icon.layoutParams.height)
    }

    fun getPlaceHolderDrawable(context: Context, fileName: String, icon: ImageView): Drawable {
        return getIconDrawable(context, fileName, icon)
    }

    /**
     * Only the extension is lowercased, so supported entries must be lowercase to match.
     */
    fun shouldShowThumbnail(fileRow: FileRow) =
        fileRow.isSensitive.not() && fileRow.eid.isNotEmpty() && getFileExtension(fileRow.name).lowercase() in getExtensionSupported()

    fun getExtensionSupported(): Array<String> {
        return supported
    }

    fun isInRootFolder(path: String) = path == ""

    /**
     * False gives GONE, not INVISIBLE, so the view also frees its layout space.
     */
    fun getVisibility(condition: () -> Boolean)  =
        if (condition.invoke()) View.VISIBLE else View.GONE

    fun shouldShowOverflow(currentPath: String, configuration: FileRowViewProvider.FileRowConfig, selectionCoordinator: SelectionManager): Boolean {
        return isInRootFolder(currentPath).not()
                && configuration.hasActions
                && selectionCoordinator.isInSelectionMode.not()
                && selectionCoordinator.isAnyItemSelected.not()
    }

    /**
     * True only when localUpToDate is exactly 1.
     */
    fun isFileAntiquated(rowItem: FileRow) = rowItem.localUpToDate == 1

    /**
     * TextUtils.isEmpty counts null as empty, so a null preview revision eid alone never marks a
     * file as local.
     */
    fun isFileLocal(rowItem: FileRow) = rowItem.local == 1 || TextUtils.isEmpty(rowItem.previewLocalRevEid).not()

    fun shouldShowForLocalFile(rowItem: FileRow) = userSettingsProvider.provide().allowLocalStorage && isFileLocal(rowItem)
}
