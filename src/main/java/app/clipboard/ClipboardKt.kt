/*
 * Puts a character sequence on the system clipboard as a plain-text clip under the given label.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.text.empty

/**
 * Copies the given text to the clipboard.
 */
fun CharSequence.copyToClipboard(context: Context, label: String = String.empty()) {
    // When the clipboard service is unavailable, nothing is copied.
    ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let { clipboardManager ->
        val clip = ClipData.newPlainText(label, this)
        clipboardManager.setPrimaryClip(clip)
    }
}
