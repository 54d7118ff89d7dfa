/*
 * Base for frameless dialogs built from an argument Bundle: onCreateView inflates the layout,
 * fills title, message and two buttons from the Bundle, wires clicks through DialogButtonListener
 * and hides empty parts via DialogUtils. Subclasses supply the three click callbacks and may
 * override the layout, theme, background and an extra content view. The nested Builder produces
 * the Bundle with the keys this class reads. On phones the window is pinned to the bottom at full
 * display width; on tablets it is centered at a fraction of that width.
 */
package com.welsafen.uicomponents.dialog;

import static com.welsafen.uicomponents.dialog.DialogUtils.CANCELLABLE;
import static com.welsafen.uicomponents.dialog.DialogUtils.ID;
import static com.welsafen.uicomponents.dialog.DialogUtils.LEFT_BTN_TXT;
import static com.welsafen.uicomponents.dialog.DialogUtils.MESSAGE;
import static com.welsafen.uicomponents.dialog.DialogUtils.RIGHT_BTN_TXT;
import static com.welsafen.uicomponents.dialog.DialogUtils.TITLE;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.uicomponents.ColorRes;
import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.StyleIds;
import com.welsafen.uicomponents.UiComponentIds;

@Deprecated
public abstract class IndependentWelsafenDialog extends DialogFragment {

    /**
     * Kept private, so only the Builder sets the resource-id title.
     */
    private static final String TITLE_RES_ID = "TITLE_RES_ID";

    public abstract void onLeftClicked(View view);

    public abstract void onRightClicked(View view);

    public abstract void onCancelClicked();

    /**
     * Hook for extra content; returning null, the default, adds nothing.
     */
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public int getBackgroundColor() {
        return ContextCompat.getColor(getContext(), ColorRes.colorBackground);
    }

    public int getDialogId() {
        // Reads the same "id" key the Builder writes under ID; throws NullPointerException when no
        // arguments were set.
        return getArguments().getInt("id");
    }

    public int getDialogTheme() {
        return StyleIds.WelsafenDialogTheme;
    }

    public int getLayoutId() {
        return LayoutResources.dialog_base;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs the subclass callback before the framework's own cancel handling, for every cancel
        // of the dialog including the close button.
        onCancelClicked();
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the subclass theme with no framework frame around the inflated layout.
        setStyle(STYLE_NO_FRAME, getDialogTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        ViewGroup root = (ViewGroup) inflater.inflate(getLayoutId(), null);

        TextView title = (TextView) root.findViewById(UiComponentIds.dialog_title);
        TextView message = (TextView) root.findViewById(UiComponentIds.dialog_msg);
        Button left = (Button) root.findViewById(UiComponentIds.dialog_btn_left);
        Button right = (Button) root.findViewById(UiComponentIds.dialog_btn_right);
        View close = root.findViewById(UiComponentIds.dialog_btn_close);
        // A nonzero string resource id wins over the TITLE string; the Builder writes 0 unless
        // setTitleResId was called.
        int titleResId = arguments.getInt(TITLE_RES_ID, 0);
        if (titleResId != 0) {
            title.setText(arguments.getInt(TITLE_RES_ID));
        } else {
            title.setText(arguments.getString(TITLE));
        }
        message.setText(arguments.getString(MESSAGE));
        left.setText(arguments.getString(LEFT_BTN_TXT));
        right.setText(arguments.getString(RIGHT_BTN_TXT));

        // Positions 0 and 1 map to onLeftClicked and onRightClicked in DialogButtonListener.
        left.setOnClickListener(new DialogButtonListener(this, 0));

        right.setOnClickListener(new DialogButtonListener(this, 1));

        View additionalView = getAdditionalContent(inflater, root);
        if (additionalView != null) {
            // The extra view goes into dialog_extra_content after the padding hook has run on that
            // container.
            ViewGroup parent = (ViewGroup) root.findViewById(UiComponentIds.dialog_extra_content);
            setAdditionalContentPadding(parent);
            parent.addView(additionalView);
        }

        // A Bundle without the key yields false, so the dialog is then not cancellable, although
        // the Builder defaults to true.
        setCancelable(arguments.getBoolean(CANCELLABLE));
        if (arguments.getBoolean(CANCELLABLE)) {
            // Position 2 reaches the listener's default branch, which cancels the dialog; onCancel
            // then calls onCancelClicked.
            close.setOnClickListener(new DialogButtonListener(this, 2));
        } else {
            close.setVisibility(View.GONE);
        }

        DialogUtils.buttonsVisibility(left, right, getArguments(), root);
        DialogUtils.setMessageVibility(message, getArguments());
        // Runs last of the three because it decides the panel and padding from the button
        // visibility set above.
        DialogUtils.scrollVisibility(root, left, right);

        // Styling changes the dialog window, so getDialog() must be non-null at this point.
        setStyling(root);
        root.setBackgroundColor(getBackgroundColor());
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setAdditionalContentPadding(ViewGroup parent) {
    }

    public void setStyling(View v) {
        // Phones: window gravity BOTTOM and the root's minimum width equals the full display
        // width.
        if (!(ExtensionsKt.isTablet(requireContext()))) {
            Display display = getActivity().getWindowManager()
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            WindowManager.LayoutParams wmlp = getDialog().getWindow()
                    .getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            v.setMinimumWidth(size.x);
            getDialog().getWindow().setAttributes(wmlp);
        } else {
            Display display = getActivity().getWindowManager()
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            WindowManager.LayoutParams wmlp = getDialog().getWindow()
                    .getAttributes();
            wmlp.gravity = Gravity.CENTER;
            int orientation = v.getContext().getResources().getConfiguration().orientation;
            // Tablets: portrait or an undefined orientation gives two thirds of the width and
            // landscape gives half; for example 1200 px in portrait gives 800 and 2000 px in
            // landscape gives 1000. Multiplying before dividing keeps integer precision.
            int figmaWidth;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                figmaWidth = size.x * 2 / 3;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                figmaWidth = size.x / 2;
            } else {
                figmaWidth = size.x * 2 / 3;
            }
            v.setMinimumWidth(figmaWidth);
            getDialog().getWindow().setAttributes(wmlp);
        }
    }

    public static final class Builder {
        private String title;
        private String leftBtn;
        private String rightBtn;
        private String message;
        private int id;
        /**
         * Dialogs are cancellable unless setCancelable(false) is called.
         */
        private boolean cancellable = true;
        private int titleResId;

        /**
         * Every field is written, so unset strings are stored as null, which DialogUtils treats as
         * empty and uses to hide the message or button.
         */
        public Bundle build() {
            Bundle arguments = new Bundle();
            arguments.putString(TITLE, title);
            arguments.putString(LEFT_BTN_TXT, leftBtn);
            arguments.putString(RIGHT_BTN_TXT, rightBtn);
            arguments.putString(MESSAGE, message);
            arguments.putInt(ID, id);
            arguments.putBoolean(CANCELLABLE, cancellable);
            arguments.putInt(TITLE_RES_ID, titleResId);
            return arguments;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancellable = cancelable;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }


        public Builder setLeftBtnTxt(String leftBtnTxt) {
            this.leftBtn = leftBtnTxt;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightBtnTxt(String rightBtnTxt) {
            this.rightBtn = rightBtnTxt;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }
    }
}
