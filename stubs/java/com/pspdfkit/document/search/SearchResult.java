// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.search;

import android.graphics.RectF;
import java.util.List;

// One match of a search: its page and the text it covers.
public final class SearchResult {
    public final int pageIndex;
    public final TextBlock textBlock;

    public SearchResult(int pageIndex, TextBlock textBlock) {
        this.pageIndex = pageIndex;
        this.textBlock = textBlock;
    }

    public static final class TextBlock {
        public final String text;
        public final List<RectF> pageRects;

        public TextBlock(String text, List<RectF> pageRects) {
            this.text = text;
            this.pageRects = pageRects;
        }
    }
}
