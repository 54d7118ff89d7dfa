/*
 * Routes a radio group's checked-change event to one of two static handlers on the dialog given at
 * construction, picking the handler by kind.
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.welsafen.uicomponents.filter.AbstractFilterDialog;

public final class RadioCheckDispatcher implements RadioGroup.OnCheckedChangeListener {
    /**
     * Kind 0 selects the storage-option handler, and any other value, such as 1, selects the
     * filter dialog handler.
     */
    public final int kind;
    public final DialogFragment target;

    public RadioCheckDispatcher(DialogFragment _target, int kind) {
        this.kind = kind;
        target = _target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup arg1, int arg2) {
        switch (kind) {
            default: {
                // The target must be an AbstractFilterDialog here, or the cast throws
                // ClassCastException when a button is checked.
                AbstractFilterDialog.onRadioChecked(((AbstractFilterDialog) target), arg1, arg2);
                return;
            }
            case 0: {
                DialogAutoFolderUpdateIncreaseStorage.onStorageOptionChecked(
                        ((DialogAutoFolderUpdateIncreaseStorage) target), arg1, arg2);
                return;
            }

        }

    }
}
