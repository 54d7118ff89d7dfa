/*
 * Dagger factory for DownloadManagerHelper that keeps one provider for each of the helper's
 * injected fields. Each get() call builds a fresh helper with the no-argument constructor. It then
 * fills the context, token provider and download manager through the static setters of
 * DownloadManagerHelperMembersInjector, so construction and field injection always happen together
 * here.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.app.DownloadManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.tokens.SessionTokenProvider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadManagerHelperFactory implements Factory<DownloadManagerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionTokenProvider> accessTokenProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadManagerHelperFactory(Provider<Context> contextProvider,
      Provider<SessionTokenProvider> accessTokenProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.contextProvider = contextProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadManagerHelper get() {
    // The constructor takes no arguments, so dependencies can only be set afterwards. Each
    // provider is asked for a new value on every get().
    DownloadManagerHelper instance = newInstance();
    DownloadManagerHelperMembersInjector.injectContext(instance, contextProvider.get());
    DownloadManagerHelperMembersInjector.injectAccessTokenProvider(instance, accessTokenProvider.get());
    DownloadManagerHelperMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  public static DownloadManagerHelperFactory create(Provider<Context> contextProvider,
      Provider<SessionTokenProvider> accessTokenProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadManagerHelperFactory(contextProvider, accessTokenProvider, downloadManagerProvider);
  }

  // Returns a helper with no fields set, which callers must inject before any download call.
  public static DownloadManagerHelper newInstance() {
    return new DownloadManagerHelper();
  }
}
