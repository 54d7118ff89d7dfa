/*
 * Dagger members injector that fills AutoFolderUpdateSnapshot.filesService. injectMembers pulls a
 * new FileService from the provider each time it is called. The static injectFilesService writes
 * the field directly, which works because that field is package-private and this class is in the
 * same package.
 */
package com.welsafen.mobile.autofolderupdate;

import com.welsafen.mobile.api.services.FileService;

@dagger.internal.DaggerGenerated
public final class AutoFolderUpdateSnapshotMembersInjector implements dagger.MembersInjector<AutoFolderUpdateSnapshot> {
  private final javax.inject.Provider<FileService> filesServiceProvider;

  public AutoFolderUpdateSnapshotMembersInjector(javax.inject.Provider<FileService> filesServiceProvider) {
    this.filesServiceProvider = filesServiceProvider;
  }

  public static dagger.MembersInjector<AutoFolderUpdateSnapshot> create(
      javax.inject.Provider<FileService> filesServiceProvider) {
    return new AutoFolderUpdateSnapshotMembersInjector(filesServiceProvider);
  }

  @Override
  public void injectMembers(AutoFolderUpdateSnapshot instance) {
    injectFilesService(instance, filesServiceProvider.get());
  }

  /**
   * Overwrites any earlier value; a null argument leaves the snapshot unable to make requests.
   */
  public static void injectFilesService(AutoFolderUpdateSnapshot instance,
      FileService filesService) {
    instance.filesService = filesService;
  }
}
