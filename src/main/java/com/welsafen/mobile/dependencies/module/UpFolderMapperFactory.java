/*
 * Supplies a FileRowTransformer from AppServicesModule's upFolderMapper method. get() delegates to
 * the static helper, which returns the module's transformer or throws NullPointerException on
 * null.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.model.FileRowTransformer;

@DaggerGenerated
public final class UpFolderMapperFactory implements Factory<FileRowTransformer> {
  private final AppServicesModule module;

  public UpFolderMapperFactory(AppServicesModule module) {
    this.module = module;
  }

  public static UpFolderMapperFactory create(AppServicesModule module) {
    return new UpFolderMapperFactory(module);
  }

  public static FileRowTransformer upFolderMapper(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.upFolderMapper());
  }

  @Override
  public FileRowTransformer get() {
    // No result is stored, so each call reaches the module.
    return upFolderMapper(module);
  }
}
