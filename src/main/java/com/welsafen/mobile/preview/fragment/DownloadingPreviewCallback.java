/*
 * Connects a legacy coroutine helper and a load listener back to static methods of
 * DownloadingPreviewFragment, so one object can be passed as a suspendable call, a load listener
 * or a result callback. The kind chosen at construction only affects call: 0 runs the early-access
 * preview and any other value runs the preview load.
 */
package com.welsafen.mobile.preview.fragment;

import java.io.File;

import com.welsafen.legacy.LegacySupportCoroutine;
import kotlin.coroutines.Continuation;

public final class DownloadingPreviewCallback
implements LegacySupportCoroutine.SuspendableCall,
LoadListener,
LegacySupportCoroutine.ResultCallback {
    public final int kind;
    public final DownloadingPreviewFragment fragment;

    public DownloadingPreviewCallback(DownloadingPreviewFragment downloadingPreviewFragment, int kind) {
        this.kind = kind;
        this.fragment = downloadingPreviewFragment;
    }

    @Override
    public final Object call(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return DownloadingPreviewFragment.previewEarlyAccessAsync(this.fragment, continuation);
            default:
                return DownloadingPreviewFragment.loadPreviewAsync(this.fragment, continuation);
        }
    }

    @Override
    public final void loaded() {
        DownloadingPreviewFragment.handleDocumentLoaded(this.fragment);
    }

    @Override
    public final void onResult(Object object) {
        // The result is cast to File, so whatever completes this callback must deliver a File or
        // null, or a ClassCastException is thrown here.
        DownloadingPreviewFragment.onLoadFileResult(this.fragment, (File)object);
    }
}
