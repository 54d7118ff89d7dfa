/*
 * Builds the app's dependency graph and fills fields on activities, fragments, services and
 * helpers. A builder collects the modules. The component wraps each module factory in a provider
 * once, in initialize. Inject methods and accessors then pull from those providers. Bindings
 * wrapped in DoubleCheck or SingleCheck are built on first get and reused for the life of the
 * component, so consumers share one context, one set of schedulers, one set of refresh subjects
 * and so on. Helpers made by private factory methods are rebuilt on every call and never stored.
 * The decryptor and file-row lookup come from a separate OpenFileComponent2 and are null-checked
 * at each use.
 */
package app.di2;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.seldatec.di.SeldaTecDatabaseFactory;
import app.seldatec.di.SeldaTecEventDaoFactory;
import app.seldatec.di.SeldaTecModule;
import app.seldatec.di.SeldaTecRepositoryFactory;
import app.seldatec.di.SeldaTecServiceFactory;
import app.terms.model.UserPrefsFacade;
import app.tokens.CfsTokenProvider;
import app.tokens.SessionTokenProvider;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.WelsafenAppMembersInjector;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FilePickerProxy;
import com.welsafen.mobile.FilePickerProxyMembersInjector;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelperMembersInjector;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarterMembersInjector;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarterMembersInjector;
import com.welsafen.mobile.activitystream.dialog.DialogActivityDetails;
import com.welsafen.mobile.activitystream.dialog.DialogActivityDetails_MembersInjector;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.NotificationService;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.api.services.PushSettingsService;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.seldatec.repository.SeldaTecDatabase;
import com.welsafen.mobile.seldatec.repository.SeldaTecEventDao;
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository;
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshot;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshotFactory;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshotMembersInjector;
import com.welsafen.mobile.common.FileRowResolver;
import com.welsafen.mobile.common.FileRowResolverFactory;
import com.welsafen.mobile.common.FileRowResolverMembersInjector;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.dependencies.module.AccountSwitcherFactory;
import com.welsafen.mobile.dependencies.module.AlarmManagerFactory;
import com.welsafen.mobile.dependencies.module.AppModule;
import com.welsafen.mobile.dependencies.module.ConfigPushSettingsRequestProviderFactory;
import com.welsafen.mobile.dependencies.module.ContextFactory3;
import com.welsafen.mobile.dependencies.module.DateFormatFactory;
import com.welsafen.mobile.dependencies.module.DownloadManagerFactory;
import com.welsafen.mobile.dependencies.module.DownloadServiceFactory;
import com.welsafen.mobile.dependencies.module.WelsafenAppObjFactory;
import com.welsafen.mobile.dependencies.module.EventsLoggerFactory;
import com.welsafen.mobile.dependencies.module.FilesServiceFactory;
import com.welsafen.mobile.dependencies.module.GlobalFileSyncStatusFactory;
import com.welsafen.mobile.dependencies.module.GlobalPushManagerFactory;
import com.welsafen.mobile.dependencies.module.ImageUtilsFactory;
import com.welsafen.mobile.dependencies.module.IntentStateForRefreshFactory;
import com.welsafen.mobile.dependencies.module.MainThreadHandlerFactory;
import com.welsafen.mobile.dependencies.module.MainThreadSchedulerFactory;
import com.welsafen.mobile.dependencies.module.MainThreadSchedulerFactory2;
import com.welsafen.mobile.dependencies.module.NotificationManagerFactory;
import com.welsafen.mobile.dependencies.module.NotificationServiceFactory;
import com.welsafen.mobile.dependencies.module.OneSignalConfiguratorFactory;
import com.welsafen.mobile.dependencies.module.OneSignalUserIdProviderFactory;
import com.welsafen.mobile.dependencies.module.OpenWithChooserViewModelsProviderFactory;
import com.welsafen.mobile.dependencies.module.PermissionsServiceFactory;
import com.welsafen.mobile.dependencies.module.PicassoFactory;
import com.welsafen.mobile.dependencies.module.PicassoNoEncryptionFactory;
import com.welsafen.mobile.dependencies.module.PushSettingsServiceFactory;
import com.welsafen.mobile.dependencies.module.ReactivexCachedSchedulerFactory;
import com.welsafen.mobile.dependencies.module.ReactivexIoSchedulerFactory;
import com.welsafen.mobile.dependencies.module.RefreshByPathSubjectFactory;
import com.welsafen.mobile.dependencies.module.RefreshByStateSubjectFactory;
import com.welsafen.mobile.dependencies.module.RefreshModule;
import com.welsafen.mobile.dependencies.module.RefreshServiceFactory;
import com.welsafen.mobile.dependencies.module.RefreshStateFactory;
import com.welsafen.mobile.dependencies.module.RefreshStateSubjectFactory;
import com.welsafen.mobile.dependencies.module.Rx1Module;
import com.welsafen.mobile.dependencies.module.Rx2Module;
import com.welsafen.mobile.dependencies.module.RxCachedSchedulerFactory;
import com.welsafen.mobile.dependencies.module.RxIoSchedulerFactory;
import com.welsafen.mobile.dependencies.module.SchedulingFactoryFactory;
import com.welsafen.mobile.dependencies.module.SearchServiceFactory;
import com.welsafen.mobile.dependencies.module.SessionAlarmManagerFactory;
import com.welsafen.mobile.dependencies.module.UserInfoFactory;
import com.welsafen.mobile.dependencies.module.UserNotificationDaoFactory;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import com.welsafen.mobile.microsoftApp2App.MicrosoftApp2AppAuthActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.android.ActionServiceMembersInjector;
import com.welsafen.mobile.notifications.android.NotificationsActionService;
import com.welsafen.mobile.notifications.persistance.NotificationsRepository;
import com.welsafen.mobile.notifications.pushmanager.PushManager;
import com.welsafen.mobile.notifications.routing.NotificationActionHandler;
import com.welsafen.mobile.offline.DownloadHelperSelector;
import com.welsafen.mobile.offline.DownloadHelperSelectorFactory;
import com.welsafen.mobile.offline.DownloadHelperSelectorMembersInjector;
import com.welsafen.mobile.offline.DownloadMembersInjector;
import com.welsafen.mobile.offline.DownloadToDiskHelper;
import com.welsafen.mobile.offline.DownloadToDiskHelperFactory;
import com.welsafen.mobile.offline.OfflineDownloaderImpl;
import com.welsafen.mobile.offline.OfflineFileManager;
import com.welsafen.mobile.offline.OfflineFileManager_Factory;
import com.welsafen.mobile.offline.OfflineFileManager_MembersInjector;
import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.openfile.FileRowLookup;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.openfile.OpenFileFragmentMembersInjector;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragmentMembersInjector;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import com.welsafen.mobile.preview.ImagePagerMembersInjector;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.PreviewMarkForOfflineHelper;
import com.welsafen.mobile.preview.PreviewMarkForOfflineHelperMembersInjector;
import com.welsafen.mobile.preview.PreviewRowsLoader;
import com.welsafen.mobile.preview.PreviewRowsLoaderMembersInjector;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.preview.fragment.ImagePreviewFragment;
import com.welsafen.mobile.preview.fragment.ImagePreviewFragmentMembersInjector;
import com.welsafen.mobile.preview.image.ImagePreviewLoader;
import com.welsafen.mobile.preview.image.ImagePreviewLoaderFactory;
import com.welsafen.mobile.preview.media.FetchingMediaPreviewFragment;
import com.welsafen.mobile.preview.media.FetchingMediaPreviewFragmentMembersInjector;
import com.welsafen.mobile.preview.media.StreamUrlRepository;
import com.welsafen.mobile.preview.media.StreamUrlRepositoryFactory;
import com.welsafen.mobile.preview.media.StreamUrlRepositoryMembersInjector;
import com.welsafen.mobile.search.SearchMarkForOfflineHelper;
import com.welsafen.mobile.search.SearchMarkForOfflineHelperInjector;
import com.welsafen.mobile.search.SearchPresenterFragment;
import com.welsafen.mobile.search.SearchQueryViewFragment;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelperFactory;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelperMembersInjector;
import com.welsafen.mobile.universalpreview.previewing.UPFolderMarkForOfflineHelper;
import com.welsafen.mobile.universalpreview.previewing.UPFolderMarkForOfflineHelperMembersInjector;
import com.welsafen.mobile.utils.ExifOrientationReader;
import com.welsafen.mobile.utils.MainThreadHandler;
import com.welsafen.mobile.versions.preview.VersionPreviewFragment;
import com.welsafen.mobile.versions.preview.VersionPreviewFragmentMembersInjector;
import com.welsafen.mobile.view.SessionTimeoutManager;
import com.welsafen.mobile.vr.OpenIn360PreviewActivity;
import com.welsafen.mobile.vr.OpenIn360PreviewActivityMembersInjector;
import com.welsafen.refresh.RefreshSource;
import com.welsafen.refresh.RefreshState;
import com.welsafen.refresh.ValueStore;
import com.welsafen.refresh.file.FileRefreshFactory;
import com.welsafen.refresh.file.RefreshFileStateHandler;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;

