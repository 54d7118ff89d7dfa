/*
 * Helps ShortcutCreator in three ways: it picks a shortcut icon by file extension, reports whether
 * the launcher supports pinning, and posts an error toast event on the default EventBus. That
 * event uses the same tag as the pinned receiver's event.
 */
package com.welsafen.mobile.utils

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.welsafen.commons.file.getFileExtension
import com.welsafen.mobile.R
import com.welsafen.mobile.openfile.ToastEvent
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class ShortcutPinnerHelper {

    fun getIconCompat(context: Context, fileName: String) : IconCompat {
        // The extension is lowercased, so "TXT" and "txt" match. txt, zip, html/htm and dwg get
        // dedicated icons. Any other extension goes to FileIconDrawableFactory exactly as written,
        // without lowercasing.
        return when(fileName.getFileExtension().lowercase(Locale.getDefault())) {
            "txt" -> IconCompat.createWithResource(context, R.drawable.ic_shortcut_txt)
            "zip" -> IconCompat.createWithResource(context, R.drawable.ic_shortcut_compressed)
            "html", "htm" -> IconCompat.createWithResource(context, R.drawable.ic_shortcut_htm)
            "dwg" -> IconCompat.createWithResource(context, R.drawable.ic_shortcut_dwg)
            else -> IconCompat.createWithResource(context,
                FileIconDrawableFactory.getDrawableResourceForShortcut(context, fileName.getFileExtension()))
        }
    }

    /**
     * When this returns false, ShortcutCreator shows the error event instead of pinning.
     */
    fun isShortcutSupported(context: Context) = ShortcutManagerCompat.isRequestPinShortcutSupported(context)

    fun showErrorSnackBar(context: Context) {
        EventBus
            .getDefault()
            .post(
                ToastEvent(
                    context.getString(R.string.pin_to_homescreen_error),
                    "shortcut-pinned-tag"
                )
            )
    }
}
