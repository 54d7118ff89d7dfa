/*
 * Shows the two dialogs of a rename and acts on their right button. Dialog id 838 asks for the new
 * name, and id 839 asks the user to confirm combining files or merging folders when the name
 * conflicts. onRightButtonClicked tells the two apart by dialog id. Both dialogs carry the FileRow
 * in their argument bundle, and the 839 dialog also carries the chosen name under "NEW_NAME". For
 * 838 the rename starts with a false flag, and for 839 it starts with a true flag. The three
 * fields must be injected before any method runs.
 */
package com.welsafen.mobile.actions.rename;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.DialogRename;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.utils.NetworkValidator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowBundle;

import app.text.StringUtilsKt;

public final class RenameDialogController {

    /**
     * Package-private so the generated members injector can assign it; it stays null until
     * injection.
     */
    Resources resources;

    NetworkValidator networkValidator;

    RenameValidator renameValidator;

    /**
     * Does nothing for an id other than 838 or 839, so other dialogs that reach here are ignored.
     */
    public void onRightButtonClicked(WelsafenBottomButtonsDialog dialog, ActionsStarter actionsStarter) {
        // 838: rename dialog, 839: combine/merge confirmation dialog
        switch (dialog.getDialogId()) {
            case 838:
                DialogRename dialogRename = (DialogRename) dialog;
                FileRow row = FileRowBundle.unwrap(dialog.getArguments());
                // The network check runs first, and the validator runs only if it passes. Either
                // one failing leaves the dialog open so the user can correct the name. The
                // validator shows its own message.
                if (networkValidator.validateNetwork() && renameValidator.validate(row, dialogRename)) {
                    // The false flag marks a first attempt; the confirmation path below passes
                    // true.
                    actionsStarter.rename(dialogRename.getInputText(), row, false);
                    dialogRename.dismiss();
                }
                break;
            case 839:
                if (networkValidator.validateNetwork()) {
                    // Reads the name and the row from the bundle that showConflict filled, so the
                    // name survives while the confirmation dialog is shown.
                    actionsStarter.rename(dialog.getArguments().getString("NEW_NAME"), FileRowBundle.unwrap(dialog.getArguments()), true);
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * A file gets a "combine" prompt and a folder gets a "merge" prompt. Both use id 839, so
     * onRightButtonClicked handles them the same way.
     */
    public void showConflict(FileRow fileData, String newName, FragmentManager fm) {
        if (fileData.isFile()) {
            WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
            builder.setTitle(resources.getString(R.string.combine_files_title));
            builder.setMessage(resources.getString(R.string.combine_files_msg));
            builder.setCancelable(true);
            builder.setRightBtnTxt(resources.getString(R.string.combine));
            builder.setLeftBtnTxt(resources.getString(R.string.cancel));
            builder.setId(839);
            Bundle bundle = builder.build();
            bundle.putString("NEW_NAME", newName);
            FileRowBundle.wrap(bundle, fileData);
            WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "839" + StringUtilsKt.empty());
            ft.commit();
        } else {

            WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
            builder.setTitle(resources.getString(R.string.merge_folders_title));

            String message = resources.getString(R.string.merge_folders_msg);

            String parentPath = FileNameUtilsKt.getParentPath(fileData.getPath());
            // Checks the auto-update setting of both folders: the existing target (parent path +
            // "/" + newName) and the folder being renamed. For example, if getParentPath gives
            // "/docs" and newName is "old", then "/docs/old" is checked. If either folder has
            // auto-update set, the message gains an extra clause.
            if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(parentPath + "/" + newName) ||
                    WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(fileData.getPath())) {
                message += " " + resources.getString(R.string.and_disable_these_folders_from_auto_updating);
            }

            // The period is added last, so it ends the sentence whether or not the clause was
            // appended.
            message += ".";

            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setRightBtnTxt(resources.getString(R.string.merge));
            builder.setLeftBtnTxt(resources.getString(R.string.cancel));
            builder.setId(839);
            Bundle bundle = builder.build();
            bundle.putString("NEW_NAME", newName);

            FileRowBundle.wrap(bundle, fileData);
            WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "839" + StringUtilsKt.empty());
            ft.commit();
        }
    }

    /**
     * Prefills the input with the current name. The left button gets empty text, and the title
     * differs for shortcuts.
     */
    public void showRename(FileRow fileData, FragmentManager fm) {
        final boolean folder = fileData.isFolder();
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setTitle(resources.getString(fileData.isShortcut() ? R.string.rename_shortcut : R.string.rename));
        builder.setMessage(StringUtilsKt.empty());
        builder.setCancelable(true);
        builder.setRightBtnTxt(resources.getString(R.string.rename));
        builder.setLeftBtnTxt(StringUtilsKt.empty());
        builder.setId(838);
        Bundle bundle = builder.build();
        FileRowBundle.wrap(bundle, fileData);
        // Folders get the folder-name prompt; every other row gets the file-name prompt.
        DialogRename dialog = DialogRename.newInstance(bundle, resources.getString(folder ? R.string.enter_new_folder_name : R.string.enter_new_file_name), fileData.getName(), false);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "838" + StringUtilsKt.empty());
        ft.commit();
    }
}
