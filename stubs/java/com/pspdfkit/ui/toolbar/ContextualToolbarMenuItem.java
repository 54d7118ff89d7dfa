// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageButton;

public class ContextualToolbarMenuItem extends AppCompatImageButton {
    public ContextualToolbarMenuItem(Context context) {
        super(context);
    }

    public ContextualToolbarMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
