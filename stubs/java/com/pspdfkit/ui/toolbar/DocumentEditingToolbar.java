// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import com.pspdfkit.ui.toolbar.ContextualToolbar;

public class DocumentEditingToolbar extends ContextualToolbar {
    public DocumentEditingToolbar(Context context) {
        super(context);
    }

    public DocumentEditingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
