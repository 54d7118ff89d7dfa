/*
 * Bookmark adapter that runs the default click handling first, then calls the supplied callback.
 */
package com.welsafen.mobile.preview.edit

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.outline.DefaultBookmarkAdapter

class PdfBookmarkListener(fragment: PdfFragment, private val bookmarkClicked: () -> Unit) : DefaultBookmarkAdapter(fragment) {
    override fun onBookmarkClicked(bookmark: Bookmark) {
        super.onBookmarkClicked(bookmark)
        bookmarkClicked()
    }
}
