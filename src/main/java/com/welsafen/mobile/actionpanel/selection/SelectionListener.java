/*
 * Callback contract with one method per action a user can pick from the selection panel. Some
 * methods carry extra context, such as a clearSelection flag, move and copy permissions, a
 * collaboration integration, or the rows involved.
 */
package com.welsafen.mobile.actionpanel.selection;

import collaboration.CollaborationIntegration;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface SelectionListener {
    void onCoEditSelected(CollaborationIntegration coEditInfo);

    void onUpdateSelected();
    void onAiAssistantSelected();
    void onDisableAutoUpdateSelected();
    
    void onWorkflowsSelected();
    void onEditSelected();
    	
    void onNoteSelected();

    void onVersionsSelected();
	void onSendSelected(boolean clearSelection);
    void onFileDetailsSelected();
    void onFolderDetailsSelected();
	void onMarkAsProjectSelected();
    void onOpenIn360PreviewSelected();
    void onRequestFiles();
	
	public void onEnableAutoUpdateSelected();
	public void onPinToHomeScreenSelected();
	public void onRenameSelected();
	public void onMarkOfflineSelected();
    void onPermissionSelected();
	void onMoveCopySelected(boolean canMove, boolean canCopy);
	public void onDeleteSelected();
    void onRemoveFromOfflineSelected(FileRow row);
	void onDownloadToDiskSelected();
	/**
	 * An overload of the no-argument onMarkOfflineSelected that receives the affected rows
	 * explicitly.
	 */
	void onMarkOfflineSelected(ArrayList<FileRow> rows);
    void onToFolderSelected();
    void onQuickOpenInSelected(boolean clearSelection);
    void onProjectDashboardSelected();
}
