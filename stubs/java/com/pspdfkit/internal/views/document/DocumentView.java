// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Where the library draws the pages; this stand-in draws none.
public class DocumentView extends FrameLayout {
    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
