/*
 * Decides how a selection of offline files is removed: directly, after a warning about folders
 * with auto-update turned on (dialog id 401), or after a plain remove confirmation with a
 * don't-ask-again box (dialog id 843). onDeleteSelected gathers the parent folders of the selected
 * rows and picks one of these three outcomes. Each dialog carries the selected rows in its
 * arguments bundle so that onRightBtnClicked can read them back once the user confirms. The static
 * overloads take their dependencies and the removal callback as arguments, while the instance
 * overloads pass the injected fields and a RemoveSelectionAction that calls back into this
 * controller to remove the files.
 */
package com.welsafen.mobile.actions.remove;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.analytics.events.AutoFolderUpdateEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.common.DialogLongText;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsWithCheckboxDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowsBundle;

import app.terms.model.UserPrefsFacade;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class RemoveFilesController {
  /**
   * Set by injection; the instance methods pass these into the static overloads, and the removal
   * callback uses offlineActionsStarter.
   */
  FragmentManager fragmentManager;
  Resources resources;
  Context context;
  OfflineActionsStarter offlineActionsStarter;
  UserPrefsFacade userInfo;

  /**
   * The action is built with code 0 and captures selectedFiles, so the collection that is checked
   * here is the same one later removed.
   */
  public void onDeleteSelected(Collection<FileRow> selectedFiles, boolean userConfirmed) {
    onDeleteSelected(
      selectedFiles,
      userConfirmed,
      userInfo,
      resources,
      fragmentManager,
      new RemoveSelectionAction(this, selectedFiles, 0)
    );
  }

  public static void onDeleteSelected(Collection<FileRow> selectedFiles, boolean userConfirmed, UserPrefsFacade userInfo, Resources resources, FragmentManager fragmentManager, Function1<Collection<FileRow>, Void> callback) {
    boolean hasAutoUpdates = false;
    // A set, so files that share a parent folder cause only one lookup for that folder.
    HashSet parentPaths = new HashSet();
    Iterator fileIterator = selectedFiles.iterator();

    while(fileIterator.hasNext()) {
      FileRow row = (FileRow)fileIterator.next();
      parentPaths.add(FileNameUtilsKt.getParentPath(row.getPath()));
    }

    HashSet autoUpdateFolders = new HashSet();
    Iterator parentIterator;
    for(parentIterator = parentPaths.iterator(); parentIterator.hasNext(); ) {
      Object element = parentIterator.next();
      String parentPath = (String)element;
      // Every parent is checked, not just the first hit, because the warning dialog lists each
      // auto-updating folder.
      if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(parentPath) ) {
        autoUpdateFolders.add(parentPath);
        hasAutoUpdates = true;
      }
    }

    // The auto-update warning wins even when userConfirmed is true; the plain confirmation appears
    // only when the preference asks for it and the caller has not already confirmed. An empty
    // selection has no parents, so it skips the warning and takes one of the other two branches.
    if (hasAutoUpdates ) {
      showAutoUpdateConfirmationDialog(selectedFiles, resources, fragmentManager, autoUpdateFolders);
    } else if (userInfo.isOfflineDeleteConfirmationNeeded() && !userConfirmed ) {
      showRemoveConfirmationDialog(selectedFiles, resources, fragmentManager);
    } else {
      callback.invoke(selectedFiles);
    }
  }

  /**
   * Both ids build a RemoveSelectionAction with code 1 around the rows unwrapped from the dialog
   * arguments and delegate to the static overload, which unwraps the same bundle again; any other
   * id does nothing.
   */
  public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
    Collection parsedFiles;
    // A dialog with id 843 must be an WelsafenBottomButtonsWithCheckboxDialog, or the cast throws.
    if (dialog.getDialogId() == 843) {
      parsedFiles = FileRowsBundle.unwrap(((WelsafenBottomButtonsWithCheckboxDialog)dialog).getArguments());
      onRightBtnClicked(dialog, new RemoveSelectionAction(this, parsedFiles, 1), userInfo, context, fragmentManager);
    } else if (dialog.getDialogId() == 401) {
      parsedFiles = FileRowsBundle.unwrap(dialog.getArguments());
      onRightBtnClicked(dialog, new RemoveSelectionAction(this, parsedFiles, 1), userInfo, context, fragmentManager);
    }

  }

  public static void onRightBtnClicked(WelsafenBottomButtonsDialog dialog, Function1<Collection<FileRow>, Void> callback, UserPrefsFacade userInfo, Context context, FragmentManager fragmentManager) {
    Collection parsedFiles;
    // For 843 the files are removed first, and only then is the don't-ask-again preference cleared
    // if the box was ticked, so later deletions skip this dialog.
    if (dialog.getDialogId() == 843) {
      parsedFiles = FileRowsBundle.unwrap(((WelsafenBottomButtonsWithCheckboxDialog)dialog).getArguments());
      callback.invoke(parsedFiles);
      if (((WelsafenBottomButtonsWithCheckboxDialog)dialog).checkBoxChecked()) {
        userInfo.setOfflineDeleteConfirmationNeeded(false);
      }

      dialog.dismiss();
    } else if (dialog.getDialogId() == 401) {
      // For 401 the rows are read back from the bundle that showAutoUpdateConfirmationDialog
      // wrapped into the arguments.
      parsedFiles = FileRowsBundle.unwrap(dialog.getArguments());
      HashSet parentPaths = new HashSet();
      Iterator fileIterator;
      for(fileIterator = (parsedFiles).iterator(); fileIterator.hasNext(); ) {
          Object element = fileIterator.next();
          FileRow row = (FileRow)element;
          parentPaths.add(FileNameUtilsKt.getParentPath(row.getPath()));
      }

      AutoFolderUpdateEvents.INSTANCE.confirmDisable("localFileRemoved").log();
      Iterator parentIterator;
      for(parentIterator = parentPaths.iterator(); parentIterator.hasNext(); ) {
        Object item = parentIterator.next();
        String parentPath = (String)item;
        // Each parent folder of the selection is unmarked for auto-update, including folders that
        // were not auto-updating, since the set is rebuilt from all rows.
        AutoFolderUpdateScheduler.Companion.markForAutoUpdates(context, parentPath, false);
      }

      // The checks run again with userConfirmed true, so the 843 confirmation is skipped; the
      // files are removed only if the auto-update check now finds no folder, otherwise the 401
      // warning is shown again. Resources come from the context here, not from an injected field.
      onDeleteSelected(parsedFiles, true, userInfo, context.getResources(), fragmentManager, callback);
      dialog.dismiss();
    }

  }

  /**
   * Both removal methods pass the files captured by RemoveSelectionAction to offlineActionsStarter
   * and return null to satisfy the Void result of the callback type.
   */
  Void removeOfflineFilesFromDelete(Collection files, Collection removed) {
    offlineActionsStarter.removeOfflineFiles(files);
    return null;
  }

  Void removeOfflineFilesFromRightBtn(Collection files, Collection removed) {
    offlineActionsStarter.removeOfflineFiles(files);
    return null;
  }

  private static void showRemoveConfirmationDialog(Collection<FileRow> selectedFiles, Resources resources, FragmentManager fragmentManager) {
    WelsafenBottomButtonsWithCheckboxDialog.CheckboxBuilder builder = new WelsafenBottomButtonsWithCheckboxDialog.CheckboxBuilder();
    builder.setTitle(resources.getString(R.string.remove_confirmation));
    builder.setCancelable(true);
    // Exactly one file picks the single-file text; zero or several files pick the multiple-file
    // text.
    String message = selectedFiles.size() == 1 ? resources.getString(R.string.delete_confirmation_msg_offline_single) : resources.getString(R.string.delete_confirmation_msg_offline_multiple);
    builder.setMessage(message);
    builder.setRightBtnTxt(resources.getString(R.string.dialog_remove));
    builder.setLeftBtnTxt(resources.getString(R.string.cancel));
    builder.setCheckBoxtext(resources.getString(R.string.dont_ask_again));
    builder.setId(843);
    FragmentTransaction ft = fragmentManager.beginTransaction();
    Bundle args = builder.build();
    // The rows travel inside the dialog arguments so onRightBtnClicked can unwrap them when the
    // dialog reports its button.
    FileRowsBundle.wrap(args, selectedFiles);
    WelsafenBottomButtonsWithCheckboxDialog dialog = WelsafenBottomButtonsWithCheckboxDialog.getInstance(args);
    ft.add(dialog, "843");
    ft.commit();
  }

  private static void showAutoUpdateConfirmationDialog(Collection<FileRow> selectedFiles, Resources resources, FragmentManager fragmentManager, HashSet<String> setOfParents) {
    WelsafenBottomButtonsWithCheckboxDialog.CheckboxBuilder builder = new WelsafenBottomButtonsWithCheckboxDialog.CheckboxBuilder();
    builder.setTitle(resources.getString(R.string.auto_update_warning_title));
    builder.setCancelable(true);
    boolean first = true;
    StringBuilder messageBuilder = new StringBuilder();
    // setOfParents holds only the auto-updating folders, so three files in two folders of which
    // only one auto-updates get the single-folder text, while one file always gets the single text
    // whatever the folders.
    if (selectedFiles.size() == 1) {
      messageBuilder.append(resources.getString(R.string.auto_update_warning_message_single));
    } else if (setOfParents.size() == 1) {
      messageBuilder.append(resources.getString(R.string.auto_update_warning_message_multiple_file_single_folder));
    } else {
      messageBuilder.append(resources.getString(R.string.auto_update_warning_message_multiple_file_multiple_folders));
    }

    builder.setMessage(messageBuilder.toString());
    StringBuilder folderString = new StringBuilder();
    Iterator parentIterator;
    // Joins the folder paths with newlines and no trailing newline, so folders a and b give
    // "a\nb"; the order follows HashSet iteration and is not fixed.
    for(parentIterator = setOfParents.iterator(); parentIterator.hasNext(); ) {
        Object element = parentIterator.next();
        String parentPath = (String)element;
        if (!first) {
          folderString.append("\n");
        }

        folderString.append(parentPath);
        first = false;
    }

    builder.setMessage(messageBuilder.toString());
    builder.setRightBtnTxt(resources.getString(R.string.remove_anyway));
    builder.setLeftBtnTxt(resources.getString(R.string.cancel));
    builder.setId(401);
    FragmentTransaction ft = fragmentManager.beginTransaction();
    Bundle args = builder.build();
    FileRowsBundle.wrap(args, selectedFiles);
    // The folder list goes to DialogLongText apart from the message text, while the arguments
    // carry id 401 from the builder, which onRightBtnClicked matches.
    DialogLongText dialog = DialogLongText.getInstance(args, folderString.toString());
    ft.add(dialog, "401");
    ft.commit();
  }
}
