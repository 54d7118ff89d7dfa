/*
 * A single RxJava Action0 stands in for nine unrelated no-argument actions. The receiver is stored
 * as Object and cast only when call runs.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.app.ProgressDialog;

import com.welsafen.mobile.api.services.RecentsService;
import com.welsafen.mobile.documentscanner.camera.ui.DocumentScannerCameraFragmentPresenter;
import com.welsafen.mobile.documentscanner.pdf.DocumentScannerUploadHelper;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService2;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.refresh.file.FileRefresher;

import rx.functions.Action0;

// Runs the action on the receiver selected by caseIndex.
public final class RunnableSwitch implements Action0 {
   public final int caseIndex;
   /**
    * Its runtime type must fit the index: 0 ActionsStarter, 1 RecentsService, 2
    * DocumentScannerCameraFragmentPresenter, 3 DocumentScannerUploadHelper, 4 FileSyncJobService2,
    * 5 ProgressDialog, 6 OpenWithChooserBaseFragment, 7 SearchActivity, any other FileRefresher. A
    * mismatch throws ClassCastException only in call, not at construction.
    */
   public final Object receiver;

   public RunnableSwitch(Object receiver, int caseIndex) {
      this.caseIndex = caseIndex;
      this.receiver = receiver;
   }

   @Override
   public final void call() {
      // Every index outside 0–7, negatives included, reaches the FileRefresher branch.
      switch (caseIndex) {
      case 0:
         ((ActionsStarter) receiver).refreshWithCache();
         return;
      case 1:
         RecentsService.clearLoading((RecentsService) receiver);
         return;
      case 2:
         DocumentScannerCameraFragmentPresenter.showGalleryProgress((DocumentScannerCameraFragmentPresenter) receiver);
         return;
      case 3:
         DocumentScannerUploadHelper.showPdfProgress((DocumentScannerUploadHelper) receiver);
         return;
      case 4:
         FileSyncJobService2.runOnDestroyCallback((FileSyncJobService2) receiver);
         return;
      case 5:
         ((ProgressDialog) receiver).dismiss();
         return;
      case 6:
         OpenWithChooserBaseFragment.showProgress((OpenWithChooserBaseFragment) receiver);
         return;
      case 7:
         SearchActivity.onSearchHistoryLoaded((SearchActivity) receiver);
         return;
      default:
         FileRefresher.cleanStateAction((FileRefresher) receiver);
         return;
      }
   }
}
