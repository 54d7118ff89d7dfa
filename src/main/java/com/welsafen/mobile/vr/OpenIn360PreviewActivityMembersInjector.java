/*
 * Dagger-generated injector that fills the activity's image-loader field. The constructor or
 * create keeps a provider, and each injectMembers call asks it for a loader and passes it to the
 * static setter.
 */
package com.welsafen.mobile.vr;

/**
 * Members injector for {@link com.welsafen.mobile.vr.OpenIn360PreviewActivity}.
 */
@dagger.internal.DaggerGenerated
public final class OpenIn360PreviewActivityMembersInjector implements dagger.MembersInjector<com.welsafen.mobile.vr.OpenIn360PreviewActivity> {
  private final javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider;

  public OpenIn360PreviewActivityMembersInjector(
      javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider) {
    this.previewImageLoaderProvider = previewImageLoaderProvider;
  }

  public static dagger.MembersInjector<com.welsafen.mobile.vr.OpenIn360PreviewActivity> create(
      javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider) {
    return new OpenIn360PreviewActivityMembersInjector(previewImageLoaderProvider);
  }

  @Override
  public void injectMembers(OpenIn360PreviewActivity instance) {
    // The provider is queried once per injectMembers call, and its result goes straight into the
    // field.
    injectPreviewImageLoader(instance, previewImageLoaderProvider.get());
  }

  /**
   * Injects the {@link com.welsafen.mobile.vr.OpenIn360PreviewActivity#previewImageLoader} field.
   */
  public static void injectPreviewImageLoader(OpenIn360PreviewActivity instance,
      com.welsafen.mobile.preview.image.ImagePreviewLoader previewImageLoader) {
    // Being static, this can be called without an injector instance. The direct assignment needs
    // the field to be visible from this package.
    instance.previewImageLoader = previewImageLoader;
  }
}
