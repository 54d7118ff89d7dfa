// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.util.AttributeSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

// The layout that hosts the library's property inspectors (bottom sheets) over the document.
public class PropertyInspectorCoordinatorLayout extends CoordinatorLayout {
    public PropertyInspectorCoordinatorLayout(Context context) {
        super(context);
    }

    public PropertyInspectorCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
