/*
 * Lets one Action1 class act as both the success callback and the error callback of the folder
 * download URL request. callbackIndex picks which presenter handler receives the value.
 */
package com.welsafen.mobile.universalpreview.previewing;

import rx.functions.Action1;

public final class FolderUrlSubscriber implements Action1 {
    public final int callbackIndex;
    public final UniversalPreviewFoldersPresenter presenter;

    public FolderUrlSubscriber(UniversalPreviewFoldersPresenter presenter, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.presenter = presenter;
    }

    @Override
    public void call(Object value) {
        // Index 0 casts the value to a String URL, and any other index casts it to a Throwable.
        // The index must therefore match the subscribe slot the instance is passed to, or the cast
        // fails.
        switch (callbackIndex) {
            case 0:
                UniversalPreviewFoldersPresenter.onFolderUrlReceived(presenter, (String) value);
                return;
            default:
                UniversalPreviewFoldersPresenter.onFolderUrlError(presenter, (Throwable) value);
                return;
        }
    }
}
