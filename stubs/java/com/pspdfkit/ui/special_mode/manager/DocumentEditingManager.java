// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.manager;

import java.util.Set;

public interface DocumentEditingManager {
    void addOnDocumentEditingPageSelectionChangeListener(OnDocumentEditingPageSelectionChangeListener listener);

    void removeOnDocumentEditingPageSelectionChangeListener(OnDocumentEditingPageSelectionChangeListener listener);

    interface OnDocumentEditingPageSelectionChangeListener {
        void onDocumentEditingPageSelectionChanged(Set<Integer> selectedPages);
    }
}
