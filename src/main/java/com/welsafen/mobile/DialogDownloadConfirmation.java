/*
 * Confirmation dialog shown before a download, with two checkboxes added under the base dialog's
 * buttons: include subfolders and auto-update. getInstance puts the starting subfolder choice, an
 * availability flag and the total size into the arguments. onCreateView disables the download
 * button when the size is zero. Toggling subfolders notifies the host with the DownloadUICommand
 * from the dialog's ViewModel and disables auto-update while checked. Callers read the choices
 * through getAutoUpdates and getIncludeSubfolders.
 */
package com.welsafen.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProviders;

import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.DownloadUICommandViewModel;

public class DialogDownloadConfirmation extends WelsafenBottomButtonsDialog {

    public static final String SIZE = "SIZE";
    private static final String INCLUDE_SUBFOLDERS = "include_subfolders";
    private static final String INCLUDE_SUBFOLDERS_AVAILABLE = "include_subfolders_available";

    private CheckBox mAutoUpdateFolderCheckbox;
    private CheckBox mIncludeSubfoldersChechbox;


    /**
     * Static forwarder that lets the listener lambda reach the private toggle handler.
     */
    public static void handleSubfoldersToggle(DialogDownloadConfirmation dialog, View v, CompoundButton buttonView, boolean isChecked) {
        dialog.onSubfoldersToggled(v, buttonView, isChecked);
    }

    /**
     * Static forwarder that lets the label's click lambda reach the private handler.
     */
    public static void handleLabelClick(DialogDownloadConfirmation dialog, View v) {
        dialog.onLabelClicked(v);
    }

    /**
     * Writes into the caller's Bundle and uses it as the arguments; availability is always set to
     * true here.
     */
    public static DialogDownloadConfirmation getInstance(Bundle args, boolean includeSubfoldersChecked, long filesSize) {
        DialogDownloadConfirmation downloadConfirmationDialog = new DialogDownloadConfirmation();
        args.putBoolean(INCLUDE_SUBFOLDERS, includeSubfoldersChecked);
        args.putBoolean(INCLUDE_SUBFOLDERS_AVAILABLE, true);
        args.putLong(SIZE, filesSize);
        downloadConfirmationDialog.setArguments(args);
        return downloadConfirmationDialog;
    }

    private void onSubfoldersToggled(View v, CompoundButton buttonView, boolean isChecked) {
        getDialog().findViewById(R.id.dialog_msg);
        ((SubfolderChangeListener)getWelsafenDialogHost()).onIncludeSubfoldersChanged(getDownloadUICommand(), isChecked, this);
        // While subfolders are checked, the auto-update checkbox and its label are disabled;
        // unchecking enables them again.
        mAutoUpdateFolderCheckbox.setEnabled(!isChecked);
        v.setEnabled(!isChecked);
    }

    private void onLabelClicked(View v) {
        if (mIncludeSubfoldersChechbox.isEnabled()) {
            // setChecked fires the checkbox listener, so a label click follows the same path as a
            // direct tap, and does nothing while the box is disabled.
            mIncludeSubfoldersChechbox.setChecked(!mIncludeSubfoldersChechbox.isChecked());
        }
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
        // Without the availability flag, no extra content is built and both checkbox fields stay
        // null.
        if(!getArguments().getBoolean(INCLUDE_SUBFOLDERS_AVAILABLE)) {
            return null;
        }
        View res = inflater.inflate(R.layout.dialog_additional_content_download_confirmation, container, false);
        View autoUpdateFolderLabel = res.findViewById(R.id.auto_update_confirmation_label);
        View downloadSubfoldersLabel = res.findViewById(R.id.download_confirmation_label);
        mAutoUpdateFolderCheckbox = (CheckBox) res.findViewById(R.id.dialog_additional_content_checkbox_auto_update);
        mIncludeSubfoldersChechbox = (CheckBox) res.findViewById(R.id.dialog_additional_content_checkbox_checkbox);
        // The starting state matches what a toggle would set, but setChecked runs before the
        // listener is attached, so the host is not told about the starting value.
        boolean isFolderDetails = getArguments().getBoolean(INCLUDE_SUBFOLDERS, false);
        mAutoUpdateFolderCheckbox.setEnabled(!isFolderDetails);
        autoUpdateFolderLabel.setEnabled(!isFolderDetails);
        mIncludeSubfoldersChechbox.setChecked(isFolderDetails);
        mIncludeSubfoldersChechbox.setOnCheckedChangeListener((button, isChecked) -> handleSubfoldersToggle(this, autoUpdateFolderLabel, button, isChecked));
        downloadSubfoldersLabel.setOnClickListener(v -> handleLabelClick(this, v));
        // The auto-update row is hidden, yet getAutoUpdates still reads its checkbox, which stays
        // unchecked unless set in code.
        res.findViewById(R.id.dialog_additional_content_checkbox_auto_update_layout).setVisibility(View.GONE);

        return res;
    }

    public boolean getAutoUpdates() {
        // Returns false when the extra content was never built.
        return mAutoUpdateFolderCheckbox != null && mAutoUpdateFolderCheckbox.isChecked();
    }

    public DownloadUICommand getDownloadUICommand() {
        // The ViewModel is scoped to this dialog fragment, so it lives as long as the dialog does.
        return ViewModelProviders.of(DialogDownloadConfirmation.this).get(DownloadUICommandViewModel.class).getDownloadUICommand();
    }

    public boolean getIncludeSubfolders() {
        // The && stops before the checkbox is read when the extra content was not built.
        return getArguments().getBoolean(INCLUDE_SUBFOLDERS_AVAILABLE) && mIncludeSubfoldersChechbox.isChecked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        Button downloadBtn = (Button)result.findViewById(R.id.dialog_btn_right);
        // A missing SIZE also reads as 0, so the download button starts disabled.
        downloadBtn.setEnabled(getArguments().getLong(SIZE) != 0);
        return result;
    }

}
