/*
 * Keeps the in-memory list of auto-upload rows behind an AutouploadListView and keeps it in step
 * with sync events. init registers a SyncEventListener and loads the rows from the
 * AutoUploadRepository. After that, each event finds a row by file path, then changes its progress
 * and status or adds or removes it, and tells the view whether one row or the whole list changed.
 * onDestroyView unregisters the listener, so it must pair with init. The view is given the same
 * list object that the event handlers later mutate.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.sync.ItemViewModelHolder;
import com.welsafen.autoupload.widget.sync.SyncPath;
import com.welsafen.autoupload.widget.sync.ViewModelHolder;
import com.welsafen.mobile.sync.SyncEventListener;
import com.welsafen.scheduler.autoupload.AutouploadCommand;
import com.welsafen.scheduler.autoupload.AutouploadCommandWrapper;
import app.common.util.NetworkStatus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AutouploadListPresenter {

    private static final int UNDEFINED_POSITION = -1;
    private SyncEventListener syncListListener = new SyncEventListener() {
        @Override
        public void onCurrentProgressUpdated(int progress, String filePath) {
            setStatus(filePath, AutouploadItem.Status.SYNCING.toString(), progress);
        }

        @Override
        public void onEvent(ItemViewModelHolder itemViewModelHolder) {
            // Appends at the end without checking for an existing row with the same path, so a
            // repeated event adds a duplicate row.
            itemViewModels.add(itemViewModelHolder.getItemViewModel());
            notifyViewDataSetChanged();
        }

        @Override
        public void onFailure(AutouploadCommand autouploadCommand) {
            setStatus(autouploadCommand.getSourceFileFullPath(), String.valueOf(AutouploadItem.Status.FAILED),
                    autouploadCommand.getProgress() == null ? 0 : autouploadCommand.getProgress() );
        }

        @Override
        public void onRefresh(AutouploadCommand autouploadCommand) {
            setStatus(autouploadCommand.getSourceFileFullPath(), autouploadCommand.getStatus(),
                    autouploadCommand.getProgress() == null ? 0 : autouploadCommand.getProgress());
        }

        @Override
        public void onUploaded(AutouploadCommand autouploadCommand) {
            // An upload for a path that has no row is ignored, and the FileSyncedListener is not
            // told about it.
            int position = findSyncingItemPosition(autouploadCommand.getSourceFileFullPath());
            if (!validateItemPosition(position)) return;
            itemViewModels.remove(position);
            notifyViewDataSetChanged();
            onFileSyncedListener.onFileSynced();
        }

        @Override
        public void onEvent(ViewModelHolder viewModelHolder) {
            // Deletes the command from the repository and drops every row whose URI equals its
            // source path. It then posts the command on the default EventBus twice, once wrapped
            // in AutouploadCommandWrapper and once as itself, so subscribers to either type
            // receive it.
            AutouploadItem viewModel = viewModelHolder.getViewModel();
            AutouploadCommand command = dataProvider.getCommand(viewModel);
            dataProvider.removeFile(command);
            removeItemFromPath(command.getSourceFileFullPath());
            notifyViewDataSetChanged();
            EventBus.getDefault().post(new AutouploadCommandWrapper(command));
            EventBus.getDefault().post(command);
        }

        @Override
        public void onEvent(SyncPath syncPath) {
            setStatus(syncPath.getPath(), AutouploadItem.Status.TO_SYNC.toString(), 0);
            // The row is reset to TO_SYNC at 0 progress even when the view is inactive; only the
            // rescheduling of pending uploads waits for an active view.
            if (view.isViewActive()) {
                autouploadSyncHelper.reschedulePending();
            }
        }
    };
    private final com.welsafen.scheduler.autoupload.FileSyncedListener onFileSyncedListener;
    private List<AutouploadItem> itemViewModels = new ArrayList<>();
    private final AutoUploadRepository dataProvider;
    private final AutouploadListView view;
    private com.welsafen.scheduler.autoupload.AutoUploadSyncHelper autouploadSyncHelper;

    public AutouploadListPresenter(AutouploadListView autoUploadListViewModel, AutoUploadRepository dataProvider,
                                   com.welsafen.scheduler.autoupload.FileSyncedListener onFileSyncedListener,
                                   com.welsafen.scheduler.autoupload.AutoUploadSyncHelper autouploadSyncHelper) {
        this.view = autoUploadListViewModel;
        this.dataProvider = dataProvider;
        this.onFileSyncedListener = onFileSyncedListener;
        this.autouploadSyncHelper = autouploadSyncHelper;
    }

    /**
     * Returns the first row whose URI string equals the path, or whose filename equals the path's
     * last segment; otherwise it returns -1. For "/sdcard/DCIM/a.jpg", a row named "a.jpg" matches
     * even if its URI differs, so same-named files in different folders resolve to the earlier
     * row.
     */
    private int findSyncingItemPosition(String fileUri) {
        int position = UNDEFINED_POSITION;
        if(itemViewModels.isEmpty()) return position;
        for (int index=0;index < itemViewModels.size(); index++) {
            AutouploadItem itemViewModel = itemViewModels.get(index);
            if (itemViewModel.getUri().toString().equals(fileUri) ||
                    itemViewModel.getFilename().equals(getItemUriName(fileUri))) {
                position = index;
                break;
            }
        }
        return position;
    }

    private String getItemUriName(String uri) {
        // split drops trailing empty strings, so "/" gives an empty array and the result is "",
        // while "a.jpg" with no slash comes back unchanged.
        String[] filename = uri.split("/");
        return filename.length == 0 ? "" : filename[filename.length - 1];
    }

    private void notifyViewDataSetChanged() {
        view.notifyDataSetChanged();
        if (itemViewModels.isEmpty()) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
        }
    }


    private void removeItemFromPath(String sourceFileFullPath) {
        Iterator<AutouploadItem> iterator = itemViewModels.iterator();
        while (iterator.hasNext()) {
            AutouploadItem autouploadItem = iterator.next();
            if (autouploadItem.getUri().toString().equals(sourceFileFullPath)) {
                iterator.remove();
            }
        }
    }

    private void setStatus(String fileName, String status, int progress) {
        int position = findSyncingItemPosition(fileName);
        if (!validateItemPosition(position)) return;
        itemViewModels.get(position).setProgress(progress);
        // Status.valueOf needs the exact name of a Status constant and throws
        // IllegalArgumentException for anything else. This applies to onRefresh, which passes the
        // command's own status string.
        itemViewModels.get(position).setStatus(AutouploadItem.Status.valueOf(status));
        view.notifyRowChanged(position);
    }

    private boolean validateItemPosition(int position) {
        return position != UNDEFINED_POSITION;
    }

    public void init() {
        syncListListener.register();
        refresh();
    }

    public void onDestroyView () {
        syncListListener.unregister();
    }

    /**
     * Replaces the list with a fresh one from the repository and gives that same object to the
     * view, so rows that events later add or remove are in the list the view holds.
     */
    public void refresh() {
        itemViewModels = dataProvider.getAutouploadItemViewModelList();
        view.initList(itemViewModels);
        notifyViewDataSetChanged();
    }

    /**
     * Unlike the SyncPath handler, this forces rescheduling and does not check whether the view is
     * active.
     */
    public void retryAll() {
        autouploadSyncHelper.forceReschedulePending();
    }

    public void showWiFiPromptIfNeeded(Context context) {
        boolean isWifi = NetworkStatus.isWifi(context);
        boolean isWiFiOnly = dataProvider.isWifiOnly();
        // The prompt is requested only when all four hold: a network is up, it is not Wi-Fi,
        // uploads are limited to Wi-Fi, and rows are waiting.
        if (NetworkStatus.isAvailable(context) && !isWifi && isWiFiOnly &&
            !itemViewModels.isEmpty()) {
            view.showUploadsPausedDialogIfNeeded();
        }
    }

}
