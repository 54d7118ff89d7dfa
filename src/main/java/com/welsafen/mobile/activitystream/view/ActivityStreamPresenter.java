/*
 * Carries out the actions a user picks in the activity stream, which arrive as EventBus events
 * while the presenter is registered between onResume and onPause. onCommandChosen dispatches by
 * action type to file preview, comments, a details dialog, a user profile or folder navigation.
 * For files and comments, it first tries the row already listed in the directory fragment, when
 * that row is in the current folder and still matches the event. Otherwise it fetches the file by
 * group id behind a cancellable progress dialog. The subscription and progressDialog fields hold
 * only the latest fetch and are torn down on cancel or pause. Fetch errors become a "does not
 * exist" snackbar for 403 and 404, and an error dialog for anything else.
 */
package com.welsafen.mobile.activitystream.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welsafen.autocad.AutocadActivity;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.legacy.ViewerOnlyProvider;
import com.welsafen.mobile.CommentsActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.DialogActivityStream;
import com.welsafen.mobile.activitystream.dialog.DialogActivityDetails;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.comments.newhope.CommentsUIRequest;
import com.welsafen.mobile.comments.newhope.dialog.DialogUserProfile;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.error.UniversalErrorDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import subscribers.SafeSubscriber;
import org.parceler.Parcels;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStreamPresenter {
  private final FragmentDirectory   fragmentDirectory;
  /**
   * Replaced by each fetch; cancelled when the dialog is cancelled or in onPause.
   */
  private Subscription              subscription;
  private ProgressDialog            progressDialog;
  /**
   * Cancelling the dialog unsubscribes, so a result that arrives later does not open a screen the
   * user backed out of.
   */
  private final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                                                       @Override
                                                       public void onCancel(DialogInterface dialog) {
                                                         subscription.unsubscribe();
                                                       }
                                                     };
  private final ViewerOnlyProvider  viewerOnlyPermissionProvider;

  public ActivityStreamPresenter(FragmentDirectory fragmentDirectory, ViewerOnlyProvider viewerOnlyProvider) {
    this.fragmentDirectory = fragmentDirectory;
    viewerOnlyPermissionProvider = viewerOnlyProvider;
  }

  private void fetchAndShowComment(ActivityAction action) {
    // The dialog is indeterminate and cancelable; cancelling it goes through onCancelListener.
    progressDialog = ProgressDialog.show(getContext(), null, getContext().getString(R.string.progressing), true, true, onCancelListener);
    // The event's group id is the id used to look the file up from the service.
    String groupId = action.getActivityEvent().getDetails().getGroupId();
    subscription = new FileService(getContext()).getFileById(groupId).subscribe(new SafeSubscriber<FileRow>() {
      @Override
      public void onError(Throwable e) {
        progressDialog.dismiss();
        // Throwables that are not Exceptions only dismiss the dialog; no message is shown for
        // them.
        if (e instanceof Exception) {
          handleException((Exception) e);
        }
      }

      @Override
      public void safeOnNext(FileRow fileRow) {
        progressDialog.dismiss();
        // Phones open the comments screen directly. Tablets open the preview with a comments
        // request attached.
        if (!ExtensionsKt.isTablet(getContext())) {
          CommentsActivity.start(fragmentDirectory, CommentsUIRequest.fromFileRow(fileRow));
        } else {
          // The parent path is null for a file in the current folder; otherwise it is that file's
          // parent path, which the preview uses for its go-to-folder option.
          openPreview(fileRow, true, optionalParentPath(fileRow));
        }
      }

    });
  }

  private void fetchAndShowFile(ActivityAction action) {
    progressDialog = ProgressDialog.show(getContext(), null, getContext().getString(R.string.progressing), true, true, onCancelListener);
    String groupId = action.getActivityEvent().getDetails().getGroupId();
    subscription = new FileService(getContext()).getFileById(groupId).subscribe(new SafeSubscriber<FileRow>() {
      @Override
      public void onError(Throwable e) {
        progressDialog.dismiss();
        if (e instanceof Exception) {
          handleException((Exception) e);
        }
      }

      @Override
      public void safeOnNext(FileRow fileRow) {
        progressDialog.dismiss();
        // Same lookup as for comments, but the preview opens without a comments request.
        openPreview(fileRow, false, optionalParentPath(fileRow));
      }
    });
  }

  private Context getContext() {
    return fragmentDirectory.getActivity();
  }

  private FileRow getFileRowByPath(ActivityAction action) {
    String requiredPath = action.getActivityEvent().getDetails().getPath();
    // Iterates a copy of the adapter's rows and returns the first row whose path equals the event
    // path, or null if none does.
    List<FileRow> ItemsList = new ArrayList<>(fragmentDirectory.getBrowserHelper().getAdapter().getData());
    for (FileRow entry : ItemsList) {
      String filePath = entry.getPath();
      if (filePath.equals(requiredPath)) {
        return entry;
      }
    }
    return null;
  }

  private View getSnackbarContainer() {
    Fragment tabletFragment = DialogActivityStream.find(fragmentDirectory.getActivity());
    // The snackbar goes to the tablet stream fragment's view when that fragment is present, and to
    // the directory's container otherwise.
    return tabletFragment != null ? tabletFragment.getView() : fragmentDirectory.getSnackbarMessageContainer();
  }

  private void handle403And404ErrorCode() {
    SnackbarUtils.showMessageInContainer(fragmentDirectory, R.string.this_does_not_exist);

  }

  private void handleApiException(ApiIoException e) {
    // 403 and 404 from the API layer get the same message as those codes from Retrofit.
    if (e.getCode() == 403 || e.getCode() == 404) {
      handle403And404ErrorCode();
    } else {
      handleGeneralException(e);
    }
  }

  private void handleException(Exception e) {
    // Retrofit HTTP errors are checked first, then API errors; everything else falls through to
    // the generic dialog.
    if (e instanceof HttpException) {
      handleRetrofitException((HttpException) e);
    } else if (e instanceof ApiIoException) {
      handleApiException((ApiIoException) e);
    } else {
      handleGeneralException(e);
    }
  }

  private void handleGeneralException(Exception e) {
    UniversalErrorDialog.show(e, fragmentDirectory.getActivity());
  }

  private void handleRetrofitException(HttpException error) {
    if (error.code() == 403 || error.code() == 404) {
      handle403And404ErrorCode();
    } else {
      handleGeneralException(error);
    }
  }

  private void handleShowComments(ActivityAction action) {
    // For comments, the network is checked before the local row is even considered, so offline
    // users get only the network message.
    if (NetworkUtils.validateNetworkWithNullableDefaultContainerMessage(getContext(), getSnackbarContainer())) {
      if (isFromCurrentFolder(action) && isSnapshotFreshForAction(action)) {
        showCommentWithCurrentData(action);
      } else {
        fetchAndShowComment(action);
      }
    }
  }

  private void handleShowFile(ActivityAction action) {
    // For files, the listed row is used without a network check; the network is checked only when
    // a fetch is needed.
    if (isFromCurrentFolder(action) && isSnapshotFreshForAction(action)) {
      openPreview(getFileRowByPath(action), false, null);
    } else {
      if (NetworkUtils.validateNetworkWithNullableDefaultContainerMessage(getContext(), getSnackbarContainer())) {
        fetchAndShowFile(action);
      }
    }
  }

  private boolean isFromCurrentFolder(ActivityAction action) {
    // True when the parent of the event's path equals the folder the directory is showing.
    return FileNameUtilsKt.getParentPath(action.getActivityEvent().getDetails().getPath()).equals(fragmentDirectory.getCurrentPath());
  }

  // The listed row is usable only if it still matches the event's id, group, size and modification time.
  private boolean isSnapshotFreshForAction(ActivityAction action) {
    String requiredPath = action.getActivityEvent().getDetails().getPath();
    List<FileRow> ItemsList = new ArrayList<>(fragmentDirectory.getBrowserHelper().getAdapter().getData());
    for (FileRow entry : ItemsList) {
      String filePath = entry.getPath();
      if (filePath.equals(requiredPath)) {
        // Checks run in order, and the first mismatch returns false. For example, a row with the
        // same path but a different size fails the third check and sends the action to the fetch
        // path.
        if (!entry.getEid().equals(action.getActivityEvent().getDetails().getEid())) {
          return false;
        }

        if (!entry.getCloudId().equals(action.getActivityEvent().getDetails().getGroupId())) {
          return false;
        }

        if (!Long.valueOf(entry.getSize()).equals(action.getActivityEvent().getDetails().getSize())) {
          return false;
        }

        return Long.valueOf(entry.getServerTimestamp()).equals(action.getActivityEvent().getDetails().getLastModifiedTime());

      }
    }

    // No listed row has the event's path, so the snapshot cannot be used.
    return false;
  }

  private void onCommandChosen(ActivityAction action) {
    // Action types not listed here are ignored.
    switch (action.getType()) {
    case VIEW_FILE:
      handleShowFile(action);
      break;

    case VIEW_DETAILS:
      // Whether the user has viewer-only permission comes from the provider when the details
      // dialog is shown.
      DialogActivityDetails.show(action.getActivityEvent(), viewerOnlyPermissionProvider.provide(), fragmentDirectory.requireActivity());
      break;

    case GO_TO_FOLDER:
      navigateToFolder(action.getActivityEvent().getDetails().getPath());
      break;

    case SHOW_USER_DETAILS:
      DialogUserProfile.show(fragmentDirectory.getActivity().getSupportFragmentManager(), action.getActivityEvent().getUser());
      break;

    case SHOW_COMMENTS:
      handleShowComments(action);
      break;

    case GO_TO_PARENT_FOLDER:
      // Navigates to the parent of the event's path rather than to the path itself.
      navigateToFolder(FileNameUtilsKt.getParentPath(action.getActivityEvent().getDetails().getPath()));
      break;

    default:
      break;
    }
  }

  private void openPreview(FileRow fileRow, boolean showComments, String parentPath) {
    // Order matters. A comments request for an AutoCAD or URL file goes to the comments screen
    // before the branches that open those types natively. Viewer-only URL and AutoCAD files fall
    // through to the image pager.
    if (showComments && (fileRow.isAutocad() || fileRow.isUrl())) {
      CommentsActivity.start(fragmentDirectory.requireActivity(), CommentsUIRequest.fromFileRow(fileRow));
    } else if (fileRow.isUrl() && !fileRow.isViewerOnlyPermission()) {
      fragmentDirectory.openUrlLinkFile(fileRow);
    } else if (fileRow.isAutocad() && !fileRow.isViewerOnlyPermission()) {
      AutocadActivity.start(fragmentDirectory.requireActivity(), fileRow);
    } else {
      Intent intent = new Intent(getContext(), ImagePagerViewController.class);
      ArrayList<FileRow> rowlist = new ArrayList<FileRow>();
      rowlist.add(fileRow);
      // The pager reads its rows from the app object, so the single row is stored there before the
      // activity starts.
      WelsafenAppObj.setRowsForImgPager(rowlist);
      if (showComments) {
        intent.putExtra("com.welsafen.mobile.ImagePagerViewController.commentsUiRequest", Parcels.wrap(CommentsUIRequest.fromFileRow(fileRow)));
      }
      intent.putExtra("com.welsafen.mobile.ImagePagerViewController.goToFolder", parentPath);
      // A null parent path means the file is in the current folder; the pager gets this as a
      // separate flag.
      intent.putExtra("com.welsafen.mobile.ImagePagerViewController.inCurrentFolder", parentPath == null);
      // Started from the directory fragment, so the result comes back to that fragment.
      fragmentDirectory.startActivityForResult(intent, 18);
    }
  }

  private String optionalParentPath(FileRow fileRow) {
    // A file whose parent is the folder shown gives null, which makes the preview treat it as in
    // the current folder. A file elsewhere gives its parent path.
    return isFromCurrentFolder(fileRow) ? null : FileNameUtilsKt.getParentPath(fileRow.getPath());
  }

  private void showCommentWithCurrentData(ActivityAction action) {
    FileRow fileRow = getFileRowByPath(action);
    if (!ExtensionsKt.isTablet(getContext())) {
      CommentsActivity.start(fragmentDirectory, CommentsUIRequest.fromFileRow(fileRow));
    } else {
      openPreview(fileRow, true, null);
    }
  }

  public void navigateToFolder(String path) {
    // The stream dialog, the details dialog and the tablet list are each closed if present before
    // navigating, so none stays on top of the new folder.
    DialogFragment dialogStream = DialogActivityStream.find(fragmentDirectory.getActivity());
    if (dialogStream != null) {
      dialogStream.dismiss();
    }
    DialogFragment dialogDetails = DialogActivityDetails.find(fragmentDirectory.getActivity());
    if(dialogDetails != null) {
      dialogDetails.dismiss();
    }
    FragmentTabletActivityEventsList tabletFragment = FragmentTabletActivityEventsList.find(fragmentDirectory.getActivity());
    if (tabletFragment != null) {
      tabletFragment.closeActivityStream();
    }
    fragmentDirectory.toBookmarkedPath(path);
  }

  @Subscribe
  public void onEvent(ActivityAction action) {
    onCommandChosen(action);
  }

  public void onPause() {
    // Unregistering stops actions from being handled while paused. Any fetch still running is
    // cancelled and its dialog dismissed.
    EventBus.getDefault().unregister(this);
    if (subscription != null) {
      subscription.unsubscribe();
    }
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public void onResume() {
    // Must be paired with onPause, because EventBus throws if the same subscriber registers twice.
    EventBus.getDefault().register(this);
  }

  private boolean isFromCurrentFolder(FileRow fileRow) {
    // Same comparison as the action-based version, using the fetched row's own path.
    return FileNameUtilsKt.getParentPath(fileRow.getPath()).equals(fragmentDirectory.getCurrentPath());
  }
}
