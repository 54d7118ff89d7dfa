/*
 * Gives an ImagePreview fragment its Picasso image loader. injectMembers takes a value from the
 * provider and the static setter writes it to the fragment's package-private picasso field.
 */
package com.welsafen.mobile.universalpreview.previewing;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePreviewMembersInjector implements MembersInjector<ImagePreview> {
  private final Provider<Picasso> picassoProvider;

  public ImagePreviewMembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ImagePreview> create(Provider<Picasso> picassoProvider) {
    return new ImagePreviewMembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ImagePreview instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  // The static form lets callers that already hold a Picasso instance set the field without a
  // provider.
  public static void injectPicasso(ImagePreview instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
