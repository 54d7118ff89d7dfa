/*
 * Supplies a LoginProcessViewModel from LoginUiModule through its loginProcessCoordinator method.
 * get() delegates to the static helper of that name, which throws NullPointerException if the
 * module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginProcessCoordinatorFactory implements Factory<LoginProcessViewModel> {
  private final LoginUiModule module;

  public LoginProcessCoordinatorFactory(LoginUiModule module) {
    this.module = module;
  }

  public static LoginProcessCoordinatorFactory create(LoginUiModule module) {
    return new LoginProcessCoordinatorFactory(module);
  }

  public static LoginProcessViewModel loginProcessCoordinator(LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.loginProcessCoordinator());
  }

  @Override
  public LoginProcessViewModel get() {
    // Nothing is stored here, so whether repeated calls yield one view model or several depends on
    // the module.
    return loginProcessCoordinator(module);
  }
}
