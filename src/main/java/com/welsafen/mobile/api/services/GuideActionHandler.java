/*
 * One callback object that can stand in for several interfaces, holding up to five captured values
 * in public fields and forwarding each interface call to a static method with those values cast
 * back to their types. Only call() consults type; accept, execute and onVisibilityChanged always
 * cast the fields the same way, so an instance must be built with field types that match the
 * interface it is used through, or a ClassCastException is thrown.
 */
package com.welsafen.mobile.api.services;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.filesync.utils.SyncFileDownloader;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.DownloadedFileSaver;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.upload.MonitoredLinearLayout;
import com.welsafen.mobile.upload.UploadFragment;
import com.welsafen.user.User2;

import java.lang.ref.WeakReference;

import retrofit2.Response;
import ru.m_2;
import rx.functions.Func1;

import sdk.pendo.io.actions.ActivationManager;
import sdk.pendo.io.actions.GuideActionConfiguration;
import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.models.GuideModel;

// Shared callback holding captured values; for call(), type selects the operation.
public final class GuideActionHandler implements Func1, MonitoredLinearLayout.OnVisibilityChangedListener,
    org.junit.platform.engine.support.hierarchical.d0_2.a_2, sdk.pendo.io.r5.e_2 {
  /**
   * Selects the call() branch: 0 goes to FileService.renameResult, 1 to the API download step, and
   * any other value to the preview step.
   */
  public final int type;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  public GuideActionHandler(Object first, Object second, Object third, Object fourth, Object fifth,
      int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object call(Object value) {
    switch (type) {
      case 0:  return FileService.renameResult((FileService) first, (String) second, (String) third, (Boolean) fourth, (FileRow) fifth, (FileItem) value);
      case 1:  return SyncFileDownloader.downloadFileWithApi((GetFileCommand) first, (ProgressListener) second, (SyncFileDownloader) third, (User2) fourth, (DownloadedFileSaver) fifth, (Response) value);
      // The preview step reads its row from fifth and its command, user and listener from second,
      // third and fourth, matching the fields set by the second constructor.
      default:  return SyncFileDownloader.downloadPreviewStep((SyncFileDownloader) first, (FileRow) fifth, (GetFileCommand) second, (User2) third, (ProgressListener) fourth, (DownloadResult) value);
    }
  }

  @Override
  public final void accept(Object value) throws CloneNotSupportedException {
    GuidesManager.g((GuideActionConfiguration.VisualGuideType) first, (GuideModel) second, (ActivationManager.ActivationEvents) third, (WeakReference) fourth, (WeakReference) fifth, value);
  }

  @Override
  public final void execute() {
    org.junit.jupiter.engine.descriptor.n_2.i((org.junit.jupiter.engine.descriptor.n_2) first, (ru.c0_2) second, (org.junit.jupiter.engine.extension.c_2) third, (m_2) fourth, (org.junit.jupiter.engine.extension.b_2) fifth);
  }

  @Override
  public final void onVisibilityChanged(int visibility, int oldVisibility) {
    // Both visibility values are passed on together with the fragment, view, layout, edit text and
    // button stored at construction.
    UploadFragment.onSingleItemLayoutChanged((UploadFragment) first, (View) second, (MonitoredLinearLayout) third, (EditText) fourth, (Button) fifth, visibility, oldVisibility);
  }

  /**
   * Builds a preview-step handler with type 2; the row is stored in fifth rather than second, so
   * the argument order here differs from the field order.
   */
  public GuideActionHandler(SyncFileDownloader downloader, FileRow row, GetFileCommand command,
      User2 user, ProgressListener listener) {
    type = 2;
    first = downloader;
    fifth = row;
    second = command;
    third = user;
    fourth = listener;
  }
}
