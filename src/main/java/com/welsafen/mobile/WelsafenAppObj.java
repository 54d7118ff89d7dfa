/*
 * Starts the application process and then serves as a process-wide access point for shared
 * services and schedulers. onCreate starts Koin first, then builds the Dagger components, injects
 * this object's fields, registers broadcast receivers and a network callback, and starts
 * background services. The static appObject, context and dirHelperInitializer fields are set
 * partway through that sequence, so the static helpers that read them only work once onCreate has
 * passed those steps. Suppliers handed to the upload module and to ClientInfo call back into the
 * static getters, so those values are read when used rather than fixed at startup. The onError and
 * logout overloads share one teardown order: pause uploads, cancel sync jobs, stop the SeldaTec
 * helper, then log users out and either route to login or clear the activity stack.
 */
package com.welsafen.mobile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.resources5.AccountKoinModule;
import app.di3.AdminAccessModulesKt;
import app.di.admin.AdminAccessModules;
import app.di4.AiAssistantModules;
import aiassistant.AiSummaryApiModules;
import app.cfs.CfsUrls;
import app.di2.AppComponent;
import app.di2.DaggerAppComponent;
import app.di2.DaggerUniversalPreviewComponent;
import app.di2.LoginComponent;
import app.di2.OpenFileComponent;
import app.di2.UniversalPreviewComponent;
import app.di2.ViewModelComponent;
import auth.UrlNormalizer;
import autocad.AutocadModule;
import app.autoupload.AutoUploadRepository;
import app.autoupload.di.AutouploadComponent;
import app.autoupload.di.DaggerAutouploadComponent;
import app.autoupload.di2.AutouploadModule;
import comments.di.CommentsModuleKt;
import app.garverio.GarveRioKoinModule;
import app.filesync.di.DaggerFileSyncComponent;
import app.filesync.di.FileSyncComponent;
import app.filesync.di.FileSyncModule;
import app.geofences.GeofencesDaoModuleKt;
import app.logging2.KoinAndroidLogger;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.context.DefaultContextExtKt;
import timber.log.Timber;
import logtrees.LogTreeFactory;
import app.migration.MigrationModule;
import app.core.ClientInfoHolder;
import app.common.util.NetworkStatus;
import app.notifications.di.NotificationsDi;
import app.photolocation.LocalizationServiceFactory;
import app.projectfolders.di.ProjectFoldersModuleKt;
import app.resources9.AppResources;
import app.resources11.SelectorDi;
import session2.SessionModules;
import app.settings.di.SettingsModuleKt;
import settings.di.SettingsKoinModules;
import app.di.SeltaRiaModules;
import dalbetor.SeltaRiaModule;
import uploadlink.UploadLinkModule;
import usermanager.UserManagerModule;
import viewer.permission.ViewerOnlyPermissionModuleKt;
import workflow.WorkflowModule;

import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.analytics.koin.AnalyticsKoinModule;
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter;
import com.welsafen.autoupload.widget.sync.SyncPath;
import com.welsafen.bookmarks.BookmarksModule;
import com.welsafen.bookmarks.api.BookmarksModuleKt;
import com.welsafen.commons.di.DispatcherModule;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.core.http.ClientInfo;
import com.welsafen.createupdate.core.di.CreateUploadModuleKt;
import com.welsafen.esignature.SignatureModule;
import com.welsafen.esignature.api.ApiModuleKt;
import com.welsafen.explore.ExploreModuleKt;
import com.welsafen.geofences.di.GeofencesModuleKt;
import com.welsafen.geofencesservice.di.GeofencesServiceModuleKt;
import com.welsafen.geolocalization.LocalizationFetcher;
import com.welsafen.legacy.LegacyModuleHolder;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.legacy.upload.ApplicationLegacyUploadIntegration;
import com.welsafen.linkfiles.di.LinkFilesModuleKt;
import com.welsafen.listing.ListingModule;
import com.welsafen.listing.ListingModuleKt;
import com.welsafen.mobile.account.AccountIntegrationModuleKt;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.services.RemoteWipeService;
import com.welsafen.mobile.api.services.WorkgroupService;
import com.welsafen.mobile.seldatec.SeldaTecJobServiceHelper;
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent;
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository;
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.dependencies.module.AppModule;
import com.welsafen.mobile.dependencies.module.AuthModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.OpenFileModule;
import com.welsafen.mobile.dependencies.module.RxModule;
import com.welsafen.mobile.dependencies.module.AppServicesModule;
import com.welsafen.mobile.details.DetailsModuleKt;
import com.welsafen.mobile.domainswitching.LinkedDomainHelper;
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationManager;
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationReceiver;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager;
import com.welsafen.mobile.filesync.utils.RxExtensionsKt;
import com.welsafen.mobile.filesync.utils.SyncDialogController;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.koin.AppModuleKt;
import com.welsafen.mobile.koin.AutocadIntegrationModuleKt;
import com.welsafen.mobile.koin.DirectoryDbHelperModuleKt;
import com.welsafen.mobile.koin.DragDropIntegrationModuleKt;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.koin.FolderSwitcherProviderModuleKt;
import com.welsafen.mobile.koin.IntentIntegrationModuleKt;
import com.welsafen.mobile.koin.MasterModuleProvider;
import com.welsafen.mobile.koin.ModuleInitializer;
import com.welsafen.mobile.koin.PermissionsModuleProvider;
import com.welsafen.mobile.koin.PicassoKoinModule;
import com.welsafen.mobile.koin.ProjectFolderSyncModuleKt;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.koin.ServicesModuleKt;
import com.welsafen.mobile.koin.SessionControllerModuleKt;
import com.welsafen.mobile.koin.SettingsControllerModuleKt;
import com.welsafen.mobile.koin.TemplatesApiModuleKt;
import com.welsafen.mobile.koin.UiIntegrationsModuleKt;
import com.welsafen.mobile.koin.UploadLinksIntegrationModuleKt;
import com.welsafen.mobile.koin.UserInfoModuleKt;
import com.welsafen.mobile.koin.WorkgroupModuleKt;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.pushmanager.NotificationChannelManager;
import com.welsafen.mobile.notifications.pushmanager.NotificationDismissedReceiver;
import com.welsafen.mobile.notifications.pushmanager.PushManager;
import com.welsafen.mobile.notifications.routing.NotificationActionHandler;
import com.welsafen.mobile.offlinesync.NetworkChangeCallback;
import com.welsafen.mobile.offlinesync.NetworkChangeReceiver;
import com.welsafen.mobile.persistance.DirDbHelperProvider;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.persistance.DirectoryDbHelperSource;
import com.welsafen.mobile.preview.ToastHelper;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import com.welsafen.mobile.utils.AnalyticsInitializer;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ShortcutPinnedReceiver;
import com.welsafen.mobile.view.SessionTimeoutManager;
import com.welsafen.mobile.workflow.WorkflowIntegrationModuleKt;
import com.welsafen.notifications.NotificationsModule;
import com.welsafen.notifications.api.NotificationsApiModule;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.prefs.koin.PrefsKoinModule;
import com.welsafen.refresh.RefreshState;
import com.welsafen.refresh.ValueStore;
import com.welsafen.refresh.file.RefreshFileStateHandler;
import com.welsafen.remotewipe.UnauthorizedAccess;
import com.welsafen.scheduler.WelsafenJobScheduler;
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import com.welsafen.sng.notifications.api.SngNotificationsApiModule;
import com.welsafen.session.Session;
import com.welsafen.templates.di.TemplatesModuleKt;
import com.welsafen.upload.UploadIntegration;
import com.welsafen.upload.UploadIntegrationModuleKt;
import com.welsafen.upload.UploadNotificationManager;
import com.welsafen.upload.UploadSession;
import com.welsafen.upload.ui.UploadKoinModule;
import com.welsafen.uploadlinks.di.UploadLinksModuleKt;
import com.welsafen.user.User2;
import com.welsafen.user.UserManagerExtensionsKt;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.koin.core.KoinApplication;
import org.koin.java.KoinJavaComponent;

