/*
 * Handles the result of a rename started by ActionsStarter.rename. Errors open a conflict or error
 * dialog; success resets the menu, refreshes from cache and logs a draft-folder rename.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.analytics.events.DraftFolderEvents;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.folder.draft.DraftFolderCheckerKt;
import com.welsafen.mobile.error.UniversalErrorDialog;
import com.welsafen.mobile.model.FileRow;
import exceptions.ShareEditException;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

public final class RenameCallback extends SubscriptionFragment.ResultObserver<Void> {
    final ActionsStarter actionsStarter;
    final FileRow toRename;
    final String newName;

    public RenameCallback(ActionsStarter actionsStarter, FileRow fileRow, String name) {
        // ResultObserver is an inner class of SubscriptionFragment, so it needs an enclosing
        // instance; this binds it to the given ActionsStarter.
        actionsStarter.super();
        this.actionsStarter = actionsStarter;
        this.toRename = fileRow;
        this.newName = name;
    }

    @Override
    public void handleError(Throwable throwable) {
        if (throwable instanceof ShareEditException) {
            actionsStarter.ui.renameDialogPresenter.showConflict(toRename, newName, actionsStarter.getChildFragmentManager());

        } else if (throwable instanceof ApiIoException) {
            ApiIoException error = (ApiIoException) throwable;
            UniversalErrorDialog.show(error, actionsStarter.getActivity(), actionsStarter.getChildFragmentManager());
        }

        // The dialog is closed for every error type, including ones shown no dialog.
        actionsStarter.dismissProgressDialog();
    }

    @Override
    public void handleNext(Void unused) {
        actionsStarter.dismissProgressDialog();
        actionsStarter.dismissBottomActionMenu();
        actionsStarter.refreshWithCache();

        // The draft check uses the path the row had before the rename.
        DraftFolderCheckerKt.checkForDraftFolder(
                actionsStarter.draftFolderChecker.getValue(),
                LifecycleOwnerKt.getLifecycleScope(actionsStarter),
                toRename.getPath(),
                RenameCallback::logRename);
    }

    private static Unit logRename(Boolean isDraftFolder) {
        // Only draft folders log a rename event.
        if (isDraftFolder) {
            DraftFolderEvents.rename().log();
        }
        return Unit.INSTANCE;
    }
}
