// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.outline;

import com.pspdfkit.bookmarks.Bookmark;

public interface BookmarkViewAdapter {
    void onBookmarkClicked(Bookmark bookmark);
}
