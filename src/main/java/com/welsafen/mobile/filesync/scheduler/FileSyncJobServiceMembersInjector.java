/*
 * Fills the dependency fields of a FileSyncJobService instance as a Dagger MembersInjector.
 * Fourteen javax.inject Providers are captured once, through the constructor or the create
 * factory. Each later call to injectMembers pulls one value from every provider and stores it on
 * the instance. Eleven of those values go through SchedulerMembersInjector's shared static
 * helpers, and the remaining three go through this class's own static setters at the bottom.
 */
package com.welsafen.mobile.filesync.scheduler;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.FileUploadService;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler;
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.filesync.utils.SchedulingProvider;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import app.network.NetworkStatusMonitor;
import app.sync.SyncFileHandler;

@DaggerGenerated
public final class FileSyncJobServiceMembersInjector implements MembersInjector<FileSyncJobService> {
  private final Provider<NetworkStatusMonitor> networkChangeListenerProvider;

  private final Provider<SchedulingProvider> schedulingProvider;

  private final Provider<FileSyncErrorHandler> failureHandlingProvider;

  private final Provider<JaldaNexRepository> jaldaNexRepositoryProvider;

  private final Provider<PolicySqlBuilder> jaldaNexPolicyProvider;

  private final Provider<UploadFileResolver> filesHelperProvider;

  private final Provider<FileSyncer> filesSyncServiceHelperProvider;

  /**
   * This provider and the next two all have the CompositeDisposable type, so the compiler cannot
   * tell them apart. Only their position in the constructor and create arguments decides which
   * field each one fills.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CompositeDisposable> checkNewSyncDisposableProvider;

  private final Provider<CompositeDisposable> syncingDisposableProvider;

  private final Provider<FileSyncHelper> fileSyncHelperProvider;

  private final Provider<FileUploadService> uploadServiceProvider;

  private final Provider<FileService> filesServiceProvider;

  private final Provider<SyncFileHandler> conflictHelperProvider;

  /**
   * The constructor only stores the provider references and calls no get(), so no dependency is
   * created until injectMembers runs.
   */
  public FileSyncJobServiceMembersInjector(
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
      Provider<FileUploadService> uploadServiceProvider,
      Provider<FileService> filesServiceProvider,
      Provider<SyncFileHandler> conflictHelperProvider) {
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
    this.uploadServiceProvider = uploadServiceProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.conflictHelperProvider = conflictHelperProvider;
  }

  /**
   * The parameter list mirrors the constructor's and is passed through in the same order. Swapping
   * two same-typed arguments, such as two CompositeDisposable providers, still compiles but writes
   * each value into the wrong field.
   */
  public static MembersInjector<FileSyncJobService> create(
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
      Provider<FileUploadService> uploadServiceProvider,
      Provider<FileService> filesServiceProvider,
      Provider<SyncFileHandler> conflictHelperProvider) {
    return new FileSyncJobServiceMembersInjector(networkChangeListenerProvider, schedulingProvider, failureHandlingProvider, jaldaNexRepositoryProvider, jaldaNexPolicyProvider, filesHelperProvider, filesSyncServiceHelperProvider, compositeDisposableProvider, checkNewSyncDisposableProvider, syncingDisposableProvider, fileSyncHelperProvider, uploadServiceProvider, filesServiceProvider, conflictHelperProvider);
  }

  @Override
  public void injectMembers(FileSyncJobService instance) {
    SchedulerMembersInjector.injectNetworkChangeListener(instance, networkChangeListenerProvider.get());
    SchedulerMembersInjector.injectSchedulingProvider(instance, schedulingProvider.get());
    SchedulerMembersInjector.injectFailureHandling(instance, failureHandlingProvider.get());
    SchedulerMembersInjector.injectJaldaNexRepository(instance, jaldaNexRepositoryProvider.get());
    SchedulerMembersInjector.injectJaldaNexPolicy(instance, jaldaNexPolicyProvider.get());
    SchedulerMembersInjector.injectFilesHelper(instance, filesHelperProvider.get());
    SchedulerMembersInjector.injectFilesSyncServiceHelper(instance, filesSyncServiceHelperProvider.get());
    // Each of the three disposable fields gets its own get() call. Whether they end up holding
    // distinct containers depends on how these providers are bound, not on this class.
    SchedulerMembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    SchedulerMembersInjector.injectCheckNewSyncDisposable(instance, checkNewSyncDisposableProvider.get());
    SchedulerMembersInjector.injectSyncingDisposable(instance, syncingDisposableProvider.get());
    SchedulerMembersInjector.injectFileSyncHelper(instance, fileSyncHelperProvider.get());
    // These last three fields are not handled by SchedulerMembersInjector, so they are set through
    // the static setters below.
    injectUploadService(instance, uploadServiceProvider.get());
    injectFilesService(instance, filesServiceProvider.get());
    injectConflictHelper(instance, conflictHelperProvider.get());
  }

  /**
   * Writes the field directly, so uploadService must stay accessible from this package; making it
   * private breaks this line. Being public and static, it can also be called alone to set just
   * this one field.
   */
  public static void injectUploadService(FileSyncJobService instance,
      FileUploadService uploadService) {
    instance.uploadService = uploadService;
  }

  /**
   * Same direct write as above, so filesService needs package-level access or wider.
   */
  public static void injectFilesService(FileSyncJobService instance, FileService filesService) {
    instance.filesService = filesService;
  }

  /**
   * Direct field write as well; conflictHelper must not be private.
   */
  public static void injectConflictHelper(FileSyncJobService instance,
      SyncFileHandler conflictHelper) {
    instance.conflictHelper = conflictHelper;
  }
}
