/*
 * Wraps a deferred call as an RxJava Action0 that is built with a case number, a receiver and one
 * argument, then runs one of two calls when invoked.
 */
package com.welsafen.mobile.documentscanner.camera;

import android.hardware.camera2.CaptureRequest;

import com.welsafen.mobile.documentscanner.camera.ui.DocumentScannerCameraFragmentPresenter;

import java.util.List;

import rx.functions.Action0;

public final class CameraDispatchAction
    implements Action0 {
    public final int caseIndex;

    public final Object target;

    public final Object argument;

    public CameraDispatchAction(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void call() {
        switch (this.caseIndex) {
            case 0:
                ((StillCaptureController) target).performStillCapture((CaptureRequest.Builder) argument);
                break;
            // Any case other than 0 lands here, so the target must be the presenter and the
            // argument a List, or the cast throws ClassCastException.
            default:
                ((DocumentScannerCameraFragmentPresenter) target).updateViewOnMainThread((List) argument);
        }
    }
}
