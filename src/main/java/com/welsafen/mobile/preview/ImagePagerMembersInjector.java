/*
 * Fills two fields of an ImagePagerViewController that has already been constructed: the
 * user-preferences facade and the preview image loader. injectMembers takes one object from each
 * Provider and assigns it directly to the controller's fields, so those fields must stay visible
 * to this package. The static inject methods let callers set a single field without going through
 * the providers. The result of create is the injector handed to component code.
 */
package com.welsafen.mobile.preview;

/**
 * Members injector for {@link
 * com.welsafen.mobile.preview.ImagePagerViewController}.
 */
@dagger.internal.DaggerGenerated
public final class ImagePagerMembersInjector implements dagger.MembersInjector<com.welsafen.mobile.preview.ImagePagerViewController> {
  /**
   * Each Provider is asked again on every injectMembers call. Whether it returns a fresh or a
   * shared object depends on how its binding is scoped.
   */
  private final javax.inject.Provider<app.terms.model.UserPrefsFacade> userInfoProvider;
  private final javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider;

  public ImagePagerMembersInjector(
      javax.inject.Provider<app.terms.model.UserPrefsFacade> userInfoProvider,
      javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider) {
    this.userInfoProvider = userInfoProvider;
    this.previewImageLoaderProvider = previewImageLoaderProvider;
  }

  /**
   * This factory only wraps the constructor. It keeps the injector's creation behind one static
   * entry point.
   */
  public static dagger.MembersInjector<com.welsafen.mobile.preview.ImagePagerViewController> create(
      javax.inject.Provider<app.terms.model.UserPrefsFacade> userInfoProvider,
      javax.inject.Provider<com.welsafen.mobile.preview.image.ImagePreviewLoader> previewImageLoaderProvider) {
    return new ImagePagerMembersInjector(userInfoProvider, previewImageLoaderProvider);
  }

  @Override
  public void injectMembers(com.welsafen.mobile.preview.ImagePagerViewController instance) {
    // userInfo is assigned before previewImageLoader. Neither assignment reads the other field.
    injectUserInfo(instance, userInfoProvider.get());
    injectPreviewImageLoader(instance, previewImageLoaderProvider.get());
  }

  /**
   * Injects the userInfo into the {@link
   * com.welsafen.mobile.preview.ImagePagerViewController#userInfo} field.
   */
  public static void injectUserInfo(ImagePagerViewController instance,
      app.terms.model.UserPrefsFacade userInfo) {
    instance.userInfo = userInfo;
  }

  /**
   * Injects the previewImageLoader into the {@link
   * com.welsafen.mobile.preview.ImagePagerViewController#previewImageLoader} field.
   */
  public static void injectPreviewImageLoader(ImagePagerViewController instance,
      com.welsafen.mobile.preview.image.ImagePreviewLoader previewImageLoader) {
    instance.previewImageLoader = previewImageLoader;
  }
}
