/*
 * Dagger factory that builds a WorkgroupService from AuthModule, combining a Context and a
 * TokenServiceProvider that it resolves from two injected Providers. get() resolves both, and the
 * static prettyWorkgroupRepository helper then calls the module and rejects null. create() and the
 * constructor only store the module and the providers.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.api.retrofit.TokenServiceProvider;
import com.welsafen.mobile.login.repo.WorkgroupService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrettyWorkgroupRepositoryFactory implements Factory<WorkgroupService> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  // Yields the TokenServiceProvider that is passed to the module as its second argument.
  private final Provider<TokenServiceProvider> workgroupServiceFactoryProvider;

  public PrettyWorkgroupRepositoryFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<TokenServiceProvider> workgroupServiceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workgroupServiceFactoryProvider = workgroupServiceFactoryProvider;
  }

  @Override
  public WorkgroupService get() {
    // Both Providers are resolved on every call, the Context first, so each get() may receive new
    // instances if those Providers create them.
    return prettyWorkgroupRepository(module, contextProvider.get(), workgroupServiceFactoryProvider.get());
  }

  public static PrettyWorkgroupRepositoryFactory create(AuthModule module,
      Provider<Context> contextProvider,
      Provider<TokenServiceProvider> workgroupServiceFactoryProvider) {
    return new PrettyWorkgroupRepositoryFactory(module, contextProvider, workgroupServiceFactoryProvider);
  }

  public static WorkgroupService prettyWorkgroupRepository(AuthModule instance, Context context,
      TokenServiceProvider serviceProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.prettyWorkgroupRepository(context, serviceProvider));
  }
}
