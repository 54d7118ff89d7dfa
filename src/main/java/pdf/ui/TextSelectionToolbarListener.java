/*
 * Extends the popup-toolbar preparation listener with a callback that receives the text-selection
 * popup toolbar to prepare.
 */
package pdf.ui;

import com.pspdfkit.ui.toolbar.popup.OnPreparePopupToolbarListener;
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar;

public interface TextSelectionToolbarListener extends OnPreparePopupToolbarListener {
    void onPrepareTextSelectionPopupToolbar(PdfTextSelectionPopupToolbar toolbar);
}
