/*
 * Supplies a ViewPager from LoginUiModule's viewPager method. get() forwards to the static helper,
 * which returns the module's view or throws NullPointerException when it is null.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.viewpager.widget.ViewPager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ViewPagerFactory implements Factory<ViewPager> {
  private final LoginUiModule module;

  public ViewPagerFactory(LoginUiModule module) {
    this.module = module;
  }

  public static ViewPagerFactory create(LoginUiModule module) {
    return new ViewPagerFactory(module);
  }

  public static ViewPager viewPager(LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.viewPager());
  }

  @Override
  public ViewPager get() {
    // Each call asks the module again.
    return viewPager(module);
  }
}
