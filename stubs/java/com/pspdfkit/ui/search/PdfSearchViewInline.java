// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PdfSearchViewInline extends FrameLayout {
    public PdfSearchViewInline(Context context) {
        super(context);
    }

    public PdfSearchViewInline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
