/*
 * Sets PreviewMarkForOfflineHelper's downloadToDiskHelper field from a Provider. injectMembers
 * takes one object per call and assigns it directly, so the field must remain visible to this
 * package. The static injectDownloadToDiskHelper lets a caller set the field without a provider.
 */
package com.welsafen.mobile.preview;

/**
 * Members injector for {@link
 * com.welsafen.mobile.preview.PreviewMarkForOfflineHelper}.
 */
@dagger.internal.DaggerGenerated
public final class PreviewMarkForOfflineHelperMembersInjector implements dagger.MembersInjector<com.welsafen.mobile.preview.PreviewMarkForOfflineHelper> {
  /**
   * Asked once per injectMembers call; whether the result is shared depends on the binding's
   * scope.
   */
  private final javax.inject.Provider<com.welsafen.mobile.offline.DownloadToDiskHelper> downloadToDiskHelperProvider;

  public PreviewMarkForOfflineHelperMembersInjector(
      javax.inject.Provider<com.welsafen.mobile.offline.DownloadToDiskHelper> downloadToDiskHelperProvider) {
    this.downloadToDiskHelperProvider = downloadToDiskHelperProvider;
  }

  public static dagger.MembersInjector<com.welsafen.mobile.preview.PreviewMarkForOfflineHelper> create(
      javax.inject.Provider<com.welsafen.mobile.offline.DownloadToDiskHelper> downloadToDiskHelperProvider) {
    // This only wraps the constructor, giving component code one static way to build the injector.
    return new PreviewMarkForOfflineHelperMembersInjector(downloadToDiskHelperProvider);
  }

  @Override
  public void injectMembers(PreviewMarkForOfflineHelper instance) {
    injectDownloadToDiskHelper(instance, downloadToDiskHelperProvider.get());
  }

  /**
   * Injects the downloadToDiskHelper into the {@link
   * com.welsafen.mobile.preview.PreviewMarkForOfflineHelper#downloadToDiskHelper} field.
   */
  public static void injectDownloadToDiskHelper(PreviewMarkForOfflineHelper instance,
      com.welsafen.mobile.offline.DownloadToDiskHelper downloadToDiskHelper) {
    // Writes straight into the package-visible field, overwriting any earlier value.
    instance.downloadToDiskHelper = downloadToDiskHelper;
  }
}
