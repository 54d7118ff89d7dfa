/*
 * Holds three values fixed at construction: a grid visibility code, a page number and the visible
 * PDF rectangle. Its parcel wrapper reads them straight from the package-private fields.
 */
package com.welsafen.mobile.analytics.events.legacy;

import android.graphics.RectF;

public class PDFPreviewAttributes {
    final int gridVisibility;
    final int page;
    final RectF visiblePdfRect;

    public PDFPreviewAttributes(final int gridVisibility, final int page, final RectF visiblePdfRect) {
        this.gridVisibility = gridVisibility;
        this.page = page;
        this.visiblePdfRect = visiblePdfRect;
    }

    public int getGridVisibility() {
        return gridVisibility;
    }

    public int getPage() {
        return page;
    }

    public RectF getVisiblePdfRect() {
        return visiblePdfRect;
    }
}
