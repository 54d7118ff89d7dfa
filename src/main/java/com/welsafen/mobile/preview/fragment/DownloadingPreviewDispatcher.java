/*
 * Acts as a Function1 that forwards one value to a static handler on DownloadingPreviewFragment,
 * with the handler chosen by the kind given at construction.
 */
package com.welsafen.mobile.preview.fragment;

import kotlin.jvm.functions.Function1;
import app.jaldetro.state.DraftStore;

public final class DownloadingPreviewDispatcher implements Function1 {
    public final int kind;
    public final DownloadingPreviewFragment fragment;

    public DownloadingPreviewDispatcher(DownloadingPreviewFragment downloadingPreviewFragment, int n) {
        this.kind = n;
        this.fragment = downloadingPreviewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        DownloadingPreviewFragment downloadingPreviewFragment;
        // The default label comes first, but case 0 is empty and falls out of the switch to the
        // code below. Kind 0 therefore casts the value to DraftStore.EditState for
        // onBackupStateChanged, and any other kind casts it to Boolean for onDecryptFinished.
        switch (this.kind) {
            default: {
                Boolean bl = (Boolean)object;
                downloadingPreviewFragment = this.fragment;
                return DownloadingPreviewFragment.onDecryptFinished(downloadingPreviewFragment, bl);
            }
            case 0:
        }
        DraftStore.EditState editState = (DraftStore.EditState)object;
        downloadingPreviewFragment = this.fragment;
        return DownloadingPreviewFragment.onBackupStateChanged(downloadingPreviewFragment, editState);
    }
}
