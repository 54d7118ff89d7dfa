/*
 * Bottom-buttons dialog for typing a folder description. The factory stores the current
 * description and the folder path in the builder's argument bundle, and getAdditionalContent reads
 * the description back into an EditText with its text preselected and the keyboard forced open.
 * Pressing Done acts like the right button, the owner reads the typed text through getInputText,
 * and dismissal hides the keyboard again.
 */
package com.welsafen.mobile.folderdesc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;

public class DialogFolderDesc extends WelsafenBottomButtonsDialog {

    public static final String CONTENT = "content";
    public static final String PATH = "path";

    private EditText mInput;

    /**
     * Factory method.
     */
    public static DialogFolderDesc getInstance(Bundle bundle, String content, String path) {
        // Writes into the caller's bundle, which must be non-null. PATH matches the key
        // FolderDescDialogManager reads back on a right-button click.
        DialogFolderDesc d = new DialogFolderDesc();
        bundle.putString(PATH, path);
        bundle.putString(CONTENT, content);
        d.setArguments(bundle);
        return d;
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Reuses the right-button listener so that Done and the button take one path. The view
            // argument is null, and returning true consumes the action.
            getOnRightBtnClickedListener().onClick(null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {

        mInput = (EditText) inflater
                .inflate(R.layout.dialog_additional_content_folder_desc, container, false);

        mInput.requestFocus();

        String content = getArguments().getString(CONTENT);
        mInput.setText(content);
        // Selecting the whole text lets typing replace it. This is skipped for null or empty
        // content, since length would fail on null.
        if (!TextUtils.isEmpty(content)) {
            mInput.setSelection(0, content.length());
        }
        getDialog().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mInput.setOnEditorActionListener(this::onEditorAction);
        if (ExtensionsKt.isTablet(requireContext())) {
            // On tablets, pins the maximum width to the first measured width so long input does
            // not widen the field, then removes the listener so this runs once.
            mInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mInput.setMaxWidth(mInput.getMeasuredWidth());
                    //noinspection deprecation
                    mInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
        return mInput;
    }

    /**
     * Valid only after getAdditionalContent has set mInput.
     */
    public String getInputText() {
        return mInput.getText().toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View extraContent = view.findViewById(R.id.dialog_extra_content);
        int paddingBottom = extraContent.getPaddingBottom();
        // Drops only the top padding of the extra-content container, keeping left, right and
        // bottom.
        extraContent.setPadding(extraContent.getPaddingLeft(), 0, extraContent.getPaddingRight(),
                paddingBottom);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Dialog mDialog = getDialog();
        // Hides the keyboard forced open in getAdditionalContent before the base class handles
        // dismissal. This is skipped if there is no dialog or window.
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
        super.onDismiss(dialog);
    }
}
