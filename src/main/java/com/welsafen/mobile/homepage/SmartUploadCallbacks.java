/*
 * Lets one object act as both a TabLayoutMediator tab configurator and an activity-result
 * callback, passing each call to static handlers along with the held SmartUploadFragment. The raw
 * result object is cast to ActivityResult, so this callback fits only a launcher whose contract
 * produces that type.
 */
package com.welsafen.mobile.homepage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SmartUploadCallbacks
implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {

  public final SmartUploadFragment smartUploadFragment;

  public SmartUploadCallbacks(SmartUploadFragment smartUploadFragment) {
    this.smartUploadFragment = smartUploadFragment;
  }

  @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
  public final void onConfigureTab(TabLayout.Tab tab, int i) {
    SmartUploadFragment.configureTab(smartUploadFragment, tab, i);
  }

  @Override // androidx.activity.result.ActivityResultCallback
  public final void onActivityResult(Object obj) {
    SmartUploadFragment.UploadLauncherFactory.handleReviewResult(smartUploadFragment, (ActivityResult) obj);
  }
}
