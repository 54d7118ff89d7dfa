/*
 * Shows a frameless dialog fragment whose title, message and cancel behaviour all come from its
 * arguments Bundle, and reports cancellation to a host found at attach time. onCreate fixes the
 * style, and onCreateView inflates the subclass layout and fills it in this order: title, close
 * button, background, message, optional extra content, window styling. onStart then sizes tablet
 * windows. The host reference is the only state kept outside the arguments, and it stays null when
 * neither the parent fragment nor the context implements WelsafenDialogHost. Subclasses hook in
 * through getAdditionalContent, setAdditionalContentPadding, getBackgroundColor and
 * onCancelClicked.
 */
package com.welsafen.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.uicomponents.dialog.DialogUtils;

/**
 * Base for dialogs built from the arguments Bundle made by WelsafenDialogBuilder. Subclasses supply
 * only the layout. It must contain dialog_title, dialog_msg, dialog_btn_close and
 * dialog_extra_content, because onCreateView uses each of them without a null check.
 */
public abstract class WelsafenDialog extends DialogFragment {


    /**
     * Set only in onAttach, and null when no candidate implements the host interface, so each use
     * must check for null as onCancel does.
     */
    private WelsafenDialogHost mWelsafenDialogHost;

    // Entry point used by the close button's click listener.
    public static void onCloseClick(WelsafenDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }

    /**
     * Runs the onCancelClicked hook first, then cancels the Dialog. Cancelling triggers onCancel,
     * which notifies the host, so a close click reaches the host by the same path as a back press.
     */
    private void handleCancelClick(View view) {
        onCancelClicked();
        getDialog().cancel();
    }

    /**
     * Only tablets are resized here, with a 0.8 factor and the tablet max-width dimension passed
     * to DialogUtils. On phones, setStyling alone sets the size.
     */
    private void resize() {
        if (ExtensionsKt.isTablet(requireContext())) {
            DialogUtils.resize(this, .8,
                    getResources().getDimensionPixelSize(R.dimen.comments_tablet_max_width));
        }
    }

    private void setupBackgroundColor(View mainContainer) {
        mainContainer.setBackgroundColor(getBackgroundColor());
    }

    /**
     * One flag drives both setCancelable and the close button. When it is false, the dialog
     * ignores back presses and outside touches and also hides its close button.
     */
    private void setupDialogBehaviour(final View mainContainer, Bundle sourceArgs) {
        final View closeButton = mainContainer.findViewById(R.id.dialog_btn_close);
        setCancelable(sourceArgs.getBoolean("cancellable"));
        if (sourceArgs.getBoolean("cancellable")) {
            closeButton.setOnClickListener(v -> onCloseClick(this, v));
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    private void setupTitle(View mainContainer, Bundle sourceArgs) {
        ((TextView) mainContainer.findViewById(R.id.dialog_title)).setText(sourceArgs.getString("TITLE"));
    }

    /**
     * Hook for subclasses. The container passed in is the dialog's own root, and returning null
     * hides dialog_extra_content.
     */
    public View getAdditionalContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public int getBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.colorBackground);
    }

    public abstract int getLayoutId();

    /**
     * Reads the id stored by WelsafenDialogBuilder. It is 0 when setId was never called, and the
     * arguments must be set.
     */
    public int getDialogId() {
        return getArguments().getInt("id");
    }

    public WelsafenDialogHost getWelsafenDialogHost() {
        return mWelsafenDialogHost;
    }

    /**
     * A parent fragment takes precedence: if one exists but is not a host, the context is not
     * tried and the host stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment if there is one, otherwise the context.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof WelsafenDialogHost) {
                mWelsafenDialogHost = (WelsafenDialogHost) getParentFragment();
            }
        } else {
            if (context instanceof WelsafenDialogHost) {
                mWelsafenDialogHost = (WelsafenDialogHost) context;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getWelsafenDialogHost() != null) {
            getWelsafenDialogHost().onCancelled(this);
        }
    }

    public void onCancelClicked() {

    }

    /**
     * setStyle has to run here, before the Dialog is created, for the no-frame style and the theme
     * to apply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.WelsafenDialogTheme);
    }

    /**
     * Produces the arguments Bundle rather than a dialog. Its keys must match those read in
     * setupTitle, setupDialogBehaviour, onCreateView and getDialogId. Unset fields go in as null
     * strings, id 0 and cancellable false.
     */
    public static class WelsafenDialogBuilder {
        private boolean cancellable;
        private int id;
        private String message;
        private String title;

        public WelsafenDialogBuilder() {
        }

        public Bundle build() {
            Bundle welsafenDialog = new Bundle();
            welsafenDialog.putString("TITLE", this.title);
            welsafenDialog.putString("MESSAGE", this.message);
            welsafenDialog.putInt("id", this.id);
            welsafenDialog.putBoolean("cancellable", this.cancellable);
            return welsafenDialog;
        }

        public WelsafenDialogBuilder setCancelable(boolean cancelable) {
            this.cancellable = cancelable;
            return this;
        }

        public WelsafenDialogBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public WelsafenDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public WelsafenDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public interface WelsafenDialogHost {
        Context getContext();

        void onCancelled(WelsafenDialog dialog);

        void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog);

        void onRightBtnClicked(WelsafenBottomButtonsDialog dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ViewGroup, or this cast throws.
        ViewGroup mainContainer = (ViewGroup) inflater.inflate(getLayoutId(), null);
        Bundle bundle = getArguments();
        setupDialogBases(mainContainer, bundle);
        TextView message = ((TextView) mainContainer.findViewById(R.id.dialog_msg));
        message.setMovementMethod(new ScrollingMovementMethod());
        message.setText(bundle.getString("MESSAGE"));
        final View contentView = getAdditionalContent(inflater, mainContainer);
        final ViewGroup extraContent = (ViewGroup) mainContainer.findViewById(R.id.dialog_extra_content);
        // The padding hook runs only when there is extra content, and before that content is
        // added. When there is none, the slot is set to GONE so it takes no space.
        if (contentView != null) {
            setAdditionalContentPadding(extraContent);
            extraContent.addView(contentView);
        } else {
            extraContent.setVisibility(View.GONE);
        }
        DialogUtils.setMessageVibility(message, getArguments());
        setStyling(mainContainer);
        return mainContainer;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizing waits for onStart, when the DialogFragment shows its Dialog and the window
        // exists.
        resize();
    }

    public void setAdditionalContentPadding(ViewGroup extraContent) {
    }

    /**
     * Phones dock the dialog at the bottom at full display width, so 1080 px wide gives a 1080 px
     * minimum. Tablets centre it: landscape uses half the width (1920 gives 960), and portrait or
     * any other orientation uses two thirds (1000 gives 666 after integer division).
     */
    public void setStyling(View mainContainer) {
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

    /**
     * Public so subclasses can extend it. The title, cancel behaviour and background are all set
     * on the root before the message is filled in.
     */
    public void setupDialogBases(View mainContainer, Bundle bundle) {
        setupTitle(mainContainer, bundle);
        setupDialogBehaviour(mainContainer, bundle);
        setupBackgroundColor(mainContainer);
    }
}
