// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.outline;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.ui.PdfFragment;

// A tap on a bookmark opens its page.
public class DefaultBookmarkAdapter implements BookmarkViewAdapter {
    private final PdfFragment fragment;

    public DefaultBookmarkAdapter(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBookmarkClicked(Bookmark bookmark) {
        if (bookmark.getPageIndex() != null) fragment.setPageIndex(bookmark.getPageIndex(), true);
    }
}