import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DirectoryDbHelperSource by delegating to the static dirHelperInitializer, so
 * getDirectoryDbHelper only works after onCreate has built that provider.
 */
public class WelsafenAppObj extends Application implements DirectoryDbHelperSource {
    /**
     * Handed to ClientInfo through a supplier in initMultiplatformCore.
     */
    public static final String APP_VERSION = "8.54.0";

    /**
     * Assigned in onCreate from getBaseContext, right after Koin starts. plantTrees,
     * initWidgetUpdater and startSeldaTecService read this static rather than this, so they must
     * run after that assignment.
     */
    public static Context context;
    /**
     * Passes a row list to the image pager through setRowsForImgPager and getRowsForImgPager. It
     * is null until a setter runs, and it holds the caller's list reference as given.
     */
    private static ArrayList<FileRow> mImagePagerRows;
    /**
     * Replaced with a new empty table on every onCreate.
     */
    protected static Hashtable<String, Integer> tempMultiUploadSelects;

    /**
     * Assigned in onCreate only after the Dagger injection and scheduler setup. Every static
     * provide, start and stop helper dereferences it, so calling one of them before that point
     * throws NullPointerException.
     */
    public static WelsafenAppObj appObject;

    /**
     * Reset to false in onCreate and changed only through setIsThirdPartyContentPicker.
     */
    private static boolean isThirdPartyContentPicker = false;

    protected AppComponent component;

    /**
     * Created eagerly in onCreate, which also pulls the sync helper, the notification manager and
     * the dismiss helper from it. getFileSyncComponent builds one only if this is still null.
     */
    private FileSyncComponent fileSyncComponent;

    /**
     * Built lazily by getLoginComponent from the LoginComponent builder and kept for later calls.
     */
    private ViewModelComponent loginComponent;

    /**
     * Built lazily on top of component, so its first access must come after onCreate has built the
     * app component.
     */
    private UniversalPreviewComponent universalPreviewComponent;

    private FileSyncHelper fileSyncHelper;

    private FileSyncNotificationManager fileSyncNotificationManager;

    private SyncDialogController fileSyncDismissHelper;

    private WelsafenJobScheduler welsafenJobScheduler;

    /**
     * Created lazily by getMetadataCreator. isLocationInitialized reports whether that has
     * happened yet.
     */
    private LocalizationFetcher metadataCreator;

    /**
     * Both getLocation and initWidgetUpdater ask this module for the autoupload data provider. It
     * is also the module the AutouploadComponent is built with.
     */
    private AutouploadModule autouploadModule;

    private AutouploadComponent autouploadComponent;
    public RefreshFileStateHandler executor;

    @Inject
    GlobalFileSyncStatusManager globalFileSyncStatus;

    private AutouploadWidgetPresenter widgetUpdater;

    @Inject
    rx.Scheduler ioScheduler;

    @Inject
    rx.Scheduler mainScheduler;

    @Inject
    rx.Scheduler cachedScheduler;

    /**
     * refreshCurrentFileState pushes a Unit here only when stateForRefresh holds a row.
     */
    @Inject
    Subject<Unit, Unit> refreshByStateSubject;

    @Inject
    Subject<String, String> refreshByPathSubject;

    /**
     * Told the session is paused when onTrimMemory reports that the UI was hidden.
     */
    @Inject
    SessionTimeoutManager sessionAlarmManager;

    @Inject
    NotificationActionHandler actionHandler;

    @Inject
    @Named("rx2IoScheduler")
    io.reactivex.Scheduler rx2IoScheduler;

    @Inject
    @Named("rx2MainThreadScheduler")
    io.reactivex.Scheduler rx2MainThreadScheduler;

    @Inject
    @Named("rx2CachedScheduler")
    io.reactivex.Scheduler rx2CachedScheduler;

    /**
     * Exposed statically through provideRefreshStateSubject.
     */
    @Inject
    Subject<RefreshState, RefreshState> refreshStateSubject;

    /**
     * Exposed through provideState, and checked for emptiness by refreshCurrentFileState.
     */
    @Inject
    ValueStore<FileRow> stateForRefresh;

    @Inject
    ValueStore<Intent> intentStateForRefresh;

    /**
     * Read by readEntitlementToken and readMultiplatformEntitlementToken, which feed the upload
     * module supplier and the ClientInfo supplier respectively.
     */
    @Inject
    EntitlementRestrictions restrictionsProvider;

