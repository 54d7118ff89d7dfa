package app.clipboard

import android.content.Context

/**
 * Where the details screen copies a file's or folder's direct link.
 */
interface LinkClipboard {
    fun copyLink(link: String)

    /**
     * The device clipboard.
     */
    class Android(private val context: Context) : LinkClipboard {
        override fun copyLink(link: String) {
            link.copyToClipboard(context)
        }
    }
}