import kotlin.Unit;

import javax.inject.Provider;

import push.ConfigPushSettingsRequest;

/**
 * Holds no state of its own; builder() is the only way in, since the constructor is private.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh builder with no modules set, so two builders yield two independent
   * graphs, each with its own cached instances.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Implements AppComponent by delegating each binding to a provider field or a private factory
   * method. The provider fields are filled in initialize and not reassigned afterwards.
   */
  public static final class ApplicationComponentImpl implements AppComponent {
    /**
     * Kept beyond construction because filesService(), notificationsActionHandler() and the
     * date-format injection read the module directly on each call instead of through a cached
     * provider.
     */
    private final AppModule applicationModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Memoized with DoubleCheck in initialize, so notificationsActionHandler() passes the same
     * manager, service and DAO into every handler it builds, even though the handler object is new
     * each time.
     */
    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<NotificationsRepository> provideUserNotificationDAOProvider;

    /**
     * Single shared context source: every Context that this class passes to a factory, constructor
     * or member injector comes from this one DoubleCheck provider.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Shared by FilePickerProxy, mainThreadHandler() and every NotificationActionHandler built by
     * notificationsActionHandler().
     */
    private Provider<MainThreadHandler> mainThreadHandlerProvider;

    private Provider<DomainSwitcher> accountSwitcherProvider;

    /**
     * User info is cached once per component and read by the image pager and each preview loader.
     * It is also captured by both push-settings bindings.
     */
    private Provider<UserPrefsFacade> provideUserInfoProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<ExifOrientationReader> provideImageUtilsProvider;

    /**
     * The open-with view-model provider and the events logger are SingleCheck bindings. The logger
     * is shared by OpenFileFragment, the chooser fragment, ActionsStarter and
     * OfflineActionsStarter.
     */
    private Provider<OpenWithChooserViewModelProvider> openWithChooserViewModelsProvider;

    private Provider<LegacyEventsLogger> eventsLoggerProvider;

    /**
     * Not wrapped in a provider: decryptor() and fileRowsDb() are called on it at each use. Each
     * result goes through checkNotNullFromComponent, which throws NullPointerException if the
     * component hands back null.
     */
    private final OpenFileComponent2 openFileComponent;

    /**
     * Rx1 schedulers of type rx.Scheduler, used by the open-with chooser and the app object. The
     * io.reactivex Scheduler fields further down are the Rx2 counterparts from Rx2Module.
     */
    private Provider<rx.Scheduler> provideMainThreadSchedulerProvider;

    private Provider<rx.Scheduler> provideIoSchedulerProvider;

    /**
     * The alarm manager reaches no consumer directly; it is captured by the session alarm manager
     * provider, which the app object receives.
     */
    private Provider<AlarmManager> alarmManagerProvider;

    private Provider<SessionTimeoutManager> sessionAlarmManagerProvider;

    /**
     * Only the app object injection reads this binding.
     */
    private Provider<GlobalFileSyncStatusManager> provideGlobalFileSyncStatusProvider;

    /**
     * Rx2 IO and main schedulers. Both must be assigned before provideSeldaTecServiceProvider,
     * which captures them.
     */
    private Provider<Scheduler> provideIoSchedulerProvider2;

    private Provider<Scheduler> provideMainThreadSchedulerProvider2;

    /**
     * Chain of database, DAO, repository, store service: each provider captures the one before it.
     * Any get through the chain therefore returns the one cached repository, the same object the
     * app object receives.
     */
    private Provider<SeldaTecDatabase> provideSeldaTecDatabaseProvider;

    private Provider<SeldaTecEventDao> provideSeldaTecEventDaoProvider;

    private Provider<SeldaTecRepository> provideSeldaTecRepositoryProvider;

    private Provider<SeldaTecStoreService> provideSeldaTecServiceProvider;

    /**
     * Cached-pool schedulers. The Rx1 one feeds the file refresh handler and the app object; the
     * Rx2 one reaches only the app object.
     */
    private Provider<rx.Scheduler> provideCachedSchedulerProvider;

    private Provider<Scheduler> provideCachedSchedulerProvider2;

    /**
     * The FileRow store is also captured by RefreshServiceFactory. The Intent store reaches only
     * the app object.
     */
    private Provider<ValueStore<FileRow>> provideStateForRefreshProvider;

    private Provider<com.welsafen.refresh.ValueStore<Intent>> provideIntentStateForRefreshProvider;

    /**
     * The download service reaches no consumer directly; it is captured by the refresh service
     * provider.
     */
    private Provider<FileDownloadService> provideDownloadServiceProvider;

    private Provider<RefreshSource> provideRefreshServiceProvider;

    /**
     * Three refresh subjects, memoized so that any get made through these providers, whether by
     * the app object injection or by FileRefreshFactory, returns the same subject instance.
     */
    private Provider<rx.subjects.Subject<Unit, Unit>> provideRefreshByStateSubjectProvider;

    private Provider<rx.subjects.Subject<String, String>> provideRefreshByPathSubjectProvider;

    private Provider<rx.subjects.Subject<RefreshState, RefreshState>> provideRefreshStateSubjectProvider;

    /**
     * Injected into the app object through injectExecutor. It depends on the refresh service, the
     * three subjects and the Rx1 cached and main schedulers.
     */
    private Provider<RefreshFileStateHandler> fileRefreshExecutorServiceProvider;

    /**
     * One SchedulerProvider, shared by the fetching media preview fragment and both action
     * starters.
     */
    private Provider<SchedulerProvider> schedulingFactoryProvider;

    private Provider<PermissionService> permissionsServiceProvider;

    private Provider<PushManager> provideGlobalPushManagerProvider;

    private Provider<SearchService> searchServiceProvider;

    private Provider<Picasso> providePicassoNoEncryptionProvider;

    /**
     * The system DownloadManager, cached and shared by every DownloadManagerHelper this component
     * builds.
     */
    private Provider<DownloadManager> downloadManagerProvider;

    /**
     * Push-settings chain, all SingleCheck. The OneSignal user-id provider feeds the config
     * request, and both feed OneSignalConfigurator along with context and user info.
     */
    private Provider<PushSettingsService> providePushSettingsServiceProvider;

    private Provider<ConfigPushSettingsRequest> provideConfigPushSettingsRequestProvider;

    private Provider<PushIdProvider> provideOneSignalUserIdProvider;

    private Provider<OneSignalConfigurator> provideOneSignalConfiguratorProvider;

    /**
     * Stores the app module and open-file component before calling initialize, because several
     * methods read those two fields directly later. The other modules are used only inside
     * initialize and are not kept.
     */
    private ApplicationComponentImpl(AppModule applicationModule, Rx1Module rx1Module,
        Rx2Module rx2Module, SeldaTecModule seldaTecModule, RefreshModule refreshModule,
        OpenFileComponent2 openFileComponent) {
      this.applicationModule = applicationModule;
      this.openFileComponent = openFileComponent;
      // initialize only builds provider wrappers. No binding is created here; each is made on its
      // first get.
      initialize(applicationModule, rx1Module, rx2Module, seldaTecModule, refreshModule, openFileComponent);

    }

    /**
     * No provider field backs this: each call runs the factory's newInstance, then sets the
     * snapshot's files service. Each ActionsStarter injection calls it once.
     */
    private AutoFolderUpdateSnapshot autoFolderUpdateSnapshotStream() {
      return injectAutoFolderUpdateSnapshotStream(AutoFolderUpdateSnapshotFactory.newInstance());
    }

    /**
     * SessionUserProvider, SessionTokenProvider, CfsTokenProvider and OfflineDownloaderImpl are
     * constructed with new on every call from the shared context, so two injected objects never
     * share one of these wrappers.
     */
    private SessionUserProvider userSettingsProvider() {
      return new SessionUserProvider(provideContextProvider.get());
    }

    private SessionTokenProvider accessTokenProvider() {
      return new SessionTokenProvider(provideContextProvider.get());
    }

    private CfsTokenProvider baseUrlProvider() {
      return new CfsTokenProvider(provideContextProvider.get());
    }

    private OfflineDownloaderImpl downloadAsMarkedOfflineHelper() {
      return new OfflineDownloaderImpl(provideContextProvider.get());
    }

    /**
     * Public and unscoped. Each call builds a helper and injects the cached context, a new
     * access-token provider and the shared DownloadManager. DownloadToDiskHelper and
     * VersionPreviewFragment each get their own helper through this method.
     */
    @Override
    public DownloadManagerHelper downloadManagerHelper() {
      return injectDownloadManagerHelper(DownloadManagerHelperFactory.newInstance());
    }

    private DownloadToDiskHelper downloadToDiskHelper() {
      return injectDownloadToDiskHelper(DownloadToDiskHelperFactory.newInstance());
    }

    /**
     * Builds a whole tree per call: a selector, a DownloadToDiskHelper with its own
     * DownloadManagerHelper, and an OfflineDownloaderImpl. Tracing it, one call constructs three
     * objects with new: a SessionTokenProvider, a CfsTokenProvider and an OfflineDownloaderImpl.
     * The three mark-for-offline helpers therefore hold separate copies.
     */
    private DownloadHelperSelector downloadHelperProvider() {
      return injectDownloadHelperProvider(DownloadHelperSelectorFactory.newInstance());
    }

    private FileRowResolver storage() {
      return injectStorage(FileRowResolverFactory.newInstance());
    }

    /**
     * Used only for FetchingMediaPreviewFragment. Each call builds the repository, a
     * FileRowResolver through storage() and a new SessionUserProvider. It also reads the decryptor
     * from the open-file component, throwing if that is null.
     */
    private StreamUrlRepository mediaUrlRepository() {
      return injectMediaUrlRepository(StreamUrlRepositoryFactory.newInstance());
    }

    /**
     * Not cached: each call asks the factory again with the cached user info, context,
     * providePicassoProvider instance and EXIF reader. ImagePagerViewController,
     * ImagePreviewFragment and OpenIn360PreviewActivity each get their own loader, but all loaders
     * share those four inputs.
     */
    private ImagePreviewLoader previewImageLoader() {
      return ImagePreviewLoaderFactory.newInstance(provideUserInfoProvider.get(), provideContextProvider.get(), providePicassoProvider.get(), provideImageUtilsProvider.get());
    }

    /**
     * A new EntitlementRestrictions on every call; only the app object injection uses it.
     */
    private EntitlementRestrictions restrictionsProvider() {
      return new EntitlementRestrictions(provideContextProvider.get());
    }

    /**
     * Each call yields a repository with only its context set. The OfflineActionsStarter injection
     * calls this twice, once for the inherited field and once for its own.
     */
    private OfflineFileManager localStorageRepository() {
      return injectLocalStorageRepository(OfflineFileManager_Factory.newInstance());
    }

    /**
     * Built with new on every call. WelsafenAppObj and each NotificationsActionService injection
     * therefore get separate handlers, each taking the current values of its seven dependencies.
     * The app object is read straight from the module instead of through a stored provider.
     */
    private NotificationActionHandler notificationsActionHandler() {
      return new NotificationActionHandler(provideNotificationManagerProvider.get(), provideNotificationServiceProvider.get(), provideUserNotificationDAOProvider.get(), provideContextProvider.get(), WelsafenAppObjFactory.welsafenAppObj(applicationModule), mainThreadHandlerProvider.get(), accountSwitcherProvider.get());
    }

    /**
     * Assignment order matters. Each factory receives the provider fields it depends on, read as
     * they stand at that moment, so a field must be set before any later line passes it. For
     * example, provideContextProvider precedes UserInfoFactory, alarmManagerProvider precedes
     * SessionAlarmManagerFactory, and provideOneSignalUserIdProvider precedes the config request
     * and configurator. Moving a line above its dependency would hand that factory null.
     */
    private void initialize(final AppModule applicationModule, final Rx1Module rx1Module,
        final Rx2Module rx2Module, final SeldaTecModule seldaTecModule,
        final RefreshModule refreshModule, final OpenFileComponent2 openFileComponent) {
      // DoubleCheck memoizes under a lock, so even when first calls race, each of these bindings
      // is created at most once per component.
      this.provideNotificationManagerProvider = DoubleCheck.provider(NotificationManagerFactory.create(applicationModule));
      this.provideNotificationServiceProvider = DoubleCheck.provider(NotificationServiceFactory.create(applicationModule));
      this.provideUserNotificationDAOProvider = DoubleCheck.provider(UserNotificationDaoFactory.create(applicationModule));
      this.provideContextProvider = DoubleCheck.provider(ContextFactory3.create(applicationModule));
      // SingleCheck here and on the open-with, events-logger and push bindings. The value is
      // cached after the first get but without locking, so racing first calls may each run the
      // factory.
      this.mainThreadHandlerProvider = SingleCheck.provider(MainThreadHandlerFactory.create(applicationModule));
      this.accountSwitcherProvider = DoubleCheck.provider(AccountSwitcherFactory.create(applicationModule));
      // Passing providers rather than values keeps construction lazy. Nothing in initialize calls
      // get, so no context or user info exists until some consumer asks for it.
      this.provideUserInfoProvider = DoubleCheck.provider(UserInfoFactory.create(applicationModule, provideContextProvider));
      this.providePicassoProvider = DoubleCheck.provider(PicassoFactory.create(applicationModule));
      this.provideImageUtilsProvider = DoubleCheck.provider(ImageUtilsFactory.create(applicationModule));
      this.openWithChooserViewModelsProvider = SingleCheck.provider(OpenWithChooserViewModelsProviderFactory.create(applicationModule));
      this.eventsLoggerProvider = SingleCheck.provider(EventsLoggerFactory.create(applicationModule));
      // Rx1Module bindings. They rely on rx1Module being non-null, which build() ensures by
      // creating a default module when none was set.
      this.provideMainThreadSchedulerProvider = DoubleCheck.provider(MainThreadSchedulerFactory.create(rx1Module));
      this.provideIoSchedulerProvider = DoubleCheck.provider(RxIoSchedulerFactory.create(rx1Module));
      this.alarmManagerProvider = DoubleCheck.provider(AlarmManagerFactory.create(applicationModule));
      // Depends on the alarm manager and context providers assigned above it.
      this.sessionAlarmManagerProvider = DoubleCheck.provider(SessionAlarmManagerFactory.create(applicationModule, alarmManagerProvider, provideContextProvider));
      this.provideGlobalFileSyncStatusProvider = DoubleCheck.provider(GlobalFileSyncStatusFactory.create(applicationModule, provideContextProvider));
      // The SeldaTec chain must keep this order: database, DAO, repository, then the two Rx2
      // schedulers, then the store service that captures the repository and both schedulers.
      this.provideSeldaTecDatabaseProvider = DoubleCheck.provider(SeldaTecDatabaseFactory.create(seldaTecModule, provideContextProvider));
      this.provideSeldaTecEventDaoProvider = DoubleCheck.provider(SeldaTecEventDaoFactory.create(seldaTecModule, provideSeldaTecDatabaseProvider));
      this.provideSeldaTecRepositoryProvider = DoubleCheck.provider(SeldaTecRepositoryFactory.create(seldaTecModule, provideSeldaTecEventDaoProvider));
      this.provideIoSchedulerProvider2 = DoubleCheck.provider(ReactivexIoSchedulerFactory.create(rx2Module));
      this.provideMainThreadSchedulerProvider2 = DoubleCheck.provider(MainThreadSchedulerFactory2.create(rx2Module));
      this.provideSeldaTecServiceProvider = DoubleCheck.provider(SeldaTecServiceFactory.create(seldaTecModule, provideSeldaTecRepositoryProvider, provideIoSchedulerProvider2, provideMainThreadSchedulerProvider2));
      this.provideCachedSchedulerProvider = DoubleCheck.provider(RxCachedSchedulerFactory.create(rx1Module));
      this.provideCachedSchedulerProvider2 = DoubleCheck.provider(ReactivexCachedSchedulerFactory.create(rx2Module));
      // The FileRow and Intent stores need only refreshModule. The download service needs the
      // context and must precede RefreshServiceFactory, which captures it together with the
      // FileRow store.
      this.provideStateForRefreshProvider = DoubleCheck.provider(RefreshStateFactory.create(refreshModule));
      this.provideIntentStateForRefreshProvider = DoubleCheck.provider(IntentStateForRefreshFactory.create(refreshModule));
      this.provideDownloadServiceProvider = DoubleCheck.provider(DownloadServiceFactory.create(refreshModule, provideContextProvider));
      this.provideRefreshServiceProvider = DoubleCheck.provider(RefreshServiceFactory.create(refreshModule, provideContextProvider, provideStateForRefreshProvider, provideDownloadServiceProvider));
      this.provideRefreshByStateSubjectProvider = DoubleCheck.provider(RefreshByStateSubjectFactory.create(refreshModule));
      this.provideRefreshByPathSubjectProvider = DoubleCheck.provider(RefreshByPathSubjectFactory.create(refreshModule));
      this.provideRefreshStateSubjectProvider = DoubleCheck.provider(RefreshStateSubjectFactory.create(refreshModule));
      // Must come after all three subject assignments, the refresh service and the Rx1 cached and
      // main schedulers, since it captures all six providers.
      this.fileRefreshExecutorServiceProvider = DoubleCheck.provider(FileRefreshFactory.create(provideRefreshServiceProvider, provideRefreshByStateSubjectProvider, provideRefreshByPathSubjectProvider, provideRefreshStateSubjectProvider, provideCachedSchedulerProvider, provideMainThreadSchedulerProvider));
      this.schedulingFactoryProvider = DoubleCheck.provider(SchedulingFactoryFactory.create(applicationModule));
      this.permissionsServiceProvider = DoubleCheck.provider(PermissionsServiceFactory.create(applicationModule, provideContextProvider));
      this.provideGlobalPushManagerProvider = DoubleCheck.provider(GlobalPushManagerFactory.create(applicationModule, provideContextProvider));
      this.searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(applicationModule, provideContextProvider));
      this.providePicassoNoEncryptionProvider = DoubleCheck.provider(PicassoNoEncryptionFactory.create(applicationModule));
      this.downloadManagerProvider = DoubleCheck.provider(DownloadManagerFactory.create(applicationModule, provideContextProvider));
      // Push settings capture user info, so provideUserInfoProvider must already be set. The
      // configurator comes last because it captures the settings service, the config request and
      // user info.
      this.providePushSettingsServiceProvider = SingleCheck.provider(PushSettingsServiceFactory.create(applicationModule, provideContextProvider, provideUserInfoProvider));
      this.provideOneSignalUserIdProvider = SingleCheck.provider(OneSignalUserIdProviderFactory.create(applicationModule));
      this.provideConfigPushSettingsRequestProvider = SingleCheck.provider(ConfigPushSettingsRequestProviderFactory.create(applicationModule, provideOneSignalUserIdProvider));
      this.provideOneSignalConfiguratorProvider = SingleCheck.provider(OneSignalConfiguratorFactory.create(applicationModule, provideContextProvider, providePushSettingsServiceProvider, provideConfigPushSettingsRequestProvider, provideUserInfoProvider));
    }

    @Override
    public void inject(EditPdfActivity activity) {
    }

    @Override
    public void inject(DownloadingPreviewFragment fragment) {
    }

    @Override
    public void inject(SearchPresenterFragment fragment) {
    }

    @Override
    public void inject(SearchQueryViewFragment fragment) {
    }

    @Override
    public void inject(SearchListingViewFragment fragment) {
    }

    /**
     * Sets only the files service. filesService() is not cached in this class, so the snapshot
     * gets whatever the app module returns for that call.
     */
    private AutoFolderUpdateSnapshot injectAutoFolderUpdateSnapshotStream(
        AutoFolderUpdateSnapshot instance) {
      AutoFolderUpdateSnapshotMembersInjector.injectFilesService(instance, filesService());
      return instance;
    }

    /**
     * Delegates to the private injector and discards its return value. The instance passed in is
     * the one whose handler gets set.
     */
    @Override
    public void inject(NotificationsActionService service) {
      injectNotificationsActionService(service);
    }

    private NotificationsActionService injectNotificationsActionService(
        NotificationsActionService instance) {
      ActionServiceMembersInjector.injectActionHandler(instance, notificationsActionHandler());
      return instance;
    }

    /**
     * Accessors backed by a provider field return the cached instance, so repeated calls and
     * injected consumers see the same SearchService.
     */
    @Override
    public SearchService searchService() {
      return searchServiceProvider.get();
    }

    @Override
    public PushManager globalPushManager() {
      return provideGlobalPushManagerProvider.get();
    }

    @Override
    public NotificationService notificationsService() {
      return provideNotificationServiceProvider.get();
    }

    @Override
    public void inject(ImagePagerViewController controller) {
      injectImagePagerViewController(controller);
    }

    /**
     * User info is the cached instance, while the image loader is rebuilt on every injection
     * through previewImageLoader().
     */
    private ImagePagerViewController injectImagePagerViewController(
        ImagePagerViewController instance) {
      ImagePagerMembersInjector.injectUserInfo(instance, provideUserInfoProvider.get());
      ImagePagerMembersInjector.injectPreviewImageLoader(instance, previewImageLoader());
      return instance;
    }

    /**
     * Unlike most public bindings, not memoized in this class. Each call, including each call made
     * during injection, goes back to FilesServiceFactory with the module and the cached context.
     * One ActionsStarter injection alone makes two such calls: one for the starter and one inside
     * autoFolderUpdateSnapshotStream().
     */
    @Override
    public FileService filesService() {
      return FilesServiceFactory.provideFilesService(applicationModule, provideContextProvider.get());
    }

    @Override
    public void inject(ImagePreviewFragment fragment) {
      injectImagePreviewFragment(fragment);
    }

    private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
      ImagePreviewFragmentMembersInjector.injectLoader(instance, previewImageLoader());
      return instance;
    }

    @Override
    public void inject(DialogActivityDetails details) {
      injectDialogActivityDetails(details);
    }

    private DialogActivityDetails injectDialogActivityDetails(DialogActivityDetails instance) {
      // The date format is read from the module on each injection, not cached.
      DialogActivityDetails_MembersInjector.injectDateFormat(instance, DateFormatFactory.dateFormat(applicationModule));
      return instance;
    }

    @Override
    public void inject(VersionPreviewFragment fragment) {
      injectVersionPreviewFragment(fragment);
    }

    /**
     * Gets a fresh DownloadManagerHelper and a new CfsTokenProvider each time; neither is shared
     * with the download-to-disk path.
     */
    private VersionPreviewFragment injectVersionPreviewFragment(VersionPreviewFragment instance) {
      VersionPreviewFragmentMembersInjector.injectDownloadManagerHelper(instance, downloadManagerHelper());
      VersionPreviewFragmentMembersInjector.injectBaseUrlProvider(instance, baseUrlProvider());
      return instance;
    }

    @Override
    public Picasso picassoNoEncryption() {
      return providePicassoNoEncryptionProvider.get();
    }

    @Override
    public Picasso picasso() {
      return providePicassoProvider.get();
    }

    @Override
    public void inject(PreviewRowsLoader loader) {
      injectPreviewRowsLoader(loader);
    }

    /**
     * The files service is fetched anew per injection; the context is the shared cached instance.
     */
    private PreviewRowsLoader injectPreviewRowsLoader(PreviewRowsLoader instance) {
      PreviewRowsLoaderMembersInjector.injectService(instance, filesService());
      PreviewRowsLoaderMembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    @Override
    public void inject(OpenWithChooserFragment fragment) {
      injectOpenWithChooserFragment(fragment);
    }

    /**
     * All four values are cached: the view-model provider and events logger through SingleCheck,
     * and both Rx1 schedulers through DoubleCheck.
     */
    private OpenWithChooserFragment injectOpenWithChooserFragment(OpenWithChooserFragment instance) {
      OpenWithChooserBaseFragmentMembersInjector.injectOpenWithChooserViewModelsProvider(instance, openWithChooserViewModelsProvider.get());
      OpenWithChooserBaseFragmentMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      OpenWithChooserBaseFragmentMembersInjector.injectMainScheduler(instance, provideMainThreadSchedulerProvider.get());
      OpenWithChooserBaseFragmentMembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(MicrosoftApp2AppAuthActivity activity) {
    }

    @Override
    public void inject(WelsafenAppObj app) {
      injectWelsafenAppObj(app);
    }

    /**
     * Sets eighteen members on the app object. Only the action handler and restrictions provider
     * are built new for this call; the rest are cached bindings shared with other consumers. The
     * first get on the session alarm manager forces the alarm manager and context to be created
     * here if nothing else has requested them yet.
     */
    private WelsafenAppObj injectWelsafenAppObj(WelsafenAppObj instance) {
      WelsafenAppMembersInjector.injectSessionAlarmManager(instance, sessionAlarmManagerProvider.get());
      WelsafenAppMembersInjector.injectGlobalFileSyncStatus(instance, provideGlobalFileSyncStatusProvider.get());
      WelsafenAppMembersInjector.injectSeldaTecStoreService(instance, provideSeldaTecServiceProvider.get());
      WelsafenAppMembersInjector.injectSeldaTecRepository(instance, provideSeldaTecRepositoryProvider.get());
      // Rx1 main, cached and IO schedulers, followed by their Rx2 counterparts. The two families
      // are separate bindings from different modules.
      WelsafenAppMembersInjector.injectMainScheduler(instance, provideMainThreadSchedulerProvider.get());
      WelsafenAppMembersInjector.injectCachedScheduler(instance, provideCachedSchedulerProvider.get());
      WelsafenAppMembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
      WelsafenAppMembersInjector.injectRx2MainThreadScheduler(instance, provideMainThreadSchedulerProvider2.get());
      WelsafenAppMembersInjector.injectRx2CachedScheduler(instance, provideCachedSchedulerProvider2.get());
      WelsafenAppMembersInjector.injectRx2IoScheduler(instance, provideIoSchedulerProvider2.get());
      WelsafenAppMembersInjector.injectStateForRefresh(instance, provideStateForRefreshProvider.get());
      WelsafenAppMembersInjector.injectIntentStateForRefresh(instance, provideIntentStateForRefreshProvider.get());
      WelsafenAppMembersInjector.injectExecutor(instance, fileRefreshExecutorServiceProvider.get());
      WelsafenAppMembersInjector.injectRefreshByStateSubject(instance, provideRefreshByStateSubjectProvider.get());
      WelsafenAppMembersInjector.injectRefreshByPathSubject(instance, provideRefreshByPathSubjectProvider.get());
      WelsafenAppMembersInjector.injectRefreshStateSubject(instance, provideRefreshStateSubjectProvider.get());
      WelsafenAppMembersInjector.injectActionHandler(instance, notificationsActionHandler());
      WelsafenAppMembersInjector.injectRestrictionsProvider(instance, restrictionsProvider());
      return instance;
    }

    @Override
    public OneSignalConfigurator oneSignalConfigurator() {
      return provideOneSignalConfiguratorProvider.get();
    }

    @Override
    public void inject(OpenFileFragment fragment) {
      injectOpenFileFragment(fragment);
    }

    /**
     * The decryptor and file-row lookup are fetched at injection time and null-checked. A null
     * from the open-file component stops injection with a NullPointerException after the logger
     * and files service have already been set.
     */
    private OpenFileFragment injectOpenFileFragment(OpenFileFragment instance) {
      OpenFileFragmentMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      OpenFileFragmentMembersInjector.injectFilesService(instance, filesService());
      OpenFileFragmentMembersInjector.injectDecryptor(instance, Preconditions.checkNotNullFromComponent(openFileComponent.decryptor()));
      OpenFileFragmentMembersInjector.injectFileRowsDb(instance, Preconditions.checkNotNullFromComponent(openFileComponent.fileRowsDb()));
      return instance;
    }

    /**
     * Delegates on each call with no caching, so whatever openFileComponent returns at that moment
     * is passed on after the null check.
     */
    @Override
    public FileDecryptor decryptor() {
      return Preconditions.checkNotNullFromComponent(openFileComponent.decryptor());
    }

    @Override
    public FileRowLookup fileRowsDb() {
      return Preconditions.checkNotNullFromComponent(openFileComponent.fileRowsDb());
    }

    @Override
    public void inject(SearchMarkForOfflineHelper helper) {
      injectSearchMarkForOfflineHelper(helper);
    }

    /**
     * Gets its own selector tree from downloadHelperProvider().
     * FragmentDirectoryMarkForOfflineHelper and UPFolderMarkForOfflineHelper are wired the same
     * way.
     */
    private SearchMarkForOfflineHelper injectSearchMarkForOfflineHelper(
        SearchMarkForOfflineHelper instance) {
      SearchMarkForOfflineHelperInjector.injectDownloadHelperProvider(instance, downloadHelperProvider());
      return instance;
    }

    @Override
    public void inject(FragmentDirectoryMarkForOfflineHelper helper) {
      injectFragmentDirectoryMarkForOfflineHelper(helper);
    }

    private FragmentDirectoryMarkForOfflineHelper injectFragmentDirectoryMarkForOfflineHelper(
        FragmentDirectoryMarkForOfflineHelper instance) {
      FragmentDirectoryMarkForOfflineHelperMembersInjector.injectDownloadHelperProvider(instance, downloadHelperProvider());
      return instance;
    }

    @Override
    public void inject(FilePickerProxy proxy) {
      injectFilePickerProxy(proxy);
    }

    private FilePickerProxy injectFilePickerProxy(FilePickerProxy instance) {
      FilePickerProxyMembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(FetchingMediaPreviewFragment fragment) {
      injectFetchingMediaPreviewFragment(fragment);
    }

    /**
     * The URL repository is rebuilt per injection; the scheduling factory is the one cached
     * SchedulerProvider.
     */
    private FetchingMediaPreviewFragment injectFetchingMediaPreviewFragment(
        FetchingMediaPreviewFragment instance) {
      FetchingMediaPreviewFragmentMembersInjector.injectUrlRepo(instance, mediaUrlRepository());
      FetchingMediaPreviewFragmentMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
      return instance;
    }

    @Override
    public ExifOrientationReader imageUtils() {
      return provideImageUtilsProvider.get();
    }

    @Override
    public void inject(ActionsStarter starter) {
      injectActionsStarter(starter);
    }

    /**
     * Sets eight members. The files service, snapshot, user settings provider and local storage
     * repository are obtained anew on each injection. The logger, context, permissions service and
     * scheduling factory are the shared cached objects.
     */
    private ActionsStarter injectActionsStarter(ActionsStarter instance) {
      ActionsStarterMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      ActionsStarterMembersInjector.injectContext(instance, provideContextProvider.get());
      ActionsStarterMembersInjector.injectFilesService(instance, filesService());
      ActionsStarterMembersInjector.injectAutoFolderUpdateSnapshotStream(instance, autoFolderUpdateSnapshotStream());
      ActionsStarterMembersInjector.injectUserSettingsProvider(instance, userSettingsProvider());
      ActionsStarterMembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
      ActionsStarterMembersInjector.injectLocalStorageRepository(instance, localStorageRepository());
      ActionsStarterMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
      return instance;
    }

    @Override
    public MainThreadHandler mainThreadHandler() {
      return mainThreadHandlerProvider.get();
    }

    @Override
    public void inject(OfflineActionsStarter starter) {
      injectOfflineActionsStarter(starter);
    }

    /**
     * Repeats the eight ActionsStarter injections for the inherited members, then sets the
     * OfflineActionsStarter members. localStorageRepository() runs twice, so the inherited and
     * subclass fields are filled by separate calls. Context and scheduling factory are the same
     * cached objects in both places. Picasso here is the providePicassoProvider binding, not
     * picassoNoEncryption().
     */
    private OfflineActionsStarter injectOfflineActionsStarter(OfflineActionsStarter instance) {
      ActionsStarterMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
      ActionsStarterMembersInjector.injectContext(instance, provideContextProvider.get());
      ActionsStarterMembersInjector.injectFilesService(instance, filesService());
      ActionsStarterMembersInjector.injectAutoFolderUpdateSnapshotStream(instance, autoFolderUpdateSnapshotStream());
      ActionsStarterMembersInjector.injectUserSettingsProvider(instance, userSettingsProvider());
      ActionsStarterMembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
      ActionsStarterMembersInjector.injectLocalStorageRepository(instance, localStorageRepository());
      ActionsStarterMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
      OfflineActionsStarterMembersInjector.injectLocalStorageRepository(instance, localStorageRepository());
      OfflineActionsStarterMembersInjector.injectContext(instance, provideContextProvider.get());
      OfflineActionsStarterMembersInjector.injectSchedulingFactory(instance, schedulingFactoryProvider.get());
      OfflineActionsStarterMembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    @Override
    public void inject(PreviewMarkForOfflineHelper helper) {
      injectPreviewMarkForOfflineHelper(helper);
    }

    /**
     * Receives a DownloadToDiskHelper directly, with no selector and no OfflineDownloaderImpl.
     */
    private PreviewMarkForOfflineHelper injectPreviewMarkForOfflineHelper(
        PreviewMarkForOfflineHelper instance) {
      PreviewMarkForOfflineHelperMembersInjector.injectDownloadToDiskHelper(instance, downloadToDiskHelper());
      return instance;
    }

    @Override
    public void inject(OpenIn360PreviewActivity activity) {
      injectOpenIn360PreviewActivity(activity);
    }

    private OpenIn360PreviewActivity injectOpenIn360PreviewActivity(OpenIn360PreviewActivity instance
    ) {
      OpenIn360PreviewActivityMembersInjector.injectPreviewImageLoader(instance, previewImageLoader());
      return instance;
    }

    @Override
    public void inject(UPFolderMarkForOfflineHelper helper) {
      injectUPFolderMarkForOfflineHelper(helper);
    }

    private UPFolderMarkForOfflineHelper injectUPFolderMarkForOfflineHelper(
        UPFolderMarkForOfflineHelper instance) {
      UPFolderMarkForOfflineHelperMembersInjector.injectDownloadHelperProvider(instance, downloadHelperProvider());
      return instance;
    }

    /**
     * Pulls in a new DownloadManagerHelper, the cached context and a new CfsTokenProvider. The
     * DownloadManagerHelper itself brings a new SessionTokenProvider.
     */
    private DownloadToDiskHelper injectDownloadToDiskHelper(DownloadToDiskHelper instance) {
      DownloadMembersInjector.injectDownloadManagerHelper(instance, downloadManagerHelper());
      DownloadMembersInjector.injectContext(instance, provideContextProvider.get());
      DownloadMembersInjector.injectBaseUrlProvider(instance, baseUrlProvider());
      return instance;
    }

    /**
     * Both helpers are built during this call, so neither is shared with another selector.
     */
    private DownloadHelperSelector injectDownloadHelperProvider(DownloadHelperSelector instance) {
      DownloadHelperSelectorMembersInjector.injectDownloadToDiskHelper(instance, downloadToDiskHelper());
      DownloadHelperSelectorMembersInjector.injectMarkForOfflineHelper(instance, downloadAsMarkedOfflineHelper());
      return instance;
    }

    /**
     * Besides the context, the DownloadManager is the only cached member; the access-token
     * provider is constructed with new on each call.
     */
    private DownloadManagerHelper injectDownloadManagerHelper(DownloadManagerHelper instance) {
      DownloadManagerHelperMembersInjector.injectContext(instance, provideContextProvider.get());
      DownloadManagerHelperMembersInjector.injectAccessTokenProvider(instance, accessTokenProvider());
      DownloadManagerHelperMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
      return instance;
    }

    private FileRowResolver injectStorage(FileRowResolver instance) {
      FileRowResolverMembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Sets five members. storage() and userSettingsProvider() build new objects; the decryptor
     * comes from the open-file component and throws if null.
     */
    private StreamUrlRepository injectMediaUrlRepository(StreamUrlRepository instance) {
      StreamUrlRepositoryMembersInjector.injectFilesService(instance, filesService());
      StreamUrlRepositoryMembersInjector.injectContext(instance, provideContextProvider.get());
      StreamUrlRepositoryMembersInjector.injectDecryptor(instance, Preconditions.checkNotNullFromComponent(openFileComponent.decryptor()));
      StreamUrlRepositoryMembersInjector.injectUserSettings(instance, userSettingsProvider());
      StreamUrlRepositoryMembersInjector.injectStorage(instance, storage());
      return instance;
    }

    private OfflineFileManager injectLocalStorageRepository(OfflineFileManager instance) {
      OfflineFileManager_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(). Each setter rejects null at once with a NullPointerException
   * and returns the builder for chaining. Calling a setter again replaces the earlier module.
   */
  public static final class ApplicationComponentBuilder {
    private AppModule applicationModule;

    private Rx1Module rx1Module;

    private Rx2Module rx2Module;

    private SeldaTecModule seldaTecModule;

    private RefreshModule refreshModule;

    private OpenFileComponent2 openFileComponent;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponentBuilder rx1Module(Rx1Module rx1Module) {
      this.rx1Module = Preconditions.checkNotNull(rx1Module);
      return this;
    }

    public ApplicationComponentBuilder rx2Module(Rx2Module rx2Module) {
      this.rx2Module = Preconditions.checkNotNull(rx2Module);
      return this;
    }

    public ApplicationComponentBuilder seldaTecModule(SeldaTecModule seldaTecModule) {
      this.seldaTecModule = Preconditions.checkNotNull(seldaTecModule);
      return this;
    }

    public ApplicationComponentBuilder refreshModule(RefreshModule refreshModule) {
      this.refreshModule = Preconditions.checkNotNull(refreshModule);
      return this;
    }

    public ApplicationComponentBuilder openFileComponent(OpenFileComponent2 openFileComponent) {
      this.openFileComponent = Preconditions.checkNotNull(openFileComponent);
      return this;
    }

    /**
     * Requires applicationModule and openFileComponent, and throws IllegalStateException naming
     * the missing class otherwise. The other four modules default to instances made with no
     * arguments.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
      // Defaults are written back into the builder fields, so calling build() twice reuses the
      // same default modules. The two components still cache their bindings separately; each gets,
      // for example, its own DoubleCheck context provider.
      if (rx1Module == null) {
        rx1Module = new Rx1Module();
      }
      if (rx2Module == null) {
        rx2Module = new Rx2Module();
      }
      if (seldaTecModule == null) {
        seldaTecModule = new SeldaTecModule();
      }
      if (refreshModule == null) {
        refreshModule = new RefreshModule();
      }
      // Checked after the defaults are filled. A builder missing only openFileComponent therefore
      // already has its default modules stored when the exception is thrown.
      Preconditions.checkBuilderRequirement(openFileComponent, OpenFileComponent2.class);
      return new ApplicationComponentImpl(applicationModule, rx1Module, rx2Module, seldaTecModule, refreshModule, openFileComponent);
    }
  }
}