    /**
     * Written to by the static insert helper.
     */
    @Inject
    SeldaTecStoreService seldaTecStoreService;

    @Inject
    SeldaTecRepository seldaTecRepository;

    /**
     * Static, and set in onCreate after appObject. getDirDbHelper, getDirectoryDbHelper and
     * closeDbHelper all dereference it.
     */
    private static DirDbHelperProvider dirHelperInitializer;

    /**
     * Static entry point for callers that have no instance. The null guard lives in
     * stopSeldaTecService.
     */
    public static void stopSeldaTec() {
        appObject.stopSeldaTecService();
    }

    /**
     * Works from any Context of this process, because getApplicationContext returns the
     * Application instance. The cast fails if the process runs a different Application class.
     */
    public static WelsafenAppObj get(Context context) {
        return (WelsafenAppObj) context.getApplicationContext();
    }

    public static WelsafenAppObj getWelsafenAppObj(Application application) {
        return (WelsafenAppObj) application;
    }

    /**
     * Reaches the same provider as getDirectoryDbHelper, but through a static call.
     */
    @Deprecated
    public static DirectoryDbHelper getDirDbHelper() {
        return dirHelperInitializer.get();
    }

    /**
     * Delegates to readApiHostname. ClientInfo also uses it as its hostname supplier.
     */
    public static String getApiHostname() {
        return readApiHostname();
    }

    /**
     * Delegates to readApiToken. ClientInfo also uses it as its token supplier.
     */
    public static String getApiToken() {
        return readApiToken();
    }

    /**
     * Takes the instance explicitly because the token comes from the injected restrictionsProvider
     * on that object.
     */
    public static String getEntitlementToken(WelsafenAppObj application) {
        return application.readEntitlementToken();
    }

    /**
     * Feeds the ClientInfo entitlement supplier. It reads the same provider method as
     * getEntitlementToken.
     */
    public static String getMultiplatformEntitlementToken(WelsafenAppObj application) {
        return application.readMultiplatformEntitlementToken();
    }

    public static String getMultiplatformSessionId() {
        return readMultiplatformSessionId();
    }

    public static String getUploadSessionId() {
        return readUploadSessionId();
    }

    /**
     * Returns Boolean.FALSE on every call. It is passed as the last supplier to the upload module.
     */
    public static Boolean getUploadFlag() {
        return falseUploadFlag();
    }

    /**
     * Returns Boolean.FALSE on every call. It is passed as the last supplier to ClientInfo.
     */
    public static Boolean getMultiplatformFlag() {
        return falseMultiplatformFlag();
    }

    /**
     * Reads the AppsDefinition preference from the current-user prefs manager on each call. Both
     * the upload module and ClientInfo receive it as a method reference.
     */
    public static String provideAppsDefinition() {
        return ServiceLocator.getLegacyCurrentUserPrefsManager().get(UserPrefs.AppsDefinition.INSTANCE);
    }

    // Audit Gaps
    public static void insert(SeldaTecEvent seldaTecEvent) {
        // Forwards the event to the injected store service. Because it goes through appObject, it
        // fails if called before onCreate reaches that assignment.
        appObject.seldaTecStoreService.insert(seldaTecEvent);
    }

    /**
     * Has the Java-side shape of a Kotlin suspend function, taking a Continuation and returning
     * Object. That shape lets onError pass it to LegacySupportCoroutine.suspendCall.
     */
    public static Object resolveRemoteWipe(User2 user, Continuation continuation) {
        return resolveUnauthorized(user, continuation);
    }

    /**
     * Returns the injected repository through appObject. It is null-safe only after onCreate has
     * set appObject.
     */
    public static SeldaTecRepository provideSeldaTecRepository() {
        return appObject.seldaTecRepository;
    }

    public static ValueStore<Intent> provideIntentState() {
        return appObject.intentStateForRefresh;
    }

    /**
     * Static form of getLocation. The caller owns the returned Disposable.
     */
    public static Disposable provideLocation(String filePath) {
        return appObject.getLocation(filePath);
    }

    public static NotificationActionHandler provideNotificationsActionHandler() {
        return appObject.actionHandler;
    }

    /**
     * Same instance source as the instance method picasso.
     */
    public static Picasso providePicasso() {
        return appObject.component.picasso();
    }

    public static Subject<RefreshState, RefreshState> provideRefreshStateSubject() {
        return appObject.refreshStateSubject;
    }

    public static rx.Scheduler provideRx1CachedScheduler() {
        return appObject.cachedScheduler;
    }

    public static rx.Scheduler provideRx1IoScheduler() {
        return appObject.ioScheduler;
    }

    public static rx.Scheduler provideRx1MainThreadScheduler() {
        return appObject.mainScheduler;
    }

    public static io.reactivex.Scheduler provideRx2IoScheduler() {
        return appObject.rx2IoScheduler;
    }

    public static io.reactivex.Scheduler provideRx2MainThreadScheduler() {
        return appObject.rx2MainThreadScheduler;
    }

    public static ValueStore<FileRow> provideState() {
        return appObject.stateForRefresh;
    }

    /**
     * Static entry point. Each call creates a new SeldaTec helper; see startSeldaTecService.
     */
    public static void startSeldaTec() {
        appObject.startSeldaTecService();
    }

    /**
     * Uses the file sync helper that onCreate pulled from the file sync component.
     */
    public static void startOldUpload() {
        appObject.fileSyncHelper.startUpload();
    }

    public static void stopOldUpload() {
        appObject.fileSyncHelper.stopUpload();
    }

    /**
     * Looked up on each call, so it reflects whichever user the legacy user manager holds at that
     * moment, which may be null.
     */
    private User2 currentUser() {
        return ServiceLocator.getLegacyUserManager().current();
    }

    /**
     * Both entitlement readers return restrictionsProvider.getEntitlementAuthToken. They throw if
     * called before injection has set restrictionsProvider.
     */
    private String readEntitlementToken() {
        return restrictionsProvider.getEntitlementAuthToken();
    }

    private String readMultiplatformEntitlementToken() {
        return restrictionsProvider.getEntitlementAuthToken();
    }

