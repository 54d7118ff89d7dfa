/*
 * Contract for showing, hiding or toggling preview UI and reporting full-screen state.
 */
package com.welsafen.mobile.universalpreview.previewing;

public interface UiVisibilityController {
    void toggleUiVisibility();
    void uiVisibilityShow();
    void uiVisibilityHide();
    boolean isInFullScreen();
}
