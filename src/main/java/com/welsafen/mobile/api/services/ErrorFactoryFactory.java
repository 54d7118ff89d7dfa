/*
 * Dagger factory that builds an ErrorFactory from an injected Resources. get() asks the provider
 * on every call and returns a new ErrorFactory each time, since nothing is cached here.
 * newInstance skips the provider for callers that already hold a Resources.
 */
package com.welsafen.mobile.api.services;

import android.content.res.Resources;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorFactoryFactory implements Factory<ErrorFactory> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ErrorFactoryFactory(javax.inject.Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ErrorFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static ErrorFactoryFactory create(javax.inject.Provider<Resources> resourcesProvider) {
    return new ErrorFactoryFactory(resourcesProvider);
  }

  public static ErrorFactory newInstance(Resources resources) {
    return new ErrorFactory(resources);
  }
}
