package pdf.ui;

import toolbar.TextSelectionPopupToolbar;

public interface TextSelectionToolbarListener {
    /**
     * Gives listeners the text selection popup toolbar to adjust before use.
     */
    void onPrepareTextSelectionPopupToolbar(TextSelectionPopupToolbar toolbar);
}
