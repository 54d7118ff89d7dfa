/*
 * Supplies a UPPDFFragment with a LinkService, stored in its universalPreviewService field, and
 * with a session token provider. injectMembers resolves both providers and hands each value to a
 * matching static setter that assigns the package-private field.
 */
package com.welsafen.mobile.universalpreview.previewing;

import com.welsafen.mobile.api.services.LinkService;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.tokens.SessionTokenProvider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UPPDFFragmentMembersInjector implements MembersInjector<UPPDFFragment> {
  // Provides the LinkService; the field it fills on the fragment is named universalPreviewService.
  private final Provider<LinkService> universalPreviewServiceProvider;

  private final Provider<SessionTokenProvider> accessTokenProvider;

  public UPPDFFragmentMembersInjector(
      Provider<LinkService> universalPreviewServiceProvider,
      Provider<SessionTokenProvider> accessTokenProvider) {
    this.universalPreviewServiceProvider = universalPreviewServiceProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  public static MembersInjector<UPPDFFragment> create(
      Provider<LinkService> universalPreviewServiceProvider,
      Provider<SessionTokenProvider> accessTokenProvider) {
    return new UPPDFFragmentMembersInjector(universalPreviewServiceProvider, accessTokenProvider);
  }

  @Override
  public void injectMembers(UPPDFFragment instance) {
    injectUniversalPreviewService(instance, universalPreviewServiceProvider.get());
    injectAccessTokenProvider(instance, accessTokenProvider.get());
  }

  // Plain assignment with no null check; the fragment must not use the service before this runs.
  public static void injectUniversalPreviewService(UPPDFFragment instance,
      LinkService universalPreviewService) {
    instance.universalPreviewService = universalPreviewService;
  }

  public static void injectAccessTokenProvider(UPPDFFragment instance,
      SessionTokenProvider accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }
}
