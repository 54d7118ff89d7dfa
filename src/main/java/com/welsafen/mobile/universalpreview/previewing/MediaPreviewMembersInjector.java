/*
 * Supplies a MediaPreview fragment with its session token provider. injectMembers asks the
 * provider for a value and the static setter writes it to the fragment's package-private field.
 */
package com.welsafen.mobile.universalpreview.previewing;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.tokens.SessionTokenProvider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPreviewMembersInjector implements MembersInjector<MediaPreview> {
  private final Provider<SessionTokenProvider> accessTokenProvider;

  public MediaPreviewMembersInjector(Provider<SessionTokenProvider> accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  public static MembersInjector<MediaPreview> create(
      Provider<SessionTokenProvider> accessTokenProvider) {
    return new MediaPreviewMembersInjector(accessTokenProvider);
  }

  @Override
  public void injectMembers(MediaPreview instance) {
    injectAccessTokenProvider(instance, accessTokenProvider.get());
  }

  // Writes the field with no null check.
  public static void injectAccessTokenProvider(MediaPreview instance,
      SessionTokenProvider accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }
}
