/*
 * Gates marking rows for offline use, or saving them to disk, behind a chain of checks, then
 * streams the rows to a FileDownloader supplied by the subclass. downloadToDisk and markAsLocal
 * build a DownloadUICommand and pass it to download. If any row is a folder, download asks
 * FileService for the size and shows confirmation dialog 834; otherwise it sums the file sizes
 * itself. Size warnings 835 and 836 carry a copy of the command with the matching ignore flag set,
 * so accepting one reruns download past that check. The shared progress dialog and both
 * subscriptions are released on cancel, on finish or in onDestroy.
 */
package com.welsafen.mobile.offline;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.DialogDownloadConfirmation;
import com.welsafen.mobile.FileRowFetcher;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SubfolderChangeListener;
import com.welsafen.mobile.api.model.FolderSize;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.common.WarningDialogs;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.helpers.MarkForOfflineInfoDialogHelper;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowsBundle;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

import app.holder.MessageHolder;
import app.common.util.NetworkStatus;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import subscribers.SafeSubscriber;

/**
 * Fragment base that checks settings, network, size limits and storage before marking rows offline
 * or saving them to disk. Subclasses supply the FileDownloader and react once marking starts.
 * Confirmation dialogs report back through the WelsafenDialogHost callbacks.
 */
public abstract class MarkForOfflineHelper extends Fragment implements SubfolderChangeListener, WelsafenDialog.WelsafenDialogHost {

  private static final String SCREEN_NAME = "VersionsScreen";
  /**
   * Argument passed to FileRowFetcher.fetch when the download stream is built.
   */
  private static final int BUFFER = 128;

  /**
   * Shared by the size lookup and the download queue; each start replaces it, and it is dismissed
   * when its stream ends or in onDestroy.
   */
  private ProgressDialog progressDialog;
  /**
   * Each subscription is non-null only while its stream runs, and is cleared on finish, on
   * progress dialog cancel or in onDestroy.
   */
  private Subscription downloadQueueSubscription;
  private Subscription getDownloadSizeSubscription;

  private SessionUserProvider userSettingsProvider;
  private MarkForOfflineInfoDialogHelper infoHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both are created here, so the dialog callbacks and the download entry points rely on
    // onCreate having run first.
    userSettingsProvider = new SessionUserProvider(getContext());
    infoHelper = new MarkForOfflineInfoDialogHelper();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Unsubscribing stops results arriving after the fragment is gone, where they would still use
    // getActivity() and the child fragment manager.
    if (getDownloadSizeSubscription != null) {
      getDownloadSizeSubscription.unsubscribe();
      getDownloadSizeSubscription = null;
    }
    if (downloadQueueSubscription != null) {
      downloadQueueSubscription.unsubscribe();
      downloadQueueSubscription = null;
    }
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  public void onCancelled(WelsafenDialog dialog) {

  }

