/*
 * Builds the file-sync object graph from one FileSyncModule: the Builder requires that module, and
 * the component implementation wires each binding into a provider chain when it is constructed.
 * Nearly every binding is wrapped in DoubleCheck, so it is created on first use and then reused by
 * both the accessor methods and the member-injection methods; NotificationManagerCompat is the one
 * unscoped binding. The inject methods push those shared instances into job service objects field
 * by field. Order in initialize matters, because a provider must be assigned before any later
 * provider that is created with it.
 */
package app.filesync.di;

import app.network.NetworkStatusMonitor;
import app.sync.SyncFileHandler;

import androidx.core.app.NotificationManagerCompat;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.FileUploadService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.api.services.SchedulerProvider;
import com.welsafen.mobile.common.FileFactory;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.filesync.database.FileSyncDao;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationManager;
import com.welsafen.mobile.filesync.notifications.FilesToSyncNotifier;
import com.welsafen.mobile.filesync.notifications.SyncNotificationFactory;
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler;
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService2;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobServiceMembersInjector;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobServiceMembersInjector;
import com.welsafen.mobile.filesync.scheduler.SchedulerMembersInjector;
import com.welsafen.mobile.filesync.utils.EventBusNotifier;
import com.welsafen.mobile.filesync.utils.FileCommandFactory;
import com.welsafen.mobile.filesync.utils.FileDownloader;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.filesync.utils.SchedulingProvider;
import com.welsafen.mobile.filesync.utils.SyncDialogController;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.scheduler.utils.FileDecryptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerFileSyncComponent {
  private DaggerFileSyncComponent() {
  }

  /**
   * Each call returns a new Builder, and each component it builds creates its own set of
   * DoubleCheck providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until fileSyncModule is called, and build rejects it while unset.
     */
    private FileSyncModule fileSyncModule;

    private Builder() {
    }

    public Builder fileSyncModule(FileSyncModule fileSyncModule) {
      // A null module is rejected here with a NullPointerException rather than later at build
      // time.
      this.fileSyncModule = Preconditions.checkNotNull(fileSyncModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder contextModule(CoreModule contextModule) {
      // Still throws on a null argument even though the module is then dropped.
      Preconditions.checkNotNull(contextModule);
      return this;
    }

    public FileSyncComponent build() {
      // Throws IllegalStateException naming FileSyncModule if the module was never set, so a
      // component is never built around a null module.
      Preconditions.checkBuilderRequirement(fileSyncModule, FileSyncModule.class);
      return new FileSyncComponentImpl(fileSyncModule);
    }
  }

  public static final class FileSyncComponentImpl implements FileSyncComponent {
    private final FileSyncComponentImpl fileSyncComponentImpl = this;

    /**
     * Kept after initialization because the inject methods call DisposableFactory.disposable on it
     * directly instead of going through a provider field.
     */
    private final FileSyncModule fileSyncModule;

    /**
     * Every provider field is assigned once, in initialize; those wrapped in DoubleCheck return
     * the same instance on every get.
     */
    private Provider<NetworkStatusMonitor> networkChangeListenerProvider;

    private Provider<SchedulingProvider> schedulingProvider;

    private Provider<JaldaNexRepository> jaldaNexRepositoryProvider;

    private Provider<FileSyncDao> jaldaNexDaoProvider;

    private Provider<FileFactory> filesFactoryProvider;

    private Provider<UploadFiles> uploadStorageProvider;

    private Provider<FileDecryptor> encryptionManagerProvider;

    private Provider<UploadFileResolver> filesHelperProvider;

    private Provider<SyncFileHandler> conflictHelperProvider;

    private Provider<FileSyncErrorHandler> failureHandlingProvider;

    private Provider<PolicySqlBuilder> jaldaNexPolicyProvider;

    private Provider<EventBusNotifier> notifyManagerProvider;

    private Provider<FileService> filesServiceProvider;

    private Provider<PreviewService> previewServiceProvider;

    private Provider<FileSyncer> filesSyncServiceHelperProvider;

    private Provider<FileSyncHelper> fileSyncHelperProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<FileUploadService> chunkingUploadServiceProvider;

    private Provider<FileDownloader> downloadApiServiceProvider;

    private Provider<FileCommandFactory> markOfflineUtilsProvider;

    private Provider<FilesToSyncNotifier> notificationReceiverProvider;

    private Provider<SyncNotificationFactory> notificationMessageCreatorProvider;

    private Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    private Provider<FileSyncNotificationManager> fileSyncNotificationManagerProvider;

    private Provider<SyncDialogController> fileSyncDismissHelperProvider;

    /**
     * DoubleCheck defers each scoped binding until its first get, so construction mainly links
     * providers together.
     */
    private FileSyncComponentImpl(FileSyncModule fileSyncModuleParam) {
      this.fileSyncModule = fileSyncModuleParam;
      initialize(fileSyncModuleParam);

    }

    private void initialize(final FileSyncModule fileSyncModuleParam) {
      this.networkChangeListenerProvider = DoubleCheck.provider(NetworkChangeListenerFactory.create(fileSyncModuleParam));
      this.schedulingProvider = DoubleCheck.provider(SchedulingProviderFactory.create(fileSyncModuleParam));
      // The dao provider is assigned on the line before the repository provider that takes it;
      // swapping the two would pass null into JaldaNexRepositoryFactory.
      this.jaldaNexDaoProvider = DoubleCheck.provider(JaldaNexDaoFactory.create(fileSyncModuleParam));
      this.jaldaNexRepositoryProvider = DoubleCheck.provider(JaldaNexRepositoryFactory.create(fileSyncModuleParam, jaldaNexDaoProvider));
      this.filesFactoryProvider = DoubleCheck.provider(FilesFactoryFactory.create(fileSyncModuleParam));
      this.uploadStorageProvider = DoubleCheck.provider(UploadStorageFactory.create(fileSyncModuleParam));
      this.encryptionManagerProvider = DoubleCheck.provider(EncryptionManagerFactory.create(fileSyncModuleParam, filesFactoryProvider));
      // The files helper takes three earlier providers, and the conflict helper and failure
      // handler build on it in turn, so this run of assignments has to keep its order.
      this.filesHelperProvider = DoubleCheck.provider(FilesHelperFactory.create(fileSyncModuleParam, filesFactoryProvider, uploadStorageProvider, encryptionManagerProvider));
      this.conflictHelperProvider = DoubleCheck.provider(ConflictHelperFactory.create(fileSyncModuleParam, filesHelperProvider));
      this.failureHandlingProvider = DoubleCheck.provider(FailureHandlingFactory.create(fileSyncModuleParam, jaldaNexRepositoryProvider, conflictHelperProvider));
      this.jaldaNexPolicyProvider = DoubleCheck.provider(JaldaNexPolicyFactory.create(fileSyncModuleParam));
      this.notifyManagerProvider = DoubleCheck.provider(NotifyManagerFactory.create(fileSyncModuleParam));
      this.filesServiceProvider = DoubleCheck.provider(FilesServiceFactory.create(fileSyncModuleParam));
      this.previewServiceProvider = DoubleCheck.provider(PreviewServiceFactory.create(fileSyncModuleParam));
      // FileSyncer draws on five scoped providers, so it shares the same dao and files helper
      // instances that the accessors and job injections hand out.
      this.filesSyncServiceHelperProvider = DoubleCheck.provider(FilesSyncServiceHelperFactory.create(fileSyncModuleParam, notifyManagerProvider, filesServiceProvider, filesHelperProvider, jaldaNexDaoProvider, previewServiceProvider));
      this.fileSyncHelperProvider = DoubleCheck.provider(FileSyncHelperFactory.create(fileSyncModuleParam, jaldaNexRepositoryProvider, networkChangeListenerProvider, filesHelperProvider));
      this.schedulerProvider = DoubleCheck.provider(SchedulerProviderFactory.create(fileSyncModuleParam));
      // The scheduler provider is assigned just above because this factory captures it at
      // creation.
      this.chunkingUploadServiceProvider = DoubleCheck.provider(ChunkingUploadServiceFactory.create(fileSyncModuleParam, schedulerProvider));
      this.downloadApiServiceProvider = DoubleCheck.provider(DownloadApiServiceFactory.create(fileSyncModuleParam));
      this.markOfflineUtilsProvider = DoubleCheck.provider(MarkOfflineUtilsFactory.create(fileSyncModuleParam));
      this.notificationReceiverProvider = DoubleCheck.provider(NotificationReceiverFactory.create(fileSyncModuleParam, jaldaNexRepositoryProvider));
      this.notificationMessageCreatorProvider = DoubleCheck.provider(NotificationMessageCreatorFactory.create(fileSyncModuleParam));
      // Unscoped: the factory itself is used, not cached.
      this.notificationManagerCompatProvider = NotificationManagerCompatFactory.create(fileSyncModuleParam);
      this.fileSyncNotificationManagerProvider = DoubleCheck.provider(FileSyncNotificationManagerFactory.create(fileSyncModuleParam, notificationReceiverProvider, notificationMessageCreatorProvider, notificationManagerCompatProvider));
      // The dismiss helper reuses the same repository, network monitor and scheduling instances
      // that the job services receive.
      this.fileSyncDismissHelperProvider = DoubleCheck.provider(DismissHelperFactory.create(fileSyncModuleParam, jaldaNexRepositoryProvider, networkChangeListenerProvider, schedulingProvider));
    }

    /**
     * Overloads are picked by the static type of the argument. A FileSyncJobService passed as
     * FileSyncJobService2 gets only the base members.
     */
    @Override
    public void inject(FileSyncJobService base) {
      // Sets the shared scheduler members and then the upload service, files service and conflict
      // helper fields specific to this type.
      injectFileSyncJobService(base);
    }

    @Override
    public void inject(MarkOfflineJobService markOfflineJobService) {
      // Sets the shared scheduler members and then the download service, mark-offline utilities
      // and notifier fields.
      injectMarkOfflineJobService(markOfflineJobService);
    }

    @Override
    public void inject(FileSyncJobService2 base) {
      // Sets only the shared scheduler members, the same set the other two inject paths start
      // with; no type-specific fields are written.
      injectBaseJobService(base);
    }

    @Override
    public JaldaNexRepository jaldaNexRepository() {
      // Accessors return the same scoped instances the inject methods use, creating them on the
      // first call.
      return jaldaNexRepositoryProvider.get();
    }

    @Override
    public NetworkStatusMonitor networkChangeListener() {
      return networkChangeListenerProvider.get();
    }

    @Override
    public FileSyncer filesSyncServiceHelper() {
      return filesSyncServiceHelperProvider.get();
    }

    @Override
    public FileSyncNotificationManager fileSyncNotificationManager() {
      return fileSyncNotificationManagerProvider.get();
    }

    @Override
    public SyncDialogController fileSyncDismissHelper() {
      return fileSyncDismissHelperProvider.get();
    }

    @Override
    public FileSyncHelper fileSyncHelper() {
      return fileSyncHelperProvider.get();
    }

    @Override
    public FileSyncDao jaldaNexDao() {
      return jaldaNexDaoProvider.get();
    }

    /**
     * Fields are written one after another with no rollback, so if a provider throws partway the
     * instance is left partly injected.
     */
    private FileSyncJobService2 injectBaseJobService(FileSyncJobService2 instance) {
      SchedulerMembersInjector.injectNetworkChangeListener(instance, networkChangeListenerProvider.get());
      SchedulerMembersInjector.injectSchedulingProvider(instance, schedulingProvider.get());
      SchedulerMembersInjector.injectFailureHandling(instance, failureHandlingProvider.get());
      SchedulerMembersInjector.injectJaldaNexRepository(instance, jaldaNexRepositoryProvider.get());
      SchedulerMembersInjector.injectJaldaNexPolicy(instance, jaldaNexPolicyProvider.get());
      SchedulerMembersInjector.injectFilesHelper(instance, filesHelperProvider.get());
      SchedulerMembersInjector.injectFilesSyncServiceHelper(instance, filesSyncServiceHelperProvider.get());
      // The module method is called three times, once for each disposable field, with no caching,
      // unlike the DoubleCheck-wrapped bindings.
      SchedulerMembersInjector.injectCompositeDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectCheckNewSyncDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectSyncingDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectFileSyncHelper(instance, fileSyncHelperProvider.get());
      return instance;
    }

    private FileSyncJobService injectFileSyncJobService(FileSyncJobService instance) {
      SchedulerMembersInjector.injectNetworkChangeListener(instance, networkChangeListenerProvider.get());
      SchedulerMembersInjector.injectSchedulingProvider(instance, schedulingProvider.get());
      SchedulerMembersInjector.injectFailureHandling(instance, failureHandlingProvider.get());
      SchedulerMembersInjector.injectJaldaNexRepository(instance, jaldaNexRepositoryProvider.get());
      SchedulerMembersInjector.injectJaldaNexPolicy(instance, jaldaNexPolicyProvider.get());
      SchedulerMembersInjector.injectFilesHelper(instance, filesHelperProvider.get());
      SchedulerMembersInjector.injectFilesSyncServiceHelper(instance, filesSyncServiceHelperProvider.get());
      SchedulerMembersInjector.injectCompositeDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectCheckNewSyncDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectSyncingDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectFileSyncHelper(instance, fileSyncHelperProvider.get());
      // These type-specific fields are set only after all shared base members are in place.
      FileSyncJobServiceMembersInjector.injectUploadService(instance, chunkingUploadServiceProvider.get());
      FileSyncJobServiceMembersInjector.injectFilesService(instance, filesServiceProvider.get());
      FileSyncJobServiceMembersInjector.injectConflictHelper(instance, conflictHelperProvider.get());
      return instance;
    }

    private MarkOfflineJobService injectMarkOfflineJobService(MarkOfflineJobService instance) {
      SchedulerMembersInjector.injectNetworkChangeListener(instance, networkChangeListenerProvider.get());
      SchedulerMembersInjector.injectSchedulingProvider(instance, schedulingProvider.get());
      SchedulerMembersInjector.injectFailureHandling(instance, failureHandlingProvider.get());
      SchedulerMembersInjector.injectJaldaNexRepository(instance, jaldaNexRepositoryProvider.get());
      SchedulerMembersInjector.injectJaldaNexPolicy(instance, jaldaNexPolicyProvider.get());
      SchedulerMembersInjector.injectFilesHelper(instance, filesHelperProvider.get());
      SchedulerMembersInjector.injectFilesSyncServiceHelper(instance, filesSyncServiceHelperProvider.get());
      SchedulerMembersInjector.injectCompositeDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectCheckNewSyncDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectSyncingDisposable(instance, DisposableFactory.disposable(fileSyncModule));
      SchedulerMembersInjector.injectFileSyncHelper(instance, fileSyncHelperProvider.get());
      // As with the sync job, the mark-offline fields come after the shared base members.
      MarkOfflineJobServiceMembersInjector.injectDownloadApiService(instance, downloadApiServiceProvider.get());
      MarkOfflineJobServiceMembersInjector.injectMarkOfflineUtils(instance, markOfflineUtilsProvider.get());
      MarkOfflineJobServiceMembersInjector.injectNotifyManager(instance, notifyManagerProvider.get());
      return instance;
    }
  }
}
