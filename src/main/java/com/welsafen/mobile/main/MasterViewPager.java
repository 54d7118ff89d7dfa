/*
 * Runs the main screen: a tab pager with bottom navigation, a custom top bar and options menu, and
 * entry points for file-sync progress, uploads, search, deep links, account switching and
 * sign-out. The lifecycle drives it. onCreate injects dependencies and builds the navigation
 * delegate; onStart and onStop pair EventBus and sync-list registration; onResume checks the
 * passcode timeout before refreshing workgroup, metadata and storage data. Work on tab fragments
 * is usually written as a callback passed to getAdapter or getAdapterOnPost, which hand it to the
 * navigation delegate. Sync lists from the presenter are kept in fields and filtered per user for
 * progress views and the user menu. Subclasses supply handlePossibleDeepLinking.
 */
package com.welsafen.mobile.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import auth.UrlNormalizer;
import app.util2.AvatarLabels;
import com.welsafen.account.ui.activity.AccountActivity;
import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.account.ui.usermenudialog.UserMenuHost;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.DeviceSettingsEvents;
import com.welsafen.analytics.events.CiDashboardEvents;
import com.welsafen.analytics.events.ExploreEvents;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.ProjectListingEvents;
import com.welsafen.analytics.events.SmartUploadEvents;
import com.welsafen.analytics.events.SyncEvents;
import com.welsafen.analytics.events.FileActionEvents;
import com.welsafen.analytics.events.UploadEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.autocad.AutocadActivity;
import com.welsafen.autocad.AutocadDownloadDialog;
import com.welsafen.autocad.AutocadGlobalViewModel;
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.models.jaldanex.FileSyncProgress;
import com.welsafen.commons.models.jaldanex.FileSyncProgressCalculator;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.details.metadata.MetadataDictionary;
import com.welsafen.details.metadata.MetadataDictionaryStorage;
import com.welsafen.explore.ExploreActivity;
import com.welsafen.featureflag.StorageFlag;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.legacy.SmartFolder;
import com.welsafen.legacy.mark.offline.FileVersionKt;
import com.welsafen.linkfiles.ui.open.OpenLinkFileActivity;
import com.welsafen.mobile.CfsLogoutHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.SnackbarValidator;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.PauseResumeListener;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SortOrderListener;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.WorkgroupService;
import com.welsafen.mobile.common.ActionDialogHostActivity;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider;
import com.welsafen.mobile.dependencies.module.ActivityModule2;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.disableswipenotification.SwipeHintEvent;
import com.welsafen.mobile.disableswipenotification.SwipeNotificationAnalytics;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.domainswitching.LinkedDomainHelper;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.homepage.FilesFragment;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter;
import com.welsafen.mobile.openfile.ThirdPartyAppsDisabledDialog;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.passcode.PasscodeViewController;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.persistance.LocalStoragePurger;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialogKt;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialog;
import com.welsafen.mobile.profile.AdminCiActivity;
import com.welsafen.mobile.profile.UserCiActivity;
import com.welsafen.mobile.routing.PreviewNavigator;
import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.mobile.settings.DialogSortBy;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.sidenav.UserInfoData;
import com.welsafen.mobile.sidenav.domainswitching.FileSyncStatusBuilder;
import com.welsafen.mobile.structurenavigator.NavigatorActivity;
import com.welsafen.mobile.sync.AllItemsProcessed;
import com.welsafen.mobile.sync.DialogCancelSyncStorageChange;
import com.welsafen.mobile.sync.DialogSyncProgress;
import com.welsafen.mobile.sync.ShowSyncProgressEvent;
import com.welsafen.mobile.sync.SyncItemsSource;
import com.welsafen.mobile.sync.SyncListObserver;
import com.welsafen.mobile.terms.TermsOfServiceActivity;
import com.welsafen.mobile.thirdparty.AppRateHelper;
import com.welsafen.mobile.trial.Trial2PaidViewController;
import com.welsafen.mobile.upload.UploadCoordinatorFragment;
import com.welsafen.mobile.upload.UploadUtils;
import com.welsafen.mobile.upload.UploadItem;
import com.welsafen.mobile.upload.UploadListener;
import com.welsafen.mobile.upload.UploadCoordinator;
import com.welsafen.mobile.upload.UploadStatusPresenter;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.MainThreadHandler;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.utils.ExternalStorageDirs;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.prefs.manager.legacy.DevicePrefsManager;
import com.welsafen.session.Session;
import com.welsafen.session.PasscodeCheckResult;
import com.welsafen.settings.ui.passcode.PasscodeMode;
import com.welsafen.seltaria.dao.SmartFolderDao;
import com.welsafen.seltaria.dialog.NewPhotosSnackbarViewModel;
import com.welsafen.seltaria.ui.activity.SmartFolderActivity;
import com.welsafen.seltaria.ui.activity.SmartFolderResultData;
import com.welsafen.uicomponents.ContainerProvider;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.avatar.AvatarViewLoaderKt;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;
import com.welsafen.upload.UploadIntegration;
import com.welsafen.user.User2;
import com.welsafen.user.UserManagerExtensionsKt;
import com.welsafen.workflows.service.WorkflowServiceModel;
import com.welsafen.workflows.service.WorkflowServiceDefaults;
import com.welsafen.workflows.ui.activity.WorkflowActivity;
import com.welsafen.workgroup.WorkgroupEnvironmentEvent;
import com.welsafen.workgroup.WorkgroupServiceBridge;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import app.network.NetworkStatusMonitor;
import app.databinding.CustomTopbarBinding;
import auth2.LoginParams;
import user.HtmlDomainDecoder;
import dialogevents.ActionDialogEvent;
import events.ActivityResultEvent;
import dialogevents.ConfigEvent;
import com.welsafen.mobile.sidenav.DomainModel;
import fileactions.FileAction;
import app.di2.MasterActivityComponent;
import app.di2.ViewInjector;
import app.list.ViewMode;
import timber.log.Timber;
import app.holder.MessageHolder;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import app.common.util.NetworkStatus;
import account.SyncProgress;
import app.search.SearchFilter;
import app.search.SearchFilterDefaults;
import app.text.StringUtilsKt;
import subscribers.NoOpSafeSubscriber;
import subscribers.SafeSubscriber;
import app.sync.state.FileSyncEvent;
import app.sync.state.SyncListenerHolder;
import app.terms.listeners.TermsOfServiceHolder;
import app.analytics2.TrackerState;
import com.welsafen.mobile.api.model.TermsOfService;
import app.terms.model.UserPrefsFacade;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import rx.Subscription;

public abstract class MasterViewPager extends ActionDialogHostActivity implements SortOrderListener, SyncViewController, MasterViewPagerDelegate.MasterViewPagerView, SyncItemsSource, ActionStarterViewProvider, UploadListener, UserMenuHost, ContainerProvider {
    private static final String TAG = "MasterViewPager";
    private static final String SCREEN_NAME = "MainScreen";
    /**
     * Serves both as the WelsafenBottomButtonsDialog id and, joined with StringUtilsKt.empty(), as
     * the fragment tag used in onSortSelected.
     */
    public static final int DIALOG_ID_SORT_BY = 2;

    /**
     * Bundle key under which onSaveInstanceState stores checkedForActionsOnIntent, so a recreated
     * activity does not handle its launch intent a second time.
     */
    private static final String FLAG_CHECK_FOR_ACTIONS_ON_INTENT = "FLAG_CHECK_FOR_ACTIONS_ON_INTENT";
    /**
     * Dialog id and fragment tag of the sync progress dialog; showSyncProgress looks this tag up
     * first so only one such dialog is added.
     */
    private static final int DIALOG_ID_SYNC_PROGRESS = 1;

    /**
     * Turns stored domain display names into readable text for the account-switched and logged-out
     * snackbars.
     */
    private final HtmlDomainDecoder decoder = new HtmlDomainDecoder();

    /**
     * Created in initNavigation and used by getAdapter, getAdapterOnPost,
     * executeFragmentPostAction and state save and restore, so none of these may run before
     * initNavigation.
     */
    private MasterNavigationDelegate masterNavigationDelegate;
    /**
     * One-shot guard for checkForActionsOnIntent; restored from the saved Bundle in onCreate.
     */
    private boolean checkedForActionsOnIntent;

    private Menu mMenu;
    private MenuItem mSearchItem;
    private ViewPager2 mPager;
    private BottomNavigationView bottomNavigationView;
    private CustomTopbarBinding topbarBinding;

    /**
     * Full errored list from the sync presenter, for all users; the CurrentUser lists below hold
     * the filtered views.
     */
    protected ArrayList<JaldaNex> mErrored;

    /**
     * Last connectivity value reported by the sync presenter; passed to FileSyncStatusBuilder in
     * getUserInfoData.
     */
    private boolean connected;
    /**
     * mProcessed and mItems hold the presenter's unfiltered lists and stay null until the first
     * onListUpdated, which is why reopenActivity and initProgressView wrap them in getListOrEmpty.
     */
    private ArrayList<JaldaNex> mProcessed;
    private ArrayList<JaldaNex> mItems;
    /**
     * Null until the first list update; initProgressView() returns early and getUserInfoData
     * leaves the progress null while it is unset.
     */
    private FileSyncProgress fileSyncProgress;
    private FileSyncProgressCalculator fileSyncProgressHelper;
    private FileSyncListPresenter filesToSyncListener;

    /**
     * Copies of the queued, processed and errored lists filtered to currentUser; they decide
     * shouldShowProgressBar and feed the user menu progress.
     */
    private List<JaldaNex> itemsCurrentUser;
    private List<JaldaNex> processedCurrentUser;
    private List<JaldaNex> erroredCurrentUser;

    protected JaldaNex mNetworkFailedItem;
    protected CoordinatorLayout snackbarContainer;

    /**
     * Reacts to tab changes coming from the navigation delegate.
     */
    private final MasterNavigationDelegate.OnMasterPageChangeCallback pageChangeListener = new MasterNavigationDelegate.OnMasterPageChangeCallback() {

        @Override
        public void onPageSelected(PauseResumeListener oldFragment, PauseResumeListener newFragment) {
            // The old page is paused before the new one is resumed, so two tab fragments never
            // both consider themselves shown.
            if (oldFragment != null) oldFragment.onPauseFragment();
            if (newFragment != null) newFragment.onResumeFragment();

            // Menu items depend on the current tab, so onCreateOptionsMenu must run again for the
            // new page.
            invalidateOptionsMenu();

            if (mSearchItem != null) {
                hideSearchView();
            }
            // The progress bar belongs to each tab fragment, so it has to be rebound for the newly
            // shown one.
            initProgressView();
            updateTopBar();
        }
    };
    @Inject MasterViewPagerDelegate masterViewPagerDelegate;
    @Inject DeeplinkController deeplinkController;
    @Inject protected DeepLinkResolver deeplinkProvider;
    @Inject NotificationNavRouter navigationCommandsHandler;
    @Inject MainThreadHandler mainThreadHandler;
    @Inject UserSettings userSettings;
    @Inject LinkedDomainHelper linkedDomainHelper;
    /**
     * Set in onActivityResult and when launched for a deep link or notification command;
     * onResumeFragments then skips the app-rate prompt once and clears it.
     */
    private boolean skipPromo;
    private BroadcastReceiver screenStateReceiver;
    private LegacyUserProvider userInfoFactory;
    private DomainSwitcher accountSwitcher;
    /**
     * Lets AppRateHelper.appLaunched run only on the first onResumeFragments of this instance;
     * onPause sets it back to true when the activity is finishing.
     */
    private boolean firstResume = true;

