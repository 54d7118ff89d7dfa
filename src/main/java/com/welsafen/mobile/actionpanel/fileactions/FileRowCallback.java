/*
 * Both overloads of call use the same starter and row: an Object argument selects the Func1
 * version, which hands a download result to the preview step, and a Continuation selects the
 * suspending version, which marks the row's folder as a project.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.legacy.CoroutineBridge;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.model.FileRow;

import kotlin.coroutines.Continuation;

import rx.functions.Func1;

// Binds an ActionsStarter and a row for both the download mapping and the suspending call.
public final class FileRowCallback implements Func1, CoroutineBridge.SuspendableCall {
   public final ActionsStarter starter;
   public final FileRow row;

   public FileRowCallback(ActionsStarter starter, FileRow row) {
      this.starter = starter;
      this.row = row;
   }

   @Override
   public final Object call(Object result) {
      // The argument must be a DownloadResult, or the cast throws ClassCastException.
      return ActionsStarter.applyPreviewFile(starter, row, (DownloadResult) result);
   }

   @Override
   public final Object call(Continuation continuation) {
      return ActionsStarter.markFolderAsProjectAsync(starter, row, continuation);
   }
}
