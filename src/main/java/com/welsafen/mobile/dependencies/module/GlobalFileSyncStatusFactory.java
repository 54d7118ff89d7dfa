/*
 * Dagger factory for GlobalFileSyncStatusManager. get() resolves a Context from the injected
 * Provider and hands it, together with the AppModule, to the static provideGlobalFileSyncStatus
 * helper, which calls the module and rejects a null result.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalFileSyncStatusFactory implements Factory<GlobalFileSyncStatusManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public GlobalFileSyncStatusFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalFileSyncStatusManager get() {
    // The Context is resolved on every get(), and the factory itself caches nothing, so each call
    // reaches the module again.
    return provideGlobalFileSyncStatus(module, contextProvider.get());
  }

  public static GlobalFileSyncStatusFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new GlobalFileSyncStatusFactory(module, contextProvider);
  }

  public static GlobalFileSyncStatusManager provideGlobalFileSyncStatus(AppModule instance,
      Context context) {
    // A null manager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalFileSyncStatus(context));
  }
}
