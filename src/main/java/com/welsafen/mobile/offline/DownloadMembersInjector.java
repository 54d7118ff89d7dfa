/*
 * Sets the DownloadManagerHelper, Context and CfsTokenProvider fields of an existing
 * DownloadToDiskHelper from three Dagger providers. A component gets this injector through create
 * and then calls injectMembers on each helper instance. injectMembers pulls one value from each
 * provider and hands it to the matching static inject method. The static methods take the value
 * directly, so code that already holds the objects can set a single field without a provider.
 */
package com.welsafen.mobile.offline;

/**
 * Fills three fields of DownloadToDiskHelper by direct assignment, so those fields cannot be private
 * and the presenter must stay in this package.
 */
@dagger.internal.DaggerGenerated
public final class DownloadMembersInjector implements dagger.MembersInjector<DownloadToDiskHelper> {
  private final javax.inject.Provider<com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper> downloadManagerHelperProvider;

  private final javax.inject.Provider<android.content.Context> contextProvider;

  /**
   * Supplies the value stored in the helper's baseUrlProvider field; the provider and the field
   * both keep that name although the type is CfsTokenProvider.
   */
  private final javax.inject.Provider<app.tokens.CfsTokenProvider> baseUrlProvider;

  public DownloadMembersInjector(
      javax.inject.Provider<com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper> downloadManagerHelperProvider,
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<app.tokens.CfsTokenProvider> baseUrlProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static dagger.MembersInjector<DownloadToDiskHelper> create(
      javax.inject.Provider<com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper> downloadManagerHelperProvider,
      javax.inject.Provider<android.content.Context> contextProvider,
      javax.inject.Provider<app.tokens.CfsTokenProvider> baseUrlProvider) {
    return new DownloadMembersInjector(downloadManagerHelperProvider, contextProvider, baseUrlProvider);
  }

  public static void injectBaseUrlProvider(DownloadToDiskHelper instance, app.tokens.CfsTokenProvider baseUrlProvider) {
    instance.baseUrlProvider = baseUrlProvider;
  }

  public static void injectContext(DownloadToDiskHelper instance, android.content.Context context) {
    instance.context = context;
  }

  public static void injectDownloadManagerHelper(DownloadToDiskHelper instance, com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  @Override
  public void injectMembers(DownloadToDiskHelper instance) {
    // Each call asks every provider again, so a provider that is not scoped gives each helper its
    // own object; the three fields are always set in this fixed order.
    DownloadMembersInjector.injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    DownloadMembersInjector.injectContext(instance, contextProvider.get());
    DownloadMembersInjector.injectBaseUrlProvider(instance, baseUrlProvider.get());
  }
}
