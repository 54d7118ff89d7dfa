/*
 * Variant of the bottom-buttons dialog that uses dialog_checkbox_base and adds a labelled checkbox
 * whose label comes from the CHECKBOX argument. After the view exists, callers read the checkbox
 * state with checkBoxChecked. This class's click handlers call the host without the parent's null
 * check, so a host must be set before any click.
 */
package com.welsafen.mobile.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.dialog.DialogUtils;

public class WelsafenBottomButtonsWithCheckboxDialog extends WelsafenBottomButtonsDialog {

	/**
	 * Assigned in onCreateView and null until then.
	 */
	private CheckBox checkBox;

	public static WelsafenBottomButtonsWithCheckboxDialog getInstance(Bundle args) {
		WelsafenBottomButtonsWithCheckboxDialog f = new WelsafenBottomButtonsWithCheckboxDialog();
		f.setArguments(args);
		return f;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_checkbox_base;
	}

	@Override
	public View.OnClickListener getOnRightBtnClickedListener() {
		// Inside this class the call resolves to this class's static handleRightClick, because its
		// parameter type is the more specific one.
		return view -> handleRightClick(this, view);
	}

	@Override
	public void setLeftButtonClickListener(View leftButton) {
		leftButton.setOnClickListener(view -> handleLeftClick(this, view));
	}

	@Override
	public void setRightButtonClickListener(View rightButton) {
		rightButton.setOnClickListener(this.getOnRightBtnClickedListener());
	}

	private void setUpCheckbox(View v, Bundle args) {
		checkBox = v.findViewById(R.id.dialog_checkbox_checkbox);
		TextView checkBoxLabel = v.findViewById(R.id.dialog_checkbox_label);
		checkBoxLabel.setText(args.getString("CHECKBOX"));
		DialogUtils.checkBoxVisibility(checkBox, checkBoxLabel, args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after the parent has already set up the buttons.
		setUpCheckbox(v, this.getArguments());
		return v;
	}

	public boolean checkBoxChecked() {
		// Valid only after onCreateView has assigned checkBox.
		return checkBox.isChecked();
	}

	static void handleLeftClick(WelsafenBottomButtonsWithCheckboxDialog hostedBottomBtnsDialog, View view) {
		// Calls the host directly, so a missing host throws here instead of being ignored.
		hostedBottomBtnsDialog.getWelsafenDialogHost().onLeftBtnClicked(hostedBottomBtnsDialog);
	}

	static void handleRightClick(WelsafenBottomButtonsWithCheckboxDialog hostedBottomBtnsDialog, View view) {
		hostedBottomBtnsDialog.getWelsafenDialogHost().onRightBtnClicked(hostedBottomBtnsDialog);
	}

	/**
	 * Extends WelsafenDialogBuilder rather than Builder, so it repeats the LEFT and RIGHT keys
	 * itself.
	 */
	public static final class CheckboxBuilder extends WelsafenDialog.WelsafenDialogBuilder {

		private String leftBtn;
		private String rightBtn;
		private String checkBox;

		@Override
		public Bundle build() {
			Bundle b = super.build();
			b.putString("LEFT", leftBtn);
			b.putString("RIGHT", rightBtn);
			// These keys must match the ones that setupBottomPanel and setUpCheckbox read.
			b.putString("CHECKBOX", checkBox);
			return b;
		}

		public CheckboxBuilder setLeftBtnTxt(String text) {
			leftBtn = text;
			return this;
		}

		public CheckboxBuilder setRightBtnTxt(String text) {
			rightBtn = text;
			return this;
		}

		public CheckboxBuilder setCheckBoxtext(String text) {
			checkBox = text;
			return this;
		}
	}
}
