// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.utils;

import android.graphics.RectF;
import java.util.List;

public final class PdfUtils {
    private PdfUtils() {
    }

    /** The smallest rectangle that holds every one of rects (empty for none). */
    public static RectF createPdfRectUnion(List<RectF> rects) {
        RectF union = new RectF();
        for (RectF r : rects) {
            if (union.isEmpty()) union.set(r);
            else union.union(r);
        }
        return union;
    }
}