    /**
     * Account the sync lists are filtered for; refreshed in onCreate and reopenActivity, and
     * compared with the user manager in onAccountChange.
     */
    private User2 currentUser;
    private ViewInjector component;
    /**
     * Koin lazies; each view model is created on the first getValue call and is scoped to this
     * activity.
     */
    private final Lazy<NewPhotosSnackbarViewModel> newPhotosViewModel = ViewModelCompat.viewModel(this, NewPhotosSnackbarViewModel.class);
    private final Lazy<MasterViewModel> masterViewModel = ViewModelCompat.viewModel(this, MasterViewModel.class);
    private final Lazy<AutocadGlobalViewModel> autocadGlobalViewModel = ViewModelCompat.viewModel(this, AutocadGlobalViewModel.class);
    private Session session = (Session) KoinJavaComponent.get(Session.class);
    /**
     * Activity result launchers are registered during construction because AndroidX requires
     * registration before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> startSmartFolderForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSmartFolderResult);
    private WorkflowServiceDefaults workflowBridge = (WorkflowServiceDefaults) KoinJavaComponent.get(WorkflowServiceDefaults.class);
    private WorkgroupServiceBridge workgroupBridge = (WorkgroupServiceBridge) KoinJavaComponent.get(WorkgroupServiceBridge.class);
    private ActivityResultLauncher<Intent> workflowActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onWorkflowResult);

    ActivityResultLauncher<Intent> launchPreviewActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPreviewResult);
    ActivityResultLauncher<Intent> launchSwitchAccountActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSwitchAccountResult);

    private Subscription metadataDictionarySubscription;
    private UploadStatusPresenter uploadViewHelper;
    /**
     * Answers a sync list observer's request for the current lists while the sync progress dialog
     * is opening.
     */
    private final Object mUpdateRequestsReveiver = new Object() { // this is a receiver for update requests from syncListListeners
        @Subscribe
        public void onEvent(SyncListenerHolder holder) {
            SyncListObserver syncListener = holder.getSyncListener();
            // Passes the fields as they are, so the observer can receive null lists if no update
            // has arrived yet.
            syncListener.onListUpdated(mItems, mProcessed, mErrored, mNetworkFailedItem);
            EventBus.getDefault().post(new AllItemsProcessed(mProcessed, mErrored));
            // Unregistering after the first reply makes this a one-shot answer; showSyncProgress
            // registers it again when no subscriber exists.
            EventBus.getDefault().unregister(this);
        }
    };

    /**
     * Handles notification commands, deep links and the content-picker check for the launch intent
     * once per activity instance; onResume posts it to the main thread.
     */
    private void checkForActionsOnIntent() {
        if (!checkedForActionsOnIntent) {
            checkedForActionsOnIntent = true;
            // The intent is kept in the app-wide intent state so the posted action, and
            // onActivityResult for request code 16, can read it back later.
            WelsafenAppObj.provideIntentState().store(getIntent());

            // Routing waits for executeFragmentPostAction so the tab fragments it targets are
            // available.
            executeFragmentPostAction(() -> {
                navigationCommandsHandler.handle((Intent) WelsafenAppObj.provideIntentState().retrieve(), this);
                handlePossibleDeepLinking();
                return Unit.INSTANCE;
            });
            handlePossibleFilePickerIntent();
        }
    }

