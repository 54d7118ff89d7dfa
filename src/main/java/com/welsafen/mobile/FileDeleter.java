/*
 * Starts a cloud delete for a list of rows behind an uncancelable progress dialog and hands the
 * result to a DeleteSubscriber. The subscriber reads this object's package-private fields for the
 * fragment, the undo helper, the completion action and the lazily injected draft folder checker.
 * This object also supplies the snackbar view and the error message the subscriber shows.
 */
package com.welsafen.mobile;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.List;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import rx.functions.Action0;

public final class FileDeleter {
  /**
   * Resolved through Koin only when getValue is first called, which happens in
   * DeleteSubscriber.onNext after a successful delete.
   */
  @NonNull
  final Lazy<DraftFolderChecker> draftFolderChecker = KoinJavaComponent.inject(DraftFolderChecker.class);
  @NonNull
  final Fragment fragment;
  @NonNull
  final UndoDeleteHelper undoDeleteHelper;
  @NonNull
  final Action0 onCompletedAction;
  private FileService filesService;

  public FileDeleter(@NonNull Fragment fragment, @NonNull UndoDeleteHelper undoDeleteHelper,
                     @NonNull Action0 onCompletedAction, FileService filesService) {
    this.fragment = fragment;
    this.undoDeleteHelper = undoDeleteHelper;
    this.onCompletedAction = onCompletedAction;
    this.filesService = filesService;
  }

  @NonNull
  final View getSnackbarView() {
    // Requires the fragment to still have a view; otherwise getView returns null and this throws
    // NullPointerException.
    return fragment.getView().findViewById(R.id.snackbar_container);
  }

  final void showErrorSnackbar() {
    String text = fragment.getString(R.string.action_fail);
    SnackbarUtils.showMessage(getSnackbarView(), text);
  }

  public void deleteFromCloud(List<FileRow> toDelete) {
    // Not cancelable, so the dialog stays up until DeleteSubscriber dismisses it.
    ProgressDialog progress = ProgressDialog.show(fragment.getActivity()
        , null, fragment.getString(R.string.deleting), true, false);
    filesService.delete(toDelete)
        .subscribe(new DeleteSubscriber(this, toDelete, progress));
  }
}
