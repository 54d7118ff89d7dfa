/*
 * Dagger factory for ForgotPasswordProcessViewModel. Each get() calls
 * LoginUiModule.forgotPasswordProcessViewModel() and throws through checkNotNullFromProvides on
 * null. Whether instances are reused depends on the module method, not on this class.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForgotPasswordProcessViewModelFactory implements Factory<ForgotPasswordProcessViewModel> {
  private final LoginUiModule module;

  public ForgotPasswordProcessViewModelFactory(LoginUiModule module) {
    this.module = module;
  }

  public static ForgotPasswordProcessViewModelFactory create(LoginUiModule module) {
    return new ForgotPasswordProcessViewModelFactory(module);
  }

  public static ForgotPasswordProcessViewModel forgotPasswordProcessViewModel(
      LoginUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.forgotPasswordProcessViewModel());
  }

  @Override
  public ForgotPasswordProcessViewModel get() {
    return forgotPasswordProcessViewModel(module);
  }
}
