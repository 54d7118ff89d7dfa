/*
 * One listener class is shared by several unrelated screens. It keeps a receiver and two arguments
 * as Object, and on click it casts them to the types of the handler that caseIndex selects, then
 * calls that handler with the clicked view. The creator must pair each index with objects of the
 * matching types, since a mismatch only throws ClassCastException when clicked, not when built.
 * Indices 0 to 6 map to one handler each, and any other value reaches the PdfFragment handler.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;
import android.widget.EditText;

import com.welsafen.collaboration.CollaborationButtonProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.settings.ui.passcode.PasscodeLockFragment;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.welsafen.seltaria.ui.filepicker.FileListAdapter;
import com.welsafen.workflows.ui.step.comments.AvatarLoadCoroutine;
import com.welsafen.workflows.ui.step.comments.StepCommentsFragment;
import com.pspdfkit.annotations.actions.y_2;
import com.pspdfkit.internal.sb_2;
import com.pspdfkit.ui.PdfFragment;
import listing.ViewCompactListBinding;
import welsafen.settings.binding.FragmentPasscodeSettingsBinding;
import app.workflow2.Task3;
import app.workflow2.Workflow;

// Forwards a click to one of several handlers, chosen by caseIndex, with the captured arguments
public final class SwitchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public SwitchClickListener(Object receiver, int caseIndex, Object firstArgument, Object secondArgument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Activity stream row click, given the adapter, its view holder and a row view.
                ActivityStreamAdapter.onRowClick((ActivityStreamAdapter) this.receiver, (ActivityStreamAdapter.ViewHolder) this.firstArgument, (View) this.secondArgument, view);
                return;
            case 1:
                // Co-edit button in the image pager, with the button and the file row.
                ImagePagerViewController.invokeCoEditFabClick((ImagePagerViewController) this.receiver, (CollaborationButtonProvider.CollaborationButton) this.firstArgument, (FileRow) this.secondArgument, view);
                return;
            case 2:
                // Fingerprint toggle in passcode settings, where the receiver is the setting item
                // and the fragment comes first among the arguments.
                PasscodeLockFragment.onFingerprintToggleClick((SettingItemView) this.receiver, (PasscodeLockFragment) this.firstArgument, (FragmentPasscodeSettingsBinding) this.secondArgument, view);
                return;
            case 3:
                // More menu of a file picker row, given the holder, its row binding and the
                // adapter.
                FileListAdapter.FileViewHolder.showMoreMenu((FileListAdapter.FileViewHolder) this.receiver, (ViewCompactListBinding) this.firstArgument, (FileListAdapter) this.secondArgument, view);
                return;
            case 4:
                // Add-comment click: the handler is static on AvatarLoadCoroutine, and the
                // receiver passed is the StepCommentsFragment with a workflow and task.
                AvatarLoadCoroutine.onAddCommentClick((StepCommentsFragment) this.receiver, (Workflow) this.firstArgument, (Task3) this.secondArgument, view);
                return;
            case 5:
                sb_2.b((sb_2) this.receiver, (zm.a_2) this.firstArgument, (sb_2.a_2) this.secondArgument, view);
                return;
            case 6:
                // The EditText and AlertDialog are passed with the receiver as they were captured.
                com.pspdfkit.internal.specialMode.handler.e_2.d((com.pspdfkit.internal.specialMode.handler.e_2) this.receiver, (EditText) this.firstArgument, (androidx.appcompat.app.AlertDialog) this.secondArgument, view);
                return;
            // Also taken for any index above 7, not only 7.
            default:
                PdfFragment.t0((PdfFragment) this.receiver, (y_2) this.firstArgument, (androidx.appcompat.app.AlertDialog) this.secondArgument, view);
                return;
        }
    }
}
