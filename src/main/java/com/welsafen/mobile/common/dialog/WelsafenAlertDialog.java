/*
 * Unlike the parent, the right button closes the dialog itself and never calls the host's
 * onRightBtnClicked; the left button still reports to the host.
 */
package com.welsafen.mobile.common.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * Dialog whose right button just dismisses it.
 *
 */
public class WelsafenAlertDialog extends WelsafenBottomButtonsDialog {

    public static WelsafenAlertDialog getInstance(Bundle args) {
        WelsafenAlertDialog f = new WelsafenAlertDialog();
        // Passing the Bundle through setArguments lets the fragment rebuild with it after
        // recreation.
        f.setArguments(args);
        return f;
    }

    @Override
    public View.OnClickListener getOnRightBtnClickedListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        };
    }

}
