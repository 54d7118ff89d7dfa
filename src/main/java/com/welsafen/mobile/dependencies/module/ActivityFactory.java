/*
 * Supplies the Activity held by an ActivityModule. get() delegates to the static activity method,
 * which reads the module's accessor and throws NullPointerException if it returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Static, so the value can be obtained from a module without a factory instance.
   */
  public static Activity activity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  @Override
  public Activity get() {
    return activity(module);
  }
}
