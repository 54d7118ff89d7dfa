/*
 * Turns the result of a cloud delete into UI feedback, using the fragment, helpers and completion
 * action of the FileDeleter that created it. Rows the server reports as deleted get an undo
 * snackbar, a draft folder check and analytics. An empty result or an error gets an error snackbar
 * instead. Both terminal callbacks end in done.
 */
package com.welsafen.mobile;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.analytics.events.DraftFolderEvents;
import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.commons.folder.draft.DraftFolderCheckerKt;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.shortcut.ShortcutAnalytics;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import rx.Subscriber;

public final class DeleteSubscriber extends Subscriber<SuccessResult> {
  public static Unit onDraftFolderChecked(Boolean it) {
    return logDeleteResult(it);
  }

  @NonNull
  final FileDeleter fileDeleter;
  @NonNull
  final List<FileRow> toDelete;
  @NonNull
  final ProgressDialog progress;

  public DeleteSubscriber(@NonNull FileDeleter fileDeleter, @NonNull List<FileRow> toDelete,
                          @NonNull ProgressDialog progress) {
    this.fileDeleter = fileDeleter;
    this.toDelete = toDelete;
    this.progress = progress;
  }

  /**
   * Does nothing once the fragment's activity is null or destroyed, so neither the dismiss nor the
   * completion action runs after teardown.
   */
  private void done() {
    Activity activity = fileDeleter.fragment.getActivity();
    if (activity != null && !activity.isDestroyed()) {
      progress.dismiss();
      fileDeleter.onCompletedAction.call();
    }
  }

  private static Unit logDeleteResult(Boolean delete) {
    if (delete) {
      DraftFolderEvents.delete().log();
    }
    return Unit.INSTANCE;
  }

  @Override
  public void onCompleted() {
    done();
  }

  @Override
  public void onError(Throwable e) {
    fileDeleter.showErrorSnackbar();
    done();
  }

  @Override
  public void onNext(@NonNull SuccessResult res) {
    // An empty success list is treated as a failure and skips the undo, the draft check and the
    // analytics.
    if (res.getSuccess().isEmpty()) {
      fileDeleter.showErrorSnackbar();
    } else {
      fileDeleter.undoDeleteHelper.onDeleteSuccessful(fileDeleter.getSnackbarView(), res.getSuccess());
      // Paths come only from requested rows that are listed in res.getSuccess().
      List<FileRow> deleted = toDelete.stream()
          .filter((FileRow it) -> res.getSuccess().stream()
              .anyMatch(info -> it.getPath().equals(info.getPath() + "/" + info.getName())))
          .collect(Collectors.toList());
      // A row counts as deleted when its path equals a success entry's path, a slash and its name;
      // for example, path /Docs with name a.pdf matches row /Docs/a.pdf. Only these paths feed the
      // draft folder check.
      List<String> paths = (List<String>) deleted.stream()
          .map(((FileRow it) -> it.getPath())).collect(Collectors.toList());
      DraftFolderChecker value = fileDeleter.draftFolderChecker.getValue();
      DraftFolderCheckerKt.checkForDraftFolder(value,
          LifecycleOwnerKt.getLifecycleScope(fileDeleter.fragment), paths, DeleteSubscriber::onDraftFolderChecked);
      ShortcutAnalytics.logDelete(deleted);
    }
  }
}