    /**
     * Values are passed as method references, so they are read each time they are used rather than
     * when Koin starts. The entitlement supplier reads restrictionsProvider, which is null until
     * onCreate has run inject(this). Host and token are looked up for the upload's user and domain.
     */
    private Module buildUploadIntegrationModule() {
        // The arguments are positional. The three trailing suppliers give the apps definition, the
        // upload session id and the upload flag.
        return UploadIntegrationModuleKt.getUploadIntegrationModule(
                this, LoginActivity.class, new ApplicationLegacyUploadIntegration(),
                CfsUrls::getCfsUrl, CfsUrls::getCfsAccessToken, () -> getEntitlementToken(this),
                WelsafenAppObj::provideAppsDefinition, WelsafenAppObj::getUploadSessionId, WelsafenAppObj::getUploadFlag
        );
    }

    /**
     * Depends on getApplicationComponent, so the app component must already exist.
     * AppServicesModule is supplied as the universal preview module.
     */
    private UniversalPreviewComponent initUniversalPreviewComponent() {
        return DaggerUniversalPreviewComponent.builder().
                applicationComponent(getApplicationComponent()).universalPreviewModule(new AppServicesModule(this)).build();
    }

    private void initWidgetUpdater() {
        // Reads the static context and autouploadModule, both of which onCreate sets before
        // calling this.
        widgetUpdater = new AutouploadWidgetPresenter(context, autouploadModule.getAutouploadDataProvider());
    }

    private boolean isInitLocationFromApplication() {
        return ServiceLocator.getLegacyDevicePrefsManager()
                .get(DevicePrefs.InitLocationFromApplication.INSTANCE).booleanValue();
    }

    /**
     * Runs when localization completes. It marks the file ready in the repository, then posts
     * SyncPath on the default EventBus so subscribers pick up that path. If readyForUpload throws,
     * the post and the log line are skipped.
     */
    private static void publishLocation(
            AutoUploadRepository provider,
            String filePath
    ) throws Exception {
        provider.readyForUpload(filePath);
        EventBus.getDefault().post(new SyncPath(filePath));
        Timber.tag("Geolocalization").d("Localization for autoupload photo created, item added to db");
    }

    /**
     * The geolocation stream's onNext value carries nothing this class needs, so it is dropped.
     */
    private static void ignoreGeolocationDone(Unit unit) throws Exception {
    }

    /**
     * Logs only the localized message. An error ends the stream, so the completion path never runs
     * and the file is not marked ready.
     */
    private static void logLocationError(Throwable err) throws Exception {
        Timber.tag("Geolocalization").d("Error while preparing location for file: %s", err.getLocalizedMessage());
    }

    private static Boolean falseUploadFlag() {
        return Boolean.FALSE;
    }

    private static Boolean falseMultiplatformFlag() {
        return Boolean.FALSE;
    }

    /**
     * Reached through getApiToken and the ClientInfo token supplier. getService is called on the
     * singleton before the token is read.
     */
    private static String readApiToken() {
        FileSystemServiceProvider.getInstance().getService();
        return FileSystemServiceProvider.getInstance().getToken();
    }

    private static String readApiHostname() {
        FileSystemServiceProvider.getInstance().getService();
        return FileSystemServiceProvider.getInstance().getHostname();
    }

    /**
     * Resolved from Koin on each call, so it needs Koin started and returns whichever session id
     * is current at that moment.
     */
    private static String readUploadSessionId() {
        return ((Session) KoinJavaComponent.get(Session.class)).getSessionId();
    }

    private static String readMultiplatformSessionId() {
        return ((Session) KoinJavaComponent.get(Session.class)).getSessionId();
    }

    /**
     * Resolves UnauthorizedAccess from Koin for each call and hands back its result object
     * unchanged.
     */
    private static Object resolveUnauthorized(User2 user, Continuation continuation) {
        return ((UnauthorizedAccess) KoinJavaComponent.get(UnauthorizedAccess.class)).resolve(user, continuation);
    }

