/*
 * Shows a frameless dialog with a title, a message, an optional close button and left and right
 * buttons, built through getInstance from a SimpleDialogBuilder Bundle. onCreateView fills the
 * base views, hides the extra-content slot, styles the window and wires the buttons last, and
 * onStart resizes tablet windows. Button clicks go through SimpleDialogClickListener to the static
 * entry points, which call the optional listener and then dismiss. The close button instead
 * cancels without reaching the listener. The listener lives in a field, not in the arguments, so
 * an instance recreated by the framework has none until setListeners is called again.
 */
package com.welsafen.mobile.common.dialog;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.uicomponents.dialog.DialogUtils;

/**
 * Repeats the WelsafenDialog setup and adds two bottom buttons. It does not extend WelsafenDialog, so
 * it has no host. Clicks are reported only through the SimpleDialogListener passed to
 * setListeners.
 */
public class WelsafenSimpleDialog extends DialogFragment {

    /**
     * Null until setListeners runs. The click handlers check for null, so clicks without a
     * listener still close the dialog.
     */
    private SimpleDialogListener listeners;

    // Entry points used by SimpleDialogClickListener.
    public static void onRightButtonClick(WelsafenSimpleDialog dialog, View view) {
        dialog.handleRightClick(view);
    }

    public static void onLeftButtonClick(WelsafenSimpleDialog dialog, View view) {
        dialog.handleLeftClick(view);
    }

    public static void onCloseClick(WelsafenSimpleDialog dialog, View view) {
        dialog.handleCloseClick(view);
    }

