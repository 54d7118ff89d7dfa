/*
 * One shared dialog cancel listener for several unrelated screens: the case number chosen at
 * construction selects which receiver type the stored object is cast to and which static cancel
 * handler gets it along with the dialog.
 */
package com.welsafen.mobile.documentscanner.camera.ui;

import android.content.DialogInterface;

import com.welsafen.mobile.login.ui.activity.BaseWebViewActivity;
import com.welsafen.mobile.login.ui.fragment.RegistrationFragment;
import com.welsafen.mobile.main.MasterViewPager.DeeplinkResolveSubscriber;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.RefreshRequestHandling;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Must be paired with a target of the matching type, since each case casts the untyped target
     * before calling.
     */
    public final int caseIndex;

    /**
     * Kept as Object so one class can serve activities, fragments, subscribers and controllers
     * alike.
     */
    public final Object target;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.caseIndex) {
            case 0:
                DocumentScannerCameraFragment.handleProgressCancel((DocumentScannerCameraFragment) target, dialogInterface);
                break;
            case 1:
                BaseWebViewActivity.onCancelDialog((BaseWebViewActivity) target, dialogInterface);
                break;
            case 2:
                RegistrationFragment.bridgeCancelProgress((RegistrationFragment) target, dialogInterface);
                break;
            case 3:
                DeeplinkResolveSubscriber.onProgressDialogCancel((DeeplinkResolveSubscriber) target, dialogInterface);
                break;
            case 4:
                ImagePagerViewController.invokeCoEditDialogCancel((ImagePagerViewController) target, dialogInterface);
                break;
            case 5:
                RefreshRequestHandling.FetchingFragment.finishOnDismiss((RefreshRequestHandling.FetchingFragment) target, dialogInterface);
                break;
            // Reached for any index outside 0 to 5, so the target must then be a
            // DownloadingPreviewFragment or a ClassCastException is thrown on cancel.
            default:
                DownloadingPreviewFragment.onConnectDialogDismissed((DownloadingPreviewFragment) target, dialogInterface);
        }
    }

    /**
     * Note the argument order, receiver first and index second, which differs from the field
     * order.
     */
    public DialogCancelListener(Object object, int switchIndex) {
        this.caseIndex = switchIndex;
        this.target = object;
    }
}