    /**
     * Emits only when a FileRow is stored for refresh. With an empty store nothing is emitted, so
     * refresh subscribers never fire without a row to act on.
     */
    public static void refreshCurrentFileState() {
        if (!appObject.stateForRefresh.isEmpty()) {
            appObject.refreshByStateSubject.onNext(Unit.INSTANCE);
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerHomePagePinReceiver() {
        final IntentFilter shortcutPinnedFilter = new IntentFilter("android.intent.action.CREATE_SHORTCUT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new ShortcutPinnedReceiver(), shortcutPinnedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new ShortcutPinnedReceiver(), shortcutPinnedFilter);
        }
    }

    /**
     * Watches connectivity in two ways: the CONNECTIVITY_CHANGE broadcast through
     * NetworkChangeReceiver, and a ConnectivityManager callback through NetworkChangeCallback.
     */
    private void registerNetworkStateReceiver() {
        final IntentFilter mNetworkStateFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(new NetworkChangeReceiver(), mNetworkStateFilter);
        NetworkChangeCallback networkCallback = new NetworkChangeCallback(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the system service comes back null, only the broadcast receiver is active and the
        // callback is never registered.
        if (connectivityManager != null) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .build();
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerNotificationReceivers() {
        final IntentFilter notificationDismissedFilter = new IntentFilter("com.welsafen.NOTIFICATION_DISMISSED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new NotificationDismissedReceiver(), notificationDismissedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new NotificationDismissedReceiver(), notificationDismissedFilter);
        }

        final IntentFilter fileSyncFilter = new IntentFilter("com.welsafen.NOTIFICATION_DISMISSED_FILE_SYNC");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new FileSyncNotificationReceiver(), fileSyncFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new FileSyncNotificationReceiver(), fileSyncFilter);
        }
    }

    /**
     * Public static wrapper so that getLocation can use it as an Rx completion action.
     */
    public static void onLocationReady(AutoUploadRepository provider, String filePath) throws Exception {
        publishLocation(provider, filePath);
    }

    /**
     * Public static wrapper used as the Rx error handler in getLocation.
     */
    public static void onLocationError(Throwable err) throws Exception {
        logLocationError(err);
    }

    /**
     * Public static wrapper used as the Rx onNext handler in getLocation.
     */
    public static void onGeolocationDone(Unit unit) throws Exception {
        ignoreGeolocationDone(unit);
    }

    /**
     * Builds a synthetic 401 and routes it through onError with showLogin true and codeState
     * "Unknown". That lands in the 401 branch, which resolves remote wipe for this user and logs
     * the event.
     */
    public static void handleUnauthorized(User2 user) {
        ApiIoException error = new ApiIoException(401);
        appObject.onError(error, "Unknown", user);
    }

    /**
     * True only after the first getMetadataCreator call has built the fetcher, whether directly or
     * through getLocation.
     */
    public static boolean isLocationInitialized() {
        return appObject.metadataCreator != null;
    }

    /**
     * Writes the inverse of the stored flag, so successive calls alternate it between true and
     * false.
     */
    private void toggleInitLocationFromApplication() {
        ServiceLocator.getLegacyDevicePrefsManager()
                .set(DevicePrefs.InitLocationFromApplication.INSTANCE, !isInitLocationFromApplication());
    }

    public static boolean isThirdPartyContentPicker() {
        return isThirdPartyContentPicker;
    }

    public static void setIsThirdPartyContentPicker(boolean isThirdPartyContentPicker) {
        WelsafenAppObj.isThirdPartyContentPicker = isThirdPartyContentPicker;
    }

    public static ArrayList<FileRow> getRowsForImgPager() {
        return mImagePagerRows;
    }

    public static void setRowsForImgPager(ArrayList<FileRow> mImagePagerRows) {
        WelsafenAppObj.mImagePagerRows = mImagePagerRows;
    }

    /**
     * Throws if called before onCreate has created dirHelperInitializer. Both logout paths that
     * take a user list call it.
     */
    public void closeDbHelper() {
        dirHelperInitializer.close();
    }

    public DownloadManagerHelper downloadManagerHelper() {
        return component.downloadManagerHelper();
    }

    public AppComponent getApplicationComponent() {
        return component;
    }

    public AutouploadComponent getAutouploadComponent() {
        return autouploadComponent;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public DirectoryDbHelper getDirectoryDbHelper() {
        return dirHelperInitializer.get();
    }

    /**
     * onCreate already sets the field, so the lazy branch only matters for calls made before
     * onCreate.
     */
    public FileSyncComponent getFileSyncComponent() {
        if (fileSyncComponent == null) {
            fileSyncComponent = initFileSyncComponent();
        }
        return fileSyncComponent;
    }

    public SyncDialogController getFileSyncDismissHelper() {
        return fileSyncDismissHelper;
    }

    public FileSyncHelper getFileSyncHelper() {
        return fileSyncHelper;
    }

    public GlobalFileSyncStatusManager getGlobalFileSyncStatus() {
        return globalFileSyncStatus;
    }

    /**
     * Fetched from the app component on each call. onCreate passes it to the job scheduler.
     */
    public PushManager getGlobalPushanager() {
        return component.globalPushManager();
    }

    public WelsafenJobScheduler getJobScheduler() {
        return welsafenJobScheduler;
    }

    /**
     * The data provider is fetched once before subscribing, so the completion action uses that
     * instance. Localization runs on rx2CachedScheduler and its results are observed on
     * rx2MainThreadScheduler. For example, getLocation("/p/a.jpg") marks "/p/a.jpg" ready and
     * posts SyncPath("/p/a.jpg") on completion; on failure it only logs. Disposing the result
     * before completion stops the ready step.
     */
    public Disposable getLocation(String filePath) {
        AutoUploadRepository autouploadProvider = autouploadModule.getAutouploadDataProvider();
        return getMetadataCreator()
                .create(filePath)
                .subscribeOn(rx2CachedScheduler)
                .observeOn(rx2MainThreadScheduler)
                .subscribe(
                        WelsafenAppObj::onGeolocationDone,
                        WelsafenAppObj::onLocationError,
                        () -> onLocationReady(autouploadProvider, filePath)
                );
    }

    /**
     * Built on first use and then reused for later calls.
     */
    public ViewModelComponent getLoginComponent() {
        if (loginComponent == null) {
            loginComponent = initLoginComponent();
        }
        return loginComponent;
    }

    /**
     * The fetcher is built once by LocalizationServiceFactory and then reused. Its presence is
     * what isLocationInitialized tests.
     */
    public LocalizationFetcher getMetadataCreator() {
        if (metadataCreator == null) {
            metadataCreator = new LocalizationServiceFactory(this).create();
        }
        return metadataCreator;
    }

    /**
     * Built on first use from the app component and then reused.
     */
    public UniversalPreviewComponent getUniversalPreviewComponenet() {
        if (universalPreviewComponent == null) {
            universalPreviewComponent = initUniversalPreviewComponent();
        }
        return universalPreviewComponent;
    }

    public AutouploadWidgetPresenter getWidgetUpdater() {
        return widgetUpdater;
    }

    /**
     * OpenFileComponent is built first and supplied to the app component builder alongside
     * AppModule.
     */
    public AppComponent initAppComponent() {
        return DaggerAppComponent.builder()
                .openFileComponent(OpenFileComponent.builder().openFileModule(new OpenFileModule()).build())
                .applicationModule(new AppModule(this)).build();
    }

    public FileSyncComponent initFileSyncComponent() {
        return DaggerFileSyncComponent.builder()
                .fileSyncModule(new FileSyncModule(this)).build();
    }

    /**
     * Relies on fileSyncNotificationManager, which onCreate sets from the file sync component
     * earlier in the sequence.
     */
    public void initFileSyncNotificationManager() {
        fileSyncNotificationManager.registerListener();
    }

    /**
     * Analytics is initialized only when the stored flag is true, and the flag is then inverted.
     * For example, with a stored true the call initializes analytics and stores false. The next
     * call skips the initialization and stores true.
     */
    public void initLocation() {
        if (isInitLocationFromApplication()) {
            AnalyticsInitializer.initialize("application");
        }
        toggleInitLocationFromApplication();
    }

    /**
     * CoreModule gets this application as its context. AuthModule is passed as the login module.
     */
    public ViewModelComponent initLoginComponent() {
        return LoginComponent.builder()
                .contextModule(new CoreModule(this))
                .loginModule(new AuthModule())
                .build();
    }

    /**
     * Every field is a supplier, so ClientInfo obtains host, token, apps definition, entitlement,
     * session id and flag whenever it invokes them. The version supplier always returns
     * APP_VERSION.
     */
    public void initMultiplatformCore() {
        ClientInfo clientInfo = new ClientInfo(
                WelsafenAppObj::getApiHostname,
                WelsafenAppObj::getApiToken,
                WelsafenAppObj::provideAppsDefinition,
                () -> APP_VERSION,
                () -> getMultiplatformEntitlementToken(this),
                WelsafenAppObj::getMultiplatformSessionId,
                WelsafenAppObj::getMultiplatformFlag
        );
        ClientInfoHolder.INSTANCE.init(clientInfo);
    }

    /**
     * Each Koin instance is cast to ActivityLifecycleCallbacks, so a binding that does not
     * implement it throws ClassCastException here. Because this runs last in onCreate, the
     * callbacks see activities created after startup.
     */
    public void initSessions() {
        this.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) KoinJavaComponent.get(Session.class));
        this.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) KoinJavaComponent.get(UploadSession.class));
    }

    /**
     * Needs Koin already started. The upload integration is initialized before its notification
     * manager.
     */
    public void initUpload() {
        ((UploadIntegration) KoinJavaComponent.get(UploadIntegration.class)).init();
        ((UploadNotificationManager) KoinJavaComponent.get(UploadNotificationManager.class)).init();
    }

    /**
     * Logging is turned off (Level.NONE). Must run before any Koin lookup, which is why it is
     * the first step in onCreate.
     */
    public void initialiseKoin() {
        // The application is built with this context and the chosen logger. Nothing is resolvable
        // until startKoin runs after all modules have been added.
        KoinApplication koinApplication = KoinAndroidApplication.create(this)
                .logger(new KoinAndroidLogger(Level.NONE));

        // All modules go to ModuleInitializer in one call, in this order. Koin resolves
        // definitions when they are requested, so dropping a module shows up as a failing lookup
        // elsewhere rather than here. buildUploadIntegrationModule is evaluated at this point,
        // before injection.
        ModuleInitializer.initialiseModules(
                koinApplication,
                AppModuleKt.getAppModule(),
                RxModule.getRx3Module(),
                ServicesModuleKt.getServicesModule(),
                LegacyModuleHolder.getLegacyModule(),
                MasterModuleProvider.getMasterModule(),
                DetailsModuleKt.getDetailsModule(),
                SeltaRiaModule.getSeltaRiaDaoModule(),
                SeltaRiaModules.getSeltaRiaModule(),
                ProjectFolderSyncModuleKt.getProjectFolderSyncModule(),
                BookmarksModuleKt.getModule(),
                BookmarksModule.getModule(),
                WorkflowIntegrationModuleKt.getWorkflowIntegrationModule(),
                CreateUploadModuleKt.getCreateUploadModule(),
                WorkflowModule.getWorkflowModule(),
                PrefsKoinModule.getPrefsModule(this),
                UserInfoModuleKt.getUserInfoModule(),
                AnalyticsKoinModule.getAnalyticsModule(this),
                DirectoryDbHelperModuleKt.getDirectoryDbHelperModule(),
                FolderSwitcherProviderModuleKt.getFolderSwitcherProviderModule(),
                CommentsModuleKt.getCommentsModule(),
                WorkgroupModuleKt.getWorkgroupModule(),
                DragDropIntegrationModuleKt.getDragDropIntegrationModule(),
                GarveRioKoinModule.getGarveRioViewModelModule(),
                AccountIntegrationModuleKt.getAccountIntegrationModule(),
                AccountKoinModule.getAccountModule(),
                NotificationsDi.getNotificationsModule(),
                AutocadModule.getAutocadModule(),
                AutocadIntegrationModuleKt.getAutocadIntegrationModule(),
                UserManagerModule.getUserManagerModule(),
                MigrationModule.getMigrationModule(),
                PermissionsModuleProvider.getPermissionsModule(),
                SettingsKoinModules.getModule(),
                PicassoKoinModule.getPicassoModule(),
                UiIntegrationsModuleKt.getUiIntegrationsModule(),
                IntentIntegrationModuleKt.getIntentIntegrationModule(),
                ProjectFoldersModuleKt.getProjectFoldersApiModule(),
                ExploreModuleKt.getExploreModule(),
                TemplatesApiModuleKt.getTemplatesApiModule(),
                TemplatesModuleKt.getTemplatesModule(),
                GeofencesDaoModuleKt.geofencesDaoModule(),
                GeofencesModuleKt.getGeofencesModule(),
                GeofencesServiceModuleKt.getGeofencesServiceModule(),
                ExploreModuleKt.getExploreModule(),
                DispatcherModule.getDispatcherModule(),
                SettingsModuleKt.getSettingsModule(),
                SettingsControllerModuleKt.getSettingsControllerModule(),
                NotificationsApiModule.getModule(),
                NotificationsModule.getModule(),
                SngNotificationsApiModule.getModule(),
                SessionModules.getSessionModule(),
                SessionControllerModuleKt.getSessionControllerModule(),
                LinkFilesModuleKt.getLinkFilesModule(),
                FileIntegrationModuleKt.getFileIntegrationModule(),
                ListingModule.getListingApiModule(),
                ListingModuleKt.getNodeModule(),
                SelectorDi.getSelectorModule(),
                FileIntegrationModuleKt.getFileIntegrationModule(),

                buildUploadIntegrationModule(),
                UploadKoinModule.getUploadModule(),
                AdminAccessModules.getAdminAccessApiModule(),
                AdminAccessModulesKt.getAdminAccessModule(),

                SignatureModule.getModule(),
                ApiModuleKt.getModule(),
                UploadLinkModule.getUploadLinkApiModule(),
                UploadLinksIntegrationModuleKt.getUploadLinksIntegrationModule(),
                UploadLinksModuleKt.getUploadLinksModule(),
                ViewerOnlyPermissionModuleKt.getViewerOnlyPermissionModule(),
                AiSummaryApiModules.getAiSummaryApiModule(),
                AiAssistantModules.getAiAssistantModule()
        );

        // Registers the application globally, which is what lets KoinJavaComponent.get and the
        // ServiceLocator lookups work afterwards.
        DefaultContextExtKt.startKoin(koinApplication);
    }

    /**
     * Tears down in a fixed order: pause legacy uploads, cancel sync jobs and sign out, stop the
     * SeldaTec helper, then log out the current user. After that it shows the message and
     * refreshes the widget so it no longer shows that session.
     */
    public void logout(int messageResourceId) {
        provideUploadIntegration().legacyPauseAll();
        stopSyncService();
        stopSeldaTecService();
        ServiceLocator.getLegacyUserManager().logoutCurrent();
        ToastHelper.show(this, messageResourceId);
        AutouploadWidgetPresenter.updateWidget(this);
    }

    /**
     * Resolved from Koin on each call rather than cached.
     */
    private UploadIntegration provideUploadIntegration() {
        return (UploadIntegration) KoinJavaComponent.get(UploadIntegration.class);
    }

    /**
     * Same as logout(int), followed by clearing the activity stack.
     */
    public void logoutAndClearActivityStack(int messageResourceId) {
        logout(messageResourceId);
        NoDisplayActivity.cleanupStack(this);
    }

    /**
     * Pending remote wipe actions are fetched for the current user's URL before logout runs,
     * because logout clears the current user.
     */
    public void on401() {
        new RemoteWipeService(this).getAndProcessPendingActions(AppUtils.getBrandNewUrl(currentUser()));
        logoutAndClearActivityStack(R.string.authentication_failed_please_re_login);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Koin must start first, because later steps such as AppInitializer, initUpload and the
        // ServiceLocator calls resolve through it.
        initialiseKoin();
        // Sets the static context that plantTrees and later steps read.
        context = getBaseContext();
        plantTrees();
        AppResources.INSTANCE.setRes(context.getResources());
        AppInitializer.onCreate(this);
        // The app component must exist before inject(this), getGlobalPushanager and any universal
        // preview component can be used.
        component = initAppComponent();
        fileSyncComponent = initFileSyncComponent();
        fileSyncHelper = fileSyncComponent.fileSyncHelper();
        fileSyncNotificationManager = fileSyncComponent.fileSyncNotificationManager();
        fileSyncDismissHelper = fileSyncComponent.fileSyncDismissHelper();
        // Fills the injected fields. Steps below rely on them, including startSeldaTecService's
        // callers and the static providers.
        component.inject(this);
        autouploadModule = new AutouploadModule(this);
        // Keeps the same AutouploadModule instance in the component that getLocation and
        // initWidgetUpdater read directly.
        autouploadComponent = DaggerAutouploadComponent.builder().autouploadModule(autouploadModule).build();
        OneSignalConfigurator.get(this).init();
        AppUtils.initializeCrashlytics();
        NotificationChannelManager.Companion.get(this).create();
        // Needs component for the push manager and the static context for the sync helper, both of
        // which are set above.
        welsafenJobScheduler = new WelsafenJobScheduler(this, getGlobalPushanager(),
                new AutoUploadSyncHelper(context));
        tempMultiUploadSelects = new Hashtable<>();
        setIsThirdPartyContentPicker(false);
        // From here on the static helpers work. Steps below that use them, such as
        // initMultiplatformCore's suppliers, run after this point.
        appObject = this;
        registerNetworkStateReceiver();
        initWidgetUpdater();
        AutouploadWidgetPresenter.updateWidget(context);
        AppUtils.setCrashlyticsKeys(this);
        // Created only now, so DirectoryDbHelper access through this class fails during the
        // earlier startup steps.
        dirHelperInitializer = new DirDbHelperProvider(this);
        // Reschedules pending autoupload work only if the network is up and a token exists.
        syncOffline();
        registerNotificationReceivers();
        registerHomePagePinReceiver();
        RxExtensionsKt.setDefaultErrorHandler();
        // Alternates analytics initialization across launches through the stored flag.
        initLocation();
        // Creates and starts a new SeldaTec helper, replacing any held before.
        startSeldaTecService();
        // Runs after injection, so the entitlement supplier can read restrictionsProvider.
        initMultiplatformCore();
        initFileSyncNotificationManager();
        initUpload();
        startCoroutineServices();
        initSessions();
    }

    /**
     * Defaults showLogin to true and targets the current user.
     */
    public void onError(Exception e, String codeState) {
        onError(e, true, codeState, currentUser());
    }

    /**
     * Uses the timeout message and clears the activity stack.
     */
    public void onTimeout() {
        logoutAndClearActivityStack(R.string.timeout_msg);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI has gone to the background.
        // Only that level pauses the session.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            sessionAlarmManager.sessionPaused();
        }
    }

    public Picasso picasso() {
        return component.picasso();
    }

    public Picasso picassoNoEncryption() {
        return component.picassoNoEncryption();
    }

    /**
     * Uses the static context, so it has to run after onCreate has assigned it.
     */
    public void plantTrees() {
        LogTreeFactory.create(context).plant();
    }

    /**
     * Method to initialize Audit Gaps.
     */
    public void startSeldaTecService() {
        // Creates a new helper on every call and replaces the field; stopSeldaTecService stops and
        // clears only the helper held at that moment.
        this.seldaTecJobServiceHelper = new com.welsafen.mobile.seldatec.SeldaTecJobServiceHelper(context);
        this.seldaTecJobServiceHelper.startService();
    }

    /**
     * Goes through ServiceLocator, so Koin must already be started.
     */
    public void startCoroutineServices() {
        ServiceLocator.getServiceController().initialize();
    }

    /**
     * With users left, it builds a back stack of main then login, so pressing back from login
     * lands on main. With no users, login becomes the only activity in a fresh task.
     */
    public void startLoginActivity(boolean isAnyUser,
            boolean showReasonOfLogout, boolean isRealLogoutUi) {
        if (isAnyUser) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            Intent loginIntent = LoginActivity
                    .getCallingIntent(this, "LoginActivity.ACTION_ADD_NEW_ACCOUNT");
            // The extra is added only when the flag is true, so a false value leaves it absent
            // rather than stored as false.
            if (isRealLogoutUi) {
                loginIntent.putExtra("LoginActivity.EXTRA_SHOW_LOGIN_CREDENTIALS", isRealLogoutUi);
            }
            TaskStackBuilder.create(this).addNextIntent(mainIntent)
                    .addNextIntentWithParentStack(loginIntent).startActivities();
        } else {
            final Intent loginActivity = new Intent(this,
                    LoginActivity.class);
            loginActivity.putExtra("LoginActivity.EXTRA_SHOW_REASON_OF_LOGOUT", showReasonOfLogout);
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TASK removes any activities already in that task.
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginActivity);
        }
    }

    /**
     * Holds the currently running helper. It is null before the first start and after each stop.
     */
    private com.welsafen.mobile.seldatec.SeldaTecJobServiceHelper seldaTecJobServiceHelper;

    /**
     * Method to stop Audit Gaps.
     */
    public void stopSeldaTecService() {
        // The guard makes repeated stops harmless. Clearing the field means a later stop does
        // nothing until a new start.
        if (this.seldaTecJobServiceHelper != null) {
            this.seldaTecJobServiceHelper.stopService();
            this.seldaTecJobServiceHelper = null;
        }
    }

    /**
     * Cancels every scheduled job with this reason tag, then signs out through the application
     * context.
     */
    public void stopSyncService() {
        getJobScheduler()
                .cancelAll("stopSyncService");
        AppUtils.signout(getApplicationContext());
    }

    /**
     * Returns early in two cases: when the network is unavailable, and when no access token is
     * stored. Only when both checks pass are pending autoupload jobs rescheduled.
     */
    public void syncOffline() {
        if (!NetworkStatus.isAvailable(this)) {
            return;
        }
        if (new LegacyUserProvider(this).get().getAccessToken(null) == null) {
            return;
        }

        new AutoUploadSyncHelper(this).forceReschedulePending();
    }

    public void onError(Exception e, String codeState, User2 user) {
        onError(e, true, codeState, user);
    }

    /**
     * The user defaults to null. In the -1 branch, logout then proceeds only if a current user
     * exists.
     */
    public void onError(Exception e, boolean showLogin, String codeState) {
        onError(e, showLogin, codeState, null);
    }

    /**
     * Only ApiIoException codes 401 and -1 act; any other code or exception type is ignored. For
     * example, a 401 launches remote wipe resolution on the process lifecycle scope and then logs
     * the exception. A -1 instead logs out with isAnyUser false and showLogin as
     * showReasonOfLogout, then logs.
     */
    public void onError(Exception e, boolean showLogin, String codeState, User2 user) {
        if (e instanceof ApiIoException) {
            ApiIoException ae = (ApiIoException) e;
            if (ae.getCode() == 401) {
                // The process lifecycle scope is not tied to any one screen, so the resolution is
                // not cancelled when the caller's activity is destroyed.
                LegacySupportCoroutine.suspendCall(continuation -> resolveRemoteWipe(user, continuation))
                        .with(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()))
                        .launch();
                new ErrorEventLogger().logApiException(ae, codeState, "LogoutAfterError");
            } else if (ae.getCode() == -1) {
                logout(ae, false, showLogin, user);
                new ErrorEventLogger().logApiException(ae, codeState, "LogoutAfterError");
            }
        }
    }

    /**
     * Unlike logout(int), this logs out the current user only if one exists. It closes the DB
     * helper and switches to the first remaining user.
     */
    public void logout(boolean isAnyUser,
            boolean showReasonOfLogout) {
        provideUploadIntegration().legacyPauseAll();
        stopSyncService();
        stopSeldaTecService();
        if (currentUser() != null) {
            ServiceLocator.getLegacyUserManager().logout(currentUser());
        }
        WelsafenAppObj.get(this).closeDbHelper();
        UserManagerExtensionsKt.loginToFirstUser(ServiceLocator.getLegacyUserManager());
        if (isAnyUser) {
            // isAnyUser decides whether the login screen is shown at all. startLoginActivity's own
            // first argument is recomputed from whether any users are left after logout.
            startLoginActivity(UserManagerExtensionsKt.isAnyUser(ServiceLocator.getLegacyUserManager()),
                    showReasonOfLogout, false);
        } else {
            NoDisplayActivity.cleanupStack(this);
        }
        AutouploadWidgetPresenter.updateWidget(this);
    }

    /**
     * Delegates with no target user, so logout proceeds only when a current user exists.
     */
    public void logout(ApiIoException e, boolean isAnyUser,
            boolean showReasonOfLogout) {
        logout(e, isAnyUser, showReasonOfLogout, null);

    }

    public void logout(ApiIoException e, boolean isAnyUser,
            boolean showReasonOfLogout, User2 targetUser) {
        // A non-null targetUser lets the logout continue even when no current user is set.
        if (targetUser == null && currentUser() == null) {
            return;
        }
        // With isAnyUser false, as onError passes it, logout continues only while UrlNormalizer
        // reports a logged-in state.
        if (!(isAnyUser || UrlNormalizer.isLoggedIn(this))) {
            return;
        }
        provideUploadIntegration().legacyPauseAll();
        stopSyncService();
        stopSeldaTecService();
        final LinkedDomainHelper linkedDomainHelper = new LinkedDomainHelper(
                new WorkgroupService(this));
        // Connected domains are logged out before the current user is marked last and logged out.
        linkedDomainHelper.logoutConnectedDomains(this);

        UserManagerExtensionsKt.setCurrentAsLast(ServiceLocator.getLegacyUserManager());
        ServiceLocator.getLegacyUserManager().logoutCurrent();

        // After the current user is removed, the first remaining user becomes current. The DB
        // helper is closed only after that switch.
        UserManagerExtensionsKt.loginToFirstUser(ServiceLocator.getLegacyUserManager());
        WelsafenAppObj.get(this).closeDbHelper();
        // A 401 shows the re-login message. Any other code, for example the -1 from onError, shows
        // the timeout message.
        if (e.getCode() == 401) {
            ToastHelper.show(this, R.string.authentication_failed_please_re_login);
        } else {
            ToastHelper.show(this, R.string.timeout_msg);
        }
        // With showReasonOfLogout set, login opens with the credentials extra. Otherwise the
        // activity stack is cleared.
        if (showReasonOfLogout) {
            startLoginActivity(UserManagerExtensionsKt.isAnyUser(ServiceLocator.getLegacyUserManager()),
                    false, true);
        } else {
            NoDisplayActivity.cleanupStack(this);
        }
        AutouploadWidgetPresenter.updateWidget(this);
    }
}
