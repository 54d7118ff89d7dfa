/*
 * A single listener class covers three cancel handlers; the index, fixed when it is built, picks
 * the handler.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.DialogInterface;

// Forwards a dialog cancel to the ActionsStarter handler selected by caseIndex.
public final class CancelListener implements DialogInterface.OnCancelListener {
   public final int caseIndex;
   public final ActionsStarter starter;

   public CancelListener(ActionsStarter starter, int caseIndex) {
      this.caseIndex = caseIndex;
      this.starter = starter;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // 0 picks the preview handler and 1 the progress handler; every other value, negative ones
      // too, goes to the generic dialog handler.
      switch (caseIndex) {
         case 0:
            ActionsStarter.onPreviewCancelled(starter, dialog);
            return;
         case 1:
            ActionsStarter.onProgressCancelled(starter, dialog);
            return;
         default:
            ActionsStarter.onDialogCancelled(starter, dialog);
            return;
      }
   }
}
