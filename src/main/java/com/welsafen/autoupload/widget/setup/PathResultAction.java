/*
 * Action1 adapter that carries a path along with a result, so the presenter's path-aware handlers
 * can serve as subscription callbacks.
 */
package com.welsafen.autoupload.widget.setup;

import rx.functions.Action1;

// Forwards a result for the given path to the presenter, selected by index.
public final class PathResultAction implements Action1 {
    public final int index;
    public final DirectorySetupPresenter presenter;
    public final String path;

    public PathResultAction(DirectorySetupPresenter directorySetupPresenter, String path, int index) {
        this.index = index;
        this.presenter = directorySetupPresenter;
        this.path = path;
    }

    @Override
    public final void call(Object result) {
        // Index 0 receives a Throwable from a failed folder creation, and index 1 receives the
        // stored path's check result. Any other index (the presenter passes 2) receives the
        // default-parent check. A result whose type does not match the index throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                DirectorySetupPresenter.onCreateFolderError(this.presenter, this.path, (Throwable) result);
                return;
            case 1:
                DirectorySetupPresenter.onSelectedPathResult(this.presenter, this.path, (Boolean) result);
                return;
            default:
                DirectorySetupPresenter.onSuggestedOrInvalidPathResult(this.presenter, this.path, (Boolean) result);
                return;
        }
    }
}
