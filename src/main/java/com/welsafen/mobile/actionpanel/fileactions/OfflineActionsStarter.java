/*
 * ActionsStarter for the offline screen: it removes, purges or updates local copies of rows and
 * reports back through the offline view in offlineUi, with several inherited hooks as no-ops. An
 * update asks filesService for a diff of the chosen rows, then marks deleted and outdated entries
 * in the directory database and queues downloads for the outdated ones. UpdateSubscriber then
 * shows a snackbar, clears image caches and refreshes the view. offlineUi is set in
 * onActivityCreated and cleared in onDetach, so every path that reads it needs that span.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.OfflineEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.api.model.EntryChanges;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.filesync.database.JaldaNex;
import com.welsafen.mobile.filesync.utils.JaldaNexFactory;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.OfflineComponent;
import com.welsafen.mobile.offline.OfflineFileManager;
import com.welsafen.mobile.offline.OfflineView;
import com.welsafen.mobile.openfile.IgnoreSizeWarnings;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import talreno.FileUpdateSizeWarning;

import rx.functions.Func1;

public class OfflineActionsStarter extends ActionsStarter {

  public static final String TAG = "OfflineActionsStarter";
  private static final String SCREEN_NAME = "OfflineScreen";
  OfflineUi offlineUi;

  @Inject
  SchedulerProvider schedulingFactory;
  @Inject
  OfflineFileManager localStorageRepository;
  @Inject
  Context context;
  @Inject
  Picasso picasso;

  @Override
  public void hideMasterProgress() {
    // does nothing
  }

  @Override
  public String moveCopyOriginPath() {
    return null;
  }

  @Override
  public String viaForRowSelection() {
    return "offline";
  }

  @Override
  public void inject() {
    // Fills the @Inject fields from the application component; they stay null until this runs.
    WelsafenAppObj.get(getContext()).getApplicationComponent().inject(OfflineActionsStarter.this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // findListingActivityComponent casts to OfflineComponent, so any other host component throws
    // ClassCastException; the OfflineUi constructor then injects its three presenters from it.
    this.offlineUi = new OfflineUi(findListingActivityComponent());
  }

  @Override
  public void onAutoFolderUpdateEnabled(String path) {
    offlineUi.offlinePresenter.showAutoFolderUpdateEnabledOnPath(path);
  }

  @Override
  public void onDeleteSelected() {
    // The rows are copied and the log reads the selection start before resetCheckedStates, so both
    // reflect the selection as it was made.
    ArrayList<FileRow> entries = new ArrayList<>(ui.selectionCoordinator.getAs());
    FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), entries).log();
    ui.selectionCoordinator.resetCheckedStates();
    OfflineEvents.removeSelectedFilesViaOfflineView(entries.size()).log();
    offlineUi.removeOfflineFilesPresenter.onDeleteSelected(entries, false);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.offlineUi = null;
  }

  @Override
  public void onUndoDeleteFailed(Throwable e) {
    // TODO: notify snackbar
  }

  @Override
  public void onUndoDeleteStarted() {
    // TODO: show progress
  }

  @Override
  public void onUndoDeleteSuccessful(ArrayList<UndoDeleteHelper.TrashItemInfo> deletedFiles, String string) {
    // TODO: notify snackbar + refresh
  }

  @Override
  public void onUpdateSelected() {

    // Nothing happens unless validateNetwork, given the offline view's snackbar container, returns
    // true.
    if(ui.networkValidator.validateNetwork(offlineUi.offlinePresenter.getSnackbarContainer())) {

      ArrayList<FileRow> items = new ArrayList<>(ui.selectionCoordinator.getAs());
      FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), items).log();
      ui.selectionCoordinator.resetCheckedStates();
      OfflineEvents.updateSelectedFiles(items.size()).log();

      // If validateUpdateSize accepts the rows, the update starts at once; otherwise only the size
      // warning is shown, and nothing is updated here.
      if (offlineUi.updatePresenter.validateUpdateSize(items, new IgnoreSizeWarnings(false, false))) {
        update(items, R.string.files_are_up_to_date);
      } else {
        offlineUi.updatePresenter.showUpdateSizeWarning(items);
      }
    }
  }

  /**
   * Shows the deleting dialog and purges through the repository on the provided schedulers.
   * Success dismisses the dialog, refreshes the view and shows a snackbar; an error only dismisses
   * the dialog.
   */
  public void purge() {
    showDeletingDialog();
    subscribe(localStorageRepository.purgeOfflineFiles()
            .compose(schedulingFactory.scheduling()), new ResultObserver<Void>() {
      @Override
      public void handleError(Throwable e) {
        dismissProgressDialog();
      }

      @Override
      public void handleNext(Void aEntryChanges) {
        dismissProgressDialog();
        offlineUi.offlinePresenter.refresh();
        SnackbarUtils.showMessage(offlineUi.offlinePresenter.getSnackbarContainer(), R.string.removed_offline_files);
      }
    });
  }

  @Override
  public void refreshWithCache() {
    // NO OP
  }

  @Override
  public void refreshWithCacheThenCloud() {
    // NO OP
  }

  @Override
  public void removeOfflineFiles(Collection<FileRow> all) {
    // Like purge but for the given rows only, and without a snackbar on success.
    showDeletingDialog();
    subscribe(localStorageRepository.removeOfflineFiles(all)
                    .compose(schedulingFactory.scheduling())
            , new ResultObserver<Void>() {
              @Override
              public void handleError(Throwable e) {
                dismissProgressDialog();
              }

              @Override
              public void handleNext(Void aEntryChanges) {
                dismissProgressDialog();
                offlineUi.offlinePresenter.refresh();
              }
            });
  }

  @Override
  public void showMasterProgress() {
    // does nothing
  }

  public void update(final ArrayList<FileRow> items, int noFilesToUpdateResId) {
    // The last two arguments make the dialog indeterminate and not cancelable, so it stays until a
    // handler dismisses it.
    setProgressDialog(ProgressDialog.show(getActivity(), null, getString(R.string.updating_offline_files), true, false));
    // No scheduler is composed here, unlike purge, so the database writes and download start
    // inside map run on whatever thread emits the diff.
    subscribe(filesService.getOfflineDiff(items)
            .map(processAntiquatedAndOutdated())
    , new UpdateSubscriber(this, noFilesToUpdateResId, items));
  }

  /**
   * Only image rows are handled. The key is the decoded provider URI of the local file when one
   * exists, otherwise of the thumbnail for the preview revision; an entry keyed by the eid is
   * invalidated too.
   */
  final void invalidatePicassoCache(FileRow row) {
        if (row.isImage()) {
          String picassoCacheKey;
          File file;
          if (FileRowUtils.hasLocalFile(row.getLocal())) {

            file = AppUtils.getLocalFile(context, row.getLocal(), row.getPath());
          } else {
            file = AppUtils.getThumbFileLocalFile(row.getPreviewLocalRevEid(), context);
          }

          picassoCacheKey = Uri.decode(WelsafenFileProvider.provide(getContext(), file).toString());
          picasso.invalidate(picassoCacheKey);
          picasso.invalidate(row.getEid());
        }

  }

  /**
   * Marks each deleted eid as deleted and each outdated eid as antiquated, then starts one batch
   * download holding an entry for each outdated eid that still has a local row. Example: outdated
   * [e1, e2], with only e1 found locally, marks both but downloads only e1. It returns the same
   * object so the stream goes on.
   */
  private EntryChanges applyAntiquatedAndOutdatedEntries(EntryChanges entryChanges) {
    JaldaNexFactory jaldaNexFactory = new JaldaNexFactory(context);
    for (String eid : entryChanges.getDeletedEntryIds()) {
      WelsafenAppObj.get(context).getDirectoryDbHelper().setVersionDeleted(eid);
    }

    ArrayList<JaldaNex> lst = new ArrayList<JaldaNex>();
    for (String eid : entryChanges.getOutdatedEntryIds()) {
      WelsafenAppObj.get(context).getDirectoryDbHelper().setVersionAntiquated(eid);
      FileRow row = WelsafenAppObj.get(context).getDirectoryDbHelper().getRowByLocalEid(eid);
      if (row != null) {
        JaldaNex syncFile = jaldaNexFactory.prepareJaldaNexDownload(row);
        lst.add(syncFile);
      }
    }

    if (!lst.isEmpty()) {
      WelsafenAppObj.get(context).getFileSyncHelper().startDownload(lst);
    }
    return entryChanges;
  }

  private Func1<EntryChanges, EntryChanges> processAntiquatedAndOutdated() {
    return new Func1<EntryChanges, EntryChanges>() {
      @Override
      public EntryChanges call(EntryChanges entryChanges) {
        return applyAntiquatedAndOutdatedEntries(entryChanges);
      }
    };
  }


  /**
   * Same as a selection update but over the given list, with no size check, no selection reset and
   * a different empty-diff message.
   */
  public void updateAll(ArrayList<FileRow> files) {
    if(ui.networkValidator.validateNetwork(offlineUi.offlinePresenter.getSnackbarContainer())) {
      OfflineEvents.updateAllFiles().log();
      update(files, R.string.all_files_are_up_to_date);
    }
  }

  /**
   * Holds the three screen objects this starter calls; they are filled by OfflineComponent.inject
   * in the constructor.
   */
  public static final class OfflineUi {
    OfflineView offlinePresenter;
    RemoveFilesController removeOfflineFilesPresenter;
    FileUpdateSizeWarning updatePresenter;

    public OfflineUi(OfflineComponent component) {
      component.inject(this);
    }

  }

  @Override
  public OfflineComponent findListingActivityComponent() {
    // Narrows the inherited component; any other kind throws ClassCastException.
    return (OfflineComponent) super.findListingActivityComponent();
  }

  /**
   * Result handler for update: it dismisses the progress dialog, then shows an error dialog or
   * reports whether anything changed. The diff counts as empty only when both the outdated and the
   * deleted id lists are empty; for example, one deleted id alone gives the updating-files
   * message.
   */
  public static final class UpdateSubscriber extends ResultObserver<EntryChanges> {

    final ArrayList toUpdate;
    final OfflineActionsStarter starter;
    final int noFilesToUpdateResId;

    public UpdateSubscriber(OfflineActionsStarter offlineActionsStarter, int noFilesToUpdateResId, ArrayList items) {
      // The qualified super() call makes this starter the enclosing instance of the inherited
      // inner ResultObserver.
      offlineActionsStarter.super();
      this.starter = offlineActionsStarter;
      this.noFilesToUpdateResId = noFilesToUpdateResId;
      this.toUpdate = items;
    }

    @Override
    public void handleError(Throwable e) {
      starter.dismissProgressDialog();
      ErrorDialogs.show(SCREEN_NAME, e, starter.getActivity(), starter.getChildFragmentManager());
    }

    @Override
    public void handleNext(EntryChanges changes) {
      starter.dismissProgressDialog();
      if (changes.getOutdatedEntryIds().isEmpty() && changes.getDeletedEntryIds().isEmpty()) {
          SnackbarUtils.showMessage(starter.offlineUi.offlinePresenter.getSnackbarContainer(), starter.getString(noFilesToUpdateResId));
      } else {
          SnackbarUtils.showMessage(starter.offlineUi.offlinePresenter.getSnackbarContainer(), R.string.updating_files);
      }

        // Every row passed to update is invalidated, changed or not, before the refresh, so
        // reloaded images don't come from old cache entries.
        toUpdate.forEach(row -> invalidateCache((FileRow) row));
      starter.offlineUi.offlinePresenter.refresh();
    }

    private void invalidateCache(FileRow row) {
      starter.invalidatePicassoCache(row);
    }
  }
}
