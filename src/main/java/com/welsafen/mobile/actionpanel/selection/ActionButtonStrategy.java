/*
 * Keeps the ordered list of menu actions offered for the current selection of file rows, and turns
 * clicks on them into SelectionListener callbacks. Subclasses implement initLabels and isAFile,
 * and setMode installs a LabelProducer that fills the list. validateFleActionsAccess rebuilds the
 * list from that producer and prunes it by network state, mode, the selection's permissions, user
 * role and UserSettings. It then hands off to validateFileActionAccess for per-row rules, which
 * may insert EDIT or a placeholder. setMode, setItems and setOnActionSelectedListener must come
 * before validating or clicking.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.analytics.events.DocumentAiEvents;
import com.welsafen.analytics.events.FileActionEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.actionpanel.model.ContextMenuActionModel;
import com.welsafen.mobile.actionpanel.model.SelectionActionModel;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.SelectedDirsTracker;
import com.welsafen.mobile.permissions.UserRole;

import fileactions.FileAction;
import fileactions.FileActionSet;
import fileactions.IntegrationMenuAction;
import fileactions.MenuAction;

import app.files.FileTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public abstract class ActionButtonStrategy {
    /**
     * Ordered menu entries, where the index is the panel row position used by
     * viewModelForPosition; addAction does not check for duplicates.
     */
    ArrayList<MenuAction> actions = new ArrayList();
    /**
     * Current selection, null until setItems is called. Validation skips its row rules while it is
     * null, but getSelectedItemsSize throws then.
     */
    List<FileRow> items;
    /**
     * Receives each dispatched click; onClick dereferences it for every handled action, so it must
     * be set first.
     */
    protected SelectionListener listener;
    private ActionMode mode;
    /**
     * Stored by setMode and rerun by validateFleActionsAccess to refill the list from scratch;
     * validating before setMode throws a NullPointerException.
     */
    private LabelProducer produceLabels;

    /**
     * Selects which no-network removals validateFleActionsAccess applies and whether the
     * up-to-date local file rule in validateFileActionAccess runs. IMAGE_PREVIEW, BOOKMARK and
     * FOLDER_DETAILS get no mode-specific rule here.
     */
    public enum ActionMode {
        FILES,
        OFFLINE,
        SEARCH,
        IMAGE_PREVIEW,
        BOOKMARK,
        ROOT_RECENTS,
        RECENTS,
        UPFOLDERS,
        FOLDER_DETAILS,
    }

    /**
     * Runs from the base constructor, before any subclass field initializers or constructor body,
     * so it cannot rely on subclass state.
     */
    public abstract void initLabels();

    /**
     * True when the selection is treated as a file. It is passed to the send and copy/move
     * callbacks, and the /Private and folder-download rules apply only when it is false.
     */
    public abstract boolean isAFile();

    public ActionButtonStrategy() {
        initLabels();
    }

    public void addAction(MenuAction actionType) {
        this.actions.add(actionType);
    }

    /**
     * Actions that are not an AnalyticsActionSource are logged with a null source.
     */
    private void logEvent(MenuAction action) {
        FileActionEvents.AnalyticsActionSource source = (action instanceof FileActionEvents.AnalyticsActionSource)
                ? (FileActionEvents.AnalyticsActionSource) action : null;

        FileActionEvents.createSelect(source).log();
    }

    /**
     * No-network removals shared by FILES, RECENTS and ROOT_RECENTS; actions not in the list are
     * skipped silently by removeAction.
     */
    private void removeLabelsForFilesNoNetwork() {
        removeAction(FileAction.PERMISSION);
        removeAction(FileAction.SEND);
        removeAction(FileAction.MARK_OFFLINE);
        removeAction(FileAction.DOWNLOAD_TO_DISK);
        removeAction(FileAction.ENABLE_AUTO_UPDATE);
        removeAction(FileAction.DISABLE_AUTO_UPDATE);
        removeAction(FileAction.COPY_MOVE);
        removeAction(FileAction.RENAME);
        removeAction(FileAction.VERSIONS);
        removeAction(FileAction.DELETE);
        removeAction(FileAction.COMMENTS);
    }

    public List<MenuAction> getActions() {
        return this.actions;
    }

    /**
     * Constant 1 for every position, in line with getViewTypeCount's single type.
     */
    public int getItemViewType(int position) {
        return 1;
    }

    public ActionMode getMode() {
        return this.mode;
    }

    public int getSelectedItemsSize() {
        return this.items.size();
    }

    public int getSize() {
        return this.actions.size();
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Reports a non-mixed selection unless a subclass overrides it; the value feeds
     * onMoveCopySelected and SelectionActionModel.
     */
    public boolean isMixed() {
        return false;
    }

    /**
     * Routes an action to at most one listener callback by its concrete type, then logs it.
     * FileAction constants with no case, such as the placeholder, and actions of any other type
     * are still logged.
     */
    public void onClick(MenuAction actionType) {
        if (actionType instanceof FileAction) {
            switch ((FileAction) actionType) {
                case SEND:
                    this.listener.onSendSelected(isAFile());
                    break;
                case COMMENTS:
                    this.listener.onNoteSelected();
                    break;
                case VERSIONS:
                    this.listener.onVersionsSelected();
                    break;
                // DELETE and REMOVE share the delete callback.
                case DELETE:
                case REMOVE:
                    this.listener.onDeleteSelected();
                    break;
                case MARK_OFFLINE:
                    this.listener.onMarkOfflineSelected();
                    break;
                // COPY_MOVE and COPY, which replaceMoveCopyWithCopy puts in its place, share one
                // callback, which also receives the file and mixed flags.
                case COPY_MOVE:
                case COPY:
                    this.listener.onMoveCopySelected(isAFile(), isMixed());
                    break;
                case RENAME:
                    this.listener.onRenameSelected();
                    break;
                case PERMISSION:
                    this.listener.onPermissionSelected();
                    break;
                case UPDATE:
                    this.listener.onUpdateSelected();
                    break;
                case TO_FOLDER:
                    this.listener.onToFolderSelected();
                    break;
                case ENABLE_AUTO_UPDATE:
                    this.listener.onEnableAutoUpdateSelected();
                    break;
                case DISABLE_AUTO_UPDATE:
                    this.listener.onDisableAutoUpdateSelected();
                    break;
                case DOWNLOAD_TO_DISK:
                    this.listener.onDownloadToDiskSelected();
                    break;
                case FOLDER_DETAILS:
                    this.listener.onFolderDetailsSelected();
                    break;
                case FILE_DETAILS:
                    this.listener.onFileDetailsSelected();
                    break;
                case PIN_TO_HOME_SCREEN:
                    this.listener.onPinToHomeScreenSelected();
                    break;
                case OPEN_IN_360_PREVIEW:
                    this.listener.onOpenIn360PreviewSelected();
                    break;
                case WORKFLOWS:
                    this.listener.onWorkflowsSelected();
                    break;
                case PROJECT_DASHBOARD:
                    this.listener.onProjectDashboardSelected();
                    break;
                case MARK_AS_PROJECT:
                    this.listener.onMarkAsProjectSelected();
                    break;
                case EDIT:
                    this.listener.onEditSelected();
                    break;
                case REQUEST_FILES:
                    this.listener.onRequestFiles();
                    break;
                // Unlike the other cases, this also records the menu entry point with the document
                // AI analytics.
                case AI_ASSISTANT:
                    this.listener.onAiAssistantSelected();
                    DocumentAiEvents.INSTANCE.onEntryPointClicked(DocumentAiEvents.AiAssistantEntryPoint.VIA_MENU);
                    break;
                default:
                    break;
            }
        } else if (actionType instanceof IntegrationMenuAction) {
            this.listener.onCoEditSelected(((IntegrationMenuAction) actionType).getIntegrationType());
        }
        logEvent(actionType);
    }

    /**
     * Removes only the first entry equal to actionType, then stops. A missing action is a no-op,
     * so callers can remove without checking first.
     */
    public void removeAction(MenuAction actionType) {
        boolean removed = false;
        Iterator it = this.actions.iterator();
        while (it.hasNext() && !removed) {
            if (((MenuAction) it.next()).equals(actionType)) {
                it.remove();
                removed = true;
            }
        }
    }

    /**
     * Swaps the first COPY_MOVE for COPY at the same index and returns right away; set does not
     * change the size, so the loop stays valid. E.g. [SEND, COPY_MOVE, DELETE] becomes [SEND,
     * COPY, DELETE].
     */
    public void replaceMoveCopyWithCopy() {
        int i = 0;
        for (MenuAction action : this.actions) {
            if (action.equals(FileAction.COPY_MOVE)) {
                this.actions.set(i, FileAction.COPY);
                return;
            }
            i++;
        }
    }

    public void setItems(List<FileRow> rows) {
        this.items = rows;
    }

    /**
     * Clears the list before running the producer, so the resulting actions are whatever the
     * producer leaves on an empty list.
     */
    public void setMode(ActionMode mode, LabelProducer produceLabels) {
        this.mode = mode;
        this.produceLabels = produceLabels;
        actions.clear();
        produceLabels.produceLabels();
    }

    public void setOnActionSelectedListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Per-row pruning, run last by validateFleActionsAccess on the already filtered list. The
     * order of steps matters: the COPY swap runs before the EDIT insertion looks for COPY_MOVE.
     */
    public void validateFileActionAccess(Context context, SelectedDirsTracker tracker, boolean networkAvailable) {
        // Starts with every bit but the sign set and ANDs in each row's link-access bits, so a bit
        // survives only if every row has it. E.g. 0b110 and 0b011 give 0b010; with no rows the
        // start value is tested as is.
        int aggregated = Integer.MAX_VALUE;
        if (this.items != null) {
            for (FileRow row : this.items) {
                aggregated &= row.getLinkAccessibleBy();
            }
        }
        if (!new LinkAccessType(aggregated).isLinkAccessible()) {
            removeAction(FileAction.SEND);
        }
        if (this.items != null) {
            // Rows without a permission are ignored. One row ranked below FULL switches COPY_MOVE
            // to COPY for the whole selection.
            boolean canCopyMove = true;
            for (FileRow row : this.items) {
                String permission = row.getPermission();
                if (permission != null) {
                    canCopyMove = canCopyMove && PermissionLevel.fromString(permission).ordinal() >= PermissionLevel.FULL.ordinal();
                }
            }
            if (!canCopyMove) {
                replaceMoveCopyWithCopy();
            }
        }
        if (!isAFile() && this.items != null) {
            // Only the first row's parent path is compared with /Private, and an empty selection
            // skips this rule.
            if (!this.items.isEmpty() && "/Private".equals(FileNameUtilsKt.getParentPath(this.items.get(0).getPath()))) {
                removeAction(FileAction.DELETE);
                removeAction(FileAction.RENAME);
                removeAction(FileAction.COPY_MOVE);
                removeAction(FileAction.COPY);
                removeAction(FileAction.PERMISSION);
            }
        }
        if (this.mode == ActionMode.OFFLINE && this.items != null) {
            for (FileRow item : this.items) {
                // One row without an up-to-date local file drops SEND and DOWNLOAD_TO_DISK for the
                // whole selection; break stops at the first such row.
                if (!FileRowUtils.hasUpToDateLocalFile(item)) {
                    removeAction(FileAction.SEND);
                    removeAction(FileAction.DOWNLOAD_TO_DISK);
                    break;
                }
            }
        }
        if (this.items != null) {
            boolean googleDriveFound = false;
            boolean nonGoogleDriveFound = false;
            for (FileRow row : this.items) {
                // Rows with no MIME type count as neither kind. So [Google Drive file, null]
                // counts as Google Drive only, while a selection with all types null counts as
                // neither and keeps the actions.
                String mimeType = row.getMimeType();
                if (mimeType != null) {
                    if (FileTypes.isGoogleDriveFile(mimeType)) {
                        googleDriveFound = true;
                    } else {
                        nonGoogleDriveFound = true;
                    }
                }
            }
            boolean isOnlyGoogleDrive = googleDriveFound && !nonGoogleDriveFound;
            if (isOnlyGoogleDrive) {
                removeAction(FileAction.MARK_OFFLINE);
                removeAction(FileAction.DOWNLOAD_TO_DISK);
            }
        }
        if (this.items != null) {
            Stream<FileRow> stream = this.items.stream();
            // Any shortcut row strips the actions FolderActions picks from the current list. If
            // nothing is left, the placeholder is added so the panel still has a row.
            boolean folderItems = stream.anyMatch(FileRow::isShortcut);
            if (folderItems) {
                FileActionSet.FolderActions.INSTANCE.filterToRemove(actions).forEach(this::removeAction);
            }
            if (folderItems && actions.isEmpty()) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
        if (this.items != null) {
            Stream<FileRow> stream = this.items.stream();
            // Same pattern for URL rows, using FileActions.
            boolean fileItems = stream.anyMatch(FileRow::isUrl);
            if (fileItems) {
                FileActionSet.FileActions.INSTANCE.filterToRemove(actions).forEach(this::removeAction);
            }
            // For a single URL row with actions left, EDIT goes right after COPY_MOVE, or at the
            // end if there is none. E.g. [SEND, COPY_MOVE, DELETE] becomes [SEND, COPY_MOVE, EDIT,
            // DELETE], but a list whose COPY_MOVE was swapped for COPY above gets EDIT appended.
            if (fileItems && this.items.size() == 1) {
                if (actions.size() != 0) {
                    int actionIndex = actions.indexOf(FileAction.COPY_MOVE);
                    if (actionIndex != -1) {
                        actions.add(actionIndex + 1, FileAction.EDIT);
                    } else {
                        actions.add(FileAction.EDIT);
                    }
                }
            }
            if (fileItems && actions.size() == 0) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
    }

    /**
     * Rebuilds the list from the producer, then prunes it in a fixed order: network by mode,
     * selection permission, single-folder parent permission, role, storage and download settings,
     * then validateFileActionAccess. Each call starts from a fresh list, so repeated calls do not
     * compound removals.
     */
    public void validateFleActionsAccess(boolean hasNetwork, UserRole rights, Context context, SelectedDirsTracker dirsTracker) {
        this.actions.clear();
        this.produceLabels.produceLabels();
        // Without network each mode drops its own set of actions. ROOT_RECENTS also loses
        // TO_FOLDER, and modes not listed keep everything at this step.
        if (!hasNetwork) {
            if (this.mode == ActionMode.FILES) {
                removeLabelsForFilesNoNetwork();
            } else if (this.mode == ActionMode.ROOT_RECENTS || this.mode == ActionMode.RECENTS) {
                removeLabelsForFilesNoNetwork();
                if (this.mode == ActionMode.ROOT_RECENTS) {
                    removeAction(FileAction.TO_FOLDER);
                }
            } else if (this.mode == ActionMode.OFFLINE) {
                removeAction(FileAction.UPDATE);
                removeAction(FileAction.ENABLE_AUTO_UPDATE);
                removeAction(FileAction.DISABLE_AUTO_UPDATE);
                removeAction(FileAction.SEND);
                removeAction(FileAction.COMMENTS);
                removeAction(FileAction.TO_FOLDER);
            } else if (this.mode == ActionMode.SEARCH) {
                removeAction(FileAction.MARK_OFFLINE);
                removeAction(FileAction.DOWNLOAD_TO_DISK);
                removeAction(FileAction.SEND);
                removeAction(FileAction.COMMENTS);
                removeAction(FileAction.TO_FOLDER);
            } else if (this.mode == ActionMode.UPFOLDERS) {
                removeAction(FileAction.DOWNLOAD_TO_DISK);
            }
        }
        // Selection access is the lowest ordinal among the rows, starting from OWNER. Empty
        // permissions count as OWNER and REMOVE rows are skipped, so no rows, or only REMOVE rows,
        // leave access at OWNER.
        int access = PermissionLevel.OWNER.ordinal();
        ArrayList<PermissionLevel> permissions = new ArrayList();
        if (this.items != null) {
            for (FileRow row : this.items) {
                String permission = row.getPermission();
                if (TextUtils.isEmpty(permission)) {
                    permissions.add(PermissionLevel.OWNER);
                } else {
                    permissions.add(PermissionLevel.fromString(permission));
                }
            }
        }
        for (PermissionLevel level : permissions) {
            if (level != PermissionLevel.REMOVE) {
                access = Math.min(access, level.ordinal());
            }
        }
        // NAV leaves no actions, VIEWER loses RENAME and DELETE, EDITOR loses DELETE, and any
        // other level keeps all of them.
        PermissionLevel selectionAccess = PermissionLevel.values()[access];
        if (selectionAccess == PermissionLevel.NAV) {
            this.actions.clear();
        } else if (selectionAccess == PermissionLevel.VIEWER) {
            removeAction(FileAction.RENAME);
            removeAction(FileAction.DELETE);
        } else if (selectionAccess == PermissionLevel.EDITOR) {
            removeAction(FileAction.DELETE);
        }
        // For a single folder, rename also depends on its parent row in the local directory
        // database. A parent permission ranked below EDITOR removes RENAME; a missing parent row
        // or empty permission leaves it.
        if (this.items != null && this.items.size() == 1 && this.items.size() == 1 && this.items.get(0).isFolder()) {
            PermissionLevel permission = null;
            int parentId = this.items.get(0).getParentId();
            FileRow row = WelsafenAppObj.get(context).getDirectoryDbHelper().getRowById(parentId);
            if (row != null && !TextUtils.isEmpty(row.getPermission())) {
                permission = PermissionLevel.fromString(row.getPermission());
            }
            if (permission != null && permission.ordinal() < PermissionLevel.EDITOR.ordinal()) {
                removeAction(FileAction.RENAME);
            }
        }
        // The STD role loses PERMISSION.
        if (rights == UserRole.STD) {
            removeAction(FileAction.PERMISSION);
        }
        UserSettings userSettings = UserSettings.get();
        // Both the server flag and the user flag must allow local storage; either one off removes
        // offline marking and both auto-update toggles.
        if (!userSettings.getServerAllowLocalStorage() || !userSettings.getAllowLocalStorage()) {
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.ENABLE_AUTO_UPDATE);
            removeAction(FileAction.DISABLE_AUTO_UPDATE);
        }
        // Non-file selections additionally need folder download enabled to keep the offline and
        // disk-download actions.
        if (!isAFile() && !userSettings.getFolderDownloadEnabled()) {
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.DOWNLOAD_TO_DISK);
            removeAction(FileAction.ENABLE_AUTO_UPDATE);
            removeAction(FileAction.DISABLE_AUTO_UPDATE);
        }
        if (!userSettings.getAllowThirdPartyAppAccess()) {
            removeAction(FileAction.DOWNLOAD_TO_DISK);
        }
        // Runs last so that its placeholder and EDIT insertion see all earlier removals. A
        // selection emptied by NAV above can still get the placeholder here if it has shortcut or
        // URL rows.
        validateFileActionAccess(context, dirsTracker, hasNetwork);
    }

    /**
     * position must be below getSize(). The placeholder gets a SelectionActionModel carrying
     * selection size and kind; every other action gets a plain ContextMenuActionModel.
     */
    public ContextMenuActionModel viewModelForPosition(int position) {
        MenuAction action = actions.get(position);
        if (action.equals(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER)) {
            return new SelectionActionModel(this, action);
        }
        return new ContextMenuActionModel(this, action);
    }

    /**
     * Inserts at position and shifts later entries; a position above getSize() throws
     * IndexOutOfBoundsException.
     */
    public void addAction(MenuAction actionType, int position) {
        actions.add(position, actionType);
    }

}
