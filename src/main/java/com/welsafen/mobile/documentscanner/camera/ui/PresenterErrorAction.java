/*
 * Serves as an RxJava Action1 error callback for the camera presenter, passing the received
 * Throwable to the picture-taking error handler for case 0 or to the gallery error handler
 * otherwise.
 */
package com.welsafen.mobile.documentscanner.camera.ui;

import rx.functions.Action1;

public final class PresenterErrorAction
    implements Action1 {
    public final int caseIndex;

    public final DocumentScannerCameraFragmentPresenter presenter;

    @Override
    public final void call(Object object) {
        switch (this.caseIndex) {
            case 0:
                // The emitted value is cast to Throwable, so this action only fits error slots.
                DocumentScannerCameraFragmentPresenter.onTakePictureError(presenter, (Throwable) object);
                break;
            default:
                DocumentScannerCameraFragmentPresenter.onGalleryResolveError(presenter, (Throwable) object);
        }
    }

    public PresenterErrorAction(DocumentScannerCameraFragmentPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }
}
