/*
 * Dagger factory for the PreviewAuthenticator binding supplied by
 * AppServicesModule.appSynchronizer. On each get() it resolves a Context and a
 * SessionTokenProvider and passes both to that module method. The static helper does the same with
 * values the caller already holds. A null result is rejected by checkNotNullFromProvides, which
 * throws instead of handing null to the graph.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import app.domain.PreviewAuthenticator;
import app.tokens.SessionTokenProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppSynchronizerFactory implements Factory<PreviewAuthenticator> {
  private final AppServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionTokenProvider> accessTokenProvider;

  public AppSynchronizerFactory(
      AppServicesModule module,
     Provider<Context> contextProvider,
     Provider<SessionTokenProvider> accessTokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  public static PreviewAuthenticator appSynchronizer(AppServicesModule instance,
      Context context, SessionTokenProvider token) {
    return Preconditions.checkNotNullFromProvides(instance.appSynchronizer(context, token));
  }

  public static AppSynchronizerFactory create(AppServicesModule module,
     Provider<Context> contextProvider,
     Provider<SessionTokenProvider> accessTokenProvider) {
    return new AppSynchronizerFactory(module, contextProvider, accessTokenProvider);
  }

  @Override
  public PreviewAuthenticator get() {
    // Nothing is cached here, so every call asks both providers and the module anew.
    return appSynchronizer(module, contextProvider.get(), accessTokenProvider.get());
  }
}
