/*
 * Creates a DownloadHelperSelector and fills its two helper fields from the given providers. get()
 * builds a new selector on each call and asks each provider once. Whether selectors share helpers
 * therefore depends on the providers passed to create(...). A selector from newInstance() still
 * has null fields, so downloadHelperForCommand returns null until they are set.
 */
package com.welsafen.mobile.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadHelperSelectorFactory implements Factory<DownloadHelperSelector> {
  private final Provider<DownloadToDiskHelper> downloadToDiskHelperProvider;

  private final Provider<OfflineDownloaderImpl> markForOfflineHelperProvider;

  public DownloadHelperSelectorFactory(Provider<DownloadToDiskHelper> downloadToDiskHelperProvider,
      Provider<OfflineDownloaderImpl> markForOfflineHelperProvider) {
    this.downloadToDiskHelperProvider = downloadToDiskHelperProvider;
    this.markForOfflineHelperProvider = markForOfflineHelperProvider;
  }

  @Override
  public DownloadHelperSelector get() {
    // Fields are set through DownloadHelperSelectorMembersInjector's static methods, disk helper
    // first, then the offline helper.
    DownloadHelperSelector instance = newInstance();
    DownloadHelperSelectorMembersInjector.injectDownloadToDiskHelper(instance, downloadToDiskHelperProvider.get());
    DownloadHelperSelectorMembersInjector.injectMarkForOfflineHelper(instance, markForOfflineHelperProvider.get());
    return instance;
  }

  public static DownloadHelperSelectorFactory create(Provider<DownloadToDiskHelper> downloadToDiskHelperProvider,
      Provider<OfflineDownloaderImpl> markForOfflineHelperProvider) {
    return new DownloadHelperSelectorFactory(downloadToDiskHelperProvider, markForOfflineHelperProvider);
  }

  public static DownloadHelperSelector newInstance() {
    return new DownloadHelperSelector();
  }
}
