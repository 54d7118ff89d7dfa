/*
 * Gives a NotPreviewableFragment the DownloadManagerHelper it uses. The helper comes from a
 * provider on each injectMembers call and is assigned through a static setter to the fragment's
 * package-private field.
 */
package com.welsafen.mobile.universalpreview.previewing;

import javax.inject.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotPreviewableFragmentMembersInjector implements MembersInjector<NotPreviewableFragment> {
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  public NotPreviewableFragmentMembersInjector(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
  }

  public static MembersInjector<NotPreviewableFragment> create(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    return new NotPreviewableFragmentMembersInjector(downloadManagerHelperProvider);
  }

  @Override
  public void injectMembers(NotPreviewableFragment instance) {
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
  }

  // Assigns without any null check; the fragment keeps whatever helper instance is passed.
  public static void injectDownloadManagerHelper(NotPreviewableFragment instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }
}
