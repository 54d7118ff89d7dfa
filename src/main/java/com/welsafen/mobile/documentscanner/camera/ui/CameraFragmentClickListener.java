/*
 * Forwards view clicks for the camera fragment to one of six static handlers on the fragment,
 * chosen by the case number fixed at construction.
 */
package com.welsafen.mobile.documentscanner.camera.ui;

import android.view.View;

public final class CameraFragmentClickListener implements View.OnClickListener {
    /**
     * 0 close, 1 open gallery, 2 take picture, 3 torch, 4 refocus; any other value, including
     * negatives, falls to the retry handler.
     */
    public final int caseIndex;

    public final DocumentScannerCameraFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                DocumentScannerCameraFragment.handleCloseClick(fragment, view);
                break;
            case 1:
                DocumentScannerCameraFragment.handleOpenGalleryClick(fragment, view);
                break;
            case 2:
                DocumentScannerCameraFragment.handleTakePictureClick(fragment, view);
                break;
            case 3:
                DocumentScannerCameraFragment.handleTorchClick(fragment, view);
                break;
            case 4:
                DocumentScannerCameraFragment.handleReFocusClick(fragment, view);
                break;
            // Because this default catches every unmatched index, a mistyped index silently
            // triggers retry rather than failing.
            default:
                DocumentScannerCameraFragment.handleRetryClick(fragment, view);
        }
    }

    public CameraFragmentClickListener(DocumentScannerCameraFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
