/*
 * Two-method contract for showing and hiding a progress indicator.
 */
package com.welsafen.mobile.universalpreview.previewing;

public interface ProgressIndicator {
    void hide();

    void show();
}
