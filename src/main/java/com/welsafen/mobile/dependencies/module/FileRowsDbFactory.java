/*
 * Supplies a FileRowLookup from OpenFileModule. get() delegates to fileRowsDb, which calls the
 * module method of that name and throws NullPointerException if it returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.openfile.FileRowLookup;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FileRowsDbFactory implements Factory<FileRowLookup> {
  private final OpenFileModule module;

  public FileRowsDbFactory(OpenFileModule module) {
    this.module = module;
  }

  public static FileRowsDbFactory create(OpenFileModule module) {
    return new FileRowsDbFactory(module);
  }

  public static FileRowLookup fileRowsDb(OpenFileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fileRowsDb());
  }

  @Override
  public FileRowLookup get() {
    // No result is kept here, so each call reaches the module.
    return fileRowsDb(module);
  }
}
