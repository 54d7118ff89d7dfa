/*
 * Shows a dialog from the dialog_base layout whose bottom buttons take their text from the LEFT
 * and RIGHT entries that Builder writes into the argument Bundle. onCreateView lets the parent
 * inflate the view, then setupBottomPanel sets texts, listeners and visibility. Clicks go to the
 * dialog host when one is set. Subclasses change the right button by overriding
 * getOnRightBtnClickedListener.
 */
package com.welsafen.mobile.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.dialog.DialogUtils;

/**
 * {@link WelsafenDialog} with text and one or two buttons.
 * The buttons perform a callback to the dialog host.
 * To create more sophisticated behaviour override method
 * {@link WelsafenBottomButtonsDialog#getOnRightBtnClickedListener()}
 *
 */
public class WelsafenBottomButtonsDialog extends WelsafenDialog {


    public static WelsafenBottomButtonsDialog getInstance(Bundle args) {
        WelsafenBottomButtonsDialog f = new WelsafenBottomButtonsDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base;
    }

    /**
     * setRightButtonClickListener asks for the listener through this method, so an override takes
     * effect without touching setup.
     */
    public View.OnClickListener getOnRightBtnClickedListener() {
        return view -> handleRightClick(this, view);
    }

    public void setLeftButtonClickListener(View leftBtn) {
        leftBtn.setOnClickListener(view -> handleLeftClick(this, view));
    }

    public void setRightButtonClickListener(View rightBtn) {
        rightBtn.setOnClickListener(this.getOnRightBtnClickedListener());
    }

    public void setupBottomPanel(View v, Bundle args) {
        Button left = v.findViewById(R.id.dialog_btn_left);
        Button right = v.findViewById(R.id.dialog_btn_right);
        // A missing key makes Bundle.getString return null, giving the button null text.
        left.setText(args.getString("LEFT"));
        right.setText(args.getString("RIGHT"));

        this.setLeftButtonClickListener(left);
        this.setRightButtonClickListener(right);
        // The layout's root view must be a ViewGroup for this cast.
        ViewGroup dialogRootLayout = (ViewGroup) v;
        DialogUtils.buttonsVisibility(left, right, args, dialogRootLayout);
        DialogUtils.scrollVisibility(dialogRootLayout, left, right);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Setup needs the view built by super, and arguments must already be set, as getInstance
        // does.
        setupBottomPanel(v, this.getArguments());
        return v;
    }

    static void handleLeftClick(WelsafenBottomButtonsDialog hostedBottomBtnsDialog, View view) {
        // A click with no host set is ignored.
        if (hostedBottomBtnsDialog.getWelsafenDialogHost() != null) {
            hostedBottomBtnsDialog.getWelsafenDialogHost().onLeftBtnClicked(hostedBottomBtnsDialog);
        }
    }

    static void handleRightClick(WelsafenBottomButtonsDialog hostedBottomBtnsDialog, View view) {
        if (hostedBottomBtnsDialog.getWelsafenDialogHost() != null) {
            hostedBottomBtnsDialog.getWelsafenDialogHost().onRightBtnClicked(hostedBottomBtnsDialog);
        }
    }

    /**
     * Adds the button texts to the base builder's Bundle under the keys setupBottomPanel reads;
     * unset texts are stored as null.
     */
    public static final class Builder extends WelsafenDialog.WelsafenDialogBuilder {

        private String leftBtn;
        private String rightBtn;

        @Override
        public Bundle build() {
            Bundle b = super.build();
            b.putString("LEFT", leftBtn);
            b.putString("RIGHT",rightBtn);
            return b;
        }

        public Builder setLeftBtnTxt(String text) {
            leftBtn = text;
            return this;
        }

        public Builder setRightBtnTxt(String text) {
            rightBtn = text;
            return this;
        }
    }
}
