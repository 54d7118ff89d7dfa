// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public class AnnotationCreationToolbar extends ContextualToolbar<AnnotationCreationToolbar> {
    public AnnotationCreationToolbar(Context context) {
        super(context);
    }

    public AnnotationCreationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
