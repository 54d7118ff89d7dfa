// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.pspdfkit.document.search.SearchResult;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import java.util.ArrayList;
import java.util.List;

// Keeps the search results and marks each result rectangle of a page with a translucent drawable.
public class SearchResultHighlighter extends PdfDrawableProvider {
    /**
     * Returns, per page, one translucent drawable per result rectangle, more opaque for the
     * selected result.
     */
    private final List<SearchResult> results = new ArrayList<>();
    private SearchResult selected;

    /**
     * The context is ignored here, and the colors are fixed.
     */
    public SearchResultHighlighter(Context context) {
    }

    public void addSearchResults(List<SearchResult> list) {
        results.addAll(list);
    }

    public void clearSearchResults() {
        results.clear();
        selected = null;
    }

    public void setSelectedSearchResult(SearchResult result) {
        selected = result;
    }

    public SearchResult getSelectedSearchResult() {
        return selected;
    }

    @Override
    public List<? extends Drawable> getDrawablesForPage(int pageIndex) {
        List<Drawable> drawables = new ArrayList<>();
        for (SearchResult r : results) {
            if (r.pageIndex != pageIndex) continue;
            for (RectF rect : r.textBlock.pageRects) {
                Drawable d = new ColorDrawable(r == selected ? Color.argb(128, 255, 160, 0) : Color.argb(96, 255, 235, 0));
                d.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                drawables.add(d);
            }
        }
        return drawables;
    }
}
