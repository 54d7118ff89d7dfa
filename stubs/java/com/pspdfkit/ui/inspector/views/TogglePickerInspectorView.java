// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TogglePickerInspectorView extends LinearLayout {
    public TogglePickerInspectorView(Context context) {
        super(context);
    }

    public TogglePickerInspectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
