/*
 * Declares the Koin module that tells the dependency container how to build the app's shared
 * services: build metadata, login and comments intents, notification publishing, HTTP client info,
 * upload and sync services, remote-wipe handling, preview navigation, account switching and file
 * download. Entries declared with factory give a fresh object on every lookup, while those
 * declared with single are built once on first lookup and then shared. Many entries take their
 * inputs from other entries through get(), so resolving UnauthorizedAccess first resolves
 * RemoteWipeUnauthorized and LogoutUnauthorized, which in turn resolve RemoteWipeActions and the
 * Context. Some entries reach past the container into static app objects instead.
 */
package com.welsafen.mobile.koin

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.welsafen.backup.pdf.PdfBackupManager
import com.welsafen.commons.BuildInfo
import com.welsafen.commons.folder.draft.DraftFolderChecker
import com.welsafen.commons.integrations.AccountChanger
import com.welsafen.commons.integrations.DownloadFileIntegration
import com.welsafen.commons.integrations.FileDownloadManager
import com.welsafen.commons.integrations.NotificationsInMoreChecker
import com.welsafen.commons.launchers.IntentProvider
import com.welsafen.core.http.ClientInfo
import com.welsafen.legacy.mark.offline.FileVersion
import com.welsafen.legacy.mark.offline.MarkOffline
import com.welsafen.legacy.upload.ApplicationLegacyFileSyncService
import com.welsafen.legacy.upload.ApplicationLegacyUploadAnalytic
import com.welsafen.legacy.upload.ApplicationLegacyUploadNotificationManager
import com.welsafen.legacy.upload.FileSyncDataSource
import com.welsafen.mobile.CommentsActivity
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.comments.newhope.CommentsUIRequest
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.domainswitching.DomainSwitcher
import com.welsafen.mobile.helpers.EntitlementRestrictions
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.main.MasterTabType
import com.welsafen.mobile.notifications.NotificationPublisher
import com.welsafen.mobile.notifications.persistance.NotificationsRepository
import com.welsafen.mobile.notifications.ui.AvatarProvider
import com.welsafen.mobile.notifications.ui.CircleBitmapMaker
import com.welsafen.mobile.notifications.ui.InitialsBitmapFactory
import com.welsafen.mobile.notifications.ui.NotificationBuilderFactory
import com.welsafen.mobile.notifications.ui.NotificationFormatter
import com.welsafen.mobile.notifications.ui.NotificationStyleFactory
import com.welsafen.mobile.preview.navigation.FileSyncPreviewNavigator
import com.welsafen.mobile.preview.navigation.PreviewNavigator
import com.welsafen.mobile.providers.DeviceIdProvider
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingClickEvents
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingDialog
import com.welsafen.mobile.login.repo.DomainRepository
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.remotewipe.LogoutUnauthorized
import com.welsafen.remotewipe.RemoteWipeActions
import com.welsafen.remotewipe.RemoteWipeUnauthorized
import com.welsafen.remotewipe.UnauthorizedAccess
import com.welsafen.session.Session
import com.welsafen.settings.ApplicationUploadSettingsController
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import com.welsafen.upload.legacy.UploadServiceHost
import com.welsafen.upload.legacy.UploadSyncer
import com.welsafen.upload.ui.NewUploadSmartFolderIntegration
import com.welsafen.user.ClientResolver
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import app.comments.CommentsIntentProvider
import app.domain.DomainSwitchPresenter
import app.domain.DomainSwitchView
import app.files.FileTypes
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.jaldetro.state.DraftStore
import app.jaldetro.state.EditRecord
import app.jaldetro.state.DraftStore.EditState
import app.prefs.AppSettings
import settings.UploadPrefsHandler
import app.core.ClientInfoHolder

