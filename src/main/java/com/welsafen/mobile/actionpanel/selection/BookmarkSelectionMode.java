/*
 * Supplies the action-button set for a selection. It keeps one lazily created instance per
 * supported ActionMode and fills each one with actions through a label callback passed to setMode.
 * validateFleActionsAccess then prunes that set for the selected rows. It ANDs their permission
 * masks together, removes the actions the combined mask forbids, and drops the main actions when
 * any row is viewer-only, adding a placeholder if nothing remains. Instances live in static
 * fields, so every caller asking for the same mode gets the same object.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.content.Context;

import app.permission.PermissionMask;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.welsafen.mobile.offline.SelectedDirsTracker;
import com.welsafen.mobile.permissions.UserRole;

import fileactions.FileAction;

public final class BookmarkSelectionMode extends ActionButtonStrategy {
    private static BookmarkSelectionMode filesInstance;
    private static BookmarkSelectionMode bookmarkInstance;
    private static BookmarkSelectionMode upfolderInstance;
    private static BookmarkSelectionMode searchInstance;
    private static BookmarkSelectionMode offlineInstance;

    /**
     * Returns the cached instance for FILES, OFFLINE, BOOKMARK, SEARCH or UPFOLDERS and creates it
     * on the first request. Any other mode yields null.
     */
    public static ActionButtonStrategy get(ActionMode mode) {
        if (mode == ActionMode.FILES) {
            if (filesInstance == null) {
                filesInstance = new BookmarkSelectionMode();
                // filesLabels reads filesInstance, which is assigned on the line above, so the
                // callback finds the instance whether setMode runs it at once or later.
                filesInstance.setMode(mode, BookmarkSelectionMode::filesLabels);
            }
            return filesInstance;
        }
        if (mode == ActionMode.OFFLINE) {
            if (offlineInstance == null) {
                offlineInstance = new BookmarkSelectionMode();
                // OFFLINE gets LabelProducer.EMPTY, so none of this class's label methods add
                // actions for it.
                offlineInstance.setMode(mode, LabelProducer.EMPTY);
            }
            return offlineInstance;
        }
        if(mode == ActionMode.BOOKMARK) {
            if(bookmarkInstance == null) {
                bookmarkInstance = new BookmarkSelectionMode();
                bookmarkInstance.setMode(mode, BookmarkSelectionMode::bookmarkLabels);
            }
            return bookmarkInstance;
        }
        if(mode == ActionMode.SEARCH) {
            if(searchInstance == null) {
                searchInstance = new BookmarkSelectionMode();
                searchInstance.setMode(mode, BookmarkSelectionMode::searchLabels);
            }
            return searchInstance;
        }
        if(mode == ActionMode.UPFOLDERS) {
            if(upfolderInstance == null) {
                upfolderInstance = new BookmarkSelectionMode();
                upfolderInstance.setMode(mode, BookmarkSelectionMode::upfolderLabels);
            }
            return upfolderInstance;
        }
        return null;
    }

    /**
     * In bookmark mode the only action this class adds is REMOVE.
     */
    private void initLabelsForBookmarks() {
        addAction(FileAction.REMOVE);
    }

    private void initLabelsForSearch() {
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.DELETE);
    }

    private void initLabelsForUPFolders() {
        removeAction(FileAction.DOWNLOAD_TO_DISK);

        addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
    }
    /**
     * Each static label method is a method-reference target for setMode and forwards to its mode's
     * cached instance. That instance field must be set before the callback runs.
     */
    private static void filesLabels() {
        filesInstance.initLabels();
    }

    private static void bookmarkLabels() {
        bookmarkInstance.initLabelsForBookmarks();
    }

    private static void searchLabels() {
        searchInstance.initLabelsForSearch();
    }

    private static void upfolderLabels() {
        upfolderInstance.initLabelsForUPFolders();
    }

    @Override
    public int getSize() {
        return getActions().size();
    }

    /**
     * Adds the same five actions, in the same order, as initLabelsForSearch.
     */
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
        return false;
    }


    /**
     * Runs the base validation first, then narrows the resulting actions using the rows in items.
     */
    @Override
    public void validateFleActionsAccess(boolean isMailExte, UserRole role, Context context, SelectedDirsTracker dirsTracker) {
        super.validateFleActionsAccess(isMailExte, role, context, dirsTracker);
        // valid stays null until some row yields a non-null mask. It then starts at
        // Integer.MAX_VALUE, which has every bit set except the sign bit, so the first AND keeps
        // that row's bits. Example: masks 0b1011 and 0b0110 combine to 0b0010, so only a
        // permission that both rows grant survives.
        Integer valid = null;
        for (FileRow row : items) {
            PermissionMask ap = PermissionMask.fromMask(row.getActionPermission());
            if(ap != null) {
                if(valid == null) {
                    valid = Integer.MAX_VALUE;
                }
                valid = valid & PermissionMask.getInteger(ap);
            }
        }
        // When no row had a mask, valid is still null when it is passed here. The removals below
        // run only when fromMask returns a non-null result.
        PermissionMask ap = PermissionMask.fromMask(valid);
        if(ap != null) {
            if(!ap.canBeDeleted()) {
                removeAction(FileAction.DELETE);
            }
            if(!ap.canBeRenamed()) {
                removeAction(FileAction.RENAME);
            }
            // If moving is forbidden but copying is allowed, the combined copy/move entry is
            // replaced by copy only. If neither is allowed, both COPY and COPY_MOVE are removed.
            if(!ap.canBeMoved()) {
                if(ap.canBeCopied()) {
                    replaceMoveCopyWithCopy();
                } else {
                    removeAction(FileAction.COPY);
                    removeAction(FileAction.COPY_MOVE);
                }
            }
        }
        // A viewer-only row drops the five main actions no matter what the mask allowed. If that
        // leaves the list empty, the placeholder is added so the list is not left empty on this
        // path.
        if (FileRowExtensionsKt.isAnyViewerOnlyPermission(items)) {
            removeAction(FileAction.SEND);
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.COPY_MOVE);
            removeAction(FileAction.DOWNLOAD_TO_DISK);
            removeAction(FileAction.DELETE);
            if (actions.isEmpty()) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
    }
}
