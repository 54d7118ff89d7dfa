/*
 * Dagger factory that exposes the Activity held by LoginUiModule, via get() or the static activity
 * helper.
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
public final class LoginActivityFactory implements Factory<Activity> {
  private final LoginUiModule module;

  public LoginActivityFactory(LoginUiModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static Activity activity(LoginUiModule instance) {
    // Returns the same Activity the module was constructed with; a null Activity fails with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }

  public static LoginActivityFactory create(LoginUiModule module) {
    return new LoginActivityFactory(module);
  }
}
