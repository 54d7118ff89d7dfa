package com.welsafen.mobile.dependencies.module;

import android.app.Activity;
import dagger.Module;

/**
 * A module that holds the Activity it was created with.
 */
@Module
public final class ActivityModule {
  /**
   * Keeps the constructor argument exactly as given. If it is null, ActivityFactory throws
   * NullPointerException.
   */
  private Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  public Activity activity() {
    return this.activity;
  }
}
