// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class StampAnnotation extends Annotation {
    /**
     * Fixed here with no setter, while the library's StampAnnotation has setBitmap.
     */
    private final Bitmap bitmap;

    public StampAnnotation(int pageIndex, RectF rect, Bitmap bitmap) {
        super(pageIndex, rect);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    @Override
    protected void drawAppearance(Canvas canvas) {
        RectF box = getBoundingBox();
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, Math.abs(box.width()), Math.abs(box.height())), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
