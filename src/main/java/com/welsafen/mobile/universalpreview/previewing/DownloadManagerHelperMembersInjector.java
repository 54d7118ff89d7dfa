/*
 * Injects the three fields of an existing DownloadManagerHelper. The instance path resolves each
 * provider and passes the values on. The static inject methods each assign one package-private
 * field directly, which is possible because this class shares the helper's package.
 * DownloadManagerHelperFactory reuses those static setters right after construction, so both
 * routes fill the fields the same way.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.app.DownloadManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.tokens.SessionTokenProvider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadManagerHelperMembersInjector implements MembersInjector<DownloadManagerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionTokenProvider> accessTokenProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadManagerHelperMembersInjector(Provider<Context> contextProvider,
      Provider<SessionTokenProvider> accessTokenProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.contextProvider = contextProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<DownloadManagerHelper> create(
      Provider<Context> contextProvider, Provider<SessionTokenProvider> accessTokenProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadManagerHelperMembersInjector(contextProvider, accessTokenProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadManagerHelper instance) {
    injectContext(instance, contextProvider.get());
    injectAccessTokenProvider(instance, accessTokenProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  // Plain assignment with no null check, so a null argument leaves the helper without a context.
  public static void injectContext(DownloadManagerHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectAccessTokenProvider(DownloadManagerHelper instance,
      SessionTokenProvider accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }

  public static void injectDownloadManager(DownloadManagerHelper instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
