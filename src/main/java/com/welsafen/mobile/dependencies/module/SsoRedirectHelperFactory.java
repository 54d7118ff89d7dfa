/*
 * Builds an SsoRedirectStore through LoginUiModule's ssoRedirectHelper method, which takes an
 * Activity. get() fetches the Activity from its provider at call time and passes it, with the
 * module, to the static helper. A null return from the module raises NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.Activity;
import com.welsafen.mobile.login.ui.SsoRedirectStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class SsoRedirectHelperFactory implements Factory<SsoRedirectStore> {
  private final LoginUiModule module;

  /**
   * Kept as a provider, so the Activity is looked up on each get() call and not captured at
   * construction.
   */
  private final Provider<Activity> activityProvider;

  public SsoRedirectHelperFactory(LoginUiModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SsoRedirectHelperFactory create(LoginUiModule module,
      Provider<Activity> activityProvider) {
    return new SsoRedirectHelperFactory(module, activityProvider);
  }

  public static SsoRedirectStore ssoRedirectHelper(LoginUiModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.ssoRedirectHelper(activity));
  }

  @Override
  public SsoRedirectStore get() {
    return ssoRedirectHelper(module, activityProvider.get());
  }
}