    /**
     * Private, so unlike in the base dialog the colour cannot be overridden.
     */
    private int getBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.colorSurface);
    }

    /**
     * The Bundle is expected from SimpleDialogBuilder.build, and onCreateView reads it without a
     * null check.
     */
    public static WelsafenSimpleDialog getInstance(Bundle bundle) {
        WelsafenSimpleDialog dialog = new WelsafenSimpleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private int getLayoutId() {
        return R.layout.dialog_base;
    }

    /**
     * Runs the empty onCancelClicked hook, then cancels the Dialog. Nothing reaches
     * SimpleDialogListener on this path.
     */
    private void handleCloseClick(View view) {
        onCancelClicked();
        getDialog().cancel();
    }

    /**
     * The listener is called before dismiss, so it still sees the dialog open. A listener that
     * throws stops the dismiss.
     */
    private void handleLeftClick(View view) {
        if (listeners != null) {
            listeners.onLeftBtnClicked(this);
        }
        dismiss();
    }


    private void handleRightClick(View view) {
        if (listeners != null) {
            listeners.onRightBtnClicked(this);
        }
        dismiss();
    }

    private void onCancelClicked() {
    }

    /**
     * Tablets only, with a 0.8 factor and the tablet max-width dimension passed to DialogUtils.
     * Called from onStart.
     */
    private void resize() {
        if (ExtensionsKt.isTablet(requireContext())) {
            DialogUtils.resize(this, .8,
                    getResources().getDimensionPixelSize(R.dimen.comments_tablet_max_width));
        }
    }

    /**
     * Same rules as WelsafenDialog.setStyling. Phones get the full width, docked at the bottom.
     * Tablets get a centred dialog at half the width in landscape and two thirds otherwise, e.g.
     * 800 px in portrait gives 533.
     */
    private void setStyling(View mainContainer) {
        if (!ExtensionsKt.isTablet(requireContext())) {
            final Display windowManager = getActivity().getWindowManager().getDefaultDisplay();
            Point p = new Point();
            windowManager.getSize(p);

            @SuppressWarnings("ConstantConditions")
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            mainContainer.setMinimumWidth(p.x);
            getDialog().getWindow().setAttributes(params);

        } else {
            final Display windowManager = getActivity().getWindowManager().getDefaultDisplay();
            Point p = new Point();
            windowManager.getSize(p);

            @SuppressWarnings("ConstantConditions")
            final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

            int dialogWidth;
            switch (getContext().getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    dialogWidth = p.x / 2;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    dialogWidth = (p.x * 2) / 3;
                    break;
                default:
                    dialogWidth = (2 * p.x) / 3;
            }
            mainContainer.setMinimumWidth(dialogWidth);
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void setupBackgroundColor(View mainContainer) {
        mainContainer.setBackgroundColor(getBackgroundColor());
    }

    /**
     * Button texts come from the LEFT and RIGHT keys. Code 1 selects the left handler, and code 2
     * reaches the right handler through the default branch of SimpleDialogClickListener.
     * DialogUtils then sets button and scroll visibility from the Bundle and the root, after the
     * texts are set.
     */
    private void setupBottomPanel(View mainView, Bundle bundle) {
        Button leftBtn = mainView.findViewById(R.id.dialog_btn_left);
        Button rightBtn = mainView.findViewById(R.id.dialog_btn_right);
        leftBtn.setText(bundle.getString("LEFT"));
        rightBtn.setText(bundle.getString("RIGHT"));
        leftBtn.setOnClickListener(new SimpleDialogClickListener(this, 1));
        rightBtn.setOnClickListener(new SimpleDialogClickListener(this, 2));
        DialogUtils.buttonsVisibility(leftBtn, rightBtn, bundle, (ViewGroup) mainView);

        DialogUtils.scrollVisibility((ViewGroup) mainView, leftBtn, rightBtn);
    }

    /**
     * Title, close behaviour, then background, in the same order as the base dialog's
     * setupDialogBases.
     */
    private void setupDialogBases(View view, Bundle sourceArgs) {
        setupTitle(view, sourceArgs);
        setupDialogBehaviour(view, sourceArgs);
        setupBackgroundColor(view);
    }

    /**
     * One flag sets both setCancelable and the close button. False blocks back presses and outside
     * touches and hides the button, while true wires the button with code 0, the close action.
     */
    private void setupDialogBehaviour(final View mainContainer, Bundle sourceArgs) {
        final View closeButton = mainContainer.findViewById(R.id.dialog_btn_close);
        setCancelable(sourceArgs.getBoolean("cancellable"));
        if (sourceArgs.getBoolean("cancellable")) {
            closeButton.setOnClickListener(new SimpleDialogClickListener(this, 0));
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private void setupTitle(View mainContainer, Bundle sourceArgs) {
        ((TextView) mainContainer.findViewById(R.id.dialog_title)).setText(sourceArgs.getString("TITLE"));
    }

    /**
     * setStyle has to run before the Dialog is created, so it sits in onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.WelsafenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ViewGroup, or this cast throws. dialog_base must also hold
        // dialog_btn_left and dialog_btn_right.
        ViewGroup mainContainer = (ViewGroup) inflater.inflate(getLayoutId(), null);
        Bundle bundle = getArguments();
        setupDialogBases(mainContainer, bundle);
        TextView message = ((TextView) mainContainer.findViewById(R.id.dialog_msg));
        message.setMovementMethod(new ScrollingMovementMethod());
        message.setText(bundle.getString("MESSAGE"));
        // This dialog adds no extra content, so the slot is always hidden and takes no space.
        ViewGroup extraContainer = (ViewGroup) mainContainer.findViewById(R.id.dialog_extra_content);
        extraContainer.setVisibility(View.GONE);
        DialogUtils.setMessageVibility(message, getArguments());
        setStyling(mainContainer);
        // Wired last, after the message visibility has been set.
        setupBottomPanel(mainContainer, bundle);
        return mainContainer;
    }

    @Override
    public void onStart() {
        // Resizing waits for onStart, when the Dialog is shown and its window exists.
        super.onStart();
        resize();
    }

    /**
     * Replaces any earlier listener. Passing null stops click reports but not dismissal.
     */
    public void setListeners(SimpleDialogListener listeners) {
        this.listeners = listeners;
    }

    public interface SimpleDialogListener {
        void onLeftBtnClicked(WelsafenSimpleDialog dialog);

        void onRightBtnClicked(WelsafenSimpleDialog dialog);
    }

    /**
     * Builds the arguments Bundle, and its keys must match those read in setupTitle,
     * setupDialogBehaviour, onCreateView and setupBottomPanel. Unset fields go in as null strings,
     * id 0 and cancellable false.
     */
    public static final class SimpleDialogBuilder {
        private boolean cancellable;
        private int id;
        private String leftBtn;
        private String message;
        private String rightBtn;
        private String title;

        public SimpleDialogBuilder() {
        }

        public Bundle build() {
            Bundle welsafenDialog = new Bundle();
            welsafenDialog.putString("TITLE", title);
            welsafenDialog.putString("MESSAGE", message);
            welsafenDialog.putInt("id", id);
            welsafenDialog.putBoolean("cancellable", cancellable);
            welsafenDialog.putString("LEFT", leftBtn);
            welsafenDialog.putString("RIGHT", rightBtn);
            return welsafenDialog;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            this.cancellable = cancelable;
            return this;
        }

        public SimpleDialogBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public SimpleDialogBuilder setLeftBtnTxt(String leftBtn) {
            this.leftBtn = leftBtn;
            return this;
        }

        public SimpleDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public SimpleDialogBuilder setRightBtnTxt(String rightBtn) {
            this.rightBtn = rightBtn;
            return this;
        }

        public SimpleDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
