/*
 * One class serves as three no-argument Kotlin callbacks on an ActionsStarter, each returning what
 * its method returns.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import kotlin.jvm.functions.Function0;

// Runs the ActionsStarter handler selected by caseIndex.
public final class Function0Switch implements Function0 {
   public final int caseIndex;
   public final ActionsStarter starter;

   public Function0Switch(ActionsStarter starter, int caseIndex) {
      this.caseIndex = caseIndex;
      this.starter = starter;
   }

   @Override
   public final Object invoke() {
      // 0 and 1 pick the first two methods; any other index hides the action menu.
      switch (caseIndex) {
      case 0:
         return starter.showCoEditLoading();
      case 1:
         return starter.dismissCoEditDialog();
      default:
         return starter.hideActionMenuFromCoEdit();
      }
   }
}
