/*
 * Dagger members injector that sets NotificationNavRouter's filesService field. injectMembers
 * takes a value from the provider on each call. The static injectFilesService is also called
 * directly by the factory.
 */
package com.welsafen.mobile.notifications.routing;

import com.welsafen.mobile.api.services.FileService;

@dagger.internal.DaggerGenerated
public final class NotificationNavRouter_MembersInjector implements dagger.MembersInjector<NotificationNavRouter> {
  private final javax.inject.Provider<FileService> filesServiceProvider;

  public NotificationNavRouter_MembersInjector(javax.inject.Provider<FileService> filesServiceProvider) {
    this.filesServiceProvider = filesServiceProvider;
  }

  public static dagger.MembersInjector<NotificationNavRouter> create(
      javax.inject.Provider<FileService> filesServiceProvider) {
    return new NotificationNavRouter_MembersInjector(filesServiceProvider);
  }

  @Override
  public void injectMembers(NotificationNavRouter instance) {
    injectFilesService(instance, filesServiceProvider.get());
  }

  public static void injectFilesService(NotificationNavRouter instance, FileService filesService_) {
    // Writes the package-private field directly, which is why this class lives in the router's
    // package.
    instance.filesService = filesService_;
  }
}
