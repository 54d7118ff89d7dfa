/*
 * Adapts OfflineModule.onActivityResultHandler to a Dagger Factory: get calls the module method
 * through the static proxy on every call, with no caching, so each request gets a new handler
 * object.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.actionpanel.fileactions.ActivityResultHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class OfflineModule_OnActivityResultHandlerFactory implements Factory<ActivityResultHandler> {
  private final OfflineModule module;

  public OfflineModule_OnActivityResultHandlerFactory(OfflineModule module) {
    this.module = module;
  }

  public static OfflineModule_OnActivityResultHandlerFactory create(OfflineModule module) {
    return new OfflineModule_OnActivityResultHandlerFactory(module);
  }

  @Override
  public ActivityResultHandler get() {
    return onActivityResultHandler(module);
  }

  /**
   * Proxies {@link OfflineModule#onActivityResultHandler()}.
   */
  public static ActivityResultHandler onActivityResultHandler(OfflineModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.onActivityResultHandler());
  }
}
