/*
 * Runs the two-step confirmation for removing every offline file. showPurgeConfirmation opens a
 * dialog with id 842, and the host must send that dialog's right-button click to
 * onRightBtnClicked, which dispatches on the dialog id. Confirming 842 checks whether any listed
 * local folder has auto-update on: if none does, the purge starts at once, otherwise a second
 * dialog with id 402 warns first. Confirming 402 turns off all auto-updates and then purges. Each
 * dialog is added with its id as the fragment tag, and the injected fields must all be set before
 * any method is called.
 */
package com.welsafen.mobile.actions.purge;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.analytics.events.OfflineEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateStoreImpl;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.model.FolderModel;
import com.welsafen.mobile.offline.OfflineListingViewModel;

public final class PurgeDialogController {

  LegacyEventsLogger eventsLogger;
  Resources resources;
  Context context;
  OfflineListingViewModel offlineListingViewModel;
  FragmentManager fragmentManager;
  OfflineActionsStarter offlineActionsStarter;

  /**
   * The right button carries the remove label, so a tap on it comes back through onRightBtnClicked
   * with id 842.
   */
  public void showPurgeConfirmation() {
    WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
    builder.setTitle(getString(R.string.purge_confirmation));
    builder.setMessage(getString(R.string.purge_confirmation_msg));
    builder.setCancelable(true);
    builder.setRightBtnTxt(getString(R.string.remove));
    builder.setLeftBtnTxt(getString(R.string.cancel));
    builder.setId(842);

    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.add(WelsafenBottomButtonsDialog.getInstance(builder.build()), "842");
    ft.commit();
  }

  public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
    // Dialog ids other than 842 and 402 fall through both branches and nothing happens.
    if (dialog.getDialogId() == 842) {
      onPurgeConfirmed(dialog);
    } else if (dialog.getDialogId() == 402) {
      onRemoveAllAutoUpdates(dialog);
    }
  }

  private void onPurgeConfirmed(final WelsafenBottomButtonsDialog dialog) {
    boolean hasCheckedFolders = false;
    AutoFolderUpdateStoreImpl store = new AutoFolderUpdateStoreImpl();
    for (FolderModel f : offlineListingViewModel.localDirectories()) {
      // The last character of each path is dropped before the lookup, so a path "a/b/" is checked
      // as "a/b"; one hit is enough to take the warning branch.
      if (store.isFolderAutoUpdating(f.getPath().substring(0, f.getPath().length() - 1))) {
        hasCheckedFolders = true;
      }
    }
    if (!hasCheckedFolders) {
      purge();
    } else {
      WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
      builder.setTitle(getString(R.string.auto_update_warning_title));
      builder.setCancelable(true);
      builder.setMessage(getString(R.string.auto_update_warning_all_message));
      builder.setRightBtnTxt(getString(R.string.remove_anyway));
      builder.setLeftBtnTxt(getString(R.string.cancel));
      builder.setId(402);
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(WelsafenBottomButtonsDialog.getInstance(builder.build()), "402");
      ft.commit();
    }
    // The first dialog is dismissed on both branches, after the purge has started or after the
    // warning has been added.
    dialog.dismiss();
  }

  private void onRemoveAllAutoUpdates(WelsafenBottomButtonsDialog dialog) {
    dialog.dismiss();
    // All auto-updates are disabled before the purge runs; the string names this dialog as the
    // source.
    AutoFolderUpdateScheduler.Companion.disableAll(context, "offlinePurgeConfirmationDialog");
    purge();
  }

  private void purge() {
    // The removal event is logged before the purge action is started.
    OfflineEvents.removeAllFiles().log();
    offlineActionsStarter.purge();
  }

  private String getString(int rid) {
    return resources.getString(rid);
  }
}
