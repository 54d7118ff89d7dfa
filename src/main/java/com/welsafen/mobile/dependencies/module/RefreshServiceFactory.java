/*
 * Provides a RefreshSource by delegating to RefreshModule.provideRefreshService with a Context, a
 * ValueStore of FileRow values and a FileDownloadService. get() draws one value from each of the
 * three providers per call. It passes them, with the module, to the static provideRefreshService
 * method, which rejects a null result with a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.refresh.RefreshSource;
import com.welsafen.refresh.ValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RefreshServiceFactory implements Factory<RefreshSource> {
  private final RefreshModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the ValueStore<FileRow> binding, the same type that RefreshStateFactory provides.
   */
  private final Provider<ValueStore<FileRow>> stateProvider;

  private final Provider<FileDownloadService> downloadServiceProvider;

  public RefreshServiceFactory(
      RefreshModule module,
      Provider<Context> contextProvider,
      Provider<ValueStore<FileRow>> stateProvider,
      Provider<FileDownloadService> downloadServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public RefreshSource get() {
    // The providers are asked in argument order. Nothing is cached here, so whether callers share
    // one store depends on the provider passed in.
    return provideRefreshService(module, contextProvider.get(), stateProvider.get(), downloadServiceProvider.get());
  }

  public static RefreshServiceFactory create(
      RefreshModule module,
      Provider<Context> contextProvider,
      Provider<ValueStore<FileRow>> stateProvider,
      Provider<FileDownloadService> downloadServiceProvider) {
    return new RefreshServiceFactory(module, contextProvider, stateProvider, downloadServiceProvider);
  }

  public static RefreshSource provideRefreshService(RefreshModule module, Context context,
      ValueStore<FileRow> state, FileDownloadService downloadService) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshService(context, state, downloadService));
  }
}