    /**
     * Reads notification extras: ids 1 and 2 are passed to the push manager as dismissed, and any
     * other id (0 when the extra is missing) falls back to dismissing sync files for the
     * serialized notificationUser.
     */
    private void clearNotificationDataIfNeeded() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final int id = bundle.getInt("notificationRemovedId", 0);
            if (id == 1 || id == 2) {
                // Clear requests from dismissed notifications
                WelsafenAppObj.get(this).getGlobalPushanager().notificationDismissed(id);
            } else {
                final User2 user = (User2) bundle.getSerializable("notificationUser");
                if (user != null) {
                    WelsafenAppObj.get(getContext()).getFileSyncHelper().dismissAllFiles(user.getName(), user.getDomain());
                }
            }
        }
    }

    /**
     * Builds the presenter that reports sync list changes; onStart registers and onStop
     * unregisters it.
     */
    private void createFileSyncListener() {
        JaldaNexRepository repository = WelsafenAppObj.get(getContext()).getFileSyncComponent().jaldaNexRepository();
        NetworkStatusMonitor networkChangeListener = WelsafenAppObj.get(WelsafenAppObj.get(getContext())).getFileSyncComponent().networkChangeListener();
        filesToSyncListener = new FileSyncListPresenter(repository, networkChangeListener) {

            @Override
            public void onListUpdated(ArrayList<JaldaNex> items, ArrayList<JaldaNex> processed, ArrayList<JaldaNex> errored, ArrayList<JaldaNex> networkFailedItems) {
                mItems = items;
                mProcessed = processed;
                mErrored = errored;

                // Filtered lists are refreshed on every update so progress visibility and the user
                // menu show only the signed-in account's files.
                itemsCurrentUser = filterListByUser(mItems, currentUser);
                processedCurrentUser = filterListByUser(mProcessed, currentUser);
                erroredCurrentUser = filterListByUser(mErrored, currentUser);
                // The progress is computed from the unfiltered lists together with the current
                // user's name and domain.
                fileSyncProgress = fileSyncProgressHelper.calculateProgress(items, processed, errored, currentUser.getName(), currentUser.getDomain());

                initProgressView(fileSyncProgress);
                // The user menu dialog, if present, gets the new progress from getUserInfoData.
                updateUserDialogFragment();
            }

            @Override
            public void onConnectionChange(boolean connected) {
                MasterViewPager.this.connected = connected;
            }

            @Override
            public void onFileSynced(FileSyncEvent event) {
            }
        };
    }

    /**
     * Runs the callback on the adapter's embedded master fragment; nothing runs when none is
     * found, so callbacks only receive non-null fragments.
     */
    private void findCurrentEmbeddedFragment(Function1<MasterViewPagerListener, Unit> predicate) {
        getAdapter(adapter -> {
            MasterViewPagerListener fragment = MasterTabHostKt.findEmbeddedMasterViewFragment(adapter);
            if (fragment != null) {
                predicate.invoke(fragment);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Like findCurrentEmbeddedFragment but for the fragment of the current tab; used for sort
     * order changes and action dialog results.
     */
    final void getCurrentFragment(Function1<MasterViewPagerListener, Unit> predicate) {
        getAdapter(adapter -> {
            MasterViewPagerListener currentMasterViewFragment = MasterTabHostKt.getCurrentMasterViewFragment(adapter);
            if (currentMasterViewFragment != null) {
                predicate.invoke(currentMasterViewFragment);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the same list instance, not a copy, or a new empty list for null; for example null
     * becomes [] while a list of three items comes back unchanged.
     */
    private ArrayList<JaldaNex> getListOrEmpty(ArrayList<JaldaNex> listCandidate) {
        if (listCandidate == null) {
            return new ArrayList<>();
        }
        return listCandidate;
    }

    private UserInfoData getUserInfoData() {
        return getUserInfoData(null);
    }

    /**
     * Sends the current account's HTTPS domain URL and access token to the workgroup bridge as a
     * Credentialed event.
     */
    private void getUserInfoFromCfs() {
        WorkgroupEnvironmentEvent.FromClient.Credentialed credentialed;
        try {
            credentialed = new WorkgroupEnvironmentEvent.FromClient.Credentialed(new kotlin.Pair<>(
                    new java.net.URL("https://" + currentUser.fullDomainAddress()),
                    new com.welsafen.mobile.api.model.AccessToken(userInfoFactory.get().getAccessToken(StringUtilsKt.empty()))));
        } catch (java.net.MalformedURLException e) {
            // A malformed domain address skips the request without any message.
            return;
        }
        // This only emits; the bridge's Normal events are received by onWorkgroupEvent, which
        // onCreate subscribes.
        LegacySupportCoroutine.suspendCall(continuation -> workgroupBridge.emit(credentialed, continuation))
                .with(LifecycleOwnerKt.getLifecycleScope(this))
                .launch();
    }

    private void handleDeepLinkingFromDashboards(String path) {
        handleDeepLinkingFromDashboardsOnCfs(path);
    }

    /**
     * The adapter work is posted so it runs after the dashboard activity has returned and the
     * pager is ready.
     */
    private void handleDeepLinkingFromDashboardsOnCfs(String path) {
        getAdapterOnPost(adapter -> openPathFromDashboard(path, adapter));
    }

    /**
     * With a path, switches to the Files tab and opens it there; the deep link is reset only after
     * the Files fragment was found.
     */
    private Unit openPathFromDashboard(String path, MasterViewPagerAdapter adapter) {
        if (path != null) {
            adapter.setCurrentFragment(MasterTabType.FILES);
            FilesFragment filesFragment = MasterTabHostKt.getFilesFragment(adapter);
            if (filesFragment != null) {
                filesFragment.onPathSelected(path);
                deeplinkController.reset();
            }
        } else {
            // A null path means the dashboard returned no path deep link, so the subclass's
            // general deep link handling takes over.
            handlePossibleDeepLinking();
        }
        return Unit.INSTANCE;
    }

    /**
     * When the app runs as a third-party content picker but third-party app access is not allowed,
     * a dialog explains it instead of serving content.
     */
    private void handlePossibleFilePickerIntent() {
        if (WelsafenAppObj.isThirdPartyContentPicker() && !AppUtils.isThirdPartyAppAccessAllowed(getContext())) {
            ThirdPartyAppsDisabledDialog.show(getSupportFragmentManager(), getResources());
        }
    }

    private boolean hasIdDeeplink() {
        return deeplinkProvider.getDeeplink() != null && deeplinkProvider.getDeeplink() instanceof LoginParams.DeepLink;
    }

    /**
     * Starts a search from the current folder; returning false lets the click continue to
     * onOptionsItemSelected, where the search_input branch consumes it.
     */
    private boolean onSearchItemClicked(MenuItem menuItem) {
        doMySearch(StringUtilsKt.empty(), null, SearchFilterDefaults.DEFAULT_FILTER, true);
        return false;
    }

    /**
     * Only an OK result with data starts an upload; the returned image data is turned into upload
     * items and the EXTRA_PATH value is passed on as the searchId.
     */
    private void onSmartFolderResult(ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
            SmartFolderResultData smartFolderResultData = (SmartFolderResultData) result.getData()
                    .getParcelableExtra("com.welsafen.seltaria.EXTRA_RESULT_DATA");
            String path = result.getData().getStringExtra("com.welsafen.seltaria.EXTRA_PATH");
            startUploadFromSmartFolder(UploadUtils.extractFilesForUploadFromImageData(this,
                    result.getData().getParcelableArrayListExtra("com.welsafen.seltaria.EXTRA_FILES")), path,
                    smartFolderResultData);
        }
    }

    /**
     * Workflow deep links are consumed once the workflow activity returns, whatever its result.
     */
    private void onWorkflowResult(ActivityResult result) {
        deeplinkController.reset();
    }

    /**
     * Previews opened by a clicked deep-linked file close this activity when they return.
     */
    private void onPreviewResult(ActivityResult result) {
        finish();
    }

    /**
     * On OK, switches to the picked username and domain; if getBy returns null, getUserInfoData
     * falls back to the current user.
     */
    private void onSwitchAccountResult(ActivityResult result) {
        if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
            switchTo(getUserInfoData(ServiceLocator.getLegacyUserManager()
                    .getBy(result.getData().getStringExtra("EXTRA_PICKED_USERNAME"),
                            result.getData().getStringExtra("EXTRA_PICKED_DOMAIN"))));
        }
        // Checked separately from the OK branch: result code 3 from the account screen starts the
        // add-account login flow.
        if (3 == result.getResultCode()) {
            onAddAccountClicked();
        }
    }

    /**
     * Shows the sort dialog as a fragment added by tag; its choice comes back through
     * onSortOrderChanged.
     */
    private void onSortSelected() {
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setId(MasterViewPager.DIALOG_ID_SORT_BY);
        builder.setTitle(getString(R.string.sort_folders_and_files));
        builder.setCancelable(true);
        DialogSortBy dialogFragment = DialogSortBy.getInstance(builder.build());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogFragment, MasterViewPager.DIALOG_ID_SORT_BY + StringUtilsKt.empty());
        fragmentTransaction.commit();
    }

    /**
     * Opens a deep-linked row resolved from an id deep link; isFileClicked decides whether a
     * preview closes this activity when it returns.
     */
    final void openFileOrFolderFromDeeplink(FileRow deepLinkedFileOrFolder, Boolean isFileClicked) {
        this.getAdapter(adapter -> openDeeplinkedRow(deepLinkedFileOrFolder, isFileClicked, adapter));
    }

    /**
     * Shortcuts open a dialog for their most recent version, link files and AutoCAD files open
     * their own activities unless the permission is viewer-only, and everything else goes to the
     * preview.
     */
    private Unit openDeeplinkedRow(FileRow row, Boolean isFileClicked, MasterViewPagerAdapter adapter) {
        adapter.setCurrentFragment(MasterTabType.FILES);
        FilesFragment filesFragment = MasterTabHostKt.getFilesFragment(adapter);
        if (filesFragment != null) {
            if (row.isFolder()) {
                filesFragment.toDeeplinkedFolderLoadContentFromDb(row.getPath());
            } else {
                if (row.isShortcut()) {
                    ShortcutOpenerDialogKt.show(ShortcutOpenerDialog.Companion.newInstance(FileVersionKt.mostRecent(row)),
                            getSupportFragmentManager());
                    return Unit.INSTANCE;
                }
                if (row.isUrl() && !row.isViewerOnlyPermission()) {
                    openLinkFile(this, row, null);
                    return Unit.INSTANCE;
                }
                Intent intent;
                if (row.isAutocad() && !row.isViewerOnlyPermission()) {
                    intent = AutocadActivity.provideIntent(this, row);
                } else {
                    // The preview gets an empty row list and loads the requested file through the
                    // cloud id extra.
                    WelsafenAppObj.setRowsForImgPager(new ArrayList<>());
                    intent = PreviewNavigator.makeIntentForPreview(0, null, false, this);
                    intent.putExtra("com.welsafen.mobile.preview.PreviewRowsLoader.requestedId", row.getCloudId());
                }
                // Through launchPreviewActivity, onPreviewResult finishes this activity after the
                // preview; otherwise the Files tab first moves to the file's parent folder.
                if (isFileClicked) {
                    launchPreviewActivity.launch(intent);
                } else {
                    filesFragment.onPathSelected(FileNameUtilsKt.getParentPath(row.getPath()));
                    startActivity(intent);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts OpenLinkFileActivity with the row converted for link files; callers here pass a null
     * domain.
     */
    private void openLinkFile(Context context, FileRow row, String domain) {
        Intent intent = new Intent(context, OpenLinkFileActivity.class);
        intent.putExtra("LINK_FILE_ROW_EXTRA", FileIntegrationModuleKt.toLinkFileRow(row, domain));
        context.startActivity(intent);
    }

    private FileSystemServiceProvider provideMetadataAdapterController() {
        return FileSystemServiceProvider.getInstance();
    }

    /**
     * An explicit parentFolder wins; without one, the Files directory's current path is used, or
     * StringUtilsKt.empty() when no directory fragment exists. For example null with the directory
     * at "/Projects" gives "/Projects".
     */
    private String providePath(String parentFolder, MasterViewPagerAdapter adapter) {
        FragmentDirectory fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);

        String path = null;
        if (parentFolder == null && fragmentDirectoryOrNull != null) {
            path = fragmentDirectoryOrNull.getCurrentPath();
        } else if (parentFolder == null) {
            path = StringUtilsKt.empty();
        } else {
            path = parentFolder;
        }
        return path;
    }

    private static UploadIntegration provideUploadIntegration() {
        return (UploadIntegration) KoinJavaComponent.get(UploadIntegration.class);
    }

    private UserMenuDialogFragment provideUserDialogFragment() {
        return UserMenuDialogFragment.provide(this);
    }

    /**
     * Refreshes everything tied to the signed-in account after it changed; a non-message switch
     * first rechecks the passcode and finishes on timeout.
     */
    private void reopenActivity(boolean toggleWithMessage) {
        if (!toggleWithMessage) {
            PasscodeCheckResult timeoutResult = session.checkPasscodeTime(this, true, true, false);
            if (timeoutResult == PasscodeCheckResult.TIMEOUT) {
                finish();
                return;
            }
        }
        userSettings = UserSettings.get();
        currentUser = ServiceLocator.getLegacyUserManager().current();
        // Notifying the documents provider's roots URI makes observers such as the system document
        // picker read the account roots again.
        getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);
        // Every attached fragment that implements MasterViewPagerListener is told the file store
        // changed, not only the visible tab.
        getSupportFragmentManager().getFragments().forEach(fragment -> {
            if (fragment instanceof MasterViewPagerListener) {
                ((MasterViewPagerListener) fragment).onFileStoreChanged();
            }
        });
        LegacySupportCoroutine.suspendCall(continuation -> workflowBridge.emit(WorkflowServiceModel.Action.Reset.INSTANCE, continuation))
                .with(LifecycleOwnerKt.getLifecycleScope(this))
                .launch();
        switchFragment(MasterTabType.FILES);
        masterViewModel.getValue().onFileStoreChanged();
        updateTopBar();
        // getListOrEmpty guards against lists that are still null because no sync update has
        // arrived yet.
        itemsCurrentUser = filesToSyncListener.filterListByUser(getListOrEmpty(mItems), currentUser);
        processedCurrentUser = filesToSyncListener.filterListByUser(getListOrEmpty(mProcessed), currentUser);
        erroredCurrentUser = filesToSyncListener.filterListByUser(getListOrEmpty(mErrored), currentUser);
        fileSyncProgress = fileSyncProgressHelper.calculateProgress(itemsCurrentUser, processedCurrentUser, erroredCurrentUser, currentUser.getName(), currentUser.getDomain());
        initProgressView(fileSyncProgress);
        // Refreshes the autoupload widget for the new account and retries all of its pending
        // items.
        AutouploadWidgetPresenter.updateWidget(this);
        AutouploadWidgetPresenter.forceRetryAll(this);
    }

    private void showAccountSwitchedMessage() {
        UserPrefsFacade userPrefs = userInfoFactory.get();
        // Shows the new account's decoded domain display name and full name in the snackbar.
        SnackbarUtils.showMessage(snackbarContainer,
                getString(R.string.account_switched_to,
                          decoder.decodedDomainDisplayName(userPrefs.getDomainDisplayName(StringUtilsKt.empty())),
                          userPrefs.getFullName()));
    }

    private void showTermsOfServiceIfNeeded() {
        showTermsOfServiceIfNeeded(userInfoFactory.get().getTermsOfService());
    }

    /**
     * Looks up the folder's path by cloud id in the directory database before opening the smart
     * folder screen.
     */
    private void startManualSmartUpload(String folderId) {
        startManualSmartUpload(folderId, WelsafenAppObj.get(this).getDirectoryDbHelper().getRowByCloudId(folderId).getPath());
    }

    private void startSearch(String extraTagFileListType, String extraTagSearchQuery, SearchFilter extraTagSearchFilter, boolean isTeamSpaceSearch) {
        Intent intent = SearchActivity.getStartIntent(this, extraTagFileListType, extraTagSearchQuery, extraTagSearchFilter, isTeamSpaceSearch);
        // Request code 24 is handled in onActivityResult, which reopens the chosen result in the
        // Files tab.
        startActivityForResult(intent, 24);
    }

    /**
     * Queues the picked files through the upload coordinator fragment, adding it if missing, then
     * saves the smart folder result and logs the upload event.
     */
    private void startUploadFromSmartFolder(ArrayList<UploadItem> uploadItems, String searchId, SmartFolderResultData smartFolderResultData) {
        UploadCoordinator.UploadCommand uploadCommand = new UploadCoordinator.UploadCommand(true, true, uploadItems, false, false, searchId, true);

        UploadCoordinatorFragment.findAddIfNeeded(getSupportFragmentManager())
                .scheduleUploadsFromSmartFolder(uploadCommand);

        // Saved in this activity's lifecycle scope, so the save is tied to the activity's
        // lifetime.
        SmartFolder.save(LifecycleOwnerKt.getLifecycleScope(this), (SmartFolderDao) KoinJavaComponent.get(SmartFolderDao.class), smartFolderResultData);

        UploadEvents.existingFile(UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
    }

    /**
     * Fetches the metadata dictionary and stores it locally; onResume subscribes each time and
     * onPause unsubscribes.
     */
    private void subscribeForMetadataDictionary() {
        metadataDictionarySubscription = provideMetadataAdapterController()
                                                 .getService()
                                                 .getMetadataDictionary()
                                                 .subscribe(new NoOpSafeSubscriber<List<MetadataDictionary>>() {
                                                     @Override
                                                     public void safeOnNext(List<MetadataDictionary> metadataDictionaries) {
                                                         new MetadataDictionaryStorage().store(metadataDictionaries);
                                                     }
                                                 });
    }

    /**
     * Does nothing when the chosen account has no user; otherwise cancels scheduled jobs before
     * handing the switch to the domain switcher.
     */
    private void switchToAccount(UserInfoData accountInfo, boolean toggleWithMessage) {

        User2 current = ServiceLocator.getLegacyUserManager().current();
        User2 selected = accountInfo.getUser();

        if (selected != null) {
            LinkedDomainHelper.Companion.log("Switching from: " + current.getName() + " @ " + current.getDomain() +
                    " to: " + selected.getName() + " @ " + selected.getDomain());
            WelsafenAppObj.get(this).getJobScheduler().cancelAll("switching_account");
            accountSwitcher.switchTo(selected, "user_click");
            updateTopBar();
            if (toggleWithMessage) {
                toggleWithMessage();
            }
        }
    }

    /**
     * When launched from a notification for another account, switches to it; the snackbar appears
     * only if switchTo reports a switch.
     */
    private void syncNotificationHandling() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final User2 user = (User2) bundle.getSerializable("notificationUser");
            if (user != null && accountSwitcher.switchTo(user, "notification_click")) {
                showAccountSwitchedMessage();
            }
        }
    }

    private void toggleWithMessage() {
        showAccountSwitchedMessage();
    }

    /**
     * One-shot: the device flag is cleared before logging whether night mode is active, masked
     * from uiMode with UI_MODE_NIGHT_MASK, so the event is sent once until the flag is set again.
     */
    private void logDarkModeSettingEvent() {
        DevicePrefsManager legacyDevicePrefsManager = ServiceLocator.getLegacyDevicePrefsManager();
        DevicePrefs.ShouldSendDarkModeSettingEvent event = DevicePrefs.ShouldSendDarkModeSettingEvent.INSTANCE;
        if (legacyDevicePrefsManager.get(event).booleanValue()) {
            ServiceLocator.getLegacyDevicePrefsManager().set(event, Boolean.FALSE);
            DeviceSettingsEvents.createDarkModeSetting((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES).log();
        }
    }

    /**
     * The deep link must be a WorkflowDeepLink or the cast throws; its result resets the deep link
     * controller in onWorkflowResult.
     */
    final void launchWorkflowActivity(LoginParams deeplink) {
        Intent intent = new Intent(this, WorkflowActivity.class);
        LoginParams.WorkflowDeepLink workflowDeepLink = (LoginParams.WorkflowDeepLink) deeplink;
        intent.putExtra("EXTRA_WORKFLOW_ID", workflowDeepLink.workflowId);
        intent.putExtra("EXTRA_TASK_ID", workflowDeepLink.taskId);
        workflowActivityLauncher.launch(intent);
    }

    /**
     * Measures storage off the main thread; the follow-up on the main dispatcher does nothing
     * further.
     */
    private void updateStorageInfo() {
        new CoroutinesLauncher<>(LifecycleOwnerKt.getLifecycleScope(this))
                .async(this::calculateStorageOccupied)
                .then(Dispatchers.getMain(), unit -> Unit.INSTANCE);
    }

    /**
     * Adds the internal decrypted folder, external files and external cache sizes, for example 10
     * + 20 + 5 MB stored as 35 MB in the user prefs.
     */
    private Unit calculateStorageOccupied() {
        File internalDecryptedFolder = AppUtils.getInternalDecryptedFolder(this);
        ExternalStorageDirs storageDirs = new ExternalStorageDirs(this);
        File externalFilesDir = storageDirs.getExternalFilesDir();
        File externalCacheDir = storageDirs.getExternalCacheDir();
        long internalSize = AppUtils.getDirSize(internalDecryptedFolder);
        long withExternalFiles = AppUtils.getDirSize(externalFilesDir) + internalSize;
        long totalSize = AppUtils.getDirSize(externalCacheDir) + withExternalFiles;
        userInfoFactory.get().setStorageOccupied(totalSize);
        return Unit.INSTANCE;
    }

    /**
     * Posted so the title reflects the tab the adapter reports after pending navigation.
     */
    private void updateTopBar() {
        getAdapterOnPost(adapter -> {
            updateTopBar(MasterTabHostKt.currentlyOpenedMasterTabType(adapter));
            return Unit.INSTANCE;
        });
    }

    /**
     * Updates the user menu's sync progress only when the dialog exists.
     */
    private void updateUserDialogFragment() {
        if (provideUserDialogFragment() == null) return;
        provideUserDialogFragment().updateSyncProgress(getUserInfoData().getProgress());
    }

    private void validateNetworkWithCurrentFragmentSnackbarContainer(Function1<Boolean, Unit> onValidated) {
        getAdapter(adapter -> validateNetworkForCurrentFragment(onValidated, adapter));
    }

    /**
     * Fragments that implement SnackbarValidator show the no-network message in their own
     * container; other fragments use the activity-level check.
     */
    private Unit validateNetworkForCurrentFragment(Function1<Boolean, Unit> onValidated, MasterViewPagerAdapter adapter) {
        Fragment currentFragment = adapter.getCurrentFragment();
        if (currentFragment instanceof SnackbarValidator) {
            onValidated.invoke(((SnackbarValidator) currentFragment).validateNetworkWithDefaultMessage());
        } else {
            onValidated.invoke(NetworkUtils.validateNetworkWithDefaultMessage(this));
        }
        return Unit.INSTANCE;
    }

    private void viewOptionItemSelected(ViewMode listingViewType) {
        this.getAdapter(adapter -> applyListingViewType(listingViewType, adapter));
    }

    /**
     * The Files fragment revalidates its own view type, while the offline list has no grid:
     * COMFORT_GRID becomes COMFORT_LIST and COMPACT_GRID becomes COMPACT_LIST.
     */
    private Unit applyListingViewType(ViewMode listingViewType, MasterViewPagerAdapter adapter) {
        FilesFragment filesFragment = MasterTabHostKt.getFilesFragment(adapter);
        FragmentOffline offlineFragment = MasterTabHostKt.getOfflineFragment(adapter);
        if (filesFragment != null) {
            filesFragment.validateListingViewType();
        }
        if (offlineFragment != null) {
            offlineFragment.updateAdapterViewType(listingViewType == ViewMode.COMFORT_GRID ? ViewMode.COMFORT_LIST
                    : listingViewType == ViewMode.COMPACT_GRID ? ViewMode.COMPACT_LIST : listingViewType);
        }
        invalidateOptionsMenu();
        return Unit.INSTANCE;
    }

    @Override
    public void cancelSync() {
        // Cancels every scheduled job, tagged "cancelSync" for the scheduler.
        WelsafenAppObj.get(this).getJobScheduler().cancelAll("cancelSync");
    }

    /**
     * Search runs in three steps: get the adapter, validate the network for the current fragment,
     * then start the search activity if the network check passed.
     */
    public void doMySearch(String filetype, String query, SearchFilter searchFilter, boolean isTeamspace) {
        getAdapter(adapter -> searchWhenNetworkAvailable(filetype, query, searchFilter, isTeamspace, adapter));
    }

    private Unit searchWhenNetworkAvailable(String filetype, String query, SearchFilter searchFilter, boolean isTeamspace, MasterViewPagerAdapter adapter) {
        validateNetworkWithCurrentFragmentSnackbarContainer(isValid -> startSearchIfValid(filetype, query, adapter, searchFilter, isTeamspace, isValid));
        return Unit.INSTANCE;
    }

    private Unit startSearchIfValid(String filetype, String query, MasterViewPagerAdapter adapter, SearchFilter searchFilter, boolean isTeamspace, Boolean isValid) {
        if (isValid) {
            // The value from providePath is passed as the search activity's query argument.
            startSearch(filetype, providePath(query, adapter), searchFilter, isTeamspace);
        }
        return Unit.INSTANCE;
    }

    /**
     * Defers the action through the navigation delegate until fragments can receive it.
     */
    public void executeFragmentPostAction(Function0<Unit> action) {
        masterNavigationDelegate.executeFragmentPostAction(action);
    }

    @Override
    public void getActionStarterView(Function1<? super View, Unit> onReceiver) {
        getAdapter(adapter -> {
            ActionStarterViewProvider filesFragment = MasterTabHostKt.getFilesFragment(adapter);
            if (filesFragment != null) {
                filesFragment.getActionStarterView(onReceiver);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Immediate variant: hands the callback to the delegate's executeAction.
     */
    public void getAdapter(Function1<MasterViewPagerAdapter, Unit> action) {
        masterNavigationDelegate.executeAction(action);
    }

    /**
     * Deferred variant used after returning from other activities and for top bar updates.
     */
    public void getAdapterOnPost(Function1<MasterViewPagerAdapter, Unit> action) {
        masterNavigationDelegate.executeActionOnPost(action);
    }

    public ViewInjector getComponent() {
        return component;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ArrayList<JaldaNex> getErrored() {
        return mErrored;
    }

    /**
     * Looks up the FILES tab regardless of the current tab, and calls back only when its current
     * child is a FragmentDirectory.
     */
    public void getFragmentDirectory(Function1<FragmentDirectory, Unit> onReceiver) {
        getAdapter(adapter -> {
            Fragment fragment = adapter.getFragment(MasterTabType.FILES);
            FilesFragment filesFragment;
            if (fragment instanceof FilesFragment) {
                filesFragment = (FilesFragment) fragment;
            } else {
                filesFragment = null;
            }
            if (filesFragment == null) {
                return Unit.INSTANCE;
            }
            Fragment currentChild = filesFragment.getCurrentChild();
            if (currentChild instanceof FragmentDirectory) {
                onReceiver.invoke((FragmentDirectory) currentChild);
            }
            return Unit.INSTANCE;
        });
    }

    public Menu getMenu() {
        return mMenu;
    }

    public ViewPager2 getPager() {
        return mPager;
    }

    @Override
    public ArrayList<JaldaNex> getProcessed() {
        return mProcessed;
    }

    @Override
    public ArrayList<JaldaNex> getQueued() {
        return mItems;
    }

    /**
     * Snackbar container used by this activity's own messages and exposed to other components.
     */
    @Override
    public View provideContainer() {
        return snackbarContainer;
    }

    @Override
    public SyncProgress provideSyncProgress() {
        return getUserInfoData().getProgress();
    }

    /**
     * Skips the request without network, or while the dialog tagged "821" is showing, the same id
     * that onRightBtnClicked turns into a sign-out.
     */
    public void getWorkGroupInfo() {
        final User2 user = ServiceLocator.getLegacyUserManager().current();

        if (!NetworkStatus.isAvailable(this.getApplicationContext())) {
            return;
        }

        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("821" + StringUtilsKt.empty());
        if (fragment != null) return;

        new WorkgroupService(this.getBaseContext())
                .getWorkgroupInfo(false)
                .map(workgroupInfo -> {
                    // When the workgroup info asks for it, clears the auto folder update data in
                    // the directory database before the subscriber sees the result.
                    if (workgroupInfo.isClearAutoFolderUpdate()) {
                        WelsafenAppObj.getDirDbHelper().clearAutoFolderUpdate();
                    }
                    return workgroupInfo;
                })
                .subscribe(new MasterViewPagerSyncSubscriber(this, user));
    }

    public void handleIdDeepLink(LoginParams.DeepLink deepLinkParams) {
        // Posted to the main thread so opening the link waits for pending UI work.
        mainThreadHandler.post(() -> openIdDeepLink(deepLinkParams));
    }

    /**
     * Fetches the row by id after a network check and passes whether it is a file deep link to
     * DeeplinkResolveSubscriber.
     */
    private void openIdDeepLink(LoginParams.DeepLink deepLinkParams) {
        String deepLinkingId = deepLinkParams.deepLinkingId;
        boolean isFileDeepLink = deepLinkParams instanceof LoginParams.FileDeepLink;
        if (!NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            return;
        }
        new FileService(getApplicationContext()).getFileById(deepLinkingId)
                .subscribe(new DeeplinkResolveSubscriber(this, deepLinkParams, isFileDeepLink));
    }

    @Override
    public void hideProgress() {
        uploadViewHelper.hideProgress();
    }

    public void hideSearchView() {
        if (mSearchItem != null) {
            mSearchItem.collapseActionView();
        }
    }

    @Override
    public void hideSyncView(boolean userClicked) {
        //noop
    }

    /**
    * Sets up the pager and the bottom navigation view.
    **/
    public void initNavigation() {
        // Must run before anything calls getAdapter, getAdapterOnPost or
        // executeFragmentPostAction, since those dereference masterNavigationDelegate.
        mPager = (ViewPager2) findViewById(R.id.pager);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // The badge callback from the delegate is forwarded to the view model, which drives the
        // navigation items.
        masterNavigationDelegate = new MasterNavigationDelegate(this, mPager, bottomNavigationView, pageChangeListener,
                (tabType, count) -> onNewBadge(tabType, count));
    }

    private Unit onNewBadge(MasterTabType tabType, Integer count) {
        masterViewModel.getValue().onNewBadgeForMenu(tabType, count);
        return Unit.INSTANCE;
    }

    /**
     * Binds the given progress into the current tab's global progress bar.
     */
    public void initProgressView(FileSyncProgress fileSyncProgress) {
        getAdapter(adapter -> bindGlobalProgress(fileSyncProgress, adapter));
    }

    /**
     * Nothing happens unless the current fragment implements MasterViewPagerListener and both its
     * bar and the progress are non-null.
     */
    private Unit bindGlobalProgress(FileSyncProgress progress, MasterViewPagerAdapter adapter) {
        Fragment currentFragment = adapter.getCurrentFragment();
        if (currentFragment instanceof MasterViewPagerListener) {
            FileSyncProgressView globalProgressBar = ((MasterViewPagerListener) currentFragment).getGlobalProgressBar();
            View bottomBarFrame = findViewById(R.id.bottom_bar_frame);
            if (globalProgressBar != null && progress != null) {
                // Touching the bar posts ShowSyncProgressEvent, which onEventMainThread turns into
                // the sync progress dialog.
                globalProgressBar.setOnTouchEventListener(() -> EventBus.getDefault().post(new ShowSyncProgressEvent()));
                globalProgressBar.setAlpha(1.0F);
                globalProgressBar.bindProgress(progress);
                boolean shouldShowProgressBar = shouldShowProgressBar();
                // Bar and bottom frame share one visibility value, so both hide when the current
                // user has no queued or errored files.
                ViewKt.setVisible(globalProgressBar, shouldShowProgressBar);
                ViewKt.setVisible(bottomBarFrame, shouldShowProgressBar);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the toolbar content with the custom top bar; the avatar opens the account tab's
     * action and the back button goes through onBackPressed.
     */
    public void initTopBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        topbarBinding = CustomTopbarBinding.inflate(getLayoutInflater());
        topbarBinding.toolbarBackButton.setOnClickListener(view -> onBackPressed());
        topbarBinding.toolbarAvatar.setOnClickListener(view -> MasterTabType.ACCOUNT.getAction().invoke(this));
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(topbarBinding.getRoot());
        }
        updateTopBar();
    }

    /**
     * Reopens only when the user manager's current user differs from the cached currentUser and at
     * least one user remains signed in.
     */
    public void onAccountChange(boolean toggleWithMessage) {
        if (!Objects.equals(ServiceLocator.getLegacyUserManager().current(), currentUser) && !ServiceLocator.getLegacyUserManager().users().isEmpty()) {
            reopenActivity(toggleWithMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result marks this resume as a return from another screen, so onResumeFragments does
        // not show the rating prompt.
        skipPromo = true;
        // Request code 16 is what toNewPasscode uses: 135 removes the passcode and signs out, 134
        // also purges all current file stores, and OK replays any stored launch intent.
        if (16 == requestCode) {
            if (resultCode == 135) {
                //Reset security code
                AppUtils.deletePasscode(getBaseContext());
                signout(this);
            } else if (134 == resultCode) {
                LocalStoragePurger.cleanupAllCurrentFilestores(true);
                //Reset security code
                AppUtils.deletePasscode(getBaseContext());
                signout(this);
            } else if (resultCode == Activity.RESULT_OK && !WelsafenAppObj.provideIntentState().isEmpty()) {
                navigationCommandsHandler.handle((Intent) WelsafenAppObj.provideIntentState().retrieve(), this);
                WelsafenAppObj.provideIntentState().clean();
            }
            // Returns before super.onActivityResult, so the base class never receives request code
            // 16.
            return;
        }
        // Request code 24 comes from startSearch; OK opens the chosen result, a canceled result
        // with data returns to BACK_TO_PATH, and 52 navigates to path_to_go_to.
        if (24 == requestCode || 46 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String openFolderPath = data.getStringExtra("path");
                String folderPathToGoTo = data.getStringExtra("path_to_go_to");
                String activityPath = data.getStringExtra("com.welsafen.mobile.folder.path");
                SearchFilter filter = (SearchFilter) data.getSerializableExtra("TAG_SEARCH_FILTER");
                getAdapterOnPost(adapter -> openSearchResult(filter, openFolderPath, data, activityPath, folderPathToGoTo, adapter));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    String folderPath = data.getStringExtra("BACK_TO_PATH");

                    getAdapterOnPost(adapter -> openBackToPath(folderPath, adapter));
                }
            } else if (resultCode == 52 && data != null) {
                final String pathToGo = data.getStringExtra("path_to_go_to");
                if (pathToGo != null) {
                    getAdapterOnPost(adapter -> {
                        MasterTabHostKt.navToFolder(adapter, pathToGo);
                        return Unit.INSTANCE;
                    });
                }
            }
        } else if (36 == requestCode || 37 == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Replaces this activity's intent data with the returned URI before asking
                // deeplinkProvider for the deep link.
                setIntent(getIntent().setData(data.getData()));
                LoginParams deeplink = deeplinkProvider.getDeeplink();
                String path;

                if (deeplink instanceof LoginParams.PathDeepLink) {
                    path = ((LoginParams.PathDeepLink) deeplink).deepLinkingPath;
                } else {
                    path = null;
                }

                if (path != null) {
                    try {
                        // Path deep links arrive URL-encoded; for example "%2FProjects%2FA+B"
                        // decodes to "/Projects/A B".
                        path = URLDecoder.decode(path, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        AppUtils.logCrashlyticsException(new RuntimeException("this should not happen"));
                        path = URLDecoder.decode(path);
                    }
                }
                handleDeepLinkingFromDashboards(path);
            }
        } else if (requestCode == 34) {
            getAdapterOnPost(adapter -> {
                switchFragment(MasterTabType.OFFLINE);
                return Unit.INSTANCE;
            });
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String pathToParent = data.getStringExtra("com.welsafen.mobile.ImagePagerViewController.extraPath");
                if (pathToParent != null) {
                    getAdapterOnPost(adapter -> {
                        MasterTabHostKt.navToFolder(adapter, pathToParent);
                        return Unit.INSTANCE;
                    });
                }
            }
        } else if (requestCode == 49) {
            getAdapterOnPost(adapter -> onNavigatorResult(resultCode, data, adapter));
        } else if (requestCode == 51 && resultCode == Activity.RESULT_OK && data != null) {
            final String pathToScroll = data.getStringExtra("PATH");
            if (pathToScroll != null) {
                getAdapterOnPost(adapter -> {
                    MasterTabHostKt.navToFolder(adapter, pathToScroll);
                    return Unit.INSTANCE;
                });
            }
        } else if (resultCode == 52 && data != null) {
            final String folderPathToGoTo = data.getStringExtra("path_to_go_to");
            if (folderPathToGoTo != null) {
                getAdapterOnPost(adapter -> {
                    MasterTabHostKt.navToFolder(adapter, folderPathToGoTo);
                    return Unit.INSTANCE;
                });
            }
        } else if (requestCode == 53) {
            ProjectListingEvents.createEnd().log();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A Files directory fragment is needed; when missing, the Files listing is set up and the
     * lookup is tried again.
     */
    private static Unit openSearchResult(SearchFilter filter, String openFolderPath, Intent data, String activityPath, String folderPathToGoTo, MasterViewPagerAdapter adapter) {
        adapter.setCurrentFragment(MasterTabType.FILES);
        FragmentDirectory fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
        if (fragmentDirectoryOrNull == null) {
            FilesFragment filesFragment = MasterTabHostKt.getFilesFragment(adapter);
            if (filesFragment != null) {
                filesFragment.setupListingIfNeeded();
                fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
            }
        }
        if (fragmentDirectoryOrNull != null) {
            fragmentDirectoryOrNull.setGoBackToSearchFilter(filter);
            // openFolderPath takes precedence over folderPathToGoTo, and only that case skips the
            // directory's next resume.
            if (openFolderPath != null) {
                fragmentDirectoryOrNull.setShouldSkipResume(true);
                fragmentDirectoryOrNull.setGoBackToQuery(data.getStringExtra("SEARCH_QUERY"));
                fragmentDirectoryOrNull.toBookmarkedPath(openFolderPath);
                fragmentDirectoryOrNull.setGoBackToPath(activityPath);
            } else if (folderPathToGoTo != null) {
                fragmentDirectoryOrNull.setGoBackToQuery(data.getStringExtra("SEARCH_QUERY"));
                fragmentDirectoryOrNull.toBookmarkedPath(folderPathToGoTo);
                fragmentDirectoryOrNull.setGoBackToPath(activityPath);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * An empty path means the search started at the homepage; any other path reopens that folder
     * with the search back-navigation cleared.
     */
    private static Unit openBackToPath(String folderPath, MasterViewPagerAdapter adapter) {
        adapter.setCurrentFragment(MasterTabType.FILES);
        if (folderPath.isEmpty()) {
            FilesFragment filesFragment = MasterTabHostKt.getFilesFragment(adapter);
            if (filesFragment != null) {
                filesFragment.setupHomepage();
            }
        } else {
            FragmentDirectory fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
            if (fragmentDirectoryOrNull != null) {
                fragmentDirectoryOrNull.setGoBackToQuery(null);
                fragmentDirectoryOrNull.setGoBackToPath(null);
                fragmentDirectoryOrNull.toBookmarkedPath(folderPath);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Checked states are cleared whatever the result; only an OK result with data navigates to the
     * picked folder.
     */
    private static Unit onNavigatorResult(int resultCode, Intent data, MasterViewPagerAdapter adapter) {
        FragmentDirectory fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
        if (fragmentDirectoryOrNull != null) {
            fragmentDirectoryOrNull.resetCheckedStates();
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            MasterTabHostKt.navToFolder(adapter, NavigatorActivity.Util.parseResultIntent(data));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onAddAccountClicked() {
        Intent intent = LoginActivity.getCallingIntent(this, "LoginActivity.ACTION_ADD_NEW_ACCOUNT");
        // Request code 47 has no branch of its own in onActivityResult, so its result only reaches
        // super.onActivityResult unless the result code is 52.
        startActivityForResult(intent, 47);
    }

    @Override
    public void onAdminDashboardClicked() {
        // Without network only the default message is shown; the result comes back as request code
        // 36 and may carry a path deep link.
        if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            CiDashboardEvents.createShow("reports").log();
            startActivityForResult(new Intent(this, AdminCiActivity.class), 36);
        }
    }

    @Override
    public void onBackPressed() {
        getAdapter(this::handleBackPressed);
    }

    /**
     * When the current fragment does not consume back, Files leaves through the default back
     * handling and any other tab returns to Files; fragments not implementing
     * MasterViewPagerListener ignore back.
     */
    private Unit handleBackPressed(MasterViewPagerAdapter adapter) {
        Fragment currentFragment = adapter.getCurrentFragment();
        MasterTabType currentTabType = adapter.getCurrentTabType();
        if (currentFragment instanceof MasterViewPagerListener && !((MasterViewPagerListener) currentFragment).onBackPressed()) {
            MasterTabType filesTab = MasterTabType.FILES;
            if (filesTab == currentTabType) {
                super.onBackPressed();
            } else {
                adapter.setCurrentFragment(filesTab);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must be built and injected before the injected fields are used,
        // as navigationCommandsHandler is a few lines later.
        component = MasterActivityComponent.builder()
                .applicationComponent(((WelsafenAppObj) getApplication()).getApplicationComponent())
                .masterActivityModule(new ActivityModule2(this))
                .build();
        component.inject(this);
        uploadViewHelper = new UploadStatusPresenter(this);
        userInfoFactory = new LegacyUserProvider(this);
        accountSwitcher = DomainSwitcher.create();
        setContentView(R.layout.pager_master_view);
        userSettings = UserSettings.get();
        // Navigation comes before initTopBar because updateTopBar goes through the navigation
        // delegate.
        initNavigation();
        initTopBar();
        snackbarContainer = findViewById(R.id.snackbar_container);
        // accountSwitcher is created just above, since notification handling may switch accounts
        // right away.
        syncNotificationHandling();
        currentUser = ServiceLocator.getLegacyUserManager().current();
        // Restores the guard so a recreated activity does not handle its launch intent again.
        if (savedInstanceState != null) {
            checkedForActionsOnIntent = savedInstanceState.getBoolean(FLAG_CHECK_FOR_ACTIONS_ON_INTENT, false);
        }
        skipPromo = hasIdDeeplink() || navigationCommandsHandler.hasCommand(getIntent());
        clearNotificationDataIfNeeded();

        // The calculator must exist before the sync listener is created, since onListUpdated uses
        // it.
        fileSyncProgressHelper = new FileSyncProgressCalculator();
        createFileSyncListener();

        // Replaces the injected helper with one built on a WorkgroupService for this activity.
        linkedDomainHelper = new LinkedDomainHelper(new WorkgroupService(this));

        logDarkModeSettingEvent();

        newPhotosViewModel.getValue().getShowSnackbar().observe(this, this::showNewPhotosSnackbar);
        // Subscribes to the workgroup bridge in the lifecycle scope; getUserInfoFromCfs emits the
        // requests it answers.
        workgroupBridge.receiveNormalForJava(LifecycleOwnerKt.getLifecycleScope(this), this::onWorkgroupEvent);

        autocadGlobalViewModel.getValue().getShowInstallDialog().observe(this, this::showAutocadInstallDialog);
        autocadGlobalViewModel.getValue().getShowSnackbar().observe(this, this::showAutocadMessage);
        autocadGlobalViewModel.getValue().getShowWifiDialog().observe(this, this::showCellularDataConfirmation);
        // The AutoCAD view model is told whether a deep link is pending and whether the app runs
        // as a content picker.
        autocadGlobalViewModel.getValue().collect(getLifecycle(), deeplinkProvider.getDeeplink() != null, WelsafenAppObj.isThirdPartyContentPicker());
        masterViewModel.getValue().getItems().observe(this, this::onNavigationItems);
        masterViewModel.getValue().getUpdateToolbar().observe(this, this::onUpdateToolbar);
    }

    private void onNewPhotosSnackbarClicked(View view) {
        SmartUploadEvents.onSnackbarClicked();
        switchFragment(MasterTabType.SMART_FOLDER);
    }

    /**
     * A timeout dismissal counts as ignored for analytics; tapping the action opens the smart
     * folder tab.
     */
    private Unit showNewPhotosSnackbar(Unit unit) {
        SnackbarUtils.getMessageWithAction(snackbarContainer,
                getString(R.string.smart_upload_new_photos_detected),
                getString(R.string.smart_upload_review), this::onNewPhotosSnackbarClicked)
                .addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (event == DISMISS_EVENT_TIMEOUT) {
                            SmartUploadEvents.onSnackbarIgnored();
                        }
                    }
                }).show();
        return Unit.INSTANCE;
    }

    private Unit onWorkgroupEvent(WorkgroupEnvironmentEvent.FromService.Normal event) {
        // Data: the workgroup's feature flags were saved, which starts SeldaTec and changes the
        // user info; Empty (no credentials) changes nothing.
        if (event instanceof WorkgroupEnvironmentEvent.FromService.Normal.Data) {
            WelsafenAppObj.startSeldaTec();
            getUserInfoData();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the dialog's download choice back to the AutoCAD view model.
     */
    private void onAutocadDownloadResult(String requestKey, Bundle result) {
        boolean shouldDownload = result.getBoolean("AutocadDownloadDialog.RESULT_SHOULD_DOWNLOAD");
        autocadGlobalViewModel.getValue().resultFromInstallDialog(shouldDownload);
    }

    private Unit showAutocadInstallDialog(AutocadDownloadDialog.Info args) {
        // The result listener is registered before the dialog is shown so its answer cannot be
        // missed.
        getSupportFragmentManager()
                .setFragmentResultListener("AutocadDownloadDialog.REQUEST_KEY", this, this::onAutocadDownloadResult);
        AutocadDownloadDialog.Companion.show(getSupportFragmentManager(), args);
        return Unit.INSTANCE;
    }

    private Unit showAutocadMessage(Integer messageRes) {
        SnackbarUtils.showMessage(snackbarContainer, getString(messageRes.intValue()));
        return Unit.INSTANCE;
    }

    private void onCellularDataConfirmation(Integer result) {
        // -1 is the value of Activity.RESULT_OK; any other result shows the wait-for-Wi-Fi
        // message.
        if (result.intValue() != -1) {
            SnackbarUtils.showMessage(snackbarContainer, getString(R.string.autoupload_widget_wait_for_wifi));
        }
    }

    private Unit showCellularDataConfirmation(Unit unit) {
        AssetPackManagerFactory.getInstance(getApplicationContext())
                .showCellularDataConfirmation(this).addOnSuccessListener(this::onCellularDataConfirmation);
        return Unit.INSTANCE;
    }

    private void onNavigationItems(MasterItems items) {
        // New navigation items from the view model rebuild the bottom navigation through the
        // delegate.
        masterNavigationDelegate.onNewItems(items);
    }

    private Unit onUpdateToolbar(MasterTabType tabType) {
        updateTopBar(tabType);
        // Posted after the More page's transaction, so the tab it opened is there to be told it is shown.
        getAdapterOnPost(adapter -> {
            if (adapter.getCurrentFragment() instanceof PauseResumeListener) ((PauseResumeListener) adapter.getCurrentFragment()).onResumeFragment();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Items are looked up once per menu build and their visibility is set from the adapter state
     * in updateMenuItems.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        mSearchItem = menu.findItem(R.id.search_input);
        MenuItem menuItemShare = menu.findItem(R.id.menu_share);

        MenuItem menuItemRefresh = menu.findItem(R.id.menu_refresh);
        MenuItem dashboardItem = menu.findItem(R.id.menu_project_dashboard);
        MenuItem settingsItem = menu.findItem(R.id.menu_project_settings);
        MenuItem sortByItem = menu.findItem(R.id.menu_sort_by);
        MenuItem selectItem = menu.findItem(R.id.menu_select);
        MenuItem menuItemUsers = menu.findItem(R.id.menu_select_all);
        MenuItem menuItemActivity = menu.findItem(R.id.menu_activity);
        MenuItem itemListComfort = menu.findItem(R.id.menu_list_view_comfort);
        MenuItem itemGridComfort = menu.findItem(R.id.menu_grid_view_comfort);
        MenuItem itemListCompact = menu.findItem(R.id.menu_list_view_compact);
        MenuItem itemGridCompact = menu.findItem(R.id.menu_grid_view_compact);

        MenuItem menuItemMore = menu.findItem(R.id.menu_more);
        MenuItem menuItemMarkAsProject = menu.findItem(R.id.menu_mark_as_project);

        getSupportActionBar().setIcon(R.drawable.empty);

        mSearchItem.setIcon(R.drawable.icon_search);
        // The click listener returns false, so onOptionsItemSelected still receives the click and
        // consumes it.
        mSearchItem.setOnMenuItemClickListener(this::onSearchItemClicked);

        getAdapter(adapter -> updateMenuItems(
                menuItemUsers,
                selectItem,
                menuItemRefresh,
                sortByItem,
                dashboardItem,
                settingsItem,
                itemListComfort,
                itemListCompact,
                itemGridComfort,
                itemGridCompact,
                menuItemShare,
                menuItemActivity,
                menuItemMore,
                menuItemMarkAsProject,
                adapter));

        // Stored after the items are configured and returned by getMenu.
        mMenu = menu;

        return true;
    }

    /**
     * Visibility comes from the current tab and the Files directory state; outside Files only the
     * view-type options and a few flags are forced off.
     */
    private Unit updateMenuItems(MenuItem selectAllItem, MenuItem selectItem, MenuItem refreshItem, MenuItem sortByItem,
            MenuItem dashboardItem, MenuItem settingsItem, MenuItem listComfortItem, MenuItem listCompactItem,
            MenuItem gridComfortItem, MenuItem gridCompactItem, MenuItem shareItem, MenuItem activityItem,
            MenuItem moreItem, MenuItem markAsProjectItem, MasterViewPagerAdapter adapter) {
        FragmentDirectory fragmentDirectoryOrNull = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
        MasterViewPagerListener embeddedFragment = MasterTabHostKt.findEmbeddedMasterViewFragment(adapter);
        boolean isFilesTab = MasterTabType.FILES == adapter.getCurrentTabType();
        boolean canSelect;
        if (embeddedFragment != null) {
            canSelect = !embeddedFragment.isListingEmpty();
        } else {
            canSelect = false;
        }
        boolean searchEnabled;
        boolean projectFolder;
        boolean canSort;
        boolean canShowProjectSettings;
        if (isFilesTab && fragmentDirectoryOrNull != null) {
            // At the root, for example current path empty, sorting and selecting are off; in a
            // non-empty, non-refreshing folder both are on.
            boolean atRoot = fragmentDirectoryOrNull.getCurrentPath().isEmpty();
            boolean inSelectMode = fragmentDirectoryOrNull.isInSelectMode();
            boolean listingRefreshing = fragmentDirectoryOrNull.isListingRefreshing();
            boolean listingEmpty = fragmentDirectoryOrNull.isListingEmpty();
            canSort = !atRoot;
            canSelect = !atRoot && !listingRefreshing && !listingEmpty;
            searchEnabled = !inSelectMode;
            projectFolder = fragmentDirectoryOrNull.isProjectFolder();
            canShowProjectSettings = fragmentDirectoryOrNull.canShowProjectSettings();
        } else {
            searchEnabled = isFilesTab;
            canSort = false;
            projectFolder = false;
            canShowProjectSettings = false;
        }
        mSearchItem.setVisible(searchEnabled);
        mSearchItem.setEnabled(searchEnabled);
        selectAllItem.setVisible(canSelect);
        selectAllItem.setEnabled(canSelect);
        selectItem.setVisible(canSelect);
        selectItem.setEnabled(canSelect);
        refreshItem.setVisible(isFilesTab);
        refreshItem.setEnabled(isFilesTab);
        sortByItem.setVisible(canSort);
        sortByItem.setEnabled(canSort);
        dashboardItem.setVisible(projectFolder);
        dashboardItem.setEnabled(projectFolder);
        settingsItem.setVisible(canShowProjectSettings);
        settingsItem.setEnabled(canShowProjectSettings);
        // On the Files tab exactly one of the four view-type options is hidden, the one already in
        // use.
        ViewMode listingViewType = userSettings.getListingViewType();
        if (isFilesTab) {
            // the option for the view type already in use is hidden
            if (listingViewType == ViewMode.COMFORT_LIST) {
                listComfortItem.setVisible(false);
                listCompactItem.setVisible(true);
                gridComfortItem.setVisible(true);
                gridCompactItem.setVisible(true);
            } else if (listingViewType == ViewMode.COMPACT_LIST) {
                listComfortItem.setVisible(true);
                listCompactItem.setVisible(false);
                gridComfortItem.setVisible(true);
                gridCompactItem.setVisible(true);
            } else if (listingViewType == ViewMode.COMFORT_GRID) {
                listComfortItem.setVisible(true);
                listCompactItem.setVisible(true);
                gridComfortItem.setVisible(false);
                gridCompactItem.setVisible(true);
            } else if (listingViewType == ViewMode.COMPACT_GRID) {
                listComfortItem.setVisible(true);
                listCompactItem.setVisible(true);
                gridComfortItem.setVisible(true);
                gridCompactItem.setVisible(false);
            }
        } else {
            listComfortItem.setVisible(false);
            listCompactItem.setVisible(false);
            gridComfortItem.setVisible(false);
            gridCompactItem.setVisible(false);
        }
        shareItem.setVisible(isFilesTab && fragmentDirectoryOrNull != null && fragmentDirectoryOrNull.getCurrentFolderIsShareable());
        activityItem.setVisible(isFilesTab && fragmentDirectoryOrNull != null && fragmentDirectoryOrNull.showActivityStream());
        // The More item is shown when any of the listed overflow items is visible.
        moreItem.setVisible(Stream.of(refreshItem, dashboardItem, settingsItem, sortByItem, selectItem, selectAllItem,
                activityItem, listComfortItem, gridComfortItem, listCompactItem, gridCompactItem).anyMatch(MenuItem::isVisible));
        // Mark as project needs a folder the user owns, outside "/Shared" and any path starting
        // with "/Private", not already a project or document room, and the project folders flag
        // on.
        markAsProjectItem.setVisible(isFilesTab && fragmentDirectoryOrNull != null && fragmentDirectoryOrNull.isFolderOwner()
                && !fragmentDirectoryOrNull.getCurrentPath().equals("/Shared")
                && !fragmentDirectoryOrNull.getCurrentPath().startsWith("/Private")
                && !fragmentDirectoryOrNull.isProjectFolder() && !fragmentDirectoryOrNull.isDocumentRoom()
                && ServiceLocator.getLegacyCurrentUserPrefsManager()
                .get(StorageFlag.ProjectFoldersEnabled.INSTANCE).booleanValue());
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        if (screenStateReceiver != null) {
            getBaseContext().unregisterReceiver(screenStateReceiver);
            screenStateReceiver = null;
        }
        ((TrackerState) KoinJavaComponent.get(TrackerState.class)).clear();
        AppUtils.clearCurrentThumbsIfNeeded(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageHolder holder) {
        getAdapter(adapter -> showEventMessage(holder, adapter));
    }

    /**
     * Fragments that implement SnackbarValidator show the message in their own snackbar; otherwise
     * the activity container shows it.
     */
    private Unit showEventMessage(MessageHolder holder, MasterViewPagerAdapter adapter) {
        Fragment currentFragment = adapter.getCurrentFragment();
        String message = holder.getMessage();
        if (currentFragment instanceof SnackbarValidator) {
            ((SnackbarValidator) currentFragment).showSnackbar(message);
        } else {
            SnackbarUtils.showMessage(snackbarContainer, message);
        }
        return Unit.INSTANCE;
    }

    @Subscribe
    public void onEvent(ConfigEvent event) {
    }

    /**
     * Runs on the main thread because it adds a dialog fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowSyncProgressEvent syncEvent) {
        showSyncProgress();
    }

    @Override
    public void onExploreClicked() {
        ExploreEvents.createShow().log();
        Intent intent = new Intent(this, ExploreActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ToastEvent toastEvent) {
        // getClass() is the concrete subclass, so only toasts tagged with that subclass's simple
        // name are shown.
        if (toastEvent.getTag().equals(this.getClass().getSimpleName())) {
            SnackbarUtils.showMessage(snackbarContainer, toastEvent.getMessage());
        }
    }

    @Subscribe
    public void onEvent(SwipeHintEvent event) {
        SwipeNotificationAnalytics.INSTANCE.swipeInfoShow().log();
        // Logs that the swipe hint was shown, then explains that swiping is not available.
        SnackbarUtils.showMessage(snackbarContainer, R.string.swiping_not_available_message);
    }

    @Subscribe
    public void onEvent(ActivityResultEvent event) {
        getAdapter(adapter -> forwardActivityResult(event, adapter));
    }

    /**
     * Results are forwarded only when the current tab is not Files.
     */
    private static Unit forwardActivityResult(ActivityResultEvent event, MasterViewPagerAdapter adapter) {
        if (MasterTabType.FILES != adapter.getCurrentTabType()) {
            adapter.getCurrentFragment().onActivityResult(event.getRequestCode(), event.getResultCode(), event.getResultData());
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        super.onLeftBtnClicked(dialog);
        // Dialog ids 193 to 196 sign out after dismissing; other dialogs are only dismissed.
        switch (dialog.getDialogId()) {
            case 193:
            case 195:
            case 196:
            case 194:
                dialog.dismiss();
                signout();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Subscribe
    public void onEvent(ActionDialogEvent event) {
        // The action dialog's request code goes to the current tab fragment.
        getCurrentFragment(fragment -> {
            if (fragment != null) {
                fragment.onActionDialogFinished(event.requestCode);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called here, so getIntent() still returns the launch intent.
        navigationCommandsHandler.handle(intent, this);
    }

    public void onNotificationsClicked() {
        // Opens the notifications tab through the adapter.
        switchFragment(MasterTabType.NOTIFICATIONS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            getFragmentDirectory(directory -> {
                if (directory != null) {
                    directory.showShare();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else if (item.getItemId() == R.id.menu_activity) {
            getFragmentDirectory(directory -> {
                if (directory != null) {
                    directory.showActivity();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else if (item.getItemId() == R.id.menu_sort_by) {
            onSortSelected();
            return true;
        } else if (item.getItemId() == R.id.menu_refresh) {
            findCurrentEmbeddedFragment(fragment -> {
                if (fragment != null) {
                    fragment.onRefreshSelected();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else if (item.getItemId() == R.id.search_input) {
            return true;
        } else if (item.getItemId() == R.id.menu_select) {
            FileFolderActionEvents.multiSelect(UiElement.THREE_DOTS.getValue()).log();
            findCurrentEmbeddedFragment(fragment -> {
                if (fragment != null) {
                    fragment.onSelectSelected();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else if (item.getItemId() == R.id.menu_select_all) {
            FileFolderActionEvents.multiSelect(UiElement.THREE_DOTS.getValue()).log();
            findCurrentEmbeddedFragment(fragment -> {
                if (fragment != null) {
                    fragment.onSelectAllSelected();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else if (item.getItemId() == R.id.menu_list_view_comfort) {
            // Each view-type choice is saved to user settings first, since updateMenuItems and the
            // listings read it back.
            userSettings.setListingViewType(ViewMode.COMFORT_LIST);
            viewOptionItemSelected(ViewMode.COMFORT_LIST);
            return true;
        } else if (item.getItemId() == R.id.menu_list_view_compact) {
            userSettings.setListingViewType(ViewMode.COMPACT_LIST);
            viewOptionItemSelected(ViewMode.COMPACT_LIST);
            return true;
        } else if (item.getItemId() == R.id.menu_grid_view_comfort) {
            userSettings.setListingViewType(ViewMode.COMFORT_GRID);
            viewOptionItemSelected(ViewMode.COMFORT_GRID);
            return true;
        } else if (item.getItemId() == R.id.menu_grid_view_compact) {
            userSettings.setListingViewType(ViewMode.COMPACT_GRID);
            viewOptionItemSelected(ViewMode.COMPACT_GRID);
            return true;
        } else if (item.getItemId() == R.id.menu_mark_as_project) {
            FileActionEvents.createSelectFromToolbar(FileAction.MARK_AS_PROJECT).log();
            getFragmentDirectory(directory -> {
                if (directory != null) {
                    directory.markProjectAsFolder();
                }
                return Unit.INSTANCE;
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A finishing activity resets the flag so the next instance can show the rating prompt.
        if(isFinishing()) {
            firstResume = true;
        }

        // Pairs with subscribeForMetadataDictionary in onResume.
        if(metadataDictionarySubscription != null) {
            metadataDictionarySubscription.unsubscribe();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the navigation delegate's state saved in onSaveInstanceState.
        masterNavigationDelegate.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A passcode timeout finishes the activity before any refresh work starts.
        PasscodeCheckResult timeoutResult = session.checkPasscodeTime(MasterViewPager.this);
        if (timeoutResult == PasscodeCheckResult.TIMEOUT) {
            finish();
            return;
        }

        subscribeForMetadataDictionary();
        updateStorageInfo();
        updateEccWorkgroups();
        getWorkGroupInfo();
        getUserInfoFromCfs();
        // Posted so the intent actions run after the current resume work.
        mainThreadHandler.post(this::checkForActionsOnIntent);

        showTermsOfServiceIfNeeded();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // The rating prompt shows only on the first resume, when not finishing and not returning
        // from another screen.
        if (!isFinishing() && !skipPromo && firstResume) {
            AppRateHelper.appLaunched(this, getSupportFragmentManager());
        }
        firstResume = false;
        skipPromo = false;
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        super.onRightBtnClicked(dialog);
        switch (dialog.getDialogId()) {
            // Only with network: opens the trial-to-paid screen with the access token and base URL
            // stored in the dialog arguments, then dismisses.
            case 195:
                if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
                    new LegacyEventsLogger(this).logTrialShowSubscribeView("masterView");
                    Intent intent = new Intent(MasterViewPager.this, Trial2PaidViewController.class);
                    intent.putExtra("accessToken", dialog.getArguments().getString("accessToken"));
                    intent.putExtra("baseUrl", dialog.getArguments().getString("baseUrl"));
                    startActivityForResult(intent, 9);
                    dialog.dismiss();
                }
                break;
            // Id 821 matches the fragment tag that getWorkGroupInfo checks before requesting info.
            case 821:
                signout(this);
                break;
            // Confirms cancelling sync before a file store change: optionally stops asking,
            // cancels jobs, then retries the selected file store.
            case 822:
                DialogCancelSyncStorageChange fragment = (DialogCancelSyncStorageChange) dialog;
                if (fragment.isCheckboxSelected()) {
                    userSettings.setShouldAskForCancellingSyncOnStorageChange(false);
                }
                WelsafenAppObj.get(this).getJobScheduler().cancelAll("cancelSyncOnStorageChange");
                if (fragment.getFileStoreModel() != null) {
                    sideNavFileStoreDidSelect(fragment.getFileStoreModel());
                }
                fragment.dismiss();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FLAG_CHECK_FOR_ACTIONS_ON_INTENT, checkedForActionsOnIntent);
        // Navigation state is saved after the intent guard, so both come back with the Bundle.
        masterNavigationDelegate.saveState(outState);
    }

    @Override
    public void onSignOutClicked() {
        signout();
    }

    @Override
    public void onSortOrderChanged() {
        getCurrentFragment(fragment -> {
            if (fragment != null) {
                fragment.onSortOrderChanged();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart can run again while registered, and EventBus rejects a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A sticky message posted while stopped is removed and shown once here.
        MessageHolder holder = EventBus.getDefault().removeStickyEvent(MessageHolder.class);
        if (holder != null) {
            onEvent(holder);
        }
        // Paired with unregisterListener in onStop, so list updates arrive only while started.
        filesToSyncListener.registerListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        filesToSyncListener.unregisterListener();
    }

    @Override
    public void onSwitchAccountClicked() {
        Intent intent = new Intent(this, AccountActivity.class);
        Bundle bundle = new Bundle();
        // Passes all logged-in accounts; the pick comes back to onSwitchAccountResult.
        bundle.putParcelableArrayList("EXTRA_LOGGED_USERS",
                UserManagerExtensionsKt.loggedAccounts(ServiceLocator.getLegacyUserManager()));
        intent.putExtras(bundle);
        launchSwitchAccountActivity.launch(intent);
    }

    @Override
    public void onUploadsFailed(ArrayList<UploadItem> uploadItems) {
        uploadViewHelper.onUploadsFailed(uploadItems);
    }

    @Override
    public void onUploadsScheduled(boolean showProgress) {
        if (showProgress) {
            // Posted to the UI thread so the conflict message is shown from the main thread
            // whatever thread calls in.
            runOnUiThread(() -> SnackbarUtils.showMessage(snackbarContainer, R.string.filenames_changed_due_to_conflict_msg));
        }
    }

    @Override
    public void onUserDashboardClicked() {
        if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            CiDashboardEvents.createShow("myProfile").log();
            // Result comes back as request code 37 and may carry a path deep link.
            startActivityForResult(new Intent(this, UserCiActivity.class), 37);
        }
    }

    /**
     * Static sign-out for any activity: pauses uploads, cancels jobs, stops SeldaTec and logs out
     * the session, but unlike signout() it leaves other accounts untouched.
     */
    public static void signout(Activity activity) {
        if (!UrlNormalizer.isLoggedIn(activity)) {
            //we're already signed out
            return;
        }

        provideUploadIntegration().legacyPauseAll();

        WelsafenAppObj.get(activity).getJobScheduler().cancelAll("signoutFromMasterViewPager");
        WelsafenAppObj.stopSeldaTec();
        CfsLogoutHelper.cfsLogout(activity);
        AppUtils.signout(activity.getApplicationContext());

        // A content picker returns result 42 and finishes instead of opening the login screen.
        if (!WelsafenAppObj.isThirdPartyContentPicker()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);
        } else {
            activity.setResult(42);
            activity.finish();
        }
    }

    /**
     * Shown when the current user has queued or errored files; for example empty queued and one
     * errored gives true, both null or empty gives false.
     */
    public boolean shouldShowProgressBar() {
        return !((itemsCurrentUser == null || itemsCurrentUser.isEmpty()) && (erroredCurrentUser == null || erroredCurrentUser.isEmpty()));
    }

    @Override
    public void showCancelDialog(Object reason) {
        DialogCancelSyncStorageChange.show(getSupportFragmentManager(), reason, this.getResources());
    }

    @Override
    public void showError(Throwable ex, UploadCoordinator.UploadCommand uploadCommand) {
        uploadViewHelper.showError(ex, uploadCommand);
    }

    public void showNavigationBar(boolean show) {
        if (show) bottomNavigationView.setVisibility(View.VISIBLE);
        else bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        uploadViewHelper.showProgress();
    }

    /**
     * Returns when the dialog tagged with DIALOG_ID_SYNC_PROGRESS already exists, so it is never
     * added twice.
     */
    public void showSyncProgress() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_ID_SYNC_PROGRESS + StringUtilsKt.empty());
        if (fragment != null) {
            return;
        }

        // The one-shot receiver is registered only when nothing else subscribes to
        // SyncListenerHolder.
        if (!EventBus.getDefault().hasSubscriberForEvent(SyncListenerHolder.class)) {
            EventBus.getDefault().register(mUpdateRequestsReveiver);
        }

        SyncEvents.INSTANCE.showNotifications().log();
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setTitle(getString(R.string.syncing_files));
        builder.setCancelable(true);
        builder.setId(DIALOG_ID_SYNC_PROGRESS);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(DialogSyncProgress.getInstance(builder.build()), DIALOG_ID_SYNC_PROGRESS + StringUtilsKt.empty());
        fragmentTransaction.commit();
    }

    @Override
    public void showSyncView(boolean hasExpanded, String info) {
        //noop
    }

    @Override
    public void showTrial() {
        // Without network only the default message appears; the trial screen's result comes back
        // as request code 9.
        if (NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            new LegacyEventsLogger(this).logTrialShowSubscribeView("masterView");
            Intent intent = new Intent(MasterViewPager.this, Trial2PaidViewController.class);
            String accessToken = userInfoFactory.get().getAccessToken(StringUtilsKt.empty());
            String trialUrl = AppUtils.getBrandNewUrl(ServiceLocator.getLegacyUserManager().current());
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("baseUrl", trialUrl);
            startActivityForResult(intent, 9);
        }
    }

    /**
     * If the delegate reports that sync must be cancelled first, this stops here; the 822 dialog
     * button calls back in after cancelling.
     */
    public void sideNavFileStoreDidSelect(FileStoreModel fileStoreModel) {
        boolean shouldCancelSync = masterViewPagerDelegate.shouldCancelSync(UserSettings.get(), mItems, fileStoreModel);
        if (shouldCancelSync) return;

        new LegacyEventsLogger(getContext()).logDomainPanelSwitchToCfs();
        // Tells observers of the documents provider that its roots changed before switching
        // stores.
        getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);
        switchToFileStore(WelsafenAppObj.getWelsafenAppObj(getApplication()));
    }

    /**
     * Signs out the current account only; if another signed-in account exists, the app logs into
     * it instead of showing the login screen.
     */
    public void signout() {
        if (!UrlNormalizer.isLoggedIn(this)) {
            //we're already signed out
            return;
        }

        provideUploadIntegration().legacyPauseAll();

        ServiceLocator.getLegacyDevicePrefsManager().set(DevicePrefs.HidePreviousLogin.INSTANCE, false);

        //log out all connected personal files domains
        linkedDomainHelper.logoutConnectedDomains(this);

        CfsLogoutHelper.cfsLogout(this);

        WelsafenAppObj.get(this).getJobScheduler().cancelAll("signoutFromMasterViewPager");
        WelsafenAppObj.stopSeldaTec();
        AppUtils.signout(getApplicationContext());
        // The domain name is read before logoutCurrent so the snackbar can still name the account
        // that was removed.
        String domain = UserPrefsFacade.getDomainDisplayName(ServiceLocator.getLegacyUserManager().current(), StringUtilsKt.empty());
        ServiceLocator.getLegacyUserManager().logoutCurrent();
        // loginToFirstUser reports whether any remaining account became current.
        boolean loggedIn = UserManagerExtensionsKt.loginToFirstUser(ServiceLocator.getLegacyUserManager());

        // The database helper is closed so the next access opens the database for the new account.
        WelsafenAppObj.get(this).closeDbHelper();

        if (loggedIn) {
            // The new account's workgroup and credentialed info are fetched right away.
            getWorkGroupInfo();
            getUserInfoFromCfs();
            SnackbarUtils.showMessage(this, getString(R.string.logged_out_from_account, decoder.decodedDomainDisplayName(domain)));
        } else if (!WelsafenAppObj.isThirdPartyContentPicker()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        } else {
            setResult(42);
            finish();
        }

        AutouploadWidgetPresenter.updateWidget(this);
    }

    public void switchFragment(MasterTabType type) {
        getAdapter(adapter -> {
            MasterTabHostKt.navigateTo(adapter, type);
            return Unit.INSTANCE;
        });
    }

    public void switchTo(UserInfoData userInfoData) {
        switchToAccount(userInfoData, true);
    }

    /**
     * Closes the database helper and rebuilds file stores before each tab fragment is told the
     * store changed and Files is selected.
     */
    public void switchToFileStore(WelsafenAppObj appObj) {
        appObj.closeDbHelper();
        getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);

        updateFileStores();
        getAdapter(adapter -> {
            adapter.getItems().forEach(tabType -> {
                Fragment fragment = adapter.getFragment(tabType);
                if (fragment instanceof MasterViewPagerListener) {
                    ((MasterViewPagerListener) fragment).onFileStoreChanged();
                }
            });
            adapter.setCurrentFragment(MasterTabType.FILES);
            return Unit.INSTANCE;
        });
        // Workflow state is reset for the new file store.
        LegacySupportCoroutine.suspendCall(continuation -> workflowBridge.emit(WorkflowServiceModel.Action.Reset.INSTANCE, continuation))
                .with(LifecycleOwnerKt.getLifecycleScope(this))
                .launch();
        updateTopBar();

        masterViewModel.getValue().onFileStoreChanged();
    }

    public void toNewPasscode() {
        Intent intent = new Intent(this, PasscodeViewController.class);
        // Request code 16 is handled in onActivityResult, including the passcode reset codes.
        intent.putExtra("passcodeType", PasscodeMode.SETTING_REQUIRED.ordinal());
        startActivityForResult(intent, 16);
    }

    /**
     * Domain models are read on the calling thread, linked domains are updated in the background,
     * and file stores refresh on the main dispatcher.
     */
    public void updateDomains() {
        DirectoryDbHelper dbHelper = WelsafenAppObj.get(this).getDirectoryDbHelper();
        ArrayList<DomainModel> domainModels = masterViewPagerDelegate.getDomainModels(dbHelper);
        new CoroutinesLauncher<>(LifecycleOwnerKt.getLifecycleScope(this))
                .async(() -> applyLinkedDomains(domainModels))
                .then(Dispatchers.getMain(), unit -> {
                    updateFileStores();
                    return Unit.INSTANCE;
                });
    }

    private Unit applyLinkedDomains(ArrayList<DomainModel> domainModels) {
        linkedDomainHelper.updateWithDomains(domainModels);
        return Unit.INSTANCE;
    }

    /**
     * Refreshes linked workgroups and file stores; domains update only on completion, and errors
     * are logged without retry.
     */
    public void updateEccWorkgroups() {
        new WorkgroupService(this)
                .getLinkedWorkgroupsAndFileStores(ServiceLocator.getLegacyUserManager().current())
                .subscribe(new SafeSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        updateDomains();
                    }

                    @Override
                    public void safeOnNext(Void aVoid) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.logCrashlyticsException(e);
                    }
                });
    }

    /**
     * File store models come from the current user's prefs and the directory database.
     */
    public void updateFileStores() {
        masterViewPagerDelegate.getCurrentFileStoreModel(masterViewPagerDelegate.getFileStoreModels(userInfoFactory.get(),
                WelsafenAppObj.getDirDbHelper()));
    }

    /**
     * A null argument means the current user; returns null when there is none, and progress stays
     * null until sync lists and fileSyncProgress exist.
     */
    private UserInfoData getUserInfoData(User2 user) {
        User2 currentUser = user;
        if (user == null) {
            currentUser = ServiceLocator.getLegacyUserManager().current();
        }
        if (currentUser == null) {
            Timber.e("Current user not found, user info data cannot be prepared.");
            return null;
        }

        String fullName = ServiceLocator.getLegacyUserPrefsManager().get(currentUser, UserPrefs.FullName.INSTANCE);
        String email = ServiceLocator.getLegacyUserPrefsManager().get(currentUser, UserPrefs.Email.INSTANCE);
        String avatarUrl = ServiceLocator.getLegacyUserPrefsManager().get(currentUser, UserPrefs.AvatarUrl.INSTANCE);
        String login = currentUser.getName();
        String domain = currentUser.getDomain();
        String domainDisplayName = UserPrefsFacade.getDomainDisplayName(currentUser, domain);

        SyncProgress progress = null;
        if (mItems != null && fileSyncProgress != null) {
            progress = FileSyncStatusBuilder.from(this, itemsCurrentUser, erroredCurrentUser, fileSyncProgress, connected, mItems);
        }

        return new UserInfoData(currentUser, fullName, email, avatarUrl, login, domain, domainDisplayName, progress);
    }


    private void showTermsOfServiceIfNeeded(TermsOfService termsOfService) {
        // The terms screen opens only when the terms say they are enabled.
        if (termsOfService.isEnabled()) {
            Intent intent = new Intent(MasterViewPager.this, TermsOfServiceActivity.class);
            startActivity(intent);
        }
    }

    /**
     * With no action bar or tab only the menu is invalidated; Files shows the domain and avatar,
     * other tabs show their title and a back button.
     */
    private void updateTopBar(MasterTabType newTabType) {
        if (getSupportActionBar() != null && newTabType != null) {
            boolean isFilesTabVisible = MasterTabType.FILES == newTabType;
            topbarBinding.toolbarTitle.setText(isFilesTabVisible ? userInfoFactory.get().getDomain("Home") : getString(newTabType.provideToolbarTitle()));
            ViewKt.setVisible(topbarBinding.containerAvatar, isFilesTabVisible);
            ViewKt.setVisible(topbarBinding.toolbarBackButton, !isFilesTabVisible);

            AvatarViewLoaderKt.load(topbarBinding.toolbarAvatar,
                    userInfoFactory.get().getDomain(StringUtilsKt.empty()),
                    userInfoFactory.get().getAvatarUrl(),
                    AvatarLabels.getUserInitials(userInfoFactory.get().getFullName()));
        }
        this.invalidateOptionsMenu();
    }

    /**
     * Recomputes progress from the current lists once at least one update has arrived.
     */
    public void initProgressView() {
        if (fileSyncProgress == null) return;
        initProgressView(fileSyncProgressHelper.calculateProgress(getListOrEmpty(mItems), getListOrEmpty(mProcessed), getListOrEmpty(mErrored), currentUser.getName(), currentUser.getDomain()));
    }

    @Subscribe
    public void onEvent(TermsOfServiceHolder termsOfServiceHolder) {
        // Terms delivered over EventBus are checked the same way as those read from prefs.
        showTermsOfServiceIfNeeded(termsOfServiceHolder.getTermsOfService());
    }

    @Override
    public void showSyncView(boolean hasExpanded) {
        showSyncView(hasExpanded, getString(R.string.loading));
    }

    private void startManualSmartUpload(String folderId, String parentFolderPath) {
        // The smart folder result returns to onSmartFolderResult through
        // startSmartFolderForResult.
        SmartFolderActivity.start(startSmartFolderForResult, this, folderId, parentFolderPath);
    }

    /**
     * Called by the posted intent action in checkForActionsOnIntent and when a dashboard returns
     * no path.
     */
    public abstract void handlePossibleDeepLinking();
}
