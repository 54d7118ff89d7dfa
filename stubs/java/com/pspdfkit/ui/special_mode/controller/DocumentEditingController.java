// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.ui.special_mode.manager.DocumentEditingManager;
import java.util.Set;

// The page editing of the thumbnail grid: the selected pages and the operations on them.
public interface DocumentEditingController {
    Set<Integer> getSelectedPages();

    void setSelectedPages(Set<Integer> selectedPages);

    void duplicateSelectedPages();

    void removeSelectedPages();

    void rotateSelectedPages();

    void onNewPageReady(NewPage newPage);

    DocumentEditingManager getDocumentEditingManager();
}
