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

import po.b_2;
import rq.a_2;

/**
 * Runs the same eight setters as ActionsStarterMembersInjector, then three offline setters and
 * Picasso on the same OfflineActionsStarter.
 */
@dagger.internal.b_2
public final class OfflineActionsStarterMembersInjector implements b_2<OfflineActionsStarter> {
  private final a_2<LegacyEventsLogger> eventsLoggerProvider;

  private final a_2<Context> contextProvider;

  private final a_2<FileService> filesServiceProvider;

  private final a_2<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider;

  private final a_2<SessionUserProvider> userSettingsProvider;

  private final a_2<PermissionService> permissionsServiceProvider;

  private final a_2<OfflineFileManager> localStorageRepositoryProvider;

  private final a_2<SchedulerProvider> schedulingFactoryProvider;

  private final a_2<OfflineFileManager> offlineLocalStorageRepositoryProvider;

  private final a_2<Context> offlineContextProvider;

  private final a_2<SchedulerProvider> offlineSchedulingFactoryProvider;

  private final a_2<Picasso> picassoProvider;

  /**
   * Context, OfflineFileManager and SchedulerProvider each appear twice. Swapping two of the same
   * type still compiles and silently injects the wrong source, so keep every position matched.
   */
  public OfflineActionsStarterMembersInjector(
      a_2<LegacyEventsLogger> eventsLoggerProvider,
      a_2<Context> contextProvider,
      a_2<FileService> filesServiceProvider,
      a_2<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      a_2<SessionUserProvider> userSettingsProvider,
      a_2<PermissionService> permissionsServiceProvider,
      a_2<OfflineFileManager> localStorageRepositoryProvider,
      a_2<SchedulerProvider> schedulingFactoryProvider,
      a_2<OfflineFileManager> offlineLocalStorageRepositoryProvider,
      a_2<Context> offlineContextProvider,
      a_2<SchedulerProvider> offlineSchedulingFactoryProvider,
      a_2<Picasso> picassoProvider) {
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
   * Same order as the constructor, with the same risk: same-typed arguments swapped here are not
   * caught by the compiler.
   */
  public static b_2<OfflineActionsStarter> create(
      a_2<LegacyEventsLogger> eventsLoggerProvider,
      a_2<Context> contextProvider,
      a_2<FileService> filesServiceProvider,
      a_2<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      a_2<SessionUserProvider> userSettingsProvider,
      a_2<PermissionService> permissionsServiceProvider,
      a_2<OfflineFileManager> localStorageRepositoryProvider,
      a_2<SchedulerProvider> schedulingFactoryProvider,
      a_2<OfflineFileManager> offlineLocalStorageRepositoryProvider,
      a_2<Context> offlineContextProvider,
      a_2<SchedulerProvider> offlineSchedulingFactoryProvider,
      a_2<Picasso> picassoProvider) {
    return new OfflineActionsStarterMembersInjector(eventsLoggerProvider, contextProvider, filesServiceProvider, autoFolderUpdateSnapshotStreamProvider, userSettingsProvider, permissionsServiceProvider, localStorageRepositoryProvider, schedulingFactoryProvider, offlineLocalStorageRepositoryProvider, offlineContextProvider, offlineSchedulingFactoryProvider, picassoProvider);
  }

  /**
   * The base setters run first and the offline ones after. Where both write one field, the offline
   * value is kept, and reversing the order would keep the base value instead. get() is still
   * called on both sources of each pair.
   */
  @Override
  public void injectMembers(OfflineActionsStarter instance) {
    ActionsStarterMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    ActionsStarterMembersInjector.injectContext(instance, contextProvider.get());
    ActionsStarterMembersInjector.injectFilesService(instance, filesServiceProvider.get());
    ActionsStarterMembersInjector.injectAutoFolderUpdateSnapshotStream(instance, autoFolderUpdateSnapshotStreamProvider.get());
    ActionsStarterMembersInjector.injectUserSettingsProvider(instance, userSettingsProvider.get());
    ActionsStarterMembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    ActionsStarterMembersInjector.injectLocalStorageRepository(instance, localStorageRepositoryProvider.get());
    ActionsStarterMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
    // If OfflineActionsStarter does not redeclare localStorageRepository, context and
    // schedulingFactory, these three lines replace the values set just above.
    injectLocalStorageRepository(instance, offlineLocalStorageRepositoryProvider.get());
    injectContext(instance, offlineContextProvider.get());
    injectSchedulingFactory(instance, offlineSchedulingFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * This overload takes OfflineActionsStarter. Unqualified calls in this class resolve to it, so
   * the base setters need the ActionsStarterMembersInjector prefix.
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
