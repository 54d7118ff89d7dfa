// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import android.graphics.RectF;

// What FormProvider.addFormElementToPage needs to create a form element: its page and widget rectangle.
public abstract class FormElementConfiguration {
    private final int pageIndex;
    private final RectF annotationRect;

    protected FormElementConfiguration(int pageIndex, RectF annotationRect) {
        this.pageIndex = pageIndex;
        this.annotationRect = new RectF(annotationRect);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getAnnotationRect() {
        return new RectF(annotationRect);
    }
}
