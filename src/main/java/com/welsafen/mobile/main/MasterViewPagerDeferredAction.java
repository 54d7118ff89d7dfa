/*
 * Kotlin no-argument action that stores three values and a progress dialog and runs one of two
 * tasks when invoked. Kind 0 calls cleanupPrivateFolders on first, a
 * MasterViewPagerSyncSubscriber, with second as DeviceSettings and third as User2; any other kind
 * calls NewFileHelper.copyRecordedAudio with first as the helper, second as an Intent and third as
 * a File.
 */
package com.welsafen.mobile.main;

import android.app.ProgressDialog;
import android.content.Intent;

import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.upload.NewFileHelper;
import com.welsafen.user.User2;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class MasterViewPagerDeferredAction implements Function0 {
  public final int kind;
  public final ProgressDialog dialog;
  public final Serializable third;
  public final Object first;
  public final Object second;

  public MasterViewPagerDeferredAction(Object obj, Object obj2, Serializable user, ProgressDialog dialog, int i) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
    this.third = user;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    ProgressDialog progressDialog = this.dialog;
    Serializable serializable = this.third;
    Object obj = this.second;
    Object obj2 = this.first;
    // Types are checked only here, so mismatched constructor arguments throw ClassCastException on
    // invoke, not at construction.
    switch (i) {
      case 0:
        return ((MasterViewPagerSyncSubscriber) obj2).cleanupPrivateFolders((DeviceSettings) obj,
                (User2) serializable, progressDialog);
      default:
        return NewFileHelper.copyRecordedAudio((NewFileHelper) obj2, (Intent) obj,
                (File) serializable, progressDialog);
    }
  }
}
