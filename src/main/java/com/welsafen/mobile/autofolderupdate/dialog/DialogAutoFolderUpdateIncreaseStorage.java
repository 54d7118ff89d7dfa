/*
 * Lets the user pick a storage cap so that auto updates can go on after a storage warning. The
 * view starts with a spinner and the option list hidden. onViewCreated disables the confirm button
 * and launches a background sum of the item sizes plus occupied storage. When that sum arrives on
 * the main thread, the spinner is hidden and any cap smaller than the sum is removed from the
 * list. Checking an option enables the confirm button. Confirming saves the chosen cap in
 * UserSettings and resumes the updates through AutoFolderUpdateScheduler.
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public class DialogAutoFolderUpdateIncreaseStorage extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";
    private static final String WARNING_INFO = "warning_info";

    public DialogAutoFolderUpdateIncreaseStorage()
    {
    }

    /**
     * Puts the items and the warning info into the caller's bundle. The dialog reads both back
     * from its arguments when resuming updates and when computing the required space.
     */
    public static DialogAutoFolderUpdateIncreaseStorage newInstance(Bundle bundle, ArrayList<FileItem> items, AutoFolderUpdateWarningInfo warningInfo)
    {
        bundle.putSerializable(ITEMS, items);
        bundle.putParcelable(WARNING_INFO, warningInfo);

        DialogAutoFolderUpdateIncreaseStorage dialog = new DialogAutoFolderUpdateIncreaseStorage();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent)
    {
        // The radio group stays hidden and the progress indicator stays visible until
        // onRequiredStorageLoaded swaps them, so the user cannot choose before the unusable
        // options are removed.
        View result = inflater.inflate(R.layout.dialog_additional_content_increase_storage_loading, parent, false);

        final RadioGroup radioGroup = (RadioGroup) result.findViewById(R.id.INCREASE_STORAGE_DIALOG_RADIO_GROUP);
        radioGroup.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {
            onStorageOptionChecked(radioGroup1, checkedId);
        });

        result.findViewById(R.id.INCREASE_STORAGE_DIALOG_PROGRESS).setVisibility(View.VISIBLE);

        return result;
    }

    /**
     * Intentionally does nothing. The only actions are the storage choice, confirm and cancel.
     */
    @Override
    public void onLeftClicked(View clicked)
    {

    }

    @Override
    public void onCancelClicked()
    {
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogIncreaseStorage");
    }

    @Override
    public void onRightClicked(View clicked)
    {
        // Maps the checked button to a cap index: 100 MB to 0, 200 MB to 1, 500 MB to 2 and 1 GB
        // to 3. Any other id, including -1 when nothing is checked, maps to 4. The button only
        // becomes enabled after a check, so 4 normally means the remaining option in the group.
        RadioGroup radioGroup = (RadioGroup) getView().findViewById(R.id.INCREASE_STORAGE_DIALOG_RADIO_GROUP);
        int checkedRadioButton = radioGroup.getCheckedRadioButtonId();

        int storageCap = checkedRadioButton == R.id.increase_storage_100_mb ? 0
                : checkedRadioButton == R.id.increase_storage_200_mb ? 1
                : checkedRadioButton == R.id.increase_storage_500_mb ? 2
                : checkedRadioButton == R.id.increase_storage_1gb ? 3
                : 4;

        // The cap is saved before continueAutoUpdates runs, so the resumed update sees the new
        // limit.
        UserSettings.get().setStorageCap(storageCap);

        AutoFolderUpdateScheduler.Companion.continueAutoUpdates(
                clicked.getContext(),
                new AutoFolderUpdateScheduler.FsiItems((ArrayList<FileItem>) getArguments().getSerializable(ITEMS)),
                (AutoFolderUpdateWarningInfo) getArguments().getParcelable(WARNING_INFO),
                "dialogIncreaseStorage"
        );

        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Keeps confirm off until onStorageOptionChecked runs, so onRightClicked does not normally
        // fire with no option chosen.
        Button rightButton = view.findViewById(R.id.dialog_btn_right);
        rightButton.setEnabled(false);

        Context context = view.getContext();
        // Sum the required storage in the background, then update the options on the main thread
        new CoroutinesLauncher<Long>(LifecycleOwnerKt.getLifecycleScope(this))
                .async(() -> computeRequiredStorage(context))
                .then(Dispatchers.getMain(), this::onRequiredStorageLoaded);
    }

    private void onStorageOptionChecked(RadioGroup radioGroup, int checkedRadioButton)
    {
        Button rightButton = getView().findViewById(R.id.dialog_btn_right);
        rightButton.setEnabled(true);
    }

    /**
     * Runs off the main thread through CoroutinesLauncher. It adds up getSize of every item in the
     * arguments, then adds AppUtils.getOccupiedStorageSize. For example, items of 40 MB and 30 MB
     * with 50 MB occupied give 120 MB.
     */
    private Long computeRequiredStorage(Context context)
    {
        long requiredSpace = 0L;

        ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);
        for (FileItem item : items)
        {
            requiredSpace += item.getSize();
        }

        requiredSpace += AppUtils.getOccupiedStorageSize(context);
        return requiredSpace;
    }

    /**
     * The result can arrive after the fragment's view has been destroyed. In that case getView is
     * null and nothing is touched.
     */
    private Unit onRequiredStorageLoaded(Long requiredSpace)
    {
        if (getView() == null)
            return Unit.INSTANCE;

        View result = getView();
        result.findViewById(R.id.INCREASE_STORAGE_DIALOG_PROGRESS).setVisibility(View.GONE);
        result.findViewById(R.id.INCREASE_STORAGE_DIALOG_RADIO_GROUP).setVisibility(View.VISIBLE);

        // Each product fits in an int before widening, since 1024 × 1024 × 1024 = 1,073,741,824 is
        // below the int maximum. A larger multiplier, such as 2 GB, would overflow before the
        // assignment to long.
        long _100MB = 100 * 1024 * 1024;
        long _200MB = 200 * 1024 * 1024;
        long _500MB = 500 * 1024 * 1024;
        long _1GB = 1024 * 1024 * 1024;

        // Each option is hidden only when the requirement is strictly greater than it, so a
        // requirement exactly equal to 100 MB keeps 100 MB. For 120 MB, only 100 MB is hidden. For
        // 300 MB, 100 MB and 200 MB go and 500 MB and 1 GB remain.
        if (requiredSpace > _100MB)
        {
            View v = result.findViewById(R.id.increase_storage_100_mb);
            v.setVisibility(View.GONE);
        }

        if (requiredSpace > _200MB)
        {
            View v = result.findViewById(R.id.increase_storage_200_mb);
            v.setVisibility(View.GONE);
        }
        if (requiredSpace > _500MB)
        {
            View v = result.findViewById(R.id.increase_storage_500_mb);
            v.setVisibility(View.GONE);
        }
        if (requiredSpace > _1GB)
        {
            View v = result.findViewById(R.id.increase_storage_1gb);
            v.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
