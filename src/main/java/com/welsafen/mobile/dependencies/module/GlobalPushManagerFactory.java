/*
 * Dagger factory that obtains a PushManager from AppModule and feeds the module a Context taken
 * from an injected Provider. get() and the static provideGlobalPushManager helper follow the same
 * path.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.notifications.pushmanager.PushManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalPushManagerFactory implements Factory<PushManager> {
  private final AppModule module;

  // Deferred lookup of the Context; nothing is read from it until get() is called.
  private final Provider<Context> contextProvider;

  public GlobalPushManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushManager get() {
    return provideGlobalPushManager(module, contextProvider.get());
  }

  public static GlobalPushManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new GlobalPushManagerFactory(module, contextProvider);
  }

  public static PushManager provideGlobalPushManager(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns a null PushManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalPushManager(context));
  }
}
