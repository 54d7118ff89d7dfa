// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.listeners;

import android.view.View;

public interface OnVisibilityChangedListener {
    void onShow(View view);

    void onHide(View view);
}
