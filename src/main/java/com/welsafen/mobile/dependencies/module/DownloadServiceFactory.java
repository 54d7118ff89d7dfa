/*
 * Builds a FileDownloadService through RefreshModule, using a Context taken from an injected
 * provider. get() first resolves the Context, then hands both to provideDownloadService, which
 * raises NullPointerException when the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.mobile.api.services.FileDownloadService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DownloadServiceFactory implements Factory<FileDownloadService> {
  private final RefreshModule module;

  /**
   * Resolved lazily: the Context is fetched only when get() runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public DownloadServiceFactory(RefreshModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DownloadServiceFactory create(RefreshModule module,
      Provider<Context> contextProvider) {
    return new DownloadServiceFactory(module, contextProvider);
  }

  public static FileDownloadService provideDownloadService(RefreshModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadService(context));
  }

  @Override
  public FileDownloadService get() {
    // Each invocation does a new Context lookup and a new module call.
    return provideDownloadService(module, contextProvider.get());
  }
}
