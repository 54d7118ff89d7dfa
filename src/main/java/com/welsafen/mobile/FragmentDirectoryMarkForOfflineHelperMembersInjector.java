/*
 * Dagger members injector that fills the downloadHelperProvider field of a
 * FragmentDirectoryMarkForOfflineHelper. injectMembers asks its provider for a value on each call
 * and passes it to the static setter.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.offline.DownloadHelperSelector;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FragmentDirectoryMarkForOfflineHelperMembersInjector implements dagger.MembersInjector<FragmentDirectoryMarkForOfflineHelper> {
  private final javax.inject.Provider<DownloadHelperSelector> downloadHelperProvider;

  public FragmentDirectoryMarkForOfflineHelperMembersInjector(
      javax.inject.Provider<DownloadHelperSelector> downloadHelperProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static dagger.MembersInjector<FragmentDirectoryMarkForOfflineHelper> create(
      javax.inject.Provider<DownloadHelperSelector> downloadHelperProvider) {
    return new FragmentDirectoryMarkForOfflineHelperMembersInjector(downloadHelperProvider);
  }

  @Override
  public void injectMembers(FragmentDirectoryMarkForOfflineHelper instance) {
    // The target field is named downloadHelperProvider, but it receives the resolved
    // DownloadHelperSelector returned by get(), not the javax.inject.Provider itself.
    injectDownloadHelperProvider(instance, downloadHelperProvider.get());
  }

  public static void injectDownloadHelperProvider(
      FragmentDirectoryMarkForOfflineHelper instance, DownloadHelperSelector downloadHelperProvider) {
    instance.downloadHelperProvider = downloadHelperProvider;
  }
}
