/*
 * Obtains an Android DownloadManager from AppModule.downloadManager, using a Context supplied by a
 * Provider. get() resolves the Context on every call and hands it to the static downloadManager.
 * That method throws a NullPointerException instead of returning null if the module yields no
 * manager.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.DownloadManager;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DownloadManagerFactory implements Factory<DownloadManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DownloadManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return downloadManager(module, contextProvider.get());
  }

  public static DownloadManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager downloadManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.downloadManager(context));
  }
}
