// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public class AnnotationEditingToolbar extends ContextualToolbar<AnnotationEditingToolbar> {
    public AnnotationEditingToolbar(Context context) {
        super(context);
    }

    public AnnotationEditingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
