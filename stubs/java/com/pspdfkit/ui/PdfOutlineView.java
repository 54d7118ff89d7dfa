// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PdfOutlineView extends FrameLayout {
    public PdfOutlineView(Context context) {
        super(context);
    }

    public PdfOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
