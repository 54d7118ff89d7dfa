/*
 * Operations InfoSetupPresenter calls to fill an info page and advance.
 */
package com.welsafen.autoupload.widget.setup;

public interface InfoSetupView {
    void setInfoText(String text);
    void setInfoImage(int drawableId);
    void setButtonText(String text);
    void moveToNext();
}
