/*
 * Creates folders on the server through FileService and reports the outcome to a
 * NewFolderCallback. onCreateNewFolder validates input from a DialogNewItem, checking network,
 * permission, name characters and name clashes with the current children. Only when all checks
 * pass does it dismiss the dialog and call createFolder; showNewFolderDialog builds and shows that
 * dialog. createFolder calls onRequestStarted first, then either onSuccess followed by
 * onRequestFinished, or onRequestFinished followed by onError or onErrorRetry.
 * createFolderWithResult skips the callback and returns an Observable instead.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentTransaction;

import com.welsafen.analytics.events.AddFolderEvents;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import subscribers.SafeSubscriber;

import java.util.List;

public final class NewFolderHelper {
	/**
	 * Receives every outcome of createFolder; fixed at construction.
	 */
	private NewFolderCallback mCallback;

	public interface NewFolderCallback {
		void onSuccess(String path, String folderName);

		void onError(Throwable e);

		void onErrorRetry(String path, String folderName, Throwable throwable);

		void onRequestStarted();

		void onRequestFinished();
	}

	public NewFolderHelper(NewFolderCallback callback) {
		mCallback = callback;
	}

	public void createFolder(final String path, final String folderName, final Context context) {
		mCallback.onRequestStarted();
		AddFolderEvents.addFolderSubmit().log();
		FileService fc = new FileService(context);

        // The Subscription returned by subscribe is not kept, so results reach the caller only
        // through mCallback.
        fc.createDirectory(path, folderName).subscribe(new SafeSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                mCallback.onRequestFinished();
                // A network failure reported as ApiIoException goes to onErrorRetry with the
                // original path and name so the caller can resubmit; any other error goes to
                // onError.
                if (e instanceof ApiIoException && ((ApiIoException) e).isNetworkError()) {
                    mCallback.onErrorRetry(path, folderName, e);
                }
                else {
                    mCallback.onError(e);
                }
            }

            @Override
            public void safeOnNext(Void aVoid) {
                // On success onSuccess runs before onRequestFinished, the reverse of the order on
                // the error path.
                mCallback.onSuccess(path, folderName);
                mCallback.onRequestFinished();
            }
        });
	}

	/**
	 * Logs the same submit event as createFolder but uses no callback; each item from
	 * createDirectory becomes TRUE, and errors reach the subscriber unchanged.
	 */
	public rx.Observable<Boolean> createFolderWithResult(final String path, final String folderName, final Context context) {
		AddFolderEvents.addFolderSubmit().log();
        return new FileService(context).createDirectory(path, folderName)
                .map(result -> Boolean.TRUE);
	}

	public void onCreateNewFolder(DialogNewItem dialog, Context context, PermissionLevel permissionLevel, String currentPath, List<FileRow> children) {
		// The first failing check shows a snackbar and returns; only the permission failure also
		// dismisses the dialog, so the other failures leave it open for another try.
		if (!NetworkUtils.validateNetworkWithDefaultContainerMessage(dialog)) {
			return;
		}
		String inputText = dialog.getInputText();
		// NAV and VIEWER levels may not create folders.
		if (permissionLevel == PermissionLevel.NAV || permissionLevel == PermissionLevel.VIEWER) {
			SnackbarUtils.showMessageInContainer(dialog, R.string.no_perm_msg);
			dialog.dismiss();
			return;
		}
		if (FileNameUtilsKt.isFilenameInvalid(inputText)) {
			SnackbarUtils.showMessageInContainer(dialog, R.string.name_cannot_contain_characters);
			return;
		}

		// A non-null result is the existing child whose name clashes, and the message names it as
		// a file or a folder.
		FileRow fr = AppUtils.checkForConflict(children, inputText, false, true);
		if (fr != null) {
			if (fr.isFile()) {
				SnackbarUtils.showMessageInContainer(dialog, context.getString(R.string.file_with_name_exists, fr.getName()));
			}
			else {
				SnackbarUtils.showMessageInContainer(dialog, context.getString(R.string.folder_with_name_exists, fr.getName()));
			}
			return;
		}

		// The dialog is gone before the request starts, so the request's outcome is reported only
		// through the callback.
		dialog.dismiss();
		createFolder(currentPath, inputText, context);
	}

	public void showNewFolderDialog(Resources resources, int dlgId, FragmentTransaction ft, String currentPath, String permissions) {

		WelsafenBottomButtonsDialog.Builder dialogBuilder = new WelsafenBottomButtonsDialog.Builder();
		dialogBuilder.setTitle(resources.getString(R.string.create_new_folder));
		dialogBuilder.setMessage("");
		dialogBuilder.setCancelable(true);
		dialogBuilder.setLeftBtnTxt("");
		dialogBuilder.setRightBtnTxt(resources.getString(R.string.create));
		dialogBuilder.setId(dlgId);

		DialogNewItem newFolderDialog = DialogNewItem.newInstanceForFolder(
				dialogBuilder.build(),
				resources.getString(R.string.enter_folder_name),
				resources.getString(R.string.new_folder),
				currentPath,
                permissions);
		// The dialog id, turned into a string, is also the fragment tag.
		ft.add(newFolderDialog, "" + dlgId);
		ft.commit();
	}
}