  @Override
  public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
    // The info helper handles its own dialogs first; for any other dialog the left button just
    // dismisses it.
    if (!infoHelper.onLeftButtonClicked(dialog)) {
      dialog.dismiss();
    }
  }

  @Override
  public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
    int dialogId = dialog.getDialogId();

    if (!infoHelper.onRightButtonClicked(dialog)) {

      // 835 and 836 are the cell and wifi size warnings; their command already has the matching
      // ignore flag set, so rerunning download moves past that check but still meets the later
      // ones.
      if (dialogId == 835 || dialogId == 836) {
        // The command comes from the ViewModel scoped to the dialog itself.
        DownloadUICommand cmd = ViewModelProviders.of(dialog).get(DownloadUICommandViewModel.class).getDownloadUICommand();

        download(cmd, downloadHelperForCommand(cmd));
        dialog.dismiss();
      } else if (dialogId == 834) {

        // 834 is the folder confirmation built in showDlFolder, whose arguments carry the rows and
        // the size.
        DialogDownloadConfirmation d = (DialogDownloadConfirmation) dialog;
        // On network failure the method returns without dismissing, so the dialog stays open.
        if (!NetworkUtils.validateNetworkWithDefaultBroadcastedMessage(getActivity())) {
          return;
        }

        long size = dialog.getArguments().getLong("SIZE");
        Collection<FileRow> fileRows = FileRowsBundle.unwrap(dialog.getArguments());

        // On the folder path the cell and wifi limits are not checked; only storage is, unless the
        // command waives it, as downloadToDisk does.
        if (!d.getDownloadUICommand().ignoreStorageSize && !WarningDialogs.isOkWithStorageSize(size, getActivity())) {
          WarningDialogs.showStorageError(fileRows.size() == 1, getActivity(), getChildFragmentManager().beginTransaction());
          dialog.dismiss();
          return;
        }

        boolean isSubFolders = d.getIncludeSubfolders();
        DownloadUICommand cmd = d.getDownloadUICommand();

        // The offline info dialog is shown only when marking offline, not when saving to disk.
        if (!cmd.isDownloadToDisk) {
          infoHelper.showDialogIfNeeded(getActivity(), getChildFragmentManager().beginTransaction(), fileRows.size() > 1);
        }

        // Rows come from the command, filtered through AppUtils.removeGdriveFiles, and the
        // subfolder choice from the dialog goes to FileRowFetcher.
        downloadFiles(AppUtils.removeGdriveFiles(cmd.fileRows), isSubFolders, downloadHelperForCommand(cmd));
        dialog.dismiss();
        // Subclasses are told as soon as the fetch is subscribed, not when it finishes.
        onMarkingOfflineStarted();

        // Auto-update is recorded for each selected row path, whether or not the download later
        // succeeds.
        if (d.getAutoUpdates()) {
          for (FileRow row : fileRows) {
            String path = row.getPath();
            AutoFolderUpdateScheduler.Companion.markForAutoUpdates(getActivity(), path, true);
          }
        }
      }
    }
  }

  /**
   * Checks run in order: local-storage setting, network, then either the folder size lookup or the
   * cell, wifi and storage limits for plain files; the first failing check shows its message and
   * stops.
   */
  private void download(DownloadUICommand cmd, FileDownloader dfn) {

    ArrayList<FileRow> fileRows = AppUtils.removeGdriveFiles(cmd.fileRows);

    // With local storage disabled nothing is fetched; a combined title and message is posted as a
    // MessageHolder on the default EventBus.
    if (!userSettingsProvider.provide().getAllowLocalStorage()) {
      EventBus.getDefault()
          .post(new MessageHolder(getString(R.string.local_storage_disabled) + "\n"
              + getString(R.string.local_storage_disabled_msg)));
    } else if (NetworkUtils.validateNetworkWithDefaultBroadcastedMessage(getActivity())) {
      boolean foldersSelected = false;

      // A single folder row sends the whole selection through the size lookup and dialog 834
      // instead of the local sum.
      for (FileRow fileRow : fileRows) {
        if (fileRow.isFolder()) {
          foldersSelected = true;
          break;
        }
      }
      if (foldersSelected) {
        // Subfolders start excluded; dialog 834 can turn them on through
        // onIncludeSubfoldersChanged.
        getDownloadSize(cmd, false);
      } else {

        // A row counts only when its local revision id is empty, its getLocalUpToDate() is
        // nonzero, or the command saves to disk. Example: files of 100 and 50 bytes, the first
        // with a revision id and getLocalUpToDate() 0, give 50 when marking offline and 150 when
        // saving to disk.
        long filesSize = 0;
        for (FileRow fileRow : fileRows) {
          if (TextUtils.isEmpty(fileRow.getLocalRevEid()) || fileRow.getLocalUpToDate() != 0 || cmd.isDownloadToDisk) {
            filesSize += Long.valueOf(fileRow.getSize());
          }
        }

        if (NetworkStatus.isCell(getActivity()) && !cmd.ignoreCell && !WarningDialogs.isOkWithCellDownload(filesSize,
            getActivity())) {
          WarningDialogs.showDownloadSizeWarrning(cmd.buildUpon().setIgnoreCell(true).build(), 835, filesSize, getActivity(),
              getChildFragmentManager().beginTransaction());
          return;
        }

        if (NetworkStatus.isWifi(getActivity()) && !cmd.ignoreWifi && !WarningDialogs.isOkWithWifiDownload(filesSize, getActivity())) {
          WarningDialogs.showDownloadSizeWarrning(cmd.buildUpon().setIgnoreWifi(true).build(), 836, filesSize, getActivity(),
              getChildFragmentManager().beginTransaction());
          return;
        }

        // downloadToDisk sets ignoreStorageSize, so saving to disk skips this check.
        if (!cmd.ignoreStorageSize && !WarningDialogs.isOkWithStorageSize(filesSize, getActivity())) {
          WarningDialogs.showStorageError(cmd.fileRows.size() == 1, getActivity(), getChildFragmentManager().beginTransaction());
          return;
        } else if (!cmd.isDownloadToDisk) {
          infoHelper.showDialogIfNeeded(getActivity(), getChildFragmentManager().beginTransaction(), fileRows.size() > 1);
        }
        // Plain files never include subfolders.
        downloadFiles(fileRows, false, dfn);
        onMarkingOfflineStarted();
      }
    }
  }

  private void downloadFiles(ArrayList<FileRow> fileRows, boolean isSubFolders, FileDownloader dfn) {
    // The progress dialog is cancelable, and cancelling it unsubscribes the queue so no further
    // batches reach the downloader.
    progressDialog = ProgressDialog
        .show(getActivity(), null, getString(R.string.progressing), true, true, this::unsubscribeDownloadQueue);
    progressDialog.setCanceledOnTouchOutside(false);

    FileRowFetcher fetchFiles = new FileRowFetcher(fileRows, isSubFolders, new FileService(getActivity()));
    // Fetching and the downloader calls both run on the io scheduler, so FileDownloader.download
    // is called off the main thread.
    downloadQueueSubscription = getFetch(fetchFiles)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new SafeSubscriber<ArrayList<FileRow>>() {

          @Override
          public void onCompleted() {
            // onCompleted runs on an io thread, so the dismissal is posted to the main thread.
            AndroidSchedulers.mainThread().createWorker().schedule(progressDialog::dismiss);
            downloadQueueSubscription = null;
          }

          @Override
          public void onError(Throwable e) {
            ErrorDialogs.show(SCREEN_NAME, e, getActivity(), getChildFragmentManager());
            downloadQueueSubscription = null;
            progressDialog.dismiss();
          }

          @Override
          public void safeOnNext(ArrayList<FileRow> files) {
            // Empty batches are dropped, so the downloader is only called when there are rows.
            if (!files.isEmpty()) {
              dfn.download(files);
            }
          }
        });
  }

  private Observable<ArrayList<FileRow>> getFetch(FileRowFetcher fetchFiles) {
    return fetchFiles.fetch(BUFFER);
  }

  /**
   * Called with false from download and again with the new choice from onIncludeSubfoldersChanged;
   * each call opens a fresh dialog 834 through showDlFolder.
   */
  private void getDownloadSize(DownloadUICommand cmd, final boolean isSubFolders) {
    progressDialog = ProgressDialog
        .show(getActivity(), null, getString(R.string.progressing), true, true, this::unsubscribeDownloadSize);
    progressDialog.setCanceledOnTouchOutside(false);

    getDownloadSizeSubscription = new FileService(getActivity())
        .getDownloadSize(cmd.fileRows, isSubFolders)
        .subscribe(new SafeSubscriber<FolderSize>() {

          // Shared by success and error, so both paths clear the subscription and close the
          // progress dialog.
          private void done() {
            getDownloadSizeSubscription = null;
            progressDialog.dismiss();
          }

          @Override
          public void onError(Throwable e) {
            ErrorDialogs.show(SCREEN_NAME, e, getActivity(), getChildFragmentManager());
            done();
          }

          @Override
          public void safeOnNext(FolderSize folderSize) {
            // The confirmation is added before done() dismisses the progress dialog.
            showDlFolder(folderSize.getFileCount(), folderSize.getSize(), isSubFolders, cmd);
            done();
          }
        });
  }

  /**
   * The message depends on the lookup: file count and size when both are present, otherwise the
   * number of selected items; a count of 0 overrides either with the no-files text. Example: 3
   * files and 2048 bytes give the count, the plural file name, humanFriendlySize(2048) and the
   * will-be-saved-for-offline text.
   */
  private void showDlFolder(Integer fileCount, Long size, boolean isSubFolders, DownloadUICommand cmd) {
    String itemName;
    WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
    builder.setRightBtnTxt(getString(R.string.continue_text));
    builder.setId(834);
    if (cmd.isDownloadToDisk) {
      builder.setTitle(getString(R.string.download));
    } else {
      builder.setTitle(getString(R.string.mark_offline));
    }
    builder.setCancelable(true);
    if (fileCount != null && size != null) {
      itemName = getResources().getQuantityString(R.plurals.file_name, fileCount);
      builder.setMessage(getString(R.string.mark_offline_user_notification, fileCount, itemName, FileSizeFormatter.Companion.humanFriendlySize(size),
          getString(cmd.isDownloadToDisk ? R.string.will_be_downloaded : R.string.will_be_saved_for_offline)));
    } else {
      int selectionSize = cmd.fileRows.size();
      itemName = getResources().getQuantityString(R.plurals.item_name, cmd.fileRows.size());
      builder.setMessage(getString(R.string.mark_offline_items_selected, selectionSize, itemName));
    }
    if (fileCount != null) {
      if (fileCount == 0) {
        builder.setMessage(getString(R.string.no_files_to_download));
      }
    }

    // The rows are stored in the arguments so onRightBtnClicked can unwrap them, and a null size
    // is passed on as 0.
    Bundle args = builder.build();
    FileRowsBundle.wrap(args, cmd.fileRows);
    DialogDownloadConfirmation d = DialogDownloadConfirmation.getInstance(args, isSubFolders, size == null ? 0L : size);
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    ft.add(d, "834");
    // commitNow attaches the dialog at once, so its ViewModel can be fetched and filled right
    // below.
    ft.commitNow();

    ViewModelProviders.of(d).get(DownloadUICommandViewModel.class)
        .setDownloadUICommand(cmd);
  }

  @Override
  public void onIncludeSubfoldersChanged(DownloadUICommand info, boolean isSubFolders, DialogDownloadConfirmation d) {
    // The old confirmation is closed and a new one follows once the lookup with the new subfolder
    // choice returns.
    getDownloadSize(info, isSubFolders);
    d.dismiss();
  }

  public abstract void onMarkingOfflineStarted();

  public void downloadToDisk(ArrayList<FileRow> files) {
    // Saving to disk skips the storage check and the offline info dialog, and every row's size
    // counts toward the network limits.
    DownloadUICommand cmd = new DownloadUICommand.Builder().setFileRows(files).setIgnoreStorageSize(true).setIsDownloadToDisk(true).build();

    download(cmd, downloadHelperForCommand(cmd));
  }

  /**
   * Asked again each time a command runs, including reruns after a warning or confirmation is
   * accepted.
   */
  public abstract FileDownloader downloadHelperForCommand(DownloadUICommand cmd);

  public void markAsLocal(ArrayList<FileRow> files) {
    // Only the rows and the offline mode are set; the other flags keep the builder's defaults.
    DownloadUICommand cmd = new DownloadUICommand.Builder().setFileRows(files).setIsDownloadToDisk(false).build();
    download(cmd, downloadHelperForCommand(cmd));
  }

  /**
   * Cancel listener for the progress dialog during the size lookup.
   */
  private void unsubscribeDownloadSize(DialogInterface dialog) {
    if (getDownloadSizeSubscription != null) {
      getDownloadSizeSubscription.unsubscribe();
      getDownloadSizeSubscription = null;
    }
  }

  /**
   * Cancel listener for the progress dialog during the download queue.
   */
  private void unsubscribeDownloadQueue(DialogInterface dialog) {
    if (downloadQueueSubscription != null) {
      downloadQueueSubscription.unsubscribe();
      downloadQueueSubscription = null;
    }
  }

}
