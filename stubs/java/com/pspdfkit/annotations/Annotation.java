// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
// Annotations keep their page, box and appearance; renderToBitmap draws that appearance.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Annotation {
    private final int pageIndex;
    private final RectF boundingBox;

    protected Annotation(int pageIndex, RectF boundingBox) {
        this.pageIndex = pageIndex;
        this.boundingBox = new RectF(boundingBox);
    }

    public abstract AnnotationType getType();

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getBoundingBox() {
        return new RectF(boundingBox);
    }

    public void setBoundingBox(RectF rect) {
        boundingBox.set(rect);
    }

    /** Draws the annotation's appearance scaled to fill the bitmap. */
    public void renderToBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        float w = Math.abs(boundingBox.width()), h = Math.abs(boundingBox.height());
        if (w > 0 && h > 0) canvas.scale(bitmap.getWidth() / w, bitmap.getHeight() / h);
        drawAppearance(canvas);
    }

    /** Draws the appearance in the annotation's own size, origin at its top left. */
    protected abstract void drawAppearance(Canvas canvas);
}
