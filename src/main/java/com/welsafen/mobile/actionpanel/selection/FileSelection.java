/*
 * Action-button strategy for selected files. get lazily creates and caches one instance per
 * ActionMode and hands setMode a static method reference that fills that instance's actions for
 * the mode. The static init*Labels wrappers reach those instances through the static fields, so
 * get must have run for the matching mode first or they throw NullPointerException.
 * validateFileActionAccess runs after the base class's own check and trims the filled list against
 * the current items, offline folder state, user settings and viewer-only permissions.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.content.Context;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.welsafen.mobile.offline.SelectedDirsTracker;

import fileactions.FileAction;

import java.util.Iterator;

/**
 * Used when a file is selected.
 */
public final class FileSelection extends ActionButtonStrategy {

    private static FileSelection filesInstance;
    private static FileSelection imegePreviewInstance;
    private static FileSelection offlineInstance;
    private static FileSelection upfolderInstance;
    private static FileSelection searchInstance;

    /**
     * Any mode not tested here, such as BOOKMARK or FOLDER_DETAILS, falls through to null, so
     * callers must handle a null strategy.
     */
    public static FileSelection get(ActionMode mode) {
        if (mode == ActionMode.RECENTS) {
            if (filesInstance == null) {
                filesInstance = new FileSelection();
                filesInstance.setMode(mode, FileSelection::callRecentsLabels);
            }
            return filesInstance;
        } else if (mode == ActionMode.FILES) {
            if (filesInstance == null) {
                filesInstance = new FileSelection();
                filesInstance.setMode(mode, FileSelection::callFilesLabels);
            }
            return filesInstance;
        } else if (mode == ActionMode.OFFLINE) {
            if (offlineInstance == null) {
                offlineInstance = new FileSelection();
                offlineInstance.setMode(mode, FileSelection::callOfflineLabels);
            }
            return offlineInstance;

        } else if (mode == ActionMode.SEARCH) {
            if (searchInstance == null) {
                searchInstance = new FileSelection();
                searchInstance.setMode(mode, FileSelection::callSearchLabels);
            }
            return searchInstance;
        } else if (mode == ActionMode.IMAGE_PREVIEW) {
            if (imegePreviewInstance == null) {
                imegePreviewInstance = new FileSelection();
                // Image preview gets the EMPTY producer, so no producer adds actions for that
                // mode.
                imegePreviewInstance.setMode(mode, LabelProducer.EMPTY);
            }
            return imegePreviewInstance;
        } else if (mode == ActionMode.UPFOLDERS) {
            if (upfolderInstance == null) {
                upfolderInstance = new FileSelection();
                upfolderInstance.setMode(mode, FileSelection::callUpfoldersLabels);
            }
            return upfolderInstance;
        }
        return null;
    }


    public static void initUpfoldersLabels() {
        callUpfoldersLabels();
    }

    public static void initFilesLabels() {
        callFilesLabels();
    }

    public static void initRecentsLabels() {
        callRecentsLabels();
    }

    public static void initOfflineLabels() {
        callOfflineLabels();
    }

    public static void initSearchLabels() {
        callSearchLabels();
    }


    /**
     * TO_FOLDER and both auto-update toggles are added unconditionally here;
     * validateFileActionAccess removes whichever do not fit the current selection.
     */
    private void initLabelsForOffline() {
        addAction(FileAction.TO_FOLDER);
        addAction(FileAction.SEND);
        addAction(FileAction.UPDATE);
        addAction(FileAction.ENABLE_AUTO_UPDATE);
        addAction(FileAction.DISABLE_AUTO_UPDATE);
        addAction(FileAction.REMOVE);
    }

    /**
     * Recents and search reuse the same five actions as the FILES list.
     */
    private void initLabelsForRecents() {
        initLabels();
    }

    private void initLabelsForSearch() {
        initLabels();
    }

    /**
     * Up-folders start with download only; validateFileActionAccess also adds DOWNLOAD_TO_DISK in
     * this mode when third-party app access is off.
     */
    private void initLabelsForUPFolders() {
        addAction(FileAction.DOWNLOAD_TO_DISK);
    }


    private static void callRecentsLabels() {
        filesInstance.initLabelsForRecents();
    }

    private static void callFilesLabels() {
        filesInstance.initLabels();
    }

    private static void callOfflineLabels() {
        offlineInstance.initLabelsForOffline();
    }

    private static void callSearchLabels() {
        searchInstance.initLabelsForSearch();
    }

