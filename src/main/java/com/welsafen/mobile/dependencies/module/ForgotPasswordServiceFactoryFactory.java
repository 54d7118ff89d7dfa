/*
 * Supplies the PasswordResetServiceProvider built by AuthModule.forgotPasswordServiceFactory,
 * which takes no arguments. Its output type matches the first input ForgotPasswordRepoFactory
 * needs. Each get() calls the module again, and a null return becomes a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForgotPasswordServiceFactoryFactory implements Factory<PasswordResetServiceProvider> {
  private final AuthModule module;

  public ForgotPasswordServiceFactoryFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public PasswordResetServiceProvider get() {
    return forgotPasswordServiceFactory(module);
  }

  public static ForgotPasswordServiceFactoryFactory create(AuthModule module) {
    return new ForgotPasswordServiceFactoryFactory(module);
  }

  public static PasswordResetServiceProvider forgotPasswordServiceFactory(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.forgotPasswordServiceFactory());
  }
}
