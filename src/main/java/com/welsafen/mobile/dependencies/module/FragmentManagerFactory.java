/*
 * Dagger factory exposing LoginUiModule.fragmentManager() as the FragmentManager binding. It calls
 * the module on every get() and rejects a null result.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final LoginUiModule module;

  public FragmentManagerFactory(LoginUiModule module) {
    this.module = module;
  }

  public static FragmentManagerFactory create(LoginUiModule module) {
    return new FragmentManagerFactory(module);
  }

  public static FragmentManager fragmentManager(LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentManager());
  }

  @Override
  public FragmentManager get() {
    return fragmentManager(module);
  }
}
