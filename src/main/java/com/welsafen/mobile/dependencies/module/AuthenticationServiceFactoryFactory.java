/*
 * Provides OAuthServiceProvider by delegating to AuthModule.authenticationServiceFactory, which
 * returns OAuthServiceProvider.getInstance(). get() calls the static method of the same name, and
 * a null from the module becomes a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.OAuthServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AuthenticationServiceFactoryFactory implements Factory<OAuthServiceProvider> {
  private final AuthModule module;

  public AuthenticationServiceFactoryFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public OAuthServiceProvider get() {
    // Each call goes back through the module, so whether instances repeat depends on
    // getInstance().
    return authenticationServiceFactory(module);
  }

  public static AuthenticationServiceFactoryFactory create(AuthModule module) {
    return new AuthenticationServiceFactoryFactory(module);
  }

  public static OAuthServiceProvider authenticationServiceFactory(AuthModule module) {
    return Preconditions.checkNotNullFromProvides(module.authenticationServiceFactory());
  }
}
