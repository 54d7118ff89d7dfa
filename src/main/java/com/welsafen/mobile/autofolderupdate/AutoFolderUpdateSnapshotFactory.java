/*
 * Dagger factory for AutoFolderUpdateSnapshot. It creates the object with its no-argument
 * constructor, then sets filesService through the members injector's static helper, so get()
 * always returns a fully injected snapshot.
 */
package com.welsafen.mobile.autofolderupdate;

import com.welsafen.mobile.api.services.FileService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class AutoFolderUpdateSnapshotFactory implements Factory<AutoFolderUpdateSnapshot> {
  /**
   * Held without being called; FileService is requested only inside get().
   */
  private final javax.inject.Provider<FileService> filesServiceProvider;

  public AutoFolderUpdateSnapshotFactory(javax.inject.Provider<FileService> filesServiceProvider) {
    this.filesServiceProvider = filesServiceProvider;
  }

  /**
   * Asks the provider for a FileService on every call, so each snapshot gets whatever the
   * provider returns at that moment.
   */
  @Override
  public AutoFolderUpdateSnapshot get() {
    AutoFolderUpdateSnapshot instance = newInstance();
    AutoFolderUpdateSnapshotMembersInjector.injectFilesService(instance, filesServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point; it only stores the provider, and no FileService is fetched yet.
   */
  public static AutoFolderUpdateSnapshotFactory create(
      javax.inject.Provider<FileService> filesServiceProvider) {
    return new AutoFolderUpdateSnapshotFactory(filesServiceProvider);
  }

  /**
   * Returns a snapshot whose filesService is still null; calling snapshot on it before injection
   * fails.
   */
  public static AutoFolderUpdateSnapshot newInstance() {
    return new AutoFolderUpdateSnapshot();
  }
}
