/*
 * Injects a DownloadHelperSelector into UPFolderMarkForOfflineHelper. The target field is named
 * downloadHelperProvider but holds the selector itself: injectMembers resolves the javax provider
 * first and stores only its result.
 */
package com.welsafen.mobile.universalpreview.previewing;

import com.welsafen.mobile.offline.DownloadHelperSelector;

import javax.inject.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UPFolderMarkForOfflineHelperMembersInjector implements MembersInjector<UPFolderMarkForOfflineHelper> {
  private final Provider<DownloadHelperSelector> downloadHelperProvider;

  public UPFolderMarkForOfflineHelperMembersInjector(
      Provider<DownloadHelperSelector> downloadHelperProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<UPFolderMarkForOfflineHelper> create(
      Provider<DownloadHelperSelector> downloadHelperProvider) {
    return new UPFolderMarkForOfflineHelperMembersInjector(downloadHelperProvider);
  }

  @Override
  public void injectMembers(UPFolderMarkForOfflineHelper instance) {
    injectDownloadHelperProvider(instance, downloadHelperProvider.get());
  }

  // The static setter lets callers that already hold a selector write the package-private field
  // directly.
  public static void injectDownloadHelperProvider(UPFolderMarkForOfflineHelper instance,
      DownloadHelperSelector downloadHelperProvider) {
    instance.downloadHelperProvider = downloadHelperProvider;
  }
}
