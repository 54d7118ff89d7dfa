/*
 * Dagger factory for DomainResolver, which has a no-argument constructor and uses field injection.
 * get first builds an empty instance through newInstance, then fills both of its fields from the
 * providers using DomainResolverMembersInjector's static setters. Each call to get yields a new
 * instance and asks both providers for values again.
 */
package com.welsafen.mobile.login.ui;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainResolverFactory implements Factory<DomainResolver> {
  private final Provider<DeepLinkResolver> deeplinkProvider;

  private final Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider;

  public DomainResolverFactory(Provider<DeepLinkResolver> deeplinkProvider,
      Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider) {
    this.deeplinkProvider = deeplinkProvider;
    this.universalPreviewIntentParserProvider = universalPreviewIntentParserProvider;
  }

  public static DomainResolverFactory create(Provider<DeepLinkResolver> deeplinkProvider,
      Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider) {
    return new DomainResolverFactory(deeplinkProvider, universalPreviewIntentParserProvider);
  }

  public static DomainResolver newInstance() {
    return new DomainResolver();
  }

  /**
   * Both fields are assigned right after construction, because getDomain dereferences them and
   * would fail on an instance returned without them.
   */
  @Override
  public DomainResolver get() {
    DomainResolver instance = newInstance();
    DomainResolverMembersInjector.injectDeeplinkProvider(instance, deeplinkProvider.get());
    DomainResolverMembersInjector.injectUniversalPreviewIntentParser(instance, universalPreviewIntentParserProvider.get());
    return instance;
  }
}
