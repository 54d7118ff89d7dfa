/*
 * Supplies an SSOStarterFragment from LoginUiModule's ssoStarter method. get() routes through the
 * static helper, which returns the module's fragment or throws NullPointerException when it is
 * null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SsoStarterFactory implements Factory<SSOStarterFragment> {
  private final LoginUiModule module;

  public SsoStarterFactory(LoginUiModule module) {
    this.module = module;
  }

  public static SsoStarterFactory create(LoginUiModule module) {
    return new SsoStarterFactory(module);
  }

  public static SSOStarterFragment ssoStarter(LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.ssoStarter());
  }

  @Override
  public SSOStarterFragment get() {
    // Whether this yields a new fragment each time is up to the module.
    return ssoStarter(module);
  }
}
