/*
 * Fills the dependency fields of an OfflineActionsStarter from twelve javax.inject providers.
 * injectMembers first runs the eight ActionsStarterMembersInjector setters, which compiles only
 * because OfflineActionsStarter is an ActionsStarter. It then applies this class's own setters for
 * local storage, context, scheduling and Picasso. The first three of these use a second, separate
 * provider, so for any field the base setters also write, the offline value is the one that
 * remains. Providers are only stored at construction and are not queried until injection.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.content.Context;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshot;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.offline.OfflineFileManager;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class OfflineActionsStarterMembersInjector implements MembersInjector<OfflineActionsStarter> {
  private final Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileService> filesServiceProvider;

  private final Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider;

  private final Provider<SessionUserProvider> userSettingsProvider;

  private final Provider<PermissionService> permissionsServiceProvider;

  private final Provider<OfflineFileManager> localStorageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulingFactoryProvider;

  /**
   * Three of the offline providers share a type with a base provider: OfflineFileManager, Context
   * and SchedulerProvider. The constructor and create can tell them apart only by position, so
   * swapping two of the same type still compiles.
   */
  private final Provider<OfflineFileManager> offlineLocalStorageRepositoryProvider;

  private final Provider<Context> offlineContextProvider;

  private final Provider<SchedulerProvider> offlineSchedulingFactoryProvider;

  /**
   * Picasso is the only dependency with no counterpart among the base setters.
   */
  private final Provider<Picasso> picassoProvider;

  /**
   * Only stores the twelve providers, in the same order as the fields. Nothing is resolved here.
   */
  public OfflineActionsStarterMembersInjector(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<FileService> filesServiceProvider,
      Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<PermissionService> permissionsServiceProvider,
      Provider<OfflineFileManager> localStorageRepositoryProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider,
      Provider<OfflineFileManager> offlineLocalStorageRepositoryProvider,
      Provider<Context> offlineContextProvider,
      Provider<SchedulerProvider> offlineSchedulingFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.contextProvider = contextProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.autoFolderUpdateSnapshotStreamProvider = autoFolderUpdateSnapshotStreamProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
    this.offlineLocalStorageRepositoryProvider = offlineLocalStorageRepositoryProvider;
    this.offlineContextProvider = offlineContextProvider;
    this.offlineSchedulingFactoryProvider = offlineSchedulingFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that forwards all twelve providers by position to the constructor and returns
   * the injector as a MembersInjector.
   */
  public static MembersInjector<OfflineActionsStarter> create(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<FileService> filesServiceProvider,
      Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<PermissionService> permissionsServiceProvider,
      Provider<OfflineFileManager> localStorageRepositoryProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider,
      Provider<OfflineFileManager> offlineLocalStorageRepositoryProvider,
      Provider<Context> offlineContextProvider,
      Provider<SchedulerProvider> offlineSchedulingFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new OfflineActionsStarterMembersInjector(eventsLoggerProvider, contextProvider, filesServiceProvider, autoFolderUpdateSnapshotStreamProvider, userSettingsProvider, permissionsServiceProvider, localStorageRepositoryProvider, schedulingFactoryProvider, offlineLocalStorageRepositoryProvider, offlineContextProvider, offlineSchedulingFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(OfflineActionsStarter instance) {
    ActionsStarterMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    ActionsStarterMembersInjector.injectContext(instance, contextProvider.get());
    ActionsStarterMembersInjector.injectFilesService(instance, filesServiceProvider.get());
    ActionsStarterMembersInjector.injectAutoFolderUpdateSnapshotStream(instance, autoFolderUpdateSnapshotStreamProvider.get());
    ActionsStarterMembersInjector.injectUserSettingsProvider(instance, userSettingsProvider.get());
    ActionsStarterMembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // The base localStorageRepository, context and schedulingFactory providers are still asked for
    // values here, even though the offline setters below write those names again. Those
    // dependencies are therefore resolved on every injection.
    ActionsStarterMembersInjector.injectLocalStorageRepository(instance, localStorageRepositoryProvider.get());
    ActionsStarterMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
    injectLocalStorageRepository(instance, offlineLocalStorageRepositoryProvider.get());
    injectContext(instance, offlineContextProvider.get());
    injectSchedulingFactory(instance, offlineSchedulingFactoryProvider.get());
    // Picasso is set last, so if any earlier get() throws, it stays unassigned.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * These setters mirror the base ones by name but take OfflineActionsStarter, so they accept only
   * the offline type. Each one is a single field write with no null check.
   */
  public static void injectContext(OfflineActionsStarter instance, Context context) {
    instance.context = context;
  }

  public static void injectLocalStorageRepository(OfflineActionsStarter instance,
      OfflineFileManager localStorageRepository) {
    instance.localStorageRepository = localStorageRepository;
  }

  public static void injectPicasso(OfflineActionsStarter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSchedulingFactory(OfflineActionsStarter instance,
      SchedulerProvider schedulingFactory) {
    instance.schedulingFactory = schedulingFactory;
  }
}
