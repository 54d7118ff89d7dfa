/*
 * Creates DownloadToDiskHelper instances and sets their three package-private fields from
 * providers through DownloadMembersInjector. Each get() returns a new helper and asks every
 * provider once. The helper thus holds whatever DownloadManagerHelper, Context and
 * CfsTokenProvider those providers return at that moment. A helper from newInstance() has null
 * fields and throws on its first non-empty download.
 */
package com.welsafen.mobile.offline;

import android.content.Context;

import app.tokens.CfsTokenProvider;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadToDiskHelperFactory implements Factory<DownloadToDiskHelper> {
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CfsTokenProvider> baseUrlProvider;

  public DownloadToDiskHelperFactory(Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Context> contextProvider, Provider<CfsTokenProvider> baseUrlProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public DownloadToDiskHelper get() {
    // The three fields are independent of one another, so the order of these setter calls does not
    // change the result.
    DownloadToDiskHelper instance = newInstance();
    DownloadMembersInjector.injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    DownloadMembersInjector.injectContext(instance, contextProvider.get());
    DownloadMembersInjector.injectBaseUrlProvider(instance, baseUrlProvider.get());
    return instance;
  }

  public static DownloadToDiskHelperFactory create(Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Context> contextProvider, Provider<CfsTokenProvider> baseUrlProvider) {
    return new DownloadToDiskHelperFactory(downloadManagerHelperProvider, contextProvider, baseUrlProvider);
  }

  public static DownloadToDiskHelper newInstance() {
    return new DownloadToDiskHelper();
  }
}
