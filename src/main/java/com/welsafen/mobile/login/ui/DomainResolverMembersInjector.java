/*
 * Sets the package-private fields of an existing DomainResolver. Each static inject method assigns
 * one field, and DomainResolverFactory calls them too. injectMembers pulls one value from each
 * stored provider and assigns both fields, so it also works on instances that were constructed
 * elsewhere.
 */
package com.welsafen.mobile.login.ui;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainResolverMembersInjector implements MembersInjector<DomainResolver> {
  private final Provider<DeepLinkResolver> deeplinkProvider;

  private final Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider;

  public DomainResolverMembersInjector(Provider<DeepLinkResolver> deeplinkProvider,
      Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider) {
    this.deeplinkProvider = deeplinkProvider;
    this.universalPreviewIntentParserProvider = universalPreviewIntentParserProvider;
  }

  public static MembersInjector<DomainResolver> create(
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

  /**
   * Each provider is asked again on every call, so the fields get whatever the providers return at
   * that moment. The deep link resolver is set before the preview parser.
   */
  @Override
  public void injectMembers(DomainResolver instance) {
    injectDeeplinkProvider(instance, deeplinkProvider.get());
    injectUniversalPreviewIntentParser(instance, universalPreviewIntentParserProvider.get());
  }
}
