/*
 * Adapts OfflineModule.toCommentsNavigator to a Dagger Factory; each get calls the module anew and
 * so returns a fresh navigator object.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.actionpanel.fileactions.CommentsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class OfflineModule_ToCommentsNavigatorFactory implements Factory<CommentsNavigator> {
  private final OfflineModule module;

  public OfflineModule_ToCommentsNavigatorFactory(OfflineModule module) {
    this.module = module;
  }

  public static OfflineModule_ToCommentsNavigatorFactory create(OfflineModule module) {
    return new OfflineModule_ToCommentsNavigatorFactory(module);
  }

  @Override
  public CommentsNavigator get() {
    return toCommentsNavigator(module);
  }

  /**
   * Proxies {@link OfflineModule#toCommentsNavigator()}.
   */
  public static CommentsNavigator toCommentsNavigator(OfflineModule instance) {
    // The null check throws a NullPointerException if the module method ever returns null, instead
    // of handing that null on.
    return Preconditions.checkNotNullFromProvides(instance.toCommentsNavigator());
  }
}
