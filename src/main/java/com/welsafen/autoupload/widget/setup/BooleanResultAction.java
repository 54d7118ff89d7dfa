/*
 * Adapts the presenter's boolean result handlers to RxJava's Action1, so one class can serve two
 * different subscriptions.
 */
package com.welsafen.autoupload.widget.setup;

import rx.functions.Action1;

// Forwards a boolean result to the presenter, selected by index.
public final class BooleanResultAction implements Action1 {
    public final int index;
    public final DirectorySetupPresenter presenter;

    public BooleanResultAction(DirectorySetupPresenter directorySetupPresenter, int index) {
        this.index = index;
        this.presenter = directorySetupPresenter;
    }

    @Override
    public final void call(Object result) {
        // Index 0 handles folder-creation results, and any other index (the presenter passes 1)
        // handles the default-path check. The result is cast to Boolean, so any other value type
        // throws ClassCastException here.
        switch (this.index) {
            case 0:
                DirectorySetupPresenter.onFolderCreatedResult(this.presenter, (Boolean) result);
                return;
            default:
                DirectorySetupPresenter.onSuggestedDefaultPathResult(this.presenter, (Boolean) result);
                return;
        }
    }
}
