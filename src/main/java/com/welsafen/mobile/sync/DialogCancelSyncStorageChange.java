package com.welsafen.mobile.sync;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.sidenav.FileStoreModel;

import com.welsafen.mobile.sidenav.DomainModel;
import org.parceler.Parcels;

public class DialogCancelSyncStorageChange extends WelsafenBottomButtonsDialog {

    private static final String FILE_STORE = "FILE_STORE";
    private static final String DOMAIN = "DOMAIN";

    /**
     * Accepts only a FileStoreModel or a Domain and throws IllegalArgumentException otherwise.
     * Exactly one of the FILE_STORE or DOMAIN arguments is set, which getStorageName relies on.
     */
    public static void show(FragmentManager childFragmentManager, Object storage, final Resources resources) {
        Parcelable fileStore;
        String name;
        String itemName;

        if (storage instanceof FileStoreModel) {
            fileStore = (FileStoreModel) storage;
            name = ((FileStoreModel) storage).getName();
            itemName = FILE_STORE;
        } else if (storage instanceof DomainModel) {
            // The Domain goes in through Parcels.wrap, so getDomainModel must unwrap it; a
            // FileStoreModel is stored as is.
            fileStore = Parcels.wrap((DomainModel) storage);
            name = ((DomainModel) storage).getDisplayName();
            itemName = DOMAIN;
        } else {
            throw new IllegalArgumentException("Only FileStoreModel or DomainModel allowed");
        }

        // The message is the switching_to_ string followed directly by the name, and onCreateView
        // computes its span offsets from that layout.
        Bundle bundle = new WelsafenBottomButtonsDialog.Builder().setLeftBtnTxt(resources.getString(R.string.cancel))
                .setRightBtnTxt(resources.getString(R.string.continue_text)).setCancelable(true)
                .setId(822).setMessage(resources.getString(R.string.switching_to_) + name + resources.getString(R.string.will_cancel_file_trasfer))
                .setTitle(resources.getString(R.string.download_will_be_cancelled)).build();

        bundle.putParcelable(itemName, fileStore);

        DialogCancelSyncStorageChange dialog = new DialogCancelSyncStorageChange();
        dialog.setArguments(bundle);
        childFragmentManager.beginTransaction().add(dialog, "822").commit();
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup viewGroup) {

        View checkBoxView = inflater.inflate(R.layout.dialog_additional_content_checkbox, viewGroup, false);
        final TextView label = checkBoxView.findViewById(R.ViewIds.dialog_additional_content_checkbox_label);
        final CheckBox checkBox = checkBoxView.findViewById(R.ViewIds.dialog_additional_content_checkbox_checkbox);

        label.setText(R.string.dont_ask_me_again);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label toggles the checkbox too.
                checkBox.performClick();
            }
        });
        return checkBoxView;
    }

    public DomainModel getDomainModel() {
        return (DomainModel) Parcels.unwrap(getArguments().getParcelable(DOMAIN));
    }

    public FileStoreModel getFileStoreModel() {
        return getArguments().getParcelable(FILE_STORE);
    }

    public String getStorageName() {
        return getFileStoreModel() != null ? getFileStoreModel().getName() : getDomainModel().getDisplayName();
    }

    public boolean isCheckboxSelected() {
        // Valid only while the dialog view exists; getView() is null before onCreateView and after
        // the view is destroyed.
        return ((CheckBox) getView().findViewById(R.ViewIds.dialog_additional_content_checkbox_checkbox)).isChecked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createdView = super.onCreateView(inflater, container, savedInstanceState);
        TextView messageTextView = createdView.findViewById(R.ViewIds.dialog_msg);
        SpannableStringBuilder str = new SpannableStringBuilder();
        CharSequence baseDialogMessage = messageTextView.getText();
        // The span runs from the prefix's last character through the end of the name. For example,
        // a prefix of length 13 and the name "Docs" give from 12 and to 17.
        int from = messageTextView.getResources().getString(R.string.switching_to_).length() - 1;
        int to = from + 1 + getStorageName().length();
        str.append(baseDialogMessage);
        str.setSpan(new TypefaceSpan("sans-serif"), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTextView.setText(str);
        return createdView;
    }
}
