/*
 * Takes the remote wipe entries produced from pending device actions and processes them through a
 * RemoteWipeUnauthorized instance obtained from Koin. The suspending work is launched in the
 * MasterViewPager's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
 */
package com.welsafen.mobile.main;

import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.remotewipe.RemoteWipeData;
import com.welsafen.remotewipe.RemoteWipeUnauthorized;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.koin.java.KoinJavaComponent;

public final class RemoteWipeSubscriber extends subscribers.NoOpSafeSubscriber<List<RemoteWipeData>> {
  final MasterViewPagerSyncSubscriber syncSubscriber;

  public RemoteWipeSubscriber(MasterViewPagerSyncSubscriber syncSubscriber) {
    this.syncSubscriber = syncSubscriber;
  }

  @Override
  public void safeOnNext(List<RemoteWipeData> wipeDataList) {
    LegacySupportCoroutine.suspendCall(continuation -> processWipeList(wipeDataList, continuation))
            .with(LifecycleOwnerKt.getLifecycleScope(syncSubscriber.masterViewPager))
            .launch();
  }

  public static Object processWipeList(List<RemoteWipeData> wipeDataList, Continuation continuation) {
    // The handler is looked up from Koin on every call rather than held in a field.
    RemoteWipeUnauthorized remoteWipeUnAuth = KoinJavaComponent.get(RemoteWipeUnauthorized.class);
    return remoteWipeUnAuth.process(wipeDataList, continuation);
  }
}
