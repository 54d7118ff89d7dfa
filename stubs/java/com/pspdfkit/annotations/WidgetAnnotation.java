// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.annotations;

import android.graphics.Canvas;
import android.graphics.RectF;

public class WidgetAnnotation extends Annotation {
    public WidgetAnnotation(int pageIndex, RectF boundingBox) {
        super(pageIndex, boundingBox);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }

    @Override
    protected void drawAppearance(Canvas canvas) {
    }
}
