/*
 * Picks a file-type icon of the given size from the file name's extension; a null name passes a
 * null extension on.
 */
package com.welsafen.uicomponents.thumbnails

import android.content.Context
import android.graphics.drawable.Drawable
import com.welsafen.commons.file.getFileExtension

class ThumbnailIcons {
    companion object Utils {
        fun resolveIcon(context: Context, fileName: String?, width: Int, height: Int): Drawable = FileIconDrawableFactory.get(context, fileName?.getFileExtension(), width, height)
    }
}
