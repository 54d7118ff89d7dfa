/*
 * Supplies SessionTokenProvider instances to Dagger by delegating to
 * CoreModule.accessTokenProvider. Each get() resolves a Context and a UserPrefsFacade from the
 * injected providers and passes them, with the module, to the static accessTokenProvider method,
 * which rejects a null result.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import app.terms.model.UserPrefsFacade;
import app.tokens.SessionTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AccessTokenProviderFactory implements Factory<SessionTokenProvider> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserPrefsFacade> userInfoProvider;

  public AccessTokenProviderFactory(
      CoreModule module, Provider<Context> contextProvider, Provider<UserPrefsFacade> userInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SessionTokenProvider get() {
    // Both providers are queried on every call, and nothing is cached in this factory.
    return accessTokenProvider(module, contextProvider.get(), userInfoProvider.get());
  }

  public static AccessTokenProviderFactory create(
      CoreModule module, Provider<Context> contextProvider, Provider<UserPrefsFacade> userInfoProvider) {
    return new AccessTokenProviderFactory(module, contextProvider, userInfoProvider);
  }

  public static SessionTokenProvider accessTokenProvider(CoreModule module, Context context,
      UserPrefsFacade userInfo) {
    // A null from the module surfaces as a NullPointerException here rather than at the injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.accessTokenProvider(context, userInfo));
  }
}
