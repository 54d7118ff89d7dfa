// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SettingsModePicker extends LinearLayout {
    public SettingsModePicker(Context context) {
        super(context);
    }

    public SettingsModePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
