// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.datastructures;

import android.graphics.RectF;
import java.util.List;

// Selected text of one page and the rectangles it covers.
public final class TextSelection {
    public final int pageIndex;
    public final String text;
    public final List<RectF> textBlocks;

    public TextSelection(int pageIndex, String text, List<RectF> textBlocks) {
        this.pageIndex = pageIndex;
        this.text = text;
        this.textBlocks = textBlocks;
    }
}
