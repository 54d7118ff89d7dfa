/*
 * Kotlin one-argument callback that hands a Unit result to its MasterViewPagerSyncSubscriber,
 * choosing notifyOfflineFilesRemoved for kind 0 and onFilesSynced for any other kind; the sync
 * subscriber passes it to then on the main dispatcher.
 */
package com.welsafen.mobile.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MasterViewPagerCallback implements Function1 {
  public final int kind;
  public final MasterViewPagerSyncSubscriber owner;

  public MasterViewPagerCallback(MasterViewPagerSyncSubscriber masterViewPagerSyncSubscriber, int kind) {
    this.kind = kind;
    this.owner = masterViewPagerSyncSubscriber;
  }

  @Override
  public final Object invoke(Object value) {
    MasterViewPagerSyncSubscriber masterViewPagerSyncSubscriber = this.owner;
    Unit unit = (Unit) value;
    switch (this.kind) {
      case 0:
        return masterViewPagerSyncSubscriber.notifyOfflineFilesRemoved(unit);
      default:
        return masterViewPagerSyncSubscriber.onFilesSynced(unit);
    }
  }
}
