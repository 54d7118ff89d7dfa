/*
 * Fills two fields of UniversalPreviewDisplayActivity: a PreviewAuthenticator stored in the field
 * named appSynchronizer, and a DownloadManagerHelper. Each injectMembers call resolves both
 * providers and passes the values to static setters that assign the package-private fields
 * directly.
 */
package com.welsafen.mobile.universalpreview.previewing;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.domain.PreviewAuthenticator;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UniversalPreviewDisplayActivityMembersInjector implements MembersInjector<UniversalPreviewDisplayActivity> {
  // Typed as PreviewAuthenticator, and that type, not the appSynchronizer name, decides what is
  // injected.
  private final Provider<PreviewAuthenticator> appSynchronizerProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  public UniversalPreviewDisplayActivityMembersInjector(
      Provider<PreviewAuthenticator> appSynchronizerProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    this.appSynchronizerProvider = appSynchronizerProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
  }

  public static MembersInjector<UniversalPreviewDisplayActivity> create(
      Provider<PreviewAuthenticator> appSynchronizerProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    return new UniversalPreviewDisplayActivityMembersInjector(appSynchronizerProvider, downloadManagerHelperProvider);
  }

  @Override
  public void injectMembers(UniversalPreviewDisplayActivity instance) {
    injectAppSynchronizer(instance, appSynchronizerProvider.get());
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
  }

  public static void injectAppSynchronizer(UniversalPreviewDisplayActivity instance,
      PreviewAuthenticator appSynchronizer) {
    instance.appSynchronizer = appSynchronizer;
  }

  // Assigns with no null check, so the activity receives the helper exactly as the provider or
  // caller gives it.
  public static void injectDownloadManagerHelper(UniversalPreviewDisplayActivity instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }
}
