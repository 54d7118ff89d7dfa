/*
 * Fills the dependency fields of an ActionsStarter from eight javax.inject providers. The
 * constructor and the static create factory only store the providers. No provider is queried until
 * injectMembers runs, which calls get() on each one and hands the result to a matching static
 * setter. Each setter writes one field of the instance directly, so those fields must be reachable
 * from this package, and they are reassigned on every injection. The setters are public and
 * static, so OfflineActionsStarterMembersInjector reuses them for the fields its type inherits.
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

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ActionsStarterMembersInjector implements MembersInjector<ActionsStarter> {
  private final Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileService> filesServiceProvider;

  private final Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider;

  private final Provider<SessionUserProvider> userSettingsProvider;

  private final Provider<PermissionService> permissionsServiceProvider;

  private final Provider<OfflineFileManager> localStorageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulingFactoryProvider;

  /**
   * Only keeps references to the providers. No get() call happens here, so building an injector
   * resolves no dependency.
   */
  public ActionsStarterMembersInjector(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<FileService> filesServiceProvider,
      Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<PermissionService> permissionsServiceProvider,
      Provider<OfflineFileManager> localStorageRepositoryProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.contextProvider = contextProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.autoFolderUpdateSnapshotStreamProvider = autoFolderUpdateSnapshotStreamProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.localStorageRepositoryProvider = localStorageRepositoryProvider;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor. It forwards the eight providers in the same
   * order and returns the injector as the MembersInjector interface, so callers don't depend on
   * this class.
   */
  public static MembersInjector<ActionsStarter> create(
      Provider<LegacyEventsLogger> eventsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<FileService> filesServiceProvider,
      Provider<AutoFolderUpdateSnapshot> autoFolderUpdateSnapshotStreamProvider,
      Provider<SessionUserProvider> userSettingsProvider,
      Provider<PermissionService> permissionsServiceProvider,
      Provider<OfflineFileManager> localStorageRepositoryProvider,
      Provider<SchedulerProvider> schedulingFactoryProvider) {
    return new ActionsStarterMembersInjector(eventsLoggerProvider, contextProvider, filesServiceProvider, autoFolderUpdateSnapshotStreamProvider, userSettingsProvider, permissionsServiceProvider, localStorageRepositoryProvider, schedulingFactoryProvider);
  }

  @Override
  public void injectMembers(ActionsStarter instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectContext(instance, contextProvider.get());
    injectFilesService(instance, filesServiceProvider.get());
    injectAutoFolderUpdateSnapshotStream(instance, autoFolderUpdateSnapshotStreamProvider.get());
    injectUserSettingsProvider(instance, userSettingsProvider.get());
    injectPermissionsService(instance, permissionsServiceProvider.get());
    injectLocalStorageRepository(instance, localStorageRepositoryProvider.get());
    injectSchedulingFactory(instance, schedulingFactoryProvider.get());
  }

  /**
   * Each setter is a single field write with no null check, so a null argument simply leaves the
   * field null.
   */
  public static void injectAutoFolderUpdateSnapshotStream(ActionsStarter instance,
      AutoFolderUpdateSnapshot autoFolderUpdateSnapshotStream) {
    instance.autoFolderUpdateSnapshotStream = autoFolderUpdateSnapshotStream;
  }

  public static void injectContext(ActionsStarter instance, Context context) {
    instance.context = context;
  }

  public static void injectEventsLogger(ActionsStarter instance, LegacyEventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectFilesService(ActionsStarter instance, FileService filesService) {
    instance.filesService = filesService;
  }

  public static void injectLocalStorageRepository(ActionsStarter instance,
      OfflineFileManager localStorageRepository) {
    instance.localStorageRepository = localStorageRepository;
  }

  public static void injectPermissionsService(ActionsStarter instance,
      PermissionService permissionsService) {
    instance.permissionsService = permissionsService;
  }

  public static void injectSchedulingFactory(ActionsStarter instance,
      SchedulerProvider schedulingFactory) {
    instance.schedulingFactory = schedulingFactory;
  }

  public static void injectUserSettingsProvider(ActionsStarter instance,
      SessionUserProvider userSettingsProvider) {
    instance.userSettingsProvider = userSettingsProvider;
  }
}
