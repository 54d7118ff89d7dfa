// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import activity.config.UserInterfaceViewMode;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public interface PdfUi {
    PSPDFKitViews getPSPDFKitViews();

    PdfFragment getPdfFragment();

    PdfDocument getDocument();

    UserInterfaceViewMode getUserInterfaceViewMode();

    void setUserInterfaceViewMode(UserInterfaceViewMode mode);

    void setOnContextualToolbarLifecycleListener(ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener listener);
}
