/*
 * Dagger factory that hands out the Activity held by an ActivityModule2, going from get() through
 * the static activity helper to the module.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFactory2 implements Factory<Activity> {
  private final ActivityModule2 module;

  public ActivityFactory2(ActivityModule2 module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static Activity activity(ActivityModule2 instance) {
    // A null activity from the module fails here with NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }

  public static ActivityFactory2 create(ActivityModule2 module) {
    return new ActivityFactory2(module);
  }
}
