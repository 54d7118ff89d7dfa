/*
 * Adapts one RxJava Consumer to many callback targets by a fixed integer index. The index and the
 * wrapped Kotlin function are fixed at construction. Each value passed to accept is forwarded,
 * with that function, to the static method the index selects in MarkOfflineJobService,
 * FileSyncHelper, FileSyncer, FolderSwitcherActivity or NavigatorActivity.
 */
package com.welsafen.mobile.filesync.scheduler;

import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.structurenavigator.FolderSwitcherActivity;
import com.welsafen.mobile.structurenavigator.NavigatorActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Forwards each consumed value, together with the wrapped function, to the target chosen by index.
public final class IndexedConsumer implements Consumer {
   /**
    * Set once and never changed, so a given instance always routes to the same target. Code that
    * builds an IndexedConsumer with a given number relies on the case table in accept.
    */
   public final int index;
   /**
    * Handed unchanged to the selected target as its first argument.
    */
   public final Function1 function;

   public IndexedConsumer(int index, Function1 function) {
      this.index = index;
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      int index = this.index;
      Function1 function = this.function;
      // Example: an IndexedConsumer built with index 3 and function f, when sent an error e, calls
      // FileSyncHelper.invokeClearErroredError(f, e). Renumbering a case changes where every
      // existing user of that index is routed.
      switch(index) {
         case 0: {
            MarkOfflineJobService.acceptRetryResult(function, value);
            return;
         }
         
         case 1: {
            MarkOfflineJobService.acceptRetryError(function, value);
            return;
         }
         
         case 2: {
            FileSyncHelper.invokeClearErroredFiles(function, value);
            return;
         }
         
         case 3: {
            FileSyncHelper.invokeClearErroredError(function, value);
            return;
         }
         
         case 4: {
            FileSyncHelper.invokeInitSecond(function, value);
            return;
         }
         
         case 5: {
            FileSyncHelper.invokeInitError(function, value);
            return;
         }
         
         case 6: {
            FileSyncHelper.invokeAddIfNotPresent(function, value);
            return;
         }
         
         case 7: {
            FileSyncHelper.invokeAddIfNotPresentError(function, value);
            return;
         }
         
         case 8: {
            FileSyncHelper.invokeAutoUpdateSuccess(function, value);
            return;
         }
         
         case 9: {
            FileSyncHelper.invokeAutoUpdateError(function, value);
            return;
         }
         
         case 10: {
            FileSyncHelper.invokeAddSuccess(function, value);
            return;
         }
         
         case 11: {
            FileSyncHelper.invokeLogCancelError(function, value);
            return;
         }
         
         case 12: {
            FileSyncHelper.invokeLogCancelAll(function, value);
            return;
         }
         
         case 13: {
            FileSyncer.dispatchRemoveNoLongerUsed(function, value);
            return;
         }
         
         case 14: {
            FileSyncer.dispatchRemoveNoLongerUsedError(function, value);
            return;
         }
         
         case 15: {
            FolderSwitcherActivity.dispatchNetworkChange(function, value);
            return;
         }
         
         // Every index not listed above lands here, including 16 and up and any negative number,
         // rather than raising an error.
         default: {
            NavigatorActivity.dispatchNetworkStatus(function, value);
            return;
         }
      }
   }
}
