/*
 * Abstract SelectionListener that gives every callback listed here an empty body, so a subclass
 * overrides only the selections it reacts to and the other callbacks do nothing. Because it is
 * abstract, it can only be used through a subclass.
 */
package com.welsafen.mobile.actionpanel.selection;

import com.welsafen.mobile.model.FileRow;

import collaboration.CollaborationIntegration;

import java.util.ArrayList;

public abstract class NoOpSelectionListener implements SelectionListener {

    @Override
    public void onProjectDashboardSelected() {
    }

    @Override
    public void onWorkflowsSelected() {
    }

    @Override
    public void onAiAssistantSelected() {
    }


    @Override
    public void onMarkAsProjectSelected() {
    }

    @Override
    public void onPermissionSelected() {
    }

    @Override
    public void onRequestFiles() {
    }

    @Override
    public void onEditSelected() {
    }


    @Override
    public void onNoteSelected() {
    }


    @Override
    public void onOpenIn360PreviewSelected() {
    }

    @Override
    public void onFileDetailsSelected() {
    }

    /**
     * The authorization flag is supplied by the caller and ignored here; an override decides what
     * happens when it is false.
     */
    @Override
    public void onQuickOpenInSelected(final boolean isAuthorizedToOpenFile) {
    }

    @Override
    public void onSendSelected(final boolean authorizedToExportFile) {
    }

    @Override
    public void onVersionsSelected() {
    }

    @Override
    public void onMarkOfflineSelected() {
    }

    /**
     * This overload takes a list of rows. Overriding the no-argument version does not cover it,
     * and the reverse also holds.
     */
    @Override
    public void onMarkOfflineSelected(ArrayList<FileRow> files) {
    }

    @Override
    public void onRemoveFromOfflineSelected(FileRow rows) {
    }

    @Override
    public void onUpdateSelected() {
    }

    @Override
    public void onCoEditSelected(CollaborationIntegration view) {
    }

    @Override
    public void onEnableAutoUpdateSelected() {
    }

    @Override
    public void onDisableAutoUpdateSelected() {
    }

    /**
     * Both flags are ignored here; a subclass that handles move or copy must override this exact
     * two-flag signature.
     */
    @Override
    public void onMoveCopySelected(final boolean includeVersions,
                                   final boolean isAuthorizedToDisconnectLink) {
    }

    @Override
    public void onRenameSelected() {
    }

    @Override
    public void onDownloadToDiskSelected() {
    }

    @Override
    public void onPinToHomeScreenSelected() {
    }

    @Override
    public void onDeleteSelected() {
    }

    @Override
    public void onToFolderSelected() {
    }

    @Override
    public void onFolderDetailsSelected() {
    }
}
