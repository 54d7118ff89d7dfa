/*
 * Fills the dependency fields of a MarkOfflineJobService instance as a Dagger MembersInjector. Its
 * first eleven providers and their SchedulerMembersInjector calls match the ones in
 * FileSyncJobServiceMembersInjector, field for field and in the same order. The last three supply
 * a FileDownloader, a FileCommandFactory and an EventBusNotifier through this class's own static
 * setters. Providers are stored at construction and only queried when injectMembers runs.
 */
package com.welsafen.mobile.filesync.scheduler;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler;
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder;
import com.welsafen.mobile.filesync.utils.EventBusNotifier;
import com.welsafen.mobile.filesync.utils.FileCommandFactory;
import com.welsafen.mobile.filesync.utils.FileDownloader;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.filesync.utils.SchedulingProvider;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import app.network.NetworkStatusMonitor;

@DaggerGenerated
public final class MarkOfflineJobServiceMembersInjector implements MembersInjector<MarkOfflineJobService> {
  private final Provider<NetworkStatusMonitor> networkChangeListenerProvider;

  private final Provider<SchedulingProvider> schedulingProvider;

  private final Provider<FileSyncErrorHandler> failureHandlingProvider;

  private final Provider<JaldaNexRepository> jaldaNexRepositoryProvider;

  private final Provider<PolicySqlBuilder> jaldaNexPolicyProvider;

  private final Provider<UploadFileResolver> filesHelperProvider;

  private final Provider<FileSyncer> filesSyncServiceHelperProvider;

