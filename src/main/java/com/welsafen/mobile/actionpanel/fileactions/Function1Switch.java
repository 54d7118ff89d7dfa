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
      // The value type must match the index: 0 an Integer, 1 a Throwable, 2 and any other index a
      // Collection.
      switch (caseIndex) {
         case 0:
            return ActionsStarter.showMarkAsProjectMessage(starter, (Integer) value);
         case 1:
            return ActionsStarter.onLinkFileCreationFailed(starter, (Throwable) value);
         case 2:
            return ActionsStarter.removeOfflineFilesFromSelection(starter, (Collection) value);
         default:
            return ActionsStarter.removeOfflineFilesOnRightClick(starter, (Collection) value);
      }
   }
}
