/*
 * Routes clicks for four handlers through one listener class. The constructor fixes a target
 * object and a kind. Each click passes that target and the clicked view to the static handler
 * chosen by kind.
 */
package com.welsafen.mobile.preview.media;

import android.view.View;

import app.domain.PreviewErrorView;
import com.welsafen.mobile.universalpreview.fetching.FetchingErrorView;
import com.welsafen.mobile.universalpreview.fetching.FetchingViewPopulator;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
import com.welsafen.mobile.upload.UploadDestBrowserFrag;

// Routes view clicks to the handler selected by kind.
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * The target type must match kind: 5 needs a UPPDFFragment.DownloadController, 6 a FetchingErrorView,
     * 7 a FetchingViewPopulator.PasswordViewHolder, and any other value an UploadDestBrowserFrag.
     */
    public final Object target;

    /**
     * This is read on every click. Because it is final, a router never switches handlers after
     * construction.
     */
    public final int kind;

    public ViewClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only when a click arrives, so a target of the wrong type fails then
        // with a ClassCastException. A kind such as 3 falls to default and needs an
        // UploadDestBrowserFrag.
        switch (kind) {
            case 5:
                PreviewErrorView.onDownloadClick((UPPDFFragment.DownloadController) this.target, view);
                break;
            case 6:
                FetchingErrorView.retryClicked((FetchingErrorView) this.target, view);
                break;
            case 7:
                FetchingViewPopulator.PasswordViewHolder.continueButtonClicked((FetchingViewPopulator.PasswordViewHolder) this.target, view);
                break;
            default:
                UploadDestBrowserFrag.onNewFolderClicked((UploadDestBrowserFrag) this.target, view);
                break;
        }
    }
}
