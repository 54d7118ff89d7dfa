// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.search;

import com.pspdfkit.document.search.SearchResult;
import java.util.List;

public interface PdfSearchView {
    interface Listener {
        void onMoreSearchResults(List<SearchResult> results);

        void onSearchCleared();

        void onSearchResultSelected(SearchResult result);
    }
}
