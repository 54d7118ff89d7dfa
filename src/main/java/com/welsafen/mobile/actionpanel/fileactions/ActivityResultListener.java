/*
 * One class serves as both a FragmentResultListener and an ActivityResultCallback. The index fixed
 * at construction picks which static ActionsStarter method gets each activity result, while
 * fragment results always go to one handler.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.welsafen.uploadlinks.usecase.UploadLinkResult;

// Forwards activity and fragment results to the ActionsStarter handler selected by caseIndex.
public final class ActivityResultListener implements FragmentResultListener, ActivityResultCallback {
   /**
    * 1 to 3 select the link file handlers; any other value, 0 included, treats the result as an
    * UploadLinkResult.
    */
   public final int caseIndex;
   public final ActionsStarter starter;

   public ActivityResultListener(ActionsStarter starter, int caseIndex) {
      this.caseIndex = caseIndex;
      this.starter = starter;
   }

   @Override
   public final void onActivityResult(Object result) {
      // The cast must fit the index: an ActivityResult under any index outside 1–3, or another
      // type under 1–3, throws ClassCastException.
      switch (caseIndex) {
         case 1:
            ActionsStarter.onLinkFileEdited(starter, (ActivityResult) result);
            return;
         case 2:
            ActionsStarter.onLinkFileCreated(starter, (ActivityResult) result);
            return;
         case 3:
            ActionsStarter.onLinkFileOpened(starter, (ActivityResult) result);
            return;
         default:
            ActionsStarter.onUploadLinkResult(starter, (UploadLinkResult) result);
            return;
      }
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      // caseIndex is ignored here, so every instance forwards fragment results the same way.
      ActionsStarter.onFragmentResultReceived(starter, requestKey, result);
   }
}
