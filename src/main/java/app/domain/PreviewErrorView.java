/*
 * Static helpers that switch a PreviewViewHolder into its error states and start downloads.
 * showError chooses the variant by testing whether the activity also implements
 * UPPDFFragment.DownloadController. If it does, the holder gets the message-with-download variant,
 * isDownloadPossible and a click listener; otherwise it gets the plain error.
 */
package app.domain;

import android.app.Activity;
import android.view.View;

import com.welsafen.mobile.preview.fragment.PreviewViewHolder;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;

public final class PreviewErrorView {

    private static boolean isUniversalPreview(Activity activity) {
        return activity instanceof UPPDFFragment.DownloadController;
    }

    public static void onDownloadClick(UPPDFFragment.DownloadController activity, View view) {
        startDownload(activity, view);
    }

    private static void startDownload(UPPDFFragment.DownloadController activity, View view) {
        activity.download();
    }

    public static void showDeleted(PreviewViewHolder viewHolder) {
        viewHolder.showErrorDeleted();
    }

    public static void showError(Activity activity, PreviewViewHolder viewHolder) {
        if (isUniversalPreview(activity)) {
            UPPDFFragment.DownloadController controller = (UPPDFFragment.DownloadController) activity;

            // The listener captures the cast controller, so a later click calls download on this
            // same activity.
            viewHolder.showErrorWithMessageAndDownload(controller.isDownloadPossible(), v -> controller.download());
        } else {
            viewHolder.showError();
        }
    }
}
