/*
 * Dagger factory that builds a NetworkStatusChecker from AuthModule, passing it a Context resolved
 * from an injected Provider. get() resolves the Context, and the static networkStatusProvider
 * helper makes the module call and the null check.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.common.NetworkStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkStatusProviderFactory implements Factory<NetworkStatusChecker> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public NetworkStatusProviderFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusChecker get() {
    // The Context is resolved each time, so every get() makes a fresh call to the module.
    return networkStatusProvider(module, contextProvider.get());
  }

  public static NetworkStatusProviderFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new NetworkStatusProviderFactory(module, contextProvider);
  }

  public static NetworkStatusChecker networkStatusProvider(AuthModule instance, Context context) {
    // Throws NullPointerException on a null checker.
    return Preconditions.checkNotNullFromProvides(instance.networkStatusProvider(context));
  }
}
