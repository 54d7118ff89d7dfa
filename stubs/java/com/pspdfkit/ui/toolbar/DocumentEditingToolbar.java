// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public class DocumentEditingToolbar extends ContextualToolbar<DocumentEditingToolbar> {
    public DocumentEditingToolbar(Context context) {
        super(context);
    }

    public DocumentEditingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