    private static void callUpfoldersLabels() {
        upfolderInstance.initLabelsForUPFolders();
    }

    @Override
    public int getSize() {
        return getActions().size();
    }

    @Override
    public void initLabels() {
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.DELETE);
    }

    @Override
    public boolean isAFile() {
        return true;
    }

    @Override
    public void validateFileActionAccess(final Context context, final SelectedDirsTracker tracker, boolean isWifi) {
        // The base-class check runs first, so the removals and additions below are applied after
        // it.
        super.validateFileActionAccess(context, tracker, isWifi);
        // The non-empty guard is what makes the first iterator.next() below valid.
        if (getMode() == ActionMode.OFFLINE && items != null && !items.isEmpty()) {
            boolean moveOptionRemoved = false;
            // Files from different parent folders cannot be shown in a single folder
            Iterator<FileRow> iterator = items.iterator();
            // Every later item's parent path is compared with this first one, and the loop stops
            // at the first mismatch; for example, two files whose getParentPath values differ set
            // moveOptionRemoved, which drops TO_FOLDER.
            String aPath = FileNameUtilsKt.getParentPath(iterator.next().getPath());
            while (iterator.hasNext() && !moveOptionRemoved) {
                moveOptionRemoved = !FileNameUtilsKt.getParentPath(iterator.next().getPath())
                    .equals(aPath);
            }
            if (moveOptionRemoved) {
                removeAction(FileAction.TO_FOLDER);
            }
            if (getMode() == ActionMode.OFFLINE) {

                if (items != null && !items.isEmpty()) {
                    // The auto-update toggles survive only when folder download is enabled, all
                    // items share one parent and the tracker reports that parent as selected;
                    // every other case removes both.
                    if (UserSettings.get()
                        .getFolderDownloadEnabled()) {
                        if (moveOptionRemoved) {
                            removeAction(FileAction.ENABLE_AUTO_UPDATE);
                            removeAction(FileAction.DISABLE_AUTO_UPDATE);
                        } else {
                            // Only the first item's parent is looked up, which is enough because
                            // this branch is reached only when all parents matched.
                            String path = FileNameUtilsKt.getParentPath(items.get(0).getPath());
                            // The tracker is refreshed before it is asked whether the parent
                            // directory is selected.
                            tracker.update();
                            if (tracker.isParentDirectorySelected(items.get(0))) {
                                // The stored auto-update state picks which toggle stays: true
                                // keeps DISABLE_AUTO_UPDATE and false keeps ENABLE_AUTO_UPDATE.
                                if (WelsafenAppObj.get(context)
                                    .getDirectoryDbHelper()
                                    .getAutoUpdatesForFolder(path)) {
                                    removeAction(FileAction.ENABLE_AUTO_UPDATE);

                                } else {
                                    removeAction(FileAction.DISABLE_AUTO_UPDATE);
                                }
                            } else {
                                removeAction(FileAction.ENABLE_AUTO_UPDATE);
                                removeAction(FileAction.DISABLE_AUTO_UPDATE);
                            }
                        }
                    } else {
                        removeAction(FileAction.ENABLE_AUTO_UPDATE);
                        removeAction(FileAction.DISABLE_AUTO_UPDATE);
                    }
                }
            }
        }
        // Up-folders mode regains download when the settings do not allow third-party app access.
        if (getMode() == ActionMode.UPFOLDERS && !(UserSettings.get()
            .getAllowThirdPartyAppAccess())) {
            addAction(FileAction.DOWNLOAD_TO_DISK);
        }

        // When isAnyViewerOnlyPermission is true for the items, sending, offline, copy/move,
        // rename, download, pin, delete, update, auto-update and remove are all stripped, whatever
        // the mode.
        if (FileRowExtensionsKt.isAnyViewerOnlyPermission(items)) {
            removeAction(FileAction.SEND);
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.COPY);
            removeAction(FileAction.COPY_MOVE);
            removeAction(FileAction.RENAME);
            removeAction(FileAction.DOWNLOAD_TO_DISK);
            removeAction(FileAction.PIN_TO_HOME_SCREEN);
            removeAction(FileAction.DELETE);

            removeAction(FileAction.UPDATE);

            removeAction(FileAction.ENABLE_AUTO_UPDATE);
            removeAction(FileAction.DISABLE_AUTO_UPDATE);
            removeAction(FileAction.REMOVE);


            // The placeholder is added only when this stripping leaves nothing, so the list is not
            // left empty in this case.
            if (actions.isEmpty()) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
    }

}
