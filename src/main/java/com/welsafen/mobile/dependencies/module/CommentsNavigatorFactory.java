/*
 * Supplies a CommentsNavigator from a FileActionsModule. get() passes the stored module to
 * toCommentsNavigator, which calls the module's method of the same name and rejects a null result
 * with NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.CommentsNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommentsNavigatorFactory implements Factory<CommentsNavigator> {
  private final FileActionsModule module;

  public CommentsNavigatorFactory(FileActionsModule module) {
    this.module = module;
  }

  public static CommentsNavigatorFactory create(FileActionsModule module) {
    return new CommentsNavigatorFactory(module);
  }

  public static CommentsNavigator toCommentsNavigator(FileActionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.toCommentsNavigator());
  }

  @Override
  public CommentsNavigator get() {
    // Calls the module again on every request, because this factory keeps no copy of the result.
    return toCommentsNavigator(module);
  }
}
