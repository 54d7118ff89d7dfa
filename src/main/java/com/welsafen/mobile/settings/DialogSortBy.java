/*
 * Bottom-button dialog that lets the user pick one of four sort orders from a radio group and
 * saves it as the default sort. The radio group opens on the stored choice. Picking another button
 * maps its view id back to a sort constant, writes it to the settings, dismisses the dialog and
 * tells the host, which must implement SortOrderListener. The arguments decide whose settings are
 * used: the usual ones, or those for User2.temp() when the dialog is built through
 * getInstanceForUniversalPreview.
 */
package com.welsafen.mobile.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.welsafen.commons.AppConstants;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SortOrderListener;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.CrashUtils;
import com.welsafen.user.User2;

public class DialogSortBy extends WelsafenBottomButtonsDialog {

    /**
     * Argument key that only getInstanceForUniversalPreview sets; when the key is missing it reads
     * as false.
     */
    private static final String EXTRA_UNIVERSAL_PREVIEW = "EXTRA_UNIVERSAL_PREVIEW";

    @Override
    public View getAdditionalContent(LayoutInflater layoutInflater, ViewGroup container) {
        final UserSettings settings = getProfiledUserSettings();
        RadioGroup radioGroup = (RadioGroup) layoutInflater.inflate(R.layout.dialog_additional_content_radio_group, container, false);
        // The check runs before the listener is attached, so showing the stored choice does not
        // save, dismiss or notify.
        radioGroup.check(getCheckedId(settings.getSortDefault()));
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            settings.setSortDefault(getCheckedValue(checkedId));
            // The new value is stored before the host is told, so onSortOrderChanged already sees
            // it. A host that is not a SortOrderListener makes the cast throw ClassCastException.
            getDialog().dismiss();
            ((SortOrderListener) getWelsafenDialogHost()).onSortOrderChanged();
        });

        return radioGroup;
    }

    private int getCheckedId(int sortDefault) {
        if (sortDefault == AppConstants.NAME_ASC) {
            return R.id.name_asc;
        } else if (sortDefault == AppConstants.NAME_DESC) {
            return R.id.name_desc;
        } else if (sortDefault == AppConstants.DATE_ASC) {
            return R.id.date_asc;
        } else if (sortDefault == AppConstants.DATE_DESC) {
            return R.id.date_desc;
        }
        // Any other stored value returns the result of CrashUtils.logOrCrash, which is given
        // R.id.name_asc as its fallback argument. For example, NAME_DESC maps to R.id.name_desc.
        return CrashUtils.logOrCrash("no view for option for option : " + sortDefault, R.id.name_asc);
    }

    /**
     * Inverse of getCheckedId. An unknown id returns the result of CrashUtils.logOrCrash, given
     * NAME_ASC as its fallback.
     */
    private int getCheckedValue(int checkedId) {
        if (checkedId == R.id.name_asc) {
            return AppConstants.NAME_ASC;
        } else if (checkedId == R.id.name_desc) {
            return AppConstants.NAME_DESC;
        } else if (checkedId == R.id.date_asc) {
            return AppConstants.DATE_ASC;
        } else if (checkedId == R.id.date_desc) {
            return AppConstants.DATE_DESC;
        }
        return CrashUtils.logOrCrash("no sort option for button with id : " + checkedId, AppConstants.NAME_ASC);
    }

    public static DialogSortBy getInstance(Bundle args) {
        DialogSortBy dialogSortBy = new DialogSortBy();
        dialogSortBy.setArguments(args);

        return dialogSortBy;
    }

    public static DialogSortBy getInstanceForUniversalPreview(Bundle args) {
        DialogSortBy dialogSortBy = new DialogSortBy();
        // Writes the flag into the caller's own Bundle before attaching it as the arguments.
        args.putBoolean(EXTRA_UNIVERSAL_PREVIEW, true);
        dialogSortBy.setArguments(args);

        return dialogSortBy;
    }

    private UserSettings getProfiledUserSettings() {
        // getArguments() must be non-null here, which both factories ensure; a dialog built any
        // other way has no arguments.
        boolean isUniversalPreview = getArguments().getBoolean(EXTRA_UNIVERSAL_PREVIEW, false);
        if (!isUniversalPreview) {
            return UserSettings.get();
        } else {
            return UserSettings.get(User2.temp());
        }
    }
}
