// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionController {
    TextSelection getTextSelection();

    void setTextSelection(TextSelection selection);
}