@Suppress("RemoveExplicitTypeArguments")
val appModule = module {
    // A new BuildInfo is made on each lookup, but all its arguments are fixed literals, so every
    // instance holds the same values.
    factory {
        BuildInfo(
            "com.welsafen.mobile",
            "release",
            false,
            8540000,
            "8.54",
            "8.54.0",
            "8.54"
        )
    }

    // Each lookup returns an anonymous IntentProvider whose intent targets LoginActivity with a
    // fixed action string, so the login screen receives this launch with that action set.
    factory<IntentProvider> {
        object : IntentProvider {
            override fun getIntent(context: Context): Intent =
                Intent(context, LoginActivity::class.java).apply {
                    action = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ACTION_LOGIN"
                }
        }
    }

    // Settings are read for whichever user the session store reports as current at lookup time.
    // Because this is a factory, a lookup after a user switch yields the new user's settings,
    // while a reference held from earlier keeps the old ones.
    factory<AppSettings> {
        UserSettings.get(get<UserSessionStore>().current())
    }

    // Bound to the wildcard DraftStore type, so callers resolving DraftStore<*, *> receive this
    // one PdfBackupManager. Both schedulers are resolved by qualifier name, so Koin throws at
    // first lookup if nothing is registered under exactly these names.
    single<DraftStore<*, *>> {
        val context: Context = get()
        PdfBackupManager(
            context,
            get(named("rx3_cache_scheduler")),
            get(named("rx3_main_scheduler"))
        )
    }

    factory<CommentsIntentProvider> {
        object : CommentsIntentProvider {
            override fun getCommentsIntent(
                context: Context,
                fileName: String,
                groupId: String,
                parentPath: String
            ): Intent {

                // reset the rows kept for the image pager
                WelsafenAppObj.setRowsForImgPager(ArrayList())
                // The request carries only the file name and group id, and both branches below
                // open their screen with this same request.
                val commentsUiRequest = CommentsUIRequest(fileName, groupId, null, null)
                // AutoCAD and URL files open the comments screen, other files open in the preview
                return if (FileTypes.isAutocad(fileName) || FileTypes.isUrl(fileName)) {
                    CommentsActivity.getIntent(context, commentsUiRequest)
                } else {
                    // Opens the preview at position 0 with the comments request. The two extras
                    // added after it pass the group id and the parent path to the preview under
                    // the keys shown.
                    com.welsafen.mobile.routing.PreviewNavigator.makeIntentForPreview(
                        0,
                        commentsUiRequest,
                        true,
                        context
                    ).apply {
                        putExtra("com.welsafen.mobile.preview.PreviewRowsLoader.requestedId", groupId)
                        putExtra("com.welsafen.mobile.ImagePagerViewController.goToFolder", parentPath)
                    }
                }
            }
        }
    }

    factory {
        // The checker wraps a lambda, so the tab configuration is queried each time the check runs
        // rather than once when the checker is built.
        NotificationsInMoreChecker { MasterTabType.NOTIFICATIONS.isInMore() }
    }

    // Built once and shared, so every caller posts through the same NotificationManager and
    // repository. The formatter, its factories and the bitmap helpers are constructed inline here
    // and cannot be looked up from the container on their own. Only AvatarProvider's second
    // argument is resolved from the container, by its type.
    single {
        NotificationPublisher(
            androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            NotificationsRepository(androidApplication()),
            NotificationFormatter(
                androidContext(),
                NotificationBuilderFactory(),
                NotificationStyleFactory(),
                AvatarProvider(
                    androidContext(),
                    get(),
                    CircleBitmapMaker(androidContext()),
                    InitialsBitmapFactory(androidContext())
                )
            )
        )
    }

    // For a non-null user this builds a fresh ClientInfo backed by a new
    // FileSystemServiceProvider; for a null user it returns the shared value held by
    // ClientInfoHolder instead.
    factory<ClientResolver> {
        ClientResolver { user ->
            if (user != null) {
                val fileSystemServiceProvider = FileSystemServiceProvider()
                // fetchService runs on this provider before the lambdas below read its hostname
                // and token.
                fileSystemServiceProvider.fetchService(
                    user
                )
                // Every field is a lambda, so hostname, token, user agent, entitlement token and
                // session id are read each time the client asks for them rather than captured now.
                // The last field always yields false.
                ClientInfo(
                    { fileSystemServiceProvider.hostname },
                    { fileSystemServiceProvider.token },
                    { AppUtils.getUserAgent() },
                    DeviceIdProvider::provide,
                    { EntitlementRestrictions(get<Context>()).entitlementAuthToken },
                    { get<Session>().getSessionId() },
                    { false }
                )
            } else {
                ClientInfoHolder.clientInfo
            }
        }
    }

    // These upload and sync services are singletons bound to their interface types, so every
    // caller asking for UploadPrefsHandler, UploadSyncer, UploadServiceHost or
    // LegacyUploadAnalytics shares one instance each. FileSyncDataSource is bound only to its own
    // class.
    single<UploadPrefsHandler> { ApplicationUploadSettingsController() }
    single { FileSyncDataSource() }
    single<UploadSyncer> { ApplicationLegacyFileSyncService() }
    single<UploadServiceHost> { ApplicationLegacyUploadNotificationManager() }
    single<LegacyUploadAnalytics> { ApplicationLegacyUploadAnalytic() }

    single { NewUploadSmartFolderIntegration() }

    // prefs is resolved from the container by the declared type of that constructor parameter.
    factory<DraftFolderChecker> {
        com.welsafen.mobile.draft.DraftFolderCheckerImpl(prefs = get())
    }

    // RemoteWipeActions is a factory, but RemoteWipeUnauthorized below is a single, so it keeps
    // the one instance it received on its first lookup.
    factory {
        RemoteWipeActions(context = get())
    }

    single {
        RemoteWipeUnauthorized(
            context = get(),
            wipe = get()
        )
    }

    single {
        LogoutUnauthorized(
            context = get()
        )
    }

    // Resolving UnauthorizedAccess pulls in the two shared handlers above, so it holds the same
    // RemoteWipeUnauthorized and LogoutUnauthorized instances that any other caller receives.
    single {
        UnauthorizedAccess(
            context = get(),
            remoteWipeUnauthorized = get(),
            logoutUnauthorized = get()
        )
    }

    // As a single, this navigator fixes the database helper, FileService and both Rx1 schedulers
    // at first lookup and reuses them afterwards.
    single<PreviewNavigator> {
        FileSyncPreviewNavigator(
            db = WelsafenAppObj.get(get()).directoryDbHelper,
            service = FileService(get()),
            main = WelsafenAppObj.provideRx1MainThreadScheduler(),
            io = WelsafenAppObj.provideRx1IoScheduler()
        )
    }

    factory<AccountChanger> {
        // Each account change builds a new dialog and presenter bound to the given activity and
        // domain, then starts the unauthorized-link flow.
        AccountChanger.Factory.create { activity, domain ->
            lateinit var domainSwitchingDialogHelper: DomainSwitchingDialog
            domainSwitchingDialogHelper = DomainSwitchingDialog(
                activity,
                object : DomainSwitchingClickEvents {
                    override fun onAddAccountClicked() {
                        domainSwitchingDialogHelper.dismissDialog()

                        val intent = LoginActivity.getCallingIntent(
                            activity,
                            "LoginActivity.ACTION_ADD_NEW_ACCOUNT"
                        )
                        // The domain from the account change is passed as the base URL extra of
                        // the add-account login intent.
                        intent.putExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL", domain)
                        activity.startActivity(intent)
                    }

                    override fun switchTo(user: User2) {
                        domainSwitchingDialogHelper.dismissDialog()

                        DomainSwitcher.Factory.create().switchTo(user, "e_signature")
                    }
                }
            ) {
                // The trailing lambda likewise just dismisses the dialog.
                domainSwitchingDialogHelper.dismissDialog()
            }

            // Through the view callbacks, the presenter either sends the user to login, shows the
            // dialog listing the domain's users, or dismisses it.
            val domainSwitchPresenter = DomainSwitchPresenter(
                ServiceLocator.legacyUserManager,
                object : DomainSwitchView {
                    override fun login(url: String, isAddAccount: Boolean) {
                        // Unlike the add-account path, this launch uses the universal-preview
                        // login action, yet it passes the same captured domain as the base URL.
                        val intent = LoginActivity.getCallingIntent(
                            activity,
                            "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ACTION_LOGIN"
                        )
                        intent.putExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL", domain)
                        activity.startActivity(intent)
                    }

                    override fun showDomainSwitchingDialog(
                        usersForDomain: List<User2>
                    ) {
                        domainSwitchingDialogHelper.showDialog(usersForDomain)
                    }

                    override fun cantShowDomainSwitchingDialog() {
                        domainSwitchingDialogHelper.dismissDialog()
                    }
                }
            )

            // Called last, after both the dialog and the presenter exist, since the presenter's
            // callbacks touch the dialog.
            domainSwitchPresenter.handleUnauthorizedLink(
                baseUrl = domain,
                loginUrl = null,
                imagePreviewerView = true
            )
        }
    }

    single {
        // The first lambda downloads the most recent version of the row for offline use, looking
        // MarkOffline up in the root scope on each call; the second hands a request to the app
        // object's download manager helper. Both lookups happen when the lambdas run, not when
        // this single is built.
        DownloadFileIntegration.Factory.create(
            { row ->
                getKoin().scopeRegistry.rootScope.get<MarkOffline>().download(FileVersion.MostRecent(row))
            },
            { request ->
                WelsafenAppObj.appObject.downloadManagerHelper().download(request)
            }
        )
    }

    // Each lookup gets a new FileDownloadManager built from the container's Context.
    factory {
        FileDownloadManager(context = get())
    }
}
