/*
 * Action-button strategy for a selected folder. get lazily caches one instance per supported mode,
 * gives setMode a producer that adds that mode's actions, and returns null for other modes. Each
 * instance pulls the user prefs and an access checker from Koin when it is constructed.
 * validateFileActionAccess inspects only the first selected row and removes actions based on its
 * path, the project flags, owner status, action-permission mask, stored auto-update state and
 * viewer-only status, adding a placeholder when nothing is left.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.content.Context;

import app.access.AccessChecker;
import app.permission.PermissionMask;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.featureflag.StorageFlag;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.SelectedDirsTracker;
import com.welsafen.mobile.permissions.PermissionsKt;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;

import fileactions.FileAction;

import org.koin.java.KoinJavaComponent;

public final class FolderSelection extends ActionButtonStrategy {

    private static FolderSelection filesInstance;
    private static FolderSelection offlineInstance;
    private static FolderSelection bookmarkInstance;
    private static FolderSelection searchInstance;
    private static FolderSelection upFolderInstance;
    private static FolderSelection folderDetailsInstance;

    /**
     * Resolved per instance at construction, so Koin must already be started before the first get
     * call.
     */
    private final LegacyCurrentUserPrefs prefs =
            KoinJavaComponent.get(LegacyCurrentUserPrefs.class);

    /**
     * Decides below whether REQUEST_FILES stays, through a blocking call on the calling thread.
     */
    private final AccessChecker uploadLinkPermissionProvider = KoinJavaComponent.get(AccessChecker.class);

    public static ActionButtonStrategy get(ActionMode mode) {
        if (mode == ActionMode.FILES) {
            if (filesInstance == null) {
                filesInstance = new FolderSelection();
                filesInstance.setMode(mode, FolderSelection::callFilesLabels);
            }
            return filesInstance;
        } else if (mode == ActionMode.OFFLINE) {
            if (offlineInstance == null) {
                offlineInstance = new FolderSelection();
                // Offline folders get the EMPTY producer, so no producer adds actions for them.
                offlineInstance.setMode(mode, LabelProducer.EMPTY);
            }
            return offlineInstance;
        } else if (mode == ActionMode.BOOKMARK) {
            if (bookmarkInstance == null) {
                bookmarkInstance = new FolderSelection();
                bookmarkInstance.setMode(mode, FolderSelection::callBookmarkLabels);
            }
            return bookmarkInstance;
        } else if (mode == ActionMode.SEARCH) {
            if (searchInstance == null) {
                searchInstance = new FolderSelection();
                searchInstance.setMode(mode, FolderSelection::callSearchLabelsForFolder);
            }
            return searchInstance;
        } else if (mode == ActionMode.UPFOLDERS) {
            if (upFolderInstance == null) {
                upFolderInstance = new FolderSelection();
                upFolderInstance.setMode(mode, FolderSelection::callUpFolderLabels);
            }
            return upFolderInstance;
        } else if (mode == ActionMode.FOLDER_DETAILS) {
            if (folderDetailsInstance == null) {
                folderDetailsInstance = new FolderSelection();
                folderDetailsInstance.setMode(mode, FolderSelection::callFolderDetailsLabels);

            }
            return folderDetailsInstance;
        }
        // Null for modes without a folder strategy here, such as RECENTS or IMAGE_PREVIEW.
        return null;
    }


    /**
     * Public wrappers; each reads a static instance that exists only after get has been called for
     * that mode, and otherwise throws NullPointerException.
     */
    public static void initFilesLabels() {
        callFilesLabels();
    }

    public static void initBookmarkLabels() {
        callBookmarkLabels();
    }

    public static void initUpFolderLabels() {
        callUpFolderLabels();
    }

    public static void initFolderDetailsLabels() {
        callFolderDetailsLabels();
    }

    public static void initSearchLabelsForFolder() {
        callSearchLabelsForFolder();
    }

    private static void callFilesLabels() {
        filesInstance.initLabels();
    }

    private static void callBookmarkLabels() {
        bookmarkInstance.initLabelsForBookmarks();
    }

    private static void callSearchLabelsForFolder() {
        searchInstance.initLabelsForSearch();
    }

    private static void callUpFolderLabels() {
        upFolderInstance.initLabelsForUPFolder();
    }

    private static void callFolderDetailsLabels() {
        folderDetailsInstance.initLabelsForFolderDetails();
    }


    private void initLabelsForBookmarks() {
        addAction(FileAction.REMOVE);
    }

    private void initLabelsForFolderDetails() {
        addAction(FileAction.PERMISSION);
        addAction(FileAction.ENABLE_AUTO_UPDATE);
        addAction(FileAction.DISABLE_AUTO_UPDATE);
        addAction(FileAction.DOWNLOAD_TO_DISK);
    }

    private void initLabelsForSearch() {
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.DELETE);
    }

    /**
     * Removes any download entry and adds the no-action placeholder in its place.
     */
    private void initLabelsForUPFolder() {
        removeAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
    }

    @Override
    public int getSize() {
        return getActions().size();
    }

    @Override
    public void initLabels() {
        // Full set for FILES mode; validateFileActionAccess later removes what this folder and
        // user may not use.
        addAction(FileAction.PROJECT_DASHBOARD);
        addAction(FileAction.MARK_AS_PROJECT);
        addAction(FileAction.PERMISSION);
        addAction(FileAction.SEND);
        addAction(FileAction.REQUEST_FILES);
        addAction(FileAction.MARK_OFFLINE);
        addAction(FileAction.ENABLE_AUTO_UPDATE);
        addAction(FileAction.DISABLE_AUTO_UPDATE);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.RENAME);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.DELETE);
        addAction(FileAction.FOLDER_DETAILS);
    }

    @Override
    public boolean isAFile() {
        return false;
    }


    @Override
    public void validateFileActionAccess(final Context context, final SelectedDirsTracker tracker, boolean isWifi) {
        super.validateFileActionAccess(context, tracker, isWifi);
        // Only the first row is checked, so the call expects at least one item; get(0) on an empty
        // list would throw.
        final FileRow fileRow = items.get(0);
        // Any path beginning with /Private, such as /Private/notes, loses PERMISSION.
        if (fileRow.getPath().startsWith("/Private")) {
            removeAction(FileAction.PERMISSION);
        }

        final boolean useNewProjectsConcept =
                prefs.get(StorageFlag.ProjectDashboardEnabled.INSTANCE);
        // The dashboard stays only when the projects flag is on and the row is already a project
        // folder; every other case removes it.
        if (useNewProjectsConcept && fileRow.isProjectFolder()) {
            // noop
        } else {
            removeAction(FileAction.PROJECT_DASHBOARD);
        }

        final boolean projectFoldersEnabled =
                prefs.get(StorageFlag.ProjectFoldersEnabled.INSTANCE);
        // Any one true condition removes MARK_AS_PROJECT. For example, an owner of /Shared/Team
        // that is not yet a project keeps it while project folders are enabled, but the exact path
        // /Shared always loses it.
        if (fileRow.isProjectFolder()
                || fileRow.isDocumentRoomFolder()
                // Mark as Project option should not be enabled for user who doesn't have Owner permissions.
                || !PermissionsKt.isOwner(PermissionLevel.fromString(fileRow.getPermission()))
                || fileRow.getPath().startsWith("/Private")
                || fileRow.getPath().equals("/Shared")
                || !projectFoldersEnabled) {
            removeAction(FileAction.MARK_AS_PROJECT);
        }

        // The row's permission level and path go to the access checker, and a false answer hides
        // REQUEST_FILES.
        if (!uploadLinkPermissionProvider.blockingCanBeAccessed(PermissionLevel.fromString(fileRow.getPermission()), fileRow.getPath())) {
            removeAction(FileAction.REQUEST_FILES);
        }

        // A null mask skips these checks and leaves delete, rename and copy/move as they were.
        Integer actionPermission = fileRow.getActionPermission();
        if (actionPermission != null) {
            PermissionMask permissionMask = PermissionMask.fromMask(actionPermission);
            if (!permissionMask.canBeDeleted()) {
                removeAction(FileAction.DELETE);
            }
            if (!permissionMask.canBeRenamed()) {
                removeAction(FileAction.RENAME);
            }
            // A folder that cannot be moved but can be copied goes through
            // replaceMoveCopyWithCopy; if it allows neither, both copy entries are removed.
            if (!permissionMask.canBeMoved()) {
                if (permissionMask.canBeCopied()) {
                    replaceMoveCopyWithCopy();
                } else {
                    removeAction(FileAction.COPY);
                    removeAction(FileAction.COPY_MOVE);
                }
            }
        }

        // The stored auto-update flag for this exact path leaves one toggle: true keeps
        // DISABLE_AUTO_UPDATE and false keeps ENABLE_AUTO_UPDATE.
        if (WelsafenAppObj.get(context)
                .getDirectoryDbHelper()
                .getAutoUpdatesForFolder(fileRow.getPath())) {
            removeAction(FileAction.ENABLE_AUTO_UPDATE);
        } else {
            removeAction(FileAction.DISABLE_AUTO_UPDATE);
        }
        // Viewer-only rows lose the permission, sharing, request, offline, copy, edit, update,
        // download, pin and auto-update actions.
        if (fileRow.isViewerOnlyPermission()) {
            removeAction(FileAction.PERMISSION);
            removeAction(FileAction.SEND);
            removeAction(FileAction.REQUEST_FILES);
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.COPY);
            removeAction(FileAction.COPY_MOVE);
            removeAction(FileAction.EDIT);
            removeAction(FileAction.UPDATE);
            removeAction(FileAction.DOWNLOAD_TO_DISK);
            removeAction(FileAction.PIN_TO_HOME_SCREEN);
            removeAction(FileAction.ENABLE_AUTO_UPDATE);
            removeAction(FileAction.DISABLE_AUTO_UPDATE);


            // The placeholder is added only when the stripping above leaves nothing.
            if (actions.isEmpty()) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
    }


}
