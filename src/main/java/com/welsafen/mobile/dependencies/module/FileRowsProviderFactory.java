/*
 * Dagger factory for FileRowsProvider. Both get() and the static fileRowsProvider helper return
 * the provider the FileRowsModule was constructed with, so the same instance comes back on every
 * call.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileRowsProviderFactory implements Factory<FileRowsProvider> {
  private final FileRowsModule module;

  public FileRowsProviderFactory(FileRowsModule module) {
    this.module = module;
  }

  @Override
  public FileRowsProvider get() {
    return fileRowsProvider(module);
  }

  public static FileRowsProviderFactory create(FileRowsModule module) {
    return new FileRowsProviderFactory(module);
  }

  public static FileRowsProvider fileRowsProvider(FileRowsModule instance) {
    // A module built with a null provider makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fileRowsProvider());
  }
}
