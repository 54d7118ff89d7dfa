/*
 * Writes the two helper fields of an existing DownloadHelperSelector. The static inject methods
 * each set one field from a value the caller already holds. injectMembers pulls one value from
 * each stored provider and applies both setters, disk helper first. It can assign the fields
 * directly because they are package-private and this class is in the same package. Calling
 * injectMembers again overwrites both fields with new provider results.
 */
package com.welsafen.mobile.offline;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadHelperSelectorMembersInjector implements MembersInjector<DownloadHelperSelector> {
  private final Provider<DownloadToDiskHelper> downloadToDiskHelperProvider;

  private final Provider<OfflineDownloaderImpl> markForOfflineHelperProvider;

  public DownloadHelperSelectorMembersInjector(Provider<DownloadToDiskHelper> downloadToDiskHelperProvider,
      Provider<OfflineDownloaderImpl> markForOfflineHelperProvider) {
    this.downloadToDiskHelperProvider = downloadToDiskHelperProvider;
    this.markForOfflineHelperProvider = markForOfflineHelperProvider;
  }

  public static MembersInjector<DownloadHelperSelector> create(
      Provider<DownloadToDiskHelper> downloadToDiskHelperProvider,
      Provider<OfflineDownloaderImpl> markForOfflineHelperProvider) {
    return new DownloadHelperSelectorMembersInjector(downloadToDiskHelperProvider, markForOfflineHelperProvider);
  }

  public static void injectDownloadToDiskHelper(DownloadHelperSelector instance,
      DownloadToDiskHelper downloadToDiskHelper) {
    instance.downloadToDiskHelper = downloadToDiskHelper;
  }

  public static void injectMarkForOfflineHelper(DownloadHelperSelector instance,
      OfflineDownloaderImpl markForOfflineHelper) {
    instance.markForOfflineHelper = markForOfflineHelper;
  }

  @Override
  public void injectMembers(DownloadHelperSelector instance) {
    injectDownloadToDiskHelper(instance, downloadToDiskHelperProvider.get());
    injectMarkForOfflineHelper(instance, markForOfflineHelperProvider.get());
  }
}
