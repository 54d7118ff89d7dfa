/*
 * Click listener bound to one MediaPreview. Each click is forwarded, with the clicked view, to one
 * of two static handlers on that preview, chosen by the action number fixed at construction.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.view.View;

public final class MediaPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPreview preview;

    public MediaPreviewClickListener(MediaPreview preview, int i) {
        this.action = i;
        this.preview = preview;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MediaPreview mediaPreview = this.preview;
        // action selects which of the preview's click handlers runs
        switch (i) {
            case 0:
                MediaPreview.b(mediaPreview, view);
                return;
            // Any action other than 0, for example 1 or -1, goes to handler a.
            default:
                MediaPreview.a(mediaPreview, view);
                return;
        }
    }
}
