/*
 * Builds and filters the list of actions offered in the action panel for a selected file, with
 * separate action sets for recents, files, offline, search, image preview and upload-folder
 * screens. The static get hands out one reused strategy per mode and registers an initLabels
 * routine that adds that mode's candidate actions for the given row. validateFileActionAccess then
 * removes the entries that the first selected row, user settings, feature flags and device
 * capabilities rule out. It falls back to a placeholder entry when a viewer-only selection leaves
 * nothing. viewModelForPosition turns each remaining action into a row model, attaching comment or
 * version counts where relevant.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.content.Context;

import com.welsafen.aiassistant.AiValidator;
import com.welsafen.collaboration.CollaborationButtonProvider;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.featureflag.GeneralFlag;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.model.CommentsActionModel;
import com.welsafen.mobile.actionpanel.model.ContextMenuActionModel;
import com.welsafen.mobile.actionpanel.model.SelectionActionModel;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.utils.FileRowUtils;
import com.welsafen.mobile.integration.office.OfficeIntentFactory;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.welsafen.mobile.offline.SelectedDirsTracker;
import com.welsafen.mobile.preview.PreviewFileChecks;
import com.welsafen.mobile.vr.OpenIn360PreviewValidator;
import fileactions.FileAction;
import fileactions.IntegrationMenuActionKt;
import fileactions.MenuAction;

import java.util.List;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public final class FileActionsStrategy extends ActionButtonStrategy {

    /**
     * Per-mode instances live in static fields, so every caller asking for the same mode shares
     * one object and its action list, and a later get call replaces the row used for its labels.
     */
    static FileActionsStrategy recentsInstance = null;
    static FileActionsStrategy filesInstance = null;
    static FileActionsStrategy offlineInstance = null;
    static FileActionsStrategy searchInstance = null;
    static FileActionsStrategy imagePreviewInstance = null;
    private static FileActionsStrategy upfolderInstance = null;

    private final OpenIn360PreviewValidator openIn360PreviewValidator = new OpenIn360PreviewValidator();
    private final CollaborationButtonProvider coEditButtonProvider = new CollaborationButtonProvider();
    /**
     * Resolved through Koin only when addAiAssistant first calls getValue, so building a strategy
     * for modes that never check AI does not touch the injected validator.
     */
    private Lazy<AiValidator> aiValidator = KoinJavaComponent.inject(AiValidator.class);

    public FileActionsStrategy() {
    }

    // One shared instance per mode; its labels are filled in lazily for the given row.
    public static ActionButtonStrategy get(ActionButtonStrategy.ActionMode mode, FileRow fileRow) {
        if (mode == ActionMode.ROOT_RECENTS || mode == ActionMode.RECENTS) {
            if (recentsInstance == null) {
                recentsInstance = new FileActionsStrategy();
            }
            // RECENTS and ROOT_RECENTS share one instance; setMode is given the mode actually
            // requested, so getMode still tells the two apart.
            recentsInstance.setMode(mode, () -> recentsInstance.initLabelsForRecents(fileRow));
            return recentsInstance;
        } else if (mode == ActionMode.FILES) {
            if (filesInstance == null) {
                filesInstance = new FileActionsStrategy();
            }
            filesInstance.setMode(mode, () -> filesInstance.initLabelsForFiles(fileRow));
            return filesInstance;
        } else if (mode == ActionMode.OFFLINE) {
            if (offlineInstance == null) {
                offlineInstance = new FileActionsStrategy();
            }
            offlineInstance.setMode(mode, () -> offlineInstance.initLabelsForOffline(fileRow));
            return offlineInstance;
        } else if (mode == ActionMode.SEARCH) {
            if (searchInstance == null) {
                searchInstance = new FileActionsStrategy();
            }
            searchInstance.setMode(mode, () -> searchInstance.initLabelsForSearch(fileRow));
            return searchInstance;
        } else if (mode == ActionMode.IMAGE_PREVIEW) {
            if (imagePreviewInstance == null) {
                imagePreviewInstance = new FileActionsStrategy();
            }
            imagePreviewInstance.setMode(mode, () -> imagePreviewInstance.initLabelsForImagePreview(fileRow));
            return imagePreviewInstance;
        } else if (mode == ActionMode.UPFOLDERS) {
            if (upfolderInstance == null) {
                upfolderInstance = new FileActionsStrategy();
                // Unlike the other modes, setMode runs only when this instance is first created,
                // so the download-only label set is registered once and never rebound to a row.
                upfolderInstance.setMode(mode, () -> upfolderInstance.initLabelsForUPFolders());
            }
            return upfolderInstance;
        } else {
            // Any mode not handled above, such as a folder mode, fails fast instead of returning a
            // strategy with no actions.
            throw new RuntimeException("FileActionsBarMode does not match any strategy");
        }
    }

    private int getCommentsCount() {
        // Comments shown on the panel are counted from the first item's notes, so both names give
        // the same number.
        return getNotesCount();
    }

    private int getNotesCount() {
        // Only the first selected item is consulted; an absent, empty or null-headed selection
        // yields 0 rather than throwing.
        if (items == null || items.isEmpty() || items.get(0) == null) {
            return 0;
        } else {
            return items.get(0).getNotesCount();
        }
    }

    private int getVersionsCount() {
        // A null or empty list, or a null first item, gives 0. Otherwise the count comes from the first item.
        return items == null || items.isEmpty() || items.get(0) == null ? 0 : items.get(0).getVersionsCount();
    }

    void initLabelsForFiles(FileRow entry) {
        // The co-edit button is added first and is inserted with 0 as an extra argument, unlike
        // every other action here. The remaining calls list the candidates in the order they are
        // added, and validateFileActionAccess may later remove some of them.
        addCoEditLabel(entry);
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);

        addAction(FileAction.WORKFLOWS);
        addAction(FileAction.COMMENTS);
        addAction(FileAction.VERSIONS);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.RENAME);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.DELETE);
        addAction(FileAction.FILE_DETAILS);
    }

    void initLabelsForImagePreview(FileRow entry) {
        addCoEditLabel(entry);
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);
        // AI assistant is offered only in image preview, and only when the validator enables it
        // for this row's eid.
        addAiAssistant(entry);
        addAction(FileAction.WORKFLOWS);
        addAction(FileAction.COMMENTS);
        addAction(FileAction.FILE_DETAILS);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.OPEN_IN_360_PREVIEW);
    }

    void initLabelsForOffline(FileRow entry) {
        addCoEditLabel(entry);
        addAction(FileAction.TO_FOLDER);
        addAction(FileAction.SEND);

        addAction(FileAction.WORKFLOWS);
        addAction(FileAction.UPDATE);
        // Both auto-update toggles are added here; validateFileActionAccess keeps at most one of
        // them, depending on the parent folder's state.
        addAction(FileAction.ENABLE_AUTO_UPDATE);
        addAction(FileAction.DISABLE_AUTO_UPDATE);
        addAction(FileAction.REMOVE);
        addAction(FileAction.FILE_DETAILS);
    }

    void initLabelsForRecents(FileRow entry) {
        addCoEditLabel(entry);
        addAction(FileAction.TO_FOLDER);
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);

        addAction(FileAction.WORKFLOWS);
        addAction(FileAction.COMMENTS);
        addAction(FileAction.VERSIONS);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.RENAME);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.DELETE);
        addAction(FileAction.FILE_DETAILS);
    }

    void initLabelsForSearch(FileRow entry) {
        addCoEditLabel(entry);
        addAction(FileAction.TO_FOLDER);
        addAction(FileAction.SEND);
        addAction(FileAction.MARK_OFFLINE);

        addAction(FileAction.WORKFLOWS);
        addAction(FileAction.COMMENTS);
        addAction(FileAction.COPY_MOVE);
        addAction(FileAction.DOWNLOAD_TO_DISK);
        addAction(FileAction.PIN_TO_HOME_SCREEN);
        addAction(FileAction.DELETE);
        addAction(FileAction.FILE_DETAILS);
    }

    private void addCoEditLabel(FileRow entry) {
        // A co-edit entry needs an editable row without viewer-only permission, and the provider
        // must return a button; a null button adds nothing.
        if (entry.isEditable() && entry.isNotViewerOnlyPermission()) {
            CollaborationButtonProvider.CollaborationButton button = coEditButtonProvider.get(entry);

            if (button != null) {
                addAction(IntegrationMenuActionKt.toIntegrationMenuAction(button), 0);
            }
        }
    }

    private void initLabelsForUPFolders() {
        addAction(FileAction.DOWNLOAD_TO_DISK);
    }

    @Override
    public boolean isAFile() {
        return true;
    }

    @Override
    public void initLabels() {
    }

    @Override public int getViewTypeCount() {
        // Two view types: real action rows and whatever rows follow them.
        return 2;
    }

    @Override public int getItemViewType(int position) {
        int itemViewType;
        // Positions inside the action list map to type 0 and anything past its end to type 1; with
        // 5 actions, position 4 gives 0 and position 5 gives 1.
        if (position < getActions().size()) {
            itemViewType = 0;
        } else {
            itemViewType = 1;
        }
        return itemViewType;
    }

    @Override
    public void validateFileActionAccess(Context context, SelectedDirsTracker selectedDirsTracker,
            boolean flowAllowed) {
        // The base checks run first, and the removals below narrow their result further.
        super.validateFileActionAccess(context, selectedDirsTracker, flowAllowed);
        if (items != null && !items.isEmpty()) {
            FileRow fileRow = items.get(0);
            // A file with no stored versions loses the Versions entry, so the panel never offers
            // an empty history.
            if (fileRow.getVersionsCount() == 0) {
                removeAction(FileAction.VERSIONS);
            }

            // Co-edit is dropped when no Office handler intent is available on the device or when
            // the caller disallows the flow.
            if (!OfficeIntentFactory.isAvailable(context)) {
                removeCoEditLabel(fileRow);
            } else if (!flowAllowed) {
                removeCoEditLabel(fileRow);
            }
            if (fileRow.isText()) {
                // For text files, file details are hidden when the user has more than viewer-only
                // permission.
                if (fileRow.isNotViewerOnlyPermission()) {
                    removeAction(FileAction.FILE_DETAILS);
                }
            }
        }
        if (getMode() == ActionMode.OFFLINE) {
            if (items != null && !items.isEmpty()) {
                // With folder download disabled, neither auto-update toggle makes sense, so both
                // go.
                if (!UserSettings.get().getFolderDownloadEnabled()) {
                    removeAction(FileAction.ENABLE_AUTO_UPDATE);
                    removeAction(FileAction.DISABLE_AUTO_UPDATE);
                } else {
                    String parentDir = FileNameUtilsKt.getParentPath(items.get(0).getPath());
                    // The tracker is refreshed before it is queried so the parent-folder check
                    // reflects the current offline selection.
                    selectedDirsTracker.update();
                    if (selectedDirsTracker.isParentDirectorySelected(items.get(0))) {
                        // If the parent folder already auto-updates, only Disable remains, and
                        // otherwise only Enable remains. When the parent folder is not selected
                        // for offline, both are removed.
                        if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(parentDir)) {
                            removeAction(FileAction.ENABLE_AUTO_UPDATE);
                        } else {
                            removeAction(FileAction.DISABLE_AUTO_UPDATE);
                        }
                    } else {
                        removeAction(FileAction.ENABLE_AUTO_UPDATE);
                        removeAction(FileAction.DISABLE_AUTO_UPDATE);
                    }
                }
            }
        }
        // Comments are hidden when FileRowUtils reports the first item cannot show them.
        if (items != null && !(items.isEmpty()) && (!FileRowUtils.canShowComments(items.get(0)))) {
            removeAction(FileAction.COMMENTS);
        }

        if (getMode() == ActionMode.UPFOLDERS) {
            if (!UserSettings.get().getAllowThirdPartyAppAccess()) {
                addAction(FileAction.DOWNLOAD_TO_DISK);
            }
        }
        if (getMode() == ActionMode.IMAGE_PREVIEW) {
            final PreviewFileChecks previewFileChecks = new PreviewFileChecks();
            // Reads the 360-photo feature flag from the current user's preferences.
            final Boolean photo360Enabled =
                    ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.Photo360Enabled.INSTANCE).booleanValue();
            if (shouldRemovePhoto360(context, photo360Enabled, previewFileChecks, items,
                                     openIn360PreviewValidator)) {
                removeAction(FileAction.OPEN_IN_360_PREVIEW);
            }
        }

        if (!ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.WorkflowEnabled.INSTANCE).booleanValue()) {
            removeAction(FileAction.WORKFLOWS);
        }

        // A viewer-only permission on any selected row strips co-edit and every action that sends,
        // copies, edits, stores or deletes content. Read-only entries such as details, comments
        // and workflows are left in place.
        if (FileRowExtensionsKt.isAnyViewerOnlyPermission(items)) {
            removeCoEditLabel(items.get(0));
            removeAction(FileAction.SEND);
            removeAction(FileAction.MARK_OFFLINE);
            removeAction(FileAction.VERSIONS);
            removeAction(FileAction.COPY);
            removeAction(FileAction.COPY_MOVE);
            removeAction(FileAction.EDIT);
            removeAction(FileAction.RENAME);
            removeAction(FileAction.DOWNLOAD_TO_DISK);
            removeAction(FileAction.PIN_TO_HOME_SCREEN);
            removeAction(FileAction.DELETE);
            removeAction(FileAction.UPDATE);
            removeAction(FileAction.ENABLE_AUTO_UPDATE);
            removeAction(FileAction.DISABLE_AUTO_UPDATE);
            removeAction(FileAction.REMOVE);
            removeAction(FileAction.OPEN_IN_360_PREVIEW);

            // If the strip leaves nothing, a placeholder entry keeps the panel from rendering
            // empty.
            if(actions.isEmpty()) {
                addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
            }
        }
    }

    public boolean shouldRemovePhoto360(Context context,
            Boolean photo360Enabled,
            PreviewFileChecks previewFileChecks,
            List<FileRow> fileRows, OpenIn360PreviewValidator openIn360PreviewValidator) {
        // Example trace: a non-image selection returns true at once. An image with the flag on is
        // removed only when the device fails the 360 system requirements. An image with the flag
        // off is always removed.
        if (previewFileChecks.isNotImage(fileRows)) {
            return true;
        }
        if (photo360Enabled) {
            return !openIn360PreviewValidator.validateSystemRequirements(context);
        }

        return true;
    }

    private void addAiAssistant(FileRow entry) {
        if (aiValidator.getValue().isAiEnabled(entry.getEid())) {
            addAction(FileAction.AI_ASSISTANT);
        }
    }

    private void removeCoEditLabel(FileRow entry) {
        // Only editability is checked here, not permission, so an editable row's co-edit button is
        // removed even when the viewer-only check above triggered the call.
        if (entry.isEditable()) {
            CollaborationButtonProvider.CollaborationButton button = coEditButtonProvider.get(entry);

            if (button != null) {
                // The button is converted the same way as in addCoEditLabel so the removed entry
                // matches the one that was added.
                removeAction(IntegrationMenuActionKt.toIntegrationMenuAction(button));
            }
        }
    }
    @Override public ContextMenuActionModel viewModelForPosition(int position) {
        MenuAction action = actions.get(position);
        if (action instanceof FileAction) {
            // Comments and Versions share the counted row model and differ only in the count
            // supplied. The placeholder gets the selection model, and every other file action uses
            // the plain context-menu model.
            switch ((FileAction) action) {
                case COMMENTS:
                    return new CommentsActionModel(this, action, getCommentsCount());
                case VERSIONS:
                    return new CommentsActionModel(this, action, getVersionsCount());
                case NO_ACTION_FILES_FOLDERS_PLACEHOLDER:
                    return new SelectionActionModel(this, action);
                default:
                    return new ContextMenuActionModel(this, action);
            }
        }
        // Non-FileAction entries, such as the integration action built from the co-edit button,
        // always use the plain context-menu model.
        return new ContextMenuActionModel(this, action);
    }
}