  /**
   * Three CompositeDisposable providers follow one another here. Because they share a type, a swap
   * among them in the argument lists compiles silently and fills the wrong field.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CompositeDisposable> checkNewSyncDisposableProvider;

  private final Provider<CompositeDisposable> syncingDisposableProvider;

  private final Provider<FileSyncHelper> fileSyncHelperProvider;

  private final Provider<FileDownloader> downloadApiServiceProvider;

  private final Provider<FileCommandFactory> markOfflineUtilsProvider;

  private final Provider<EventBusNotifier> notifyManagerProvider;

  /**
   * The constructor stores references only; none of the fourteen providers is asked for a value
   * yet.
   */
  public MarkOfflineJobServiceMembersInjector(
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<SchedulingProvider> schedulingProvider,
      Provider<FileSyncErrorHandler> failureHandlingProvider,
      Provider<JaldaNexRepository> jaldaNexRepositoryProvider,
      Provider<PolicySqlBuilder> jaldaNexPolicyProvider,
      Provider<UploadFileResolver> filesHelperProvider,
      Provider<FileSyncer> filesSyncServiceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CompositeDisposable> checkNewSyncDisposableProvider,
      Provider<CompositeDisposable> syncingDisposableProvider,
      Provider<FileSyncHelper> fileSyncHelperProvider,
      Provider<FileDownloader> downloadApiServiceProvider,
      Provider<FileCommandFactory> markOfflineUtilsProvider,
      Provider<EventBusNotifier> notifyManagerProvider) {
    this.networkChangeListenerProvider = networkChangeListenerProvider;
    this.schedulingProvider = schedulingProvider;
    this.failureHandlingProvider = failureHandlingProvider;
    this.jaldaNexRepositoryProvider = jaldaNexRepositoryProvider;
    this.jaldaNexPolicyProvider = jaldaNexPolicyProvider;
    this.filesHelperProvider = filesHelperProvider;
    this.filesSyncServiceHelperProvider = filesSyncServiceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkNewSyncDisposableProvider = checkNewSyncDisposableProvider;
    this.syncingDisposableProvider = syncingDisposableProvider;
    this.fileSyncHelperProvider = fileSyncHelperProvider;
    this.downloadApiServiceProvider = downloadApiServiceProvider;
    this.markOfflineUtilsProvider = markOfflineUtilsProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  /**
   * Passes its arguments straight to the constructor in declaration order. Any change to one list
   * must be made to the other at the same positions.
   */
  public static MembersInjector<MarkOfflineJobService> create(
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<SchedulingProvider> schedulingProvider,
      Provider<FileSyncErrorHandler> failureHandlingProvider,
      Provider<JaldaNexRepository> jaldaNexRepositoryProvider,
      Provider<PolicySqlBuilder> jaldaNexPolicyProvider,
      Provider<UploadFileResolver> filesHelperProvider,
      Provider<FileSyncer> filesSyncServiceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CompositeDisposable> checkNewSyncDisposableProvider,
      Provider<CompositeDisposable> syncingDisposableProvider,
      Provider<FileSyncHelper> fileSyncHelperProvider,
      Provider<FileDownloader> downloadApiServiceProvider,
      Provider<FileCommandFactory> markOfflineUtilsProvider,
      Provider<EventBusNotifier> notifyManagerProvider) {
    return new MarkOfflineJobServiceMembersInjector(networkChangeListenerProvider, schedulingProvider, failureHandlingProvider, jaldaNexRepositoryProvider, jaldaNexPolicyProvider, filesHelperProvider, filesSyncServiceHelperProvider, compositeDisposableProvider, checkNewSyncDisposableProvider, syncingDisposableProvider, fileSyncHelperProvider, downloadApiServiceProvider, markOfflineUtilsProvider, notifyManagerProvider);
  }

  @Override
  public void injectMembers(MarkOfflineJobService instance) {
    SchedulerMembersInjector.injectNetworkChangeListener(instance, networkChangeListenerProvider.get());
    SchedulerMembersInjector.injectSchedulingProvider(instance, schedulingProvider.get());
    SchedulerMembersInjector.injectFailureHandling(instance, failureHandlingProvider.get());
    SchedulerMembersInjector.injectJaldaNexRepository(instance, jaldaNexRepositoryProvider.get());
    SchedulerMembersInjector.injectJaldaNexPolicy(instance, jaldaNexPolicyProvider.get());
    SchedulerMembersInjector.injectFilesHelper(instance, filesHelperProvider.get());
    SchedulerMembersInjector.injectFilesSyncServiceHelper(instance, filesSyncServiceHelperProvider.get());
    // The three disposable fields are filled by three separate get() calls. Whether they share one
    // container depends on the providers' bindings, not on this class.
    SchedulerMembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    SchedulerMembersInjector.injectCheckNewSyncDisposable(instance, checkNewSyncDisposableProvider.get());
    SchedulerMembersInjector.injectSyncingDisposable(instance, syncingDisposableProvider.get());
    SchedulerMembersInjector.injectFileSyncHelper(instance, fileSyncHelperProvider.get());
    // From here the fields are specific to this injector and are written by the static setters
    // below rather than by SchedulerMembersInjector.
    injectDownloadApiService(instance, downloadApiServiceProvider.get());
    injectMarkOfflineUtils(instance, markOfflineUtilsProvider.get());
    injectNotifyManager(instance, notifyManagerProvider.get());
  }

  /**
   * Assigns the field directly, so downloadApiService must stay non-private and reachable from
   * this package. Being public and static, this setter can also be called without running the full
   * injectMembers.
   */
  public static void injectDownloadApiService(MarkOfflineJobService instance,
      FileDownloader downloadApiService) {
    instance.downloadApiService = downloadApiService;
  }

  /**
   * Direct assignment, so markOfflineUtils also needs at least package access.
   */
  public static void injectMarkOfflineUtils(MarkOfflineJobService instance,
      FileCommandFactory markOfflineUtils) {
    instance.markOfflineUtils = markOfflineUtils;
  }

  /**
   * Direct assignment as well; notifyManager is the last field set, so it is the one left unset if
   * any earlier provider throws.
   */
  public static void injectNotifyManager(MarkOfflineJobService instance,
      EventBusNotifier notifyManager) {
    instance.notifyManager = notifyManager;
  }
}
