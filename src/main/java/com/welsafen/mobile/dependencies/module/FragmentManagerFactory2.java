/*
 * Dagger factory that returns the FragmentManager stored in a FragmentManagerModule, through get()
 * or the static fragmentManager helper. The same manager comes back on every call because the
 * module only holds it.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentManagerFactory2 implements Factory<FragmentManager> {
  private final FragmentManagerModule module;

  public FragmentManagerFactory2(FragmentManagerModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return fragmentManager(module);
  }

  public static FragmentManagerFactory2 create(FragmentManagerModule module) {
    return new FragmentManagerFactory2(module);
  }

  public static FragmentManager fragmentManager(FragmentManagerModule instance) {
    // Fails with NullPointerException when the module was built with a null FragmentManager.
    return Preconditions.checkNotNullFromProvides(instance.fragmentManager());
  }
}
