/*
 * Builds a SearchService through AppModule from a Context supplied by an injected provider. get()
 * resolves the Context when called, then hands it with the module to searchService, which throws
 * NullPointerException if the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.mobile.api.services.SearchService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class SearchServiceFactory implements Factory<SearchService> {
  private final AppModule module;

  /**
   * Stored as a provider, so the Context is fetched only inside get().
   */
  private final Provider<Context> contextProvider;

  public SearchServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SearchServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SearchServiceFactory(module, contextProvider);
  }

  public static SearchService searchService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.searchService(context));
  }

  @Override
  public SearchService get() {
    return searchService(module, contextProvider.get());
  }
}
