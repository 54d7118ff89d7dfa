package com.welsafen.commons.launchers

import android.content.Intent

/**
 * Intents that hand content to another app.
 */
object ShareIntents {
    /** A chooser for sharing plain text, such as a link. */
    fun getTextShareIntent(text: String): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text),
            null
        )
}
