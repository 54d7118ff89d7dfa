/*
 * Fills an info page from values fixed at construction: init pushes the text, image and button
 * label to the view, and a Next click is passed straight to the view's moveToNext.
 */
package com.welsafen.autoupload.widget.setup;

public final class InfoSetupPresenter {

    private final String buttonText;
    private final int infoImageDrawableId;
    private final String infoText;
    private final InfoSetupView view;

    public InfoSetupPresenter(InfoSetupView view, String infoText, int infoImageDrawableId, String buttonText) {
        this.view = view;
        this.infoText = infoText;
        this.infoImageDrawableId = infoImageDrawableId;
        this.buttonText = buttonText;
    }

    public void init() {
        view.setInfoText(infoText);
        view.setInfoImage(infoImageDrawableId);
        view.setButtonText(buttonText);
    }

    public void onNextBtnClicked() {
        view.moveToNext();
    }

}
