/*
 * Provides the action buttons for a selection reported as mixed. It caches one instance per
 * ActionMode in static fields and fills each one through the label callback passed to setMode. The
 * shared initLabels adds four actions only when no selected row is viewer-only, and adds a
 * placeholder when the list is still empty. Recents and search reuse initLabels, upfolders has its
 * own routine, and offline gets LabelProducer.EMPTY.
 */
package com.welsafen.mobile.actionpanel.selection;

import com.welsafen.mobile.model.FileRowExtensionsKt;

import fileactions.FileAction;

public final class FilesSelectionMode extends ActionButtonStrategy {

    private static FilesSelectionMode filesInstance;
    private static FilesSelectionMode searchInstance;
    private static FilesSelectionMode upfolderInstance;
    private static FilesSelectionMode recentsInstance;
	private static FilesSelectionMode offlineInstance;
	
	/**
	 * Handles FILES, ROOT_RECENTS, OFFLINE, SEARCH and UPFOLDERS. Any other mode returns null, so
	 * callers must check the result before using it.
	 */
	public static ActionButtonStrategy get(ActionMode mode) {
		if(mode == ActionMode.FILES) {
			if(filesInstance == null) {
				filesInstance = new FilesSelectionMode();
				filesInstance.setMode(mode, FilesSelectionMode::filesLabels);
			}
			return filesInstance;
		}
        if(mode == ActionMode.ROOT_RECENTS) {
            if(recentsInstance == null) {
                recentsInstance = new FilesSelectionMode();
                recentsInstance.setMode(mode, FilesSelectionMode::recentsLabels);
            }
            return recentsInstance;
        }
		if(mode == ActionMode.OFFLINE) {
			if(offlineInstance == null) {
				offlineInstance = new FilesSelectionMode();
				offlineInstance.setMode(mode, LabelProducer.EMPTY);
			}
			return offlineInstance;
		}
		
		if(mode == ActionMode.SEARCH) {
            if(searchInstance == null) {
                searchInstance = new FilesSelectionMode();
                searchInstance.setMode(mode, FilesSelectionMode::searchLabels);
            }
            return searchInstance;
        }
        if(mode == ActionMode.UPFOLDERS) {
            if(upfolderInstance == null) {
                upfolderInstance = new FilesSelectionMode();
                upfolderInstance.setMode(mode, FilesSelectionMode::upfolderLabels);
            }
            return upfolderInstance;
        }
		return null;
	}

    private void initLabelsForRecents() {
       initLabels();
    }

    private void initLabelsForSearch() {
        initLabels();
    }

    private void initLabelsForUPFolders() {
        removeAction(FileAction.DOWNLOAD_TO_DISK);

        addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
    }

    /**
     * Each static method is a setMode callback that reads its mode's static instance field, which
     * is assigned just before setMode is called.
     */
    private static void filesLabels() {
        filesInstance.initLabels();
    }

    private static void recentsLabels() {recentsInstance.initLabelsForRecents();}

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
	 * The result depends on the rows in items at the moment the callback runs. Example: if any row
	 * is viewer-only, none of the four actions is added, and an otherwise empty list ends up
	 * holding only the placeholder. Unlike the bookmark variant, SEND is never added here.
	 */
	@Override
	public void initLabels() {
        if (!FileRowExtensionsKt.isAnyViewerOnlyPermission(items)) {
		    addAction(FileAction.MARK_OFFLINE);
            addAction(FileAction.COPY_MOVE);
            addAction(FileAction.DOWNLOAD_TO_DISK);
            addAction(FileAction.DELETE);
        }
        // The check counts actions added before this method as well, so the placeholder is added
        // only when the list is still empty after the guarded block.
        if (actions.isEmpty()) {
            addAction(FileAction.NO_ACTION_FILES_FOLDERS_PLACEHOLDER);
        }
	}

    @Override
    public boolean isAFile() {
        return false;
    }

    @Override
    public boolean isMixed() {
        return true;
    }
}
