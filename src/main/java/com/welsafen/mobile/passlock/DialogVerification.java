/*
 * Shows a bottom-buttons dialog whose right button stays disabled until the user types a
 * confirmation word, which is passed in through the arguments and compared after trimming and
 * ignoring case. Each edit to the input field re-checks the word and toggles the button. Pressing
 * the keyboard's Done action either runs the right button's click listener or shows the hint as a
 * snackbar.
 */
package com.welsafen.mobile.passlock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.uicomponents.SnackbarUtils;

public class DialogVerification extends WelsafenBottomButtonsDialog {
	protected static final String VERYFICATION = "VERYFICATION";

	/**
	 * The word is added to args after setArguments, so the caller's Bundle is changed as well and
	 * must not be null.
	 */
	public static DialogVerification getInstance(Bundle args, String veryfication) {

		DialogVerification dialog = new DialogVerification();
		dialog.setArguments(args);
		args.putString(VERYFICATION, veryfication);
		return dialog;
	}

	private EditText mInput;


	@Override
	public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
		String veryficationWord = getArguments().getString(VERYFICATION);
		mInput = (EditText) inflater.inflate(R.layout.dialog_additional_content_passlock_validation, null);
		mInput.setHint("Type '" + veryficationWord + "' to continue");
		mInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: with the word "delete", the text "  DELETE " is trimmed and matches, so
				// the button is enabled; any other text disables it again.
				boolean equalVeryfication = s.toString().trim().equalsIgnoreCase(getArguments().getString(VERYFICATION));
				getView().findViewById(R.id.dialog_btn_right).setEnabled(equalVeryfication);
			}
		});
		mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The Done action goes through the static onEditorAction, with this dialog passed as the
		// instance.
		mInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(this, v, actionId, event));
		return mInput;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// mInput is read right after super.onCreateView, so the input field must already exist by
		// this point.
		String text = mInput.getText().toString().trim();
		boolean enabled = text.equalsIgnoreCase(getContext().getString(R.string.veryfication_retry_word));
		view.findViewById(R.id.dialog_btn_right).setEnabled(enabled);
		mInput.requestFocus();
		return view;
	}

	// Entry point used by the editor action listener set on the input field
	public static boolean onEditorAction(DialogVerification instance, TextView v, int actionId, KeyEvent event) {
		return instance.handleEditorAction(v, actionId, event);
	}

	private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			String text = v.getText().toString().trim();
			if(text.equalsIgnoreCase(getArguments().getString(VERYFICATION))) {
				// Runs the same listener as tapping the right button and passes that button as the
				// clicked view.
				getOnRightBtnClickedListener().onClick(getDialog().findViewById(R.id.dialog_btn_right));
			} else {
				SnackbarUtils.showMessage(v, v.getHint().toString());
			}
			// Returns true for Done whether or not the word matched, so the action counts as
			// handled; every other action returns false.
			return true;
		}
		return false;
	}
}
