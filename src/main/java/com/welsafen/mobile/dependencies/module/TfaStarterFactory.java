/*
 * Supplies a TFAStarterFragment from LoginUiModule's tfaStarter method. get() calls the static
 * helper, which passes on the module's fragment or throws NullPointerException if the module gives
 * null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TfaStarterFactory implements Factory<TFAStarterFragment> {
  private final LoginUiModule module;

  public TfaStarterFactory(LoginUiModule module) {
    this.module = module;
  }

  public static TfaStarterFactory create(LoginUiModule module) {
    return new TfaStarterFactory(module);
  }

  public static TFAStarterFragment tfaStarter(LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.tfaStarter());
  }

  @Override
  public TFAStarterFragment get() {
    // Nothing is cached here, so each call asks the module again.
    return tfaStarter(module);
  }
}
