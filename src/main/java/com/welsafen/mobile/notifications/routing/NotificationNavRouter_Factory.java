/*
 * Dagger factory that builds a NotificationNavRouter with its no-argument constructor and then
 * injects filesService from the provider. Each call to get produces a new router and asks the
 * provider for a FileService again.
 */
package com.welsafen.mobile.notifications.routing;

import com.welsafen.mobile.api.services.FileService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class NotificationNavRouter_Factory implements Factory<NotificationNavRouter> {
  private final javax.inject.Provider<FileService> filesServiceProvider;

  public NotificationNavRouter_Factory(javax.inject.Provider<FileService> filesServiceProvider) {
    this.filesServiceProvider = filesServiceProvider;
  }

  @Override
  public NotificationNavRouter get() {
    // newInstance alone leaves filesService null; the injection on the next line is what makes the
    // router usable.
    NotificationNavRouter instance = newInstance();
    NotificationNavRouter_MembersInjector.injectFilesService(instance, filesServiceProvider.get());
    return instance;
  }

  public static NotificationNavRouter_Factory create(javax.inject.Provider<FileService> filesServiceProvider) {
    return new NotificationNavRouter_Factory(filesServiceProvider);
  }

  public static NotificationNavRouter newInstance() {
    return new NotificationNavRouter();
  }
}
