/*
 * Routes the cancellation of a dialog to one of two static methods of MarkForOfflineHelper,
 * passing the stored helper and the cancelled dialog.
 */
package com.welsafen.mobile.offline;

import android.content.DialogInterface;

public final class MarkForOfflineCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public final MarkForOfflineHelper helper;

    public MarkForOfflineCancelListener(
            MarkForOfflineHelper helper,
            int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        // Only kind 0 cancels the size request; 1 and any other value fall through to the
        // queue-request cancel.
        switch (kind) {
            case 0:
                com.welsafen.mobile.offline.MarkForOfflineHelper.cancelDownloadSizeRequest(helper, di);
                return;
            default:
                com.welsafen.mobile.offline.MarkForOfflineHelper.cancelDownloadQueueRequest(helper, di);
                return;
        }
    }
}
