/*
 * Builds application-wide objects for the Dagger graph: Android system services, API services,
 * notification formatting, push setup, scheduling and the Picasso image loaders. Most methods
 * construct a new instance from the Context or from the application object held in app. Others
 * return whatever a static accessor, the application object or Koin hands back. Some methods
 * consume results of others: provideOneSignalConfigurator takes the PushSettingsService and
 * ConfigPushSettingsRequest, and provideSystemNotificationsFormatter takes a Picasso.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.NotificationService;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.api.services.PushSettingsService;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.apprater.AppRaterPreferences;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.repo.DefaultSchedulerProvider;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager;
import com.welsafen.mobile.integration.office.OfficeFileTypeResolver;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import com.welsafen.mobile.notifications.persistance.NotificationsRepository;
import com.welsafen.mobile.notifications.pushmanager.PushManager;
import com.welsafen.mobile.notifications.ui.AvatarProvider;
import com.welsafen.mobile.notifications.ui.CircleBitmapMaker;
import com.welsafen.mobile.notifications.ui.InitialsBitmapFactory;
import com.welsafen.mobile.notifications.ui.NotificationBuilderFactory;
import com.welsafen.mobile.notifications.ui.NotificationFormatter;
import com.welsafen.mobile.notifications.ui.NotificationStyleFactory;
import com.welsafen.mobile.openfile.openwithchooser.FileProviderIntentProvider;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import com.welsafen.mobile.utils.ExifOrientationReader;
import com.welsafen.mobile.utils.MainThreadHandler;
import com.welsafen.mobile.view.SessionTimeoutManager;
import com.welsafen.scheduler.WelsafenJobScheduler;
import com.squareup.picasso.Picasso;

import app.terms.model.UserPrefsFacade;
import org.koin.java.KoinJavaComponent;
import dagger.Module;
import org.koin.core.qualifier.QualifierKt;
import push.ConfigPushSettingsRequest;

import java.text.DateFormat;

@Module
public final class AppModule {

  /**
   * The application object, which serves both as the Context returned by provideContext and as the
   * source of system services and the job scheduler.
   */
  final WelsafenAppObj app;

    public AppModule(WelsafenAppObj app) {
        this.app = app;
    }

    public WelsafenAppObj welsafenAppObj() {
        return app;
    }

    public UserSettings provideUserSettings(Context context) {
        return UserSettings.get();
    }

    /**
     * The Context handed out is the same object stored in app, for every request.
     */
    public Context provideContext() {
        return app;
    }

    public Resources provideResources(Context context) {
        return context.getResources();
    }

    /**
     * SessionTimeoutManager is built from the AlarmManager that alarmManager() supplies and from
     * the injected Context.
     */
    public SessionTimeoutManager sessionAlarmManager(AlarmManager alarmManager, Context appContext) {
        return new SessionTimeoutManager(alarmManager, appContext);
    }

    public FileService provideFilesService(Context context) {
        return new FileService(context);
    }

    public SearchService searchService(Context context) {
        return new SearchService(context);
    }

    public PermissionService permissionsService(Context context) {
        return new PermissionService(context);
    }

    /**
     * Wraps the context in a new LegacyUserProvider and returns its get() result, so a new
     * provider is made on each call, the same way CoreModule.userInfo does it.
     */
    public UserPrefsFacade provideUserInfo(Context context) {
        return new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
    }

    /**
     * Each PushSettingsService gets its own new FileSystemServiceProvider alongside the context
     * and the user preferences.
     */
    public PushSettingsService providePushSettingsService(Context context, UserPrefsFacade userInfo) {
        return new PushSettingsService(context, userInfo, new FileSystemServiceProvider());
    }

    /**
     * The lookup goes through the application object. The platform returns null when the service
     * is unavailable, and AlarmManagerFactory then raises a NullPointerException.
     */
    public AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    }

    /**
     * Unlike alarmManager(), this looks up the download service through the injected Context
     * instead of through app.
     */
    public DownloadManager downloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public SchedulerProvider schedulingFactory() {
        return new DefaultSchedulerProvider();
    }

    public DomainSwitcher accountSwitcher() {
        return DomainSwitcher.create();
    }

    public NotificationsRepository provideUserNotificationDAO() {
        return new NotificationsRepository(app);
    }

    public PushManager provideGlobalPushManager(Context context) {
        return new PushManager(context);
    }

    public GlobalFileSyncStatusManager provideGlobalFileSyncStatus(Context context) {
        return new GlobalFileSyncStatusManager(context);
    }

    public DomainPrefsManager currentDomainInfoProvider() {
        return new DomainPrefsManager();
    }

    public NotificationManager provideNotificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public NotificationService provideNotificationService() {
        return new NotificationService(app);
    }

    public LegacyEventsLogger eventsLogger() {
        return new LegacyEventsLogger(app);
    }

    public ExifOrientationReader provideImageUtils() {
        return new ExifOrientationReader();
    }

    public MainThreadHandler mainThreadHandler() {
        return new MainThreadHandler();
    }

    public AppRaterPreferences providePromoDataManager(Context context) {
        return AppRaterPreferences.get(context);
    }

    /**
     * Uses the short date and short time styles for the default locale in effect at the call. A
     * new DateFormat is returned each time; DateFormat is not synchronized, so sharing one across
     * threads would need outside locking.
     */
    public DateFormat dateFormat() {
        return  DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    }

    /**
     * Combines the given Picasso with a new CircleBitmapMaker and a new InitialsBitmapFactory into
     * an AvatarProvider, then builds the formatter with fresh builder and style factories.
     */
    public NotificationFormatter provideSystemNotificationsFormatter(Context context, Picasso picasso) {
        final AvatarProvider avatarProvider = new AvatarProvider(context, picasso,
                new CircleBitmapMaker(context), new InitialsBitmapFactory(context));
        return new NotificationFormatter(context, new NotificationBuilderFactory(), new NotificationStyleFactory(),
                avatarProvider);
    }

    public OpenWithChooserViewModelProvider openWithChooserViewModelsProvider() {
        return new OpenWithChooserViewModelProvider(new OfficeFileTypeResolver(), new FileProviderIntentProvider());
    }

    /**
     * The request object is tied to the PushIdProvider that the graph supplies, which this module
     * builds in provideOneSignalUserIdProvider.
     */
    public ConfigPushSettingsRequest provideConfigPushSettingsRequestProvider(PushIdProvider pushIdProvider) {
        return new ConfigPushSettingsRequest(pushIdProvider);
    }

    /**
     * Needs the PushSettingsService and the ConfigPushSettingsRequest that this module builds, so
     * the graph resolves those before this one.
     */
    public OneSignalConfigurator provideOneSignalConfigurator(Context context,
            PushSettingsService pushSettingsService,
            ConfigPushSettingsRequest requestFactory,
            UserPrefsFacade userInfo) {
        return new OneSignalConfigurator(context, pushSettingsService, requestFactory, userInfo);
    }

    public PushIdProvider provideOneSignalUserIdProvider() {
        return new PushIdProvider();
    }

    public WelsafenJobScheduler provideWelsafenJobScheduler() {
        return app.getJobScheduler();
    }

    /**
     * Pulls Picasso from Koin rather than building it. The named qualifier selects the binding
     * registered as picasso_no_encryption, and a missing Koin definition makes this call fail.
     */
    public Picasso providePicassoNoEncryption() {
        return KoinJavaComponent.get(Picasso.class, QualifierKt.named("picasso_no_encryption"));
    }

    /**
     * An unqualified Koin lookup, so it resolves the Picasso binding registered without a name,
     * separate from the named one above.
     */
    public Picasso providePicasso(){
        return KoinJavaComponent.get(Picasso.class);
    }
}
