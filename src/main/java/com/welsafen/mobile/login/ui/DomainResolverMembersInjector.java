package com.welsafen.mobile.login.ui;

import dagger.internal.DaggerGenerated;

import injectors.DaggerMembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainResolverMembersInjector implements DaggerMembersInjector<DomainResolver> {
  private final Provider<DeepLinkResolver> deeplinkProvider;

  private final Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider;

  public DomainResolverMembersInjector(Provider<DeepLinkResolver> deeplinkProvider,
      Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider) {
    this.deeplinkProvider = deeplinkProvider;
    this.universalPreviewIntentParserProvider = universalPreviewIntentParserProvider;
  }

  public static DaggerMembersInjector<DomainResolver> create(
      Provider<DeepLinkResolver> deeplinkProvider,
      Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider) {
    return new DomainResolverMembersInjector(deeplinkProvider, universalPreviewIntentParserProvider);
  }

  public static void injectDeeplinkProvider(DomainResolver instance,
      DeepLinkResolver deeplinkProvider) {
    instance.deeplinkProvider = deeplinkProvider;
  }

  public static void injectUniversalPreviewIntentParser(DomainResolver instance,
      UniversalPreviewIntentParser universalPreviewIntentParser) {
    instance.universalPreviewIntentParser = universalPreviewIntentParser;
  }

  @Override
  public void injectMembers(DomainResolver instance) {
    injectDeeplinkProvider(instance, deeplinkProvider.get());
    injectUniversalPreviewIntentParser(instance, universalPreviewIntentParserProvider.get());
  }
}
