/*
 * Receives the FileRow that a deeplink resolves to and acts on it while a progress dialog is on
 * screen. The dialog opens in the constructor, and every path through onError and safeOnNext
 * dismisses it. A missing row or path and a viewer-only row end with a snackbar message; otherwise
 * the deeplink's type picks the workflow screen, the access request screen, or opening the row in
 * the pager.
 */
package com.welsafen.mobile.main;

import android.app.ProgressDialog;
import android.content.Intent;

import com.welsafen.accessrequests.AccessRequestActivity;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

import auth2.LoginParams;

public final class DeeplinkResolveSubscriber extends subscribers.SafeSubscriber<FileRow> {
  final MasterViewPager masterViewPager;

  final boolean isTrackless;

  ProgressDialog mProgressDialog;

  final LoginParams.DeepLink deeplink;

  public DeeplinkResolveSubscriber(MasterViewPager masterViewPager, LoginParams.DeepLink deeplink,
                                   boolean trackless) {
    this.masterViewPager = masterViewPager;
    this.deeplink = deeplink;

    this.isTrackless = trackless;
    // The dialog is indeterminate and cancellable; cancelling it calls unsubscribe, ending this
    // subscription.
    this.mProgressDialog = ProgressDialog.show(masterViewPager, null,
            masterViewPager.getString(R.string.resolving_deeplink), true, true,
            dialog -> unsubscribe());
  }

  @Override
  public void onError(Throwable throwable) {
    // The message text comes from the pager's delegate, which maps the throwable to a user-facing
    // string.
    SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
            masterViewPager.masterViewPagerDelegate.resolveErrorMessage(masterViewPager, throwable));
    mProgressDialog.dismiss();
  }

  @Override
  public void safeOnNext(FileRow row) {
    // Both a null row and a row without a path count as unresolved; the deeplink controller is
    // reset before the message is shown.
    if (row == null || row.getPath() == null) {
      masterViewPager.deeplinkController.reset();
      SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
              masterViewPager.getString(R.string.couldnt_resolve_deeplink));
      mProgressDialog.dismiss();
      return;
    }

    if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(row)) {
      SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
              R.string.viewer_only_permission_preview_disabled_message);
      mProgressDialog.dismiss();
      return;
    }

    // Workflow deeplinks are launched from the deeplink itself; the resolved row is used only for
    // the checks above.
    if (deeplink instanceof LoginParams.WorkflowDeepLink) {
      masterViewPager.launchWorkflowActivity(deeplink);
    } else if (deeplink instanceof LoginParams.FileDeepLink) {
      // File deeplinks go to the access request screen with only the row's name passed along.
      Intent intent = new Intent(masterViewPager, AccessRequestActivity.class);
      intent.putExtra("FOLDER_NAME_EXTRA", row.getName());
      masterViewPager.startActivity(intent);
    } else {
      masterViewPager.deeplinkController.reset();
      // The trackless flag given at construction is passed through unchanged.
      masterViewPager.openFileOrFolderFromDeeplink(row, isTrackless);
    }
    mProgressDialog.dismiss();
  }

}
