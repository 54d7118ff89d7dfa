/*
 * Supplies a FolderNavigator from the FileActionsModule. get() routes through toFolderNavigator,
 * which calls the module's method of the same name and turns a null return into a
 * NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.FolderNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FolderNavigatorFactory implements Factory<FolderNavigator> {
  private final FileActionsModule module;

  public FolderNavigatorFactory(FileActionsModule module) {
    this.module = module;
  }

  public static FolderNavigatorFactory create(FileActionsModule module) {
    return new FolderNavigatorFactory(module);
  }

  /**
   * Can be called without a factory instance and performs the same null check that get() relies
   * on.
   */
  public static FolderNavigator toFolderNavigator(FileActionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.toFolderNavigator());
  }

  @Override
  public FolderNavigator get() {
    return toFolderNavigator(module);
  }
}
