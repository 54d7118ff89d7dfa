/*
 * Dagger-generated injector that fills the two injected fields of a VersionPreviewFragment. The
 * constructor, or the static create method, stores one provider per field; injectMembers asks each
 * provider for a value at the moment of injection and passes it to the matching static setter,
 * which writes straight into the fragment's field.
 */
package com.welsafen.mobile.versions.preview;

import app.tokens.CfsTokenProvider;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@DaggerGenerated
public final class VersionPreviewFragmentMembersInjector implements MembersInjector<VersionPreviewFragment> {
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<CfsTokenProvider> baseUrlProvider;

  public VersionPreviewFragmentMembersInjector(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<CfsTokenProvider> baseUrlProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static MembersInjector<VersionPreviewFragment> create(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<CfsTokenProvider> baseUrlProvider) {
    return new VersionPreviewFragmentMembersInjector(downloadManagerHelperProvider, baseUrlProvider);
  }

  /**
   * Runs on a fragment that already exists, and must run before the fragment uses either field.
   */
  @Override
  public void injectMembers(VersionPreviewFragment instance) {
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectBaseUrlProvider(instance, baseUrlProvider.get());
  }

  /**
   * The static setters let other generated code inject a single ready value without a provider;
   * they need the fields to be visible from this package.
   */
  public static void injectDownloadManagerHelper(VersionPreviewFragment instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectBaseUrlProvider(VersionPreviewFragment instance,
      CfsTokenProvider baseUrlProvider) {
    instance.baseUrlProvider = baseUrlProvider;
  }
}
