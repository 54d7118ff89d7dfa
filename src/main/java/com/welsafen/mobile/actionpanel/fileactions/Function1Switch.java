/*
 * Wraps one of four single-argument ActionsStarter methods as a Kotlin Function1; the index picks
 * the method, and that sets the argument type.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

// Forwards the argument to the ActionsStarter handler selected by caseIndex.
public final class Function1Switch implements Function1 {
   public final int caseIndex;
   public final ActionsStarter starter;

   public Function1Switch(ActionsStarter starter, int caseIndex) {
      this.caseIndex = caseIndex;
      this.starter = starter;
   }

   @Override
   public final Object invoke(Object value) {
      // Argument types by index: 0 Integer, 1 Throwable, and 2, 3 or any other a Collection; a
      // mismatch throws ClassCastException.
      switch (caseIndex) {
         case 0:
            return starter.showMarkAsProjectMessage((Integer) value);
         case 1:
            return starter.onLinkFileCreationFailed((Throwable) value);
         case 2:
            return starter.removeOfflineFilesFromSelection((Collection) value);
         default:
            return starter.removeOfflineFilesOnRightClick((Collection) value);
      }
   }
}
