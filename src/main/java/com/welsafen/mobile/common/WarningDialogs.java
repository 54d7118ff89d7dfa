/*
 * Builds and shows size-warning dialogs for downloads, uploads and storage limits, and checks
 * sizes against user-chosen thresholds. The builders put title, message, button texts, id and
 * cancelable flag into a WelsafenBottomButtonsDialog argument Bundle. The show methods add each
 * dialog to a transaction with its toString as tag. The isOk checks index the two threshold arrays
 * with setting values from UserSettings.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.DownloadUICommandViewModel;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.mobile.upload.UploadItem;
import com.welsafen.mobile.utils.AppUtils;
import app.storage.LocalCloudPaths;
import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

public final class WarningDialogs {
	/**
	 * Storage caps in megabytes, indexed by the storage-cap setting. The last index switches
	 * isOkWithStorageSize to a free-space check instead of a cap.
	 */
	private static final Integer[] STORAGE_CAP_ARRAY = new Integer[] { 100, 200, 500, 1024, Integer.MAX_VALUE };
	/**
	 * Warning thresholds in megabytes, indexed by the cellular or Wi-Fi warning setting. The last
	 * entry, Integer.MAX_VALUE, is never reached by a converted size.
	 */
	private static final Integer[] DOWNLOAD_WARNING = new Integer[] { 1, 5, 10, 25, Integer.MAX_VALUE };

	private WarningDialogs() {
		// utility class
	}

	public static Bundle getBasicArgsForDownloadSizeWarning(boolean singleFile, Context context, long size, int id) {
		String title = getTitleforDownloadSizeWarning(singleFile, context);
		String message = getMessageForDownloadSizeWarning(singleFile, context, size);
		WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
		builder.setLeftBtnTxt(context.getString(R.string.cancel));
		builder.setRightBtnTxt(context.getString(R.string.continue_text));
		builder.setId(id);
		builder.setTitle(title);
		builder.setCancelable(true);
		builder.setMessage(message);
		return builder.build();
	}

	private static String getMessageForDownloadSizeWarning(boolean singleFile, Context context, long size) {
		int count = getQuantityFromSingular(singleFile);
		return context.getResources().getQuantityString(R.plurals.lrg_file_msg_download, count,
				FileSizeFormatter.Companion.humanFriendlySize(size));
	}

	/**
	 * Passes 1 for a single file and 100 otherwise, only to select the singular or plural resource
	 * form.
	 */
	private static int getQuantityFromSingular(boolean singleFile) {
		int count = 100;
		if (singleFile) {
			count = 1;
		}
		return count;
	}

	private static String getTitleforDownloadSizeWarning(boolean singleFile, Context context) {
		int count = getQuantityFromSingular(singleFile);
		return context.getResources().getQuantityString(R.plurals.lrg_file_title, count);
	}

	private static Bundle getUploadWarningArgs(ArrayList<UploadItem> uploads, int id, long size,
			boolean ignoreCell, boolean ignoreWifi, Context context) {
		// The plural form follows the number of upload items. The ignore flags and the item list
		// are added to the bundle after building.
		int count = uploads.size();
		String title = context.getResources().getQuantityString(R.plurals.lrg_file_title, count);
		String msg = context.getResources().getQuantityString(R.plurals.lrg_file_msg_upload, count,
				FileSizeFormatter.Companion.humanFriendlySize(size));

		WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
		builder.setLeftBtnTxt(context.getString(R.string.cancel));
		builder.setRightBtnTxt(context.getString(R.string.upload));
		builder.setId(id);
		builder.setTitle(title);
		builder.setCancelable(true);
		builder.setMessage(msg);

		Bundle bundle = builder.build();

		bundle.putBoolean("ignoreCell", ignoreCell);
		bundle.putBoolean("ignoreWifi", ignoreWifi);
		bundle.putSerializable("filesToUpload", uploads);
		return bundle;
	}

	public static boolean isOkWithCellDownload(long size, Context context) {

		UserSettings userSettings = UserSettings.get();
		// Bytes are truncated to whole megabytes. With setting 1 (threshold 5), 5.9 MB becomes 5
		// and 5 > 5 fails, so a warning is due; 4.9 MB becomes 4 and passes.
		int mSize = (int) (size / (1024 * 1024));
		int defaultUploadSize = DOWNLOAD_WARNING[userSettings.getCellWarnDefault()];
		return defaultUploadSize > mSize;
	}

	public static boolean isOkWithStorageSize(long size, Context context) {
		UserSettings userSettings = UserSettings.get();
		boolean ok = true;
		int cap = userSettings.getStorageCap();
		// At the last cap index, the size must be strictly smaller than the usable space on the
		// external storage root.
		if (cap == STORAGE_CAP_ARRAY.length - 1) {
			File rootDir = Environment.getExternalStorageDirectory();
			long usableSpace = rootDir.getUsableSpace();
			ok = usableSpace > size;
		} else {

			File currentRootDir = new File(LocalCloudPaths.getCurrentRootDir(context));

			// Despite its name, this value is in bytes. For example, index 2 gives 500 * 1024 *
			// 1024 = 524288000.
			long capInKB = STORAGE_CAP_ARRAY[cap].intValue() * 1024 * 1024;
			// The current root's size (0 if it doesn't exist), plus the new size, plus the size
			// still syncing, must stay strictly below the cap.
			long defaultSize = currentRootDir.exists() ? AppUtils.getDirSize(currentRootDir) : 0;
			defaultSize += size;
			defaultSize += UploadFiles.getSyncingSize(context);
			ok = capInKB > defaultSize;
		}

		return ok;
	}

	public static boolean isOkWithWifiDownload(long size, Context context) {
		UserSettings userSettings = UserSettings.get();
		int mSize = (int) (size / (1024 * 1024));
		int defaultUploadSize = DOWNLOAD_WARNING[userSettings.getWifiWarnDefault()];
		return defaultUploadSize > mSize;
	}

	public static void showDownloadSizeWarrning(DownloadUICommand command, int id, long size,
			Context context, FragmentTransaction fm) {
		Bundle basicArgs = WarningDialogs
				.getBasicArgsForDownloadSizeWarning(command.fileRows.size() == 1, context, size, id);

		WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(basicArgs);
		// commitNow attaches the dialog synchronously so a ViewModel can be obtained for it. The
		// command is then handed over through that dialog-scoped ViewModel, not through the
		// argument bundle.
		fm.add(dialog, dialog + "").commitNow();

		DownloadUICommandViewModel viewModel = ViewModelProviders.of(dialog).get(DownloadUICommandViewModel.class);

		viewModel.setDownloadUICommand(command);
	}

	/**
	 * The storage-error dialog has only a cancel button and uses dialog id 830.
	 */
	public static void showStorageError(boolean singleFile, Context context, FragmentTransaction fm) {
		String title = getTitleforDownloadSizeWarning(singleFile, context);
		String message = context.getString(R.string.folder_dl_over_limit_msg);
		WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
		builder.setLeftBtnTxt(context.getString(R.string.cancel));
		builder.setId(830);
		builder.setTitle(title);
		builder.setCancelable(true);
		builder.setMessage(message);
		WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(builder.build());
		// The caller's transaction is added to and committed here, so it must not already be
		// committed.
		fm.add(dialog, dialog + "");
		fm.commit();
	}

	public static void showUploadSizeWarrning(ArrayList<UploadItem> list, int id, long size, boolean ignoreCell,
			boolean ignoreWifi, Context context, FragmentTransaction fm) {
		Bundle args = getUploadWarningArgs(list, id, size, ignoreCell, ignoreWifi, context);
		WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(args);
		fm.add(dialog, dialog + "");
		fm.commit();
	}

	public static void showDownloadSizeWarrning(OpenFileCommand command, Context context,
			FragmentManager fm, int dialogId, String openFileKey) {
		// Always uses the single-file wording and the row's size. The command is stored in the
		// arguments, wrapped by Parceler, under the caller-given key.
		Bundle basicArgs = getBasicArgsForDownloadSizeWarning(true, context, command.getRow().getSize(), dialogId);
		basicArgs.putParcelable(openFileKey, Parcels.wrap(command));

		WelsafenBottomButtonsDialog newInstance = WelsafenBottomButtonsDialog.getInstance(basicArgs);
		fm.beginTransaction().add(newInstance, newInstance + "").commit();
	}
}
