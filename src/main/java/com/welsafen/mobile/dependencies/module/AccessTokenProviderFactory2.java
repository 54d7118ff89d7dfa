/*
 * Supplies a SessionTokenProvider to Dagger by delegating to
 * AppServicesModule.accessTokenProvider(). Both get() and the static accessTokenProvider helper go
 * through the same module call, and create() wraps one module instance in a new factory.
 */
package com.welsafen.mobile.dependencies.module;

import app.tokens.SessionTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessTokenProviderFactory2 implements Factory<SessionTokenProvider> {
  private final AppServicesModule module;

  public AccessTokenProviderFactory2(AppServicesModule module) {
    this.module = module;
  }

  @Override
  public SessionTokenProvider get() {
    return accessTokenProvider(module);
  }

  public static SessionTokenProvider accessTokenProvider(AppServicesModule instance) {
    // Each call builds a new SessionTokenProvider from the module's stored context. A null result
    // throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.accessTokenProvider());
  }

  public static AccessTokenProviderFactory2 create(AppServicesModule module) {
    return new AccessTokenProviderFactory2(module);
  }
}
