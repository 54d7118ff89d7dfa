/*
 * Runs the folder listing screen. onCreate injects dependencies, adds two helper child fragments
 * and restores the new-file helper. onViewCreated wires the list, adapter, selection manager,
 * presenter, view-model observers and fragment-result listeners, then opens a pending path or the
 * root view. Navigation calls from outside go straight to the presenter, or, when there is no view
 * yet, park the path in pendingPath. The top-bar getters look the current folder up in the local
 * directory database on every call. Results come back through launchers registered at
 * construction, through onActivityResult for the sheet's pickers, through fragment-result
 * listeners, and through EventBus events that arrive only between onStart and onStop.
 */
package com.welsafen.mobile.directory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.OpenListener;
import app.browser.adapter.ItemClickListener;
import app.createmenu.MenuAction;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.di2.DaggerActivityComponent;
import app.logging.SelectionManager;
import app.search.SearchFilter;
import app.text.StringUtilsKt;
import com.welsafen.bookmarks.BookmarksRemoveDialog;
import com.welsafen.bookmarks.api.BookmarkRequest;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.geofences.ui.permissions.PermissionsPrompt;
import com.welsafen.linkfiles.contract.OpenLinkFileHandler;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.ListingLayoutHelper;
import com.welsafen.mobile.ListingViewTypeValidator;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SnackbarValidator;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory;
import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.activitystream.DialogActivityStream;
import com.welsafen.mobile.activitystream.view.ActivityStreamPresenter;
import com.welsafen.mobile.browser.FilesViewActionsStarter;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.homepage.FilesFragment;
import com.welsafen.mobile.homepage.WelsafenViewPagerFragment;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.listing.ListingProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.upload.NewFileHelper;
import com.welsafen.mobile.upload.UploadViewController;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.permissions.PermissionsKt;
import com.welsafen.mobile.structurenavigator.NavigatorActivity;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.project.dashboard.ProjectDashboardActivity;
import com.welsafen.project.settings.ProjectSettingsActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectLauncher;
import com.welsafen.selector.newfolder.NewFolderDialogFragment;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;
import com.welsafen.linkfiles.ui.create.CreateLinkFileActivity;
import com.welsafen.mobile.filesync.utils.JaldaNexFactory;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.text.savefile.SaveFileRequest;
import com.welsafen.mobile.text.savefile.SaveTextFileTask;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.mobile.upload.UploadManager;
import app.access.UploadLinksContract;
import app.resources2.LinkFile;
import app.resources2.LinkFilePathData;
import com.welsafen.uploadlinks.usecase.UploadLink;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import templates.TemplateType;
import templates.TemplatesEvent;
import templates.TemplatesNavigator;
import templates.TemplatesState;
import com.welsafen.templates.ui.CreateTemplateDialogFragment;
import com.welsafen.templates.ui.EventMarkAsNewTemplateFile;
import com.welsafen.templates.ui.EventOpenTemplateFolder;
import com.welsafen.templates.ui.TemplateNameRegistry;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The folder listing of the Files tab. FilesFragment puts it in place of the home page when a
 * folder is opened; DirectoryListingPresenter loads the rows, and DirectoryViewModel holds the
 * folder-level state (bookmark, project chip, create/upload sheet, templates, upload links).
 * Written for the build from its callers: the presenter, the dispatchers of this package,
 * MasterViewPager, MainActivity, FilesFragment and the Dagger members injector.
 */
public class FragmentDirectory extends WelsafenViewPagerFragment implements ActionsViewComponentOwner,
        ComponentProvider, SyncViewController, ActionStarterViewProvider, ListingViewTypeValidator, SnackbarValidator, ListingProvider,
        WelsafenDialog.WelsafenDialogHost, OpenFileListener {

    /**
     * Passed to FileOpener.openFile as the origin tag. onEvent(ToastEvent) shows only the messages
     * carrying exactly this tag.
     */
    public static final String TAG = "FragmentDirectory";
    /** The system picker of the sheet's upload entries; NewFileHelper's captures use 1337-1339 and 0. */
    static final int ACTIVITY_PICK_FILES = 1336;
    /** The "+" sheet's new text file: its name dialog, which NewFileHelper.onCreateNewTextFile reads. */
    static final int DIALOG_ID_NEW_TEXT_FILE = 828;

    /**
     * These fields are filled by the MasterViewPager component's inject call in onCreate, so they
     * are null until then.
     */
    @Inject
    DeepLinkResolver deeplinkProvider;
    @Inject
    DeeplinkController deeplinkController;
    @Inject
    Picasso picasso;

    /**
     * Set in onCreateView. getSnackbarMessageContainer, validateActionButtons and
     * onDescriptionAvailable read views through it, so the first two need the view to have been
     * created.
     */
    private View root;
    private RecyclerView listView;
    private com.welsafen.uicomponents.views.SwipeRefreshLayoutForList swipeRefresh;
    private com.google.android.material.chip.Chip projectChip;
    /**
     * Null until onViewCreated. getCurrentPath and the listing getters check it to tell whether a
     * view was ever built.
     */
    private FileListingAdapter adapter;
    private SelectionManager selectionCoordinator;
    /**
     * Created in onViewCreated and set back to null in onDestroyView. Several entry points
     * (toBookmarkedPath, onResumeFragment, refreshMasterView) use its null state to mean there is
     * no view yet.
     */
    private DirectoryListingPresenter browserHelper;
    /**
     * Built lazily by initActionsViewComponentIfNeeded and dropped in onDestroyView, so a
     * recreated view gets a panel bound to the new list.
     */
    private ActionsViewComponent actionsViewComponent;
    /**
     * Built in onViewCreated and handed out through getComponent, so it is null before the view
     * exists.
     */
    private ActionsComponent listingActivityComponent;
    private ListingLayoutHelper listingLayoutHelper;
    private DirectoryViewModel viewModel;
    private NewFileHelper newFileHelper;
    /** Acts on the activity stream's event actions (EventBus) while this listing is resumed. */
    private final ActivityStreamPresenter activityStreamPresenter = new ActivityStreamPresenter(this, new DirectoryListener(this, 0));

    /** Where a folder opened from search goes back to: the search query, its filter and the path. */
    private String goBackToQuery;
    /**
     * Cleared together with goBackToQuery when back returns to the search.
     */
    private String goBackToPath;
    /**
     * Not cleared on back, so it keeps its value until the setter is called again.
     */
    private SearchFilter goBackToSearchFilter;
    /** Set when a path is handed in before the view exists, or to skip the next resume reload. */
    private String pendingPath;
    /**
     * Read once by onResumeFragment: that call resets the flag to false and returns without
     * reloading.
     */
    private boolean shouldSkipResume;

    /**
     * The launchers are registered in field initializers because registerForActivityResult must be
     * called before the fragment is created. The mark-project flows (markProjectAsFolder,
     * createNewProject) share this one.
     */
    private final ActivityResultLauncher<Intent> markProjectLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DirectoryListener(this, 6));
    /**
     * Shared by goToProjectDashboard and goToProjectSettings.
     */
    private final ActivityResultLauncher<Intent> projectSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DirectoryListener(this, 5));
    /**
     * Launched with a folder path by openUploadLinksWith, and only when its OpenListener calls
     * back.
     */
    private final ActivityResultLauncher<String> uploadLinksLauncher =
            registerForActivityResult(new UploadLinksContract(), new DirectoryListener(this, 0));
    /**
     * Started by the sheet's CREATE_LINK_FILE entry.
     */
    private final ActivityResultLauncher<Intent> linkFileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DirectoryListener(this, 4));

    /**
     * Takes no arguments bundle. The folder arrives later through toBookmarkedPath or
     * toDeeplinkedFolderLoadContentFromDb.
     */
    public static FragmentDirectory create() {
        return new FragmentDirectory();
    }

    // region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a MasterViewPager: the cast fails for any other activity.
        // Injection runs before anything below reads the injected fields.
        super.onCreate(savedInstanceState);
        ((MasterViewPager) requireActivity()).getComponent().inject(this);
        // Scoped to this fragment, so the folder-level state survives a configuration change along
        // with the fragment.
        viewModel = new ViewModelProvider(this).get(DirectoryViewModel.class);
        newFileHelper = new NewFileHelper(requireContext(), this, new SessionUserProvider(requireContext()));
        // Only a recreated fragment has a saved bundle, and it holds what onSaveInstanceState
        // stored through newFileHelper.store.
        if (savedInstanceState != null) {
            newFileHelper.restore(savedInstanceState);
        }
        // The actions starter and the offline helper are child fragments found by tag, added once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentByTag(FilesViewActionsStarter.TAG) == null) {
            transaction.add(new FilesViewActionsStarter(), FilesViewActionsStarter.TAG);
        }
        if (getChildFragmentManager().findFragmentByTag(FragmentDirectoryMarkForOfflineHelper.TAG) == null) {
            transaction.add(new FragmentDirectoryMarkForOfflineHelper(), FragmentDirectoryMarkForOfflineHelper.TAG);
        }
        // commitNow adds the helpers synchronously, so onViewCreated can find the offline helper
        // by tag for FileActionsModule, and findActionsStarter can find the starter.
        transaction.commitNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        root = inflater.inflate(R.layout.fragment_directory, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.directory_list);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        projectChip = view.findViewById(R.id.project_chip);
        selectionCoordinator = new SelectionManager();
        // The linear manager is the starting layout. validateListingViewType below can switch it
        // based on the user's listing view type.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = ListingScreenFactory.forFilesTab((AppCompatActivity) requireActivity(), StringUtilsKt.empty(),
                selectionCoordinator, getChildFragmentManager(), getSnackbarMessageContainer());
        listView.setAdapter(adapter);
        // Must exist before validateListingViewType runs, because that method does nothing while
        // the helper is null.
        listingLayoutHelper = new ListingLayoutHelper(listView, true);
        validateListingViewType();

        browserHelper = new DirectoryListingPresenter(requireContext(), selectionCoordinator, adapter, this, this, listView);
        browserHelper.setBackView(view.findViewById(R.id.row_back));
        browserHelper.setEmptyConfirmedView(view.findViewById(R.id.empty_confirmed));
        browserHelper.setEmptySharedConfirmedView(view.findViewById(R.id.empty_shared_confirmed));
        browserHelper.setOfflineEmptyView(view.findViewById(R.id.no_network_connectivity));
        browserHelper.setErrorView(view.findViewById(R.id.directory_error_view));
        adapter.setOnNewDataListener(new DirectoryListener(this, 0));
        // On every selection change this redraws the rows, re-checks the new button and hides or
        // shows the navigation bar.
        selectionCoordinator.registerListener(() -> updateLayoutForSelection(this));
        adapter.setItemClickDelegate(new ItemClickListener() {
            @Override
            public void itemClicked(int position) {
                browserHelper.processItemClick(position, false);
            }

            @Override
            public void itemLongPressed(int position) {
                // The action panel is created before the presenter starts a selection, so the
                // panel exists when the selection listener fires.
                initActionsViewComponentIfNeeded();
                browserHelper.processItemLongClick(position);
            }
        });
        swipeRefresh.setListView(listView);
        // Pull-to-refresh goes through the same onRefreshSelected as the menu.
        swipeRefresh.setOnRefreshListener(this::onRefreshSelected);
        view.findViewById(R.id.new_button).setOnClickListener(new DirectoryClickListener(this, 0));
        projectChip.setOnClickListener(new DirectoryClickListener(this, 2));

        // Both lambdas are re-evaluated on each call, so the actions always see the rows currently
        // displayed. The cast to ArrayList works because getDisplayedRows builds a new ArrayList.
        // The offline helper is found by tag here because onCreate added it with commitNow.
        listingActivityComponent = DaggerActivityComponent.builder()
                .actionsModule(new FileActionsModule(
                        (MarkForOfflineHelper) getChildFragmentManager().findFragmentByTag(FragmentDirectoryMarkForOfflineHelper.TAG),
                        selectionCoordinator,
                        new com.welsafen.mobile.actionpanel.fileactions.CommentsRouter(),
                        new com.welsafen.mobile.actionpanel.fileactions.FragmentDirectoryFolderNavigator(this),
                        new com.welsafen.mobile.actionpanel.fileactions.NoOpActivityResultHandler()))
                .activityModule(new ActivityModule(requireActivity()))
                .contextModule(new CoreModule(requireContext()))
                .listingModule(new FileRowsModule((com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider) () -> (ArrayList<FileRow>) getDisplayedRows(this)))
                .syncItemsModule(new SyncItemsModule(() -> getSyncItems2(this)))
                .build();

        // Every subscription is tied to the view's lifecycle owner, so it ends with the view and
        // is made again for each new view.
        viewModel.getBookmarkActionStatus().observe(getViewLifecycleOwner(), (Function1<BookmarkRequest, Unit>) status -> onBookmarkStatus(this, status));
        viewModel.getCurrentProjectData().observe(getViewLifecycleOwner(), this::showProjectChip);
        viewModel.getCreateUploadEvent().observe(getViewLifecycleOwner(), new DirectoryObserver(this, 0));
        viewModel.getTemplatesEvent().observe(getViewLifecycleOwner(), new DirectoryObserver(this, 1));
        viewModel.getUploadLinkEnabledStatus().observe(getViewLifecycleOwner(), (Function1<Boolean, Unit>) enabled -> revalidateActionButtons(this, enabled));
        viewModel.getRequestLocationPermissionEvent().observe(getViewLifecycleOwner(), (Function1<Unit, Unit>) unit -> requestLocationPermission(this, unit));
        viewModel.getShowRemoveBookmarkEvent().observe(getViewLifecycleOwner(),
                (Function1<Unit, Unit>) unit -> {
                    // The dialog lists only the open folder's path. Its confirmation comes back
                    // through the REMOVE_BOOKMARKS listener below.
                    BookmarksRemoveDialog.Companion.show(getChildFragmentManager(), Collections.singletonList(getCurrentPath()));
                    return Unit.INSTANCE;
                });
        getChildFragmentManager().setFragmentResultListener(BookmarksRemoveDialog.REMOVE_BOOKMARKS, getViewLifecycleOwner(),
                (key, result) -> onDeleteBookmarkRequested(this, Unit.INSTANCE));

        getChildFragmentManager().setFragmentResultListener(NewFolderDialogFragment.REQUEST_KEY, getViewLifecycleOwner(),
                (key, result) -> {
                    if (result.getBoolean(NewFolderDialogFragment.EXTRA_RESULT)) {
                        // On success this opens the new folder: for example, "/Projects" plus the
                        // name "A" gives "/Projects/A". With an empty current path, the result is
                        // "/A".
                        browserHelper.processPath(getCurrentPath() + "/" + result.getString(NewFolderDialogFragment.EXTRA_NEW_FOLDER_NAME));
                    }
                });

        // Undone in onDestroyView along with cancelAllRequests.
        browserHelper.registerSyncListListener();
        String path = pendingPath;
        // Cleared before use, so a later view does not open the same path again. From here on,
        // getCurrentPath reads the adapter instead.
        pendingPath = null;
        if (path != null) {
            browserHelper.processPath(path);
        } else {
            browserHelper.initRootView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors the restore call in onCreate.
        newFileHelper.store(outState);
    }

    /** The camera, recorder, scanner or system picker that the create/upload sheet started is back. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers and captures are ignored.
        if (resultCode != android.app.Activity.RESULT_OK) return;
        // Per the field comment, 1337 and 1338 are NewFileHelper's capture codes and both finish
        // through onNewFileCompleted. 1339 also needs the returned intent.
        if (requestCode == 1337 || requestCode == 1338) {
            newFileHelper.onNewFileCompleted();
        } else if (requestCode == 1339) {
            newFileHelper.onReturnFromRecordingSound(data);
        } else if (requestCode == NewFileHelper.ACTIVITY_SCAN_DOCUMENT) {
            refreshMasterView();
        } else if (requestCode == ACTIVITY_PICK_FILES && data != null) {
            // The upload target is the folder on screen. FLAG_GRANT_READ_URI_PERMISSION passes on
            // read access to the picked content.
            Intent upload = new Intent(requireContext(), UploadViewController.class)
                    .setAction("com.welsafen.mobile.UPLOAD_FROM_PICKER")
                    .setData(data.getData())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra("com.welsafen.mobile.fileUploadPath", getCurrentPath())
                    .putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(requireContext()));
            // With EXTRA_ALLOW_MULTIPLE, several picked items arrive in the ClipData rather than
            // in getData, so the ClipData is copied onto the upload intent as well.
            upload.setClipData(data.getClipData());
            startActivity(upload);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and cancels before dropping the presenter. The null then makes navigation
        // calls store pendingPath instead.
        if (browserHelper != null) {
            browserHelper.unregisterSyncListListener();
            browserHelper.cancelAllRequests();
            browserHelper = null;
        }
        actionsViewComponent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        activityStreamPresenter.onResume();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, the reverse of the order in onResume.
        activityStreamPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onResumeFragment() {
        // A caller sets this flag to stop the next page resume from reloading the folder.
        if (shouldSkipResume) {
            shouldSkipResume = false;
            return;
        }
        if (browserHelper != null && !getCurrentPath().isEmpty()) {
            // Uses the same (false, true) flags as toDeeplinkedFolderLoadContentFromDb. A full
            // refresh uses (true, false). An empty path means no folder is open, so nothing
            // reloads.
            browserHelper.processPath(getCurrentPath(), false, true);
        }
    }

    @Override
    public void onPauseFragment() {
        // Leaving the page ends any selection.
        resetCheckedStates();
    }

    // endregion

    // region navigation

    @Override
    public String getPath() {
        return getCurrentPath();
    }

    @Override
    public ArrayList<FileRow> getListing() {
        // Without a view this returns an empty list instead of reading the adapter.
        return adapter == null ? new ArrayList<>() : (ArrayList<FileRow>) getDisplayedRows(this);
    }

    public String getCurrentPath() {
        // The adapter's path once the view exists; otherwise the pending path, or an empty string.
        // The other methods treat an empty result as "no folder open".
        return adapter == null ? (pendingPath == null ? StringUtilsKt.empty() : pendingPath) : adapter.getCurrentPath();
    }

    public DirectoryListingPresenter getBrowserHelper() {
        return browserHelper;
    }

    /** Opens the folder at path; before the view exists the path waits for onViewCreated. */
    public void toBookmarkedPath(String path) {
        if (browserHelper == null) {
            pendingPath = path;
        } else {
            // Ends any selection before switching folders, which
            // toDeeplinkedFolderLoadContentFromDb does not do.
            resetCheckedStates();
            browserHelper.processPath(path);
        }
    }

    public void toDeeplinkedFolderLoadContentFromDb(String path) {
        if (browserHelper == null) {
            pendingPath = path;
        } else {
            // Passes the same (false, true) flags as a resume reload, unlike toBookmarkedPath's
            // single-argument call.
            browserHelper.processPath(path, false, true);
        }
    }

    public void setGoBackToPath(String goBackToPath) {
        this.goBackToPath = goBackToPath;
    }

    public void setGoBackToQuery(String goBackToQuery) {
        this.goBackToQuery = goBackToQuery;
    }

    public void setGoBackToSearchFilter(SearchFilter goBackToSearchFilter) {
        this.goBackToSearchFilter = goBackToSearchFilter;
    }

    public void setShouldSkipResume(boolean shouldSkipResume) {
        this.shouldSkipResume = shouldSkipResume;
    }

    /** The presenter's description of a folder; shown under the folder name while it is on screen. */
    public void onDescriptionAvailable(String path, String description) {
        // Drops the description if the view is gone or the user has already moved on. For example,
        // a description for "/A" that arrives while "/B" is open is ignored.
        if (root != null && path.equals(getCurrentPath())) {
            android.widget.TextView descriptionView = root.findViewById(R.id.folder_description);
            descriptionView.setText(description);
            // A null or empty description hides the view, so no blank line is left under the
            // folder name.
            descriptionView.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Called by the presenter once it has switched to a new path. */
    public void onNewPath(String path) {
        // The menu is invalidated so the top bar re-reads the state getters below for the new
        // folder.
        viewModel.onPathChanged(path);
        requireActivity().invalidateOptionsMenu();
    }

    public void openHomepage() {
        // Does nothing unless the parent is FilesFragment.
        if (getParentFragment() instanceof FilesFragment) {
            ((FilesFragment) getParentFragment()).setupHomepageImmediate();
        }
    }

    public void backPressedOnParentFragment() {
        openHomepage();
    }

    /**
     * Back leaves selection first; a folder opened from search returns to that search; else it goes
     * up one folder. False at the top, so FilesFragment shows the home page.
     */
    @Override
    public boolean onBackPressed() {
        // The order matters: leaving selection comes first, then returning to search, then going
        // up a level.
        if (isInSelectMode()) {
            resetCheckedStates();
            return true;
        }
        if (goBackToQuery != null && getActivity() instanceof MasterViewPager) {
            // The query is copied before the fields are cleared, so the next back press does not
            // return to the search again.
            String query = goBackToQuery;
            goBackToQuery = null;
            goBackToPath = null;
            ((MasterViewPager) getActivity()).doMySearch(null, query, goBackToSearchFilter, false);
            return true;
        }
        if (browserHelper == null || getCurrentPath().isEmpty()) {
            return false;
        }
        // An empty up path means the open folder sits at the top. For example, a root-level folder
        // returns false so the parent can take over.
        String upPath = browserHelper.getUpPath(getCurrentPath());
        if (upPath.isEmpty()) {
            return false;
        }
        browserHelper.goUpAFolder();
        return true;
    }

    @Override
    public void openFile(OpenFileCommand command) {
        // FileOpener gets a supplier, so it reads a fresh copy of the displayed rows only when it
        // needs them.
        FileOpener.openFile(command, requireActivity(), () -> (ArrayList<FileRow>) getDisplayedRows(this), getChildFragmentManager(), TAG);
    }

    /** FileOpener's size warnings are shown in this fragment's child manager: their continue reopens the file. */
    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        // The text-file name dialog uses id 828 and creates the file.
        // FileOpener.onRightButtonClick still runs afterwards for every dialog, including this
        // one.
        if (dialog.getDialogId() == DIALOG_ID_NEW_TEXT_FILE) {
            newFileHelper.onCreateNewTextFile(this, (DialogNewItem) dialog);
        }
        FileOpener.onRightButtonClick(dialog, this);
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
    }

    /** FileOpener's messages for this tab carry its tag. */
    @Override
    @Subscribe
    public void onEvent(ToastEvent toastEvent) {
        // Delivered only while the fragment is registered on EventBus, between onStart and onStop.
        if (toastEvent.getTag().equals(TAG)) {
            SnackbarUtils.showMessage(getSnackbarMessageContainer(), toastEvent.getMessage());
        }
    }

    /** The listing refreshes on its own (pull to refresh, the sync events); as in RecentsFragment these stay unused. */
    @Override
    public void onEvent(FilePathHolder filePathHolder) {
    }

    @Override
    public void onEvent(DownloadResultHolder downloadResultHolder) {
    }

    @Override
    public void onEvent(EventRequestRefresh event) {
    }

    /**
     * The (true, false) flags match pull-to-refresh. Without a view, or with no folder open, this
     * does nothing.
     */
    public void refreshMasterView() {
        if (browserHelper != null && !getCurrentPath().isEmpty()) {
            browserHelper.processPath(getCurrentPath(), true, false);
        }
    }

    static Unit showVoiceRecorderFragment(FragmentDirectory directory, View view) {
        // Takes the same route as the sheet's voice recording entry.
        onCreateUploadRequested(directory, MenuAction.UPLOAD_VOICE_RECORDING);
        return Unit.INSTANCE;
    }

    static Unit openStructureNavigator(FragmentDirectory directory, View view) {
        // Started on the activity rather than the fragment, so request 49's result goes to the
        // activity's onActivityResult, not to this fragment's.
        directory.requireActivity().startActivityForResult(
                NavigatorActivity.Util.callingIntent(directory.requireContext(), directory.getCurrentPath()), 49);
        return Unit.INSTANCE;
    }

    // endregion

    // region state read by the top bar

    private FileRow currentRow() {
        String path = getCurrentPath();
        // Looks up the folder in the local directory database on every call. No folder open gives
        // null, and each getter below then falls back to false or null.
        return path.isEmpty() ? null : WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
    }

    private PermissionLevel currentPermission() {
        FileRow row = currentRow();
        // Null when no folder is open, which the permission checks below treat as "not allowed".
        return row == null ? null : PermissionLevel.fromString(row.getPermission());
    }

    public boolean isInSelectMode() {
        // False before the view exists.
        return selectionCoordinator != null && selectionCoordinator.isInSelectionMode();
    }

    @Override
    public boolean isListingRefreshing() {
        return browserHelper != null && browserHelper.isRefreshing();
    }

    @Override
    public boolean isListingEmpty() {
        // Counts as empty before the view exists.
        return adapter == null || adapter.isEmpty();
    }

    public boolean isProjectFolder() {
        FileRow row = currentRow();
        return row != null && row.isProjectFolder();
    }

    public boolean isDocumentRoom() {
        FileRow row = currentRow();
        return row != null && row.isDocumentRoomFolder();
    }

    public boolean isFolderOwner() {
        PermissionLevel permission = currentPermission();
        return permission != null && PermissionsKt.isOwner(permission);
    }

    public boolean canShowProjectSettings() {
        // Reads the latest value; before the first value arrives, this is false.
        ProjectChipState state = viewModel.getCurrentProjectData().getValue();
        return state instanceof ProjectChipState.Visible && ((ProjectChipState.Visible) state).getSettingsEnabled();
    }

    /** A folder below the roots that the user may do more than view. */
    public boolean getCurrentFolderIsShareable() {
        PermissionLevel permission = currentPermission();
        // Needs a permission above navigator or viewer and a non-empty up path, so a root-level
        // folder is never shareable. When a permission is found, browserHelper must be non-null.
        return permission != null && !PermissionsKt.isNavOrViewer(permission) && browserHelper.getUpPath(getCurrentPath()).length() > 0;
    }

    public boolean showActivityStream() {
        return currentRow() != null;
    }

    static boolean isViewerOnlyFolder(FragmentDirectory directory) {
        FileRow row = directory.currentRow();
        return row != null && row.isViewerOnlyPermission();
    }

    // endregion

    // region folder menu

    public void showShare() {
        FileRow row = currentRow();
        // The network check shows its default message when the check fails.
        if (row != null && validateNetworkWithDefaultMessage()) {
            findActionsStarter().showSendView(Collections.singletonList(row), "toolbar");
        }
    }

    public void showActivity() {
        FileRow row = currentRow();
        if (row != null) {
            DialogActivityStream.show(requireActivity(), row.getCloudId(), row.getPath(), isViewerOnlyFolder(this));
        }
    }

    public void markProjectAsFolder() {
        FileRow row = currentRow();
        if (row == null) return;
        // Runs in the lifecycle scope, so the work is cancelled when the fragment is destroyed.
        // The row is captured beforehand, so the folder stays fixed even if the user navigates
        // away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateProjectLauncher.markFolderAsProject(this, markProjectLauncher, row.getCloudId(), row.getPath(),
                        new DirectoryFunction(this, 0), continuation));
    }

    /** A new project in the folder on screen, from the given project template, once the server allows one there. */
    public void createNewProject(String templateId) {
        FileRow row = currentRow();
        if (row == null) return;
        // Reuses markProjectLauncher and the same callback as markProjectAsFolder, adding the
        // template id.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateProjectLauncher.createNewProjectFolder(this, markProjectLauncher, row.getCloudId(), row.getPath(),
                        templateId, new DirectoryFunction(this, 0), continuation));
    }

    public void goToProjectDashboard() {
        FileRow row = currentRow();
        if (row == null) return;
        Intent intent = new Intent(requireContext(), ProjectDashboardActivity.class);
        // The dashboard receives the whole row as well as its cloud id.
        intent.putExtra(ProjectDashboardActivity.EXTRA_FILE_ROW_CONTRACT, row);
        intent.putExtra(ProjectDashboardActivity.EXTRA_ROOT_FOLDER_ID, row.getCloudId());
        projectSettingsLauncher.launch(intent);
    }

    public void goToProjectSettings() {
        ProjectChipState state = viewModel.getCurrentProjectData().getValue();
        FileRow row = currentRow();
        // Needs a visible chip, which carries the project id, and a current row, which supplies
        // the folder name.
        if (!(state instanceof ProjectChipState.Visible) || row == null) return;
        Intent intent = new Intent(requireContext(), ProjectSettingsActivity.class);
        intent.putExtra(ProjectSettingsActivity.EXTRA_PROJECT_ID, ((ProjectChipState.Visible) state).getProjectId());
        intent.putExtra(ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME, row.getName());
        projectSettingsLauncher.launch(intent);
    }

    private void showProjectChip(ProjectChipState state) {
        if (state instanceof ProjectChipState.Visible) {
            projectChip.setText(((ProjectChipState.Visible) state).getText());
            projectChip.setVisibility(View.VISIBLE);
        } else {
            projectChip.setVisibility(View.GONE);
        }
        // The menu is refreshed because canShowProjectSettings reads this same state.
        requireActivity().invalidateOptionsMenu();
    }

    static Unit onProjectDetailsClicked(FragmentDirectory directory, View view) {
        directory.goToProjectDashboard();
        return Unit.INSTANCE;
    }

    static Unit showMarkProjectMessage(FragmentDirectory directory, Integer message) {
        SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), message);
        return Unit.INSTANCE;
    }

    static Unit showProjectFolderMessage(FragmentDirectory directory, Integer message) {
        return showMarkProjectMessage(directory, message);
    }

    static void onMarkProjectResult(FragmentDirectory directory, ActivityResult result) {
        // Only a successful mark reloads the listing.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            directory.refreshMasterView();
        }
    }

    static void onProjectSettingsResult(FragmentDirectory directory, ActivityResult result) {
        // Either result re-runs onPathChanged on the same path, so the folder-level state is
        // fetched again.
        if (result.getResultCode() == ProjectSettingsActivity.RESULT_UNMARKED || result.getResultCode() == ProjectSettingsActivity.RESULT_DATA_CHANGED) {
            directory.viewModel.onPathChanged(directory.getCurrentPath());
        }
    }

    static Unit onBookmarkStatus(FragmentDirectory directory, BookmarkRequest status) {
        // Four payload types each map to one message. Any other status shows nothing, but the menu
        // is still refreshed so the bookmark entry matches.
        if (status instanceof BookmarkRequest.PathsRequest.PathsPayload) {
            SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.bookmark_created_successful);
        } else if (status instanceof BookmarkRequest.DeletePathsRequest.DeletePathsPayload) {
            SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.bookmark_delete_succesful);
        } else if (status instanceof BookmarkRequest.PathsRequest.EmptyPathsRequest) {
            SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.bookmark_creation_unsuccessful);
        } else if (status instanceof BookmarkRequest.DeletePathsRequest.EmptyDeleteRequest) {
            SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.bookmark_delete_unsuccesful);
        }
        directory.requireActivity().invalidateOptionsMenu();
        return Unit.INSTANCE;
    }

    static Unit onDeleteBookmarkRequested(FragmentDirectory directory, Unit unit) {
        directory.viewModel.removeBookmark(directory.getCurrentPath(), true);
        return Unit.INSTANCE;
    }

    // endregion

    // region create / upload sheet, templates, upload links, link files

    static Unit onNewButtonClicked(FragmentDirectory directory, View view) {
        // Without network, the default message is shown and the sheet never opens.
        if (!directory.validateNetworkWithDefaultMessage()) return Unit.INSTANCE;
        directory.viewModel.runCreateUpload(directory.getCurrentPath(), (provider, isNavOrViewer, isOwner) -> {
            // Navigator and viewer permissions get no sheet at all.
            if (!isNavOrViewer) {
                provider.open(directory.getCurrentPath(), isNavOrViewer, isOwner, false)
                        .show(directory.getChildFragmentManager(), "CreateUpload");
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** What the create/upload sheet asked for, in the folder on screen. */
    static void onCreateUploadRequested(FragmentDirectory directory, MenuAction action) {
        switch (action) {
            case CREATE_FOLDER:
                // The dialog's result returns through the NewFolderDialogFragment listener set in
                // onViewCreated.
                NewFolderDialogFragment.Companion.show(directory.getChildFragmentManager(), directory.getCurrentPath());
                break;
            case OPEN_FILE_TEMPLATES:
                directory.viewModel.runTemplates(navigator -> openTemplatesDialog(directory, TemplateType.FILE, navigator));
                break;
            case OPEN_FOLDER_TEMPLATES:
                directory.viewModel.runTemplates(navigator -> openTemplatesDialog(directory, TemplateType.FOLDER, navigator));
                break;
            case OPEN_PROJECT_FOLDER_TEMPLATES:
                directory.viewModel.runTemplates(navigator -> openTemplatesDialog(directory, TemplateType.PROJECT, navigator));
                break;
            case CREATE_PHOTO:
            case UPLOAD_GEOTAGGED_PHOTO:
            case CREATE_VIDEO:
            case UPLOAD_VOICE_RECORDING:
                // Capture failures, whether an I/O error or no activity to handle the intent, show
                // a generic message instead of crashing.
                try {
                    if (action == MenuAction.CREATE_VIDEO) {
                        directory.newFileHelper.onCreateNewVideo(directory);
                    } else if (action == MenuAction.UPLOAD_VOICE_RECORDING) {
                        directory.newFileHelper.onCreateNewAudio(directory);
                    } else {
                        // Both CREATE_PHOTO and UPLOAD_GEOTAGGED_PHOTO arrive here.
                        directory.newFileHelper.onCreateNewPhoto(directory);
                    }
                } catch (java.io.IOException | android.content.ActivityNotFoundException e) {
                    SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.something_went_wrong);
                }
                break;
            case UPLOAD_SCAN_DOCUMENTS:
                // Its result comes back in onActivityResult as ACTIVITY_SCAN_DOCUMENT and
                // refreshes the listing.
                directory.newFileHelper.onCreateNewDocumentScan(directory);
                break;
            case CREATE_DOCUMENT:
                WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
                builder.setTitle(directory.getString(R.string.new_text_file_name));
                builder.setRightBtnTxt(directory.getString(R.string.create));
                // This id sends the dialog's right button back through onRightBtnClicked to the
                // text-file branch. The dialog is also tagged "828".
                builder.setId(DIALOG_ID_NEW_TEXT_FILE);
                DialogNewItem.newInstance(builder.build(), directory.getString(R.string.new_text_file_name), "", false)
                        .show(directory.getChildFragmentManager(), Integer.toString(DIALOG_ID_NEW_TEXT_FILE));
                break;
            case CREATE_LINK_FILE:
                // Opens the link-file screen in create mode with the open folder and its mapped
                // listing. The result arrives through linkFileLauncher.
                directory.linkFileLauncher.launch(new Intent(directory.requireContext(), CreateLinkFileActivity.class)
                        .putExtra(CreateLinkFileActivity.FILE_LISTING_PATH_EXTRA, directory.getCurrentPath())
                        .putExtra(CreateLinkFileActivity.EDIT_MODE_EXTRA, false)
                        .putExtra(CreateLinkFileActivity.FILE_LISTING_EXTRA, FileIntegrationModuleKt.mapListing((ArrayList<FileRow>) getDisplayedRows(directory))));
                break;
            case UPLOAD_FILES:
            case UPLOAD_PHOTO_VIDEO:
                // Lets the user pick several openable items of any type. UPLOAD_PHOTO_VIDEO
                // narrows the choice to images and videos through EXTRA_MIME_TYPES.
                Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                if (action == MenuAction.UPLOAD_PHOTO_VIDEO) {
                    picker.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                }
                // Started from the fragment, so the result returns to this onActivityResult as
                // ACTIVITY_PICK_FILES.
                directory.startActivityForResult(picker, ACTIVITY_PICK_FILES);
                break;
            // Any other menu action is ignored.
            default:
                break;
        }
    }

    public static Unit openTemplatesDialog(FragmentDirectory directory, TemplateType type, TemplatesNavigator navigator) {
        navigator.open(type).show(directory.getChildFragmentManager(), "Templates");
        return Unit.INSTANCE;
    }

    static void onTemplatesEvent(FragmentDirectory directory, TemplatesEvent event) {
        // A selected project template goes to createNewProject. Any other selected template opens
        // the name dialog. Every non-selected state only refreshes the listing.
        if (event.getState() instanceof TemplatesState.Selected && ((TemplatesState.Selected) event.getState()).getTemplate().provideType() == TemplateType.PROJECT) {
            // A project template makes a new project folder here (the file and folder templates' name dialog takes no project).
            directory.createNewProject(((TemplatesState.Selected) event.getState()).getTemplate().provideId());
        } else if (event.getState() instanceof TemplatesState.Selected) {
            // The dialog refuses the names the folder already holds.
            ArrayList<String> names = new ArrayList<>();
            // Every displayed row's name is registered, including files, not only entries of the
            // template's type.
            for (FileRow row : getDisplayedRows(directory)) names.add(row.getName());
            TemplateNameRegistry.addNames(names);
            CreateTemplateDialogFragment.show(directory.requireActivity(), ((TemplatesState.Selected) event.getState()).getTemplate(), directory.getCurrentPath());
        } else {
            directory.refreshMasterView();
        }
    }

    /** A file made from a template shows in the refreshed folder; a folder made from one opens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateFileCreated(EventMarkAsNewTemplateFile event) {
        // Like every subscriber here, this is only called between onStart and onStop.
        refreshMasterView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateFolderCreated(EventOpenTemplateFolder event) {
        // Relies on browserHelper being set. That holds here because events arrive only between
        // onStart and onStop, which fall after onViewCreated and before onDestroyView.
        browserHelper.processPath(event.getPath());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers all of this fragment's @Subscribe methods.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, the reverse of onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void validateUploadLinks() {
        // With no folder open, the permission passed is null.
        viewModel.validateUploadLinksAccessible(getCurrentPath(), currentPermission());
    }

    public void validateActionButtons() {
        PermissionLevel permission = currentPermission();
        // Visible only when a permission is known, is above navigator or viewer, and no selection
        // is active. For example, a viewer folder or an active selection hides it.
        root.findViewById(R.id.new_button).setVisibility(
                permission != null && !PermissionsKt.isNavOrViewer(permission) && !isInSelectMode() ? View.VISIBLE : View.GONE);
    }

    static Unit revalidateActionButtons(FragmentDirectory directory, Boolean uploadLinksEnabled) {
        // The flag value is ignored; the check only re-reads the folder's permission.
        directory.validateActionButtons();
        return Unit.INSTANCE;
    }

    public static Unit openUploadLinksWith(FragmentDirectory directory, String path, OpenListener listener) {
        // The launch happens only if the listener invokes this callback.
        listener.onOpen(() -> {
            directory.uploadLinksLauncher.launch(path);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** The link file made on its screen is written on the device, then uploaded into the folder. */
    static void onLinkFileResult(FragmentDirectory directory, ActivityResult result) {
        // Only a successful result that carries data is handled.
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
            LinkFile linkFile = (LinkFile) result.getData().getSerializableExtra(CreateLinkFileActivity.LINK_FILE);
            LinkFilePathData paths = linkFile.getPathData();
            // The link file is saved to the device first. Success then uploads it under its
            // file-row path, and failure goes to the handler built with index 7.
            SaveTextFileTask.withScope(LifecycleOwnerKt.getLifecycleScope(directory))
                    .onSuccess(() -> onLinkFileSaved(directory, paths.getFileRowPath()))
                    .onFailure(new DirectoryFunction(directory, 7))
                    .save(new SaveFileRequest(linkFile.getContent(), 8192L, paths.getLocalFilePath(), paths.getLocalDestinationFilePath()));
        }
    }

    static Unit onLinkFileSaved(FragmentDirectory directory, String path) {
        android.content.Context context = directory.requireContext();
        // The third argument is the opposite of the user's allow-local-storage setting.
        UploadManager.startUpload(context, new JaldaNexFactory(context).prepareJaldaNexChanged(UploadFiles.newFilePath(context, path), path,
                !UserSettings.get().getAllowLocalStorage(), StringUtilsKt.empty()), StringUtilsKt.empty());
        // Refreshes right after the upload starts, without waiting for it to finish.
        directory.refreshMasterView();
        return Unit.INSTANCE;
    }

    static void onUploadLinksResult(FragmentDirectory directory, UploadLink link) {
        directory.refreshMasterView();
    }

    static void onSmartFolderResult(FragmentDirectory directory, ActivityResult result) {
        directory.refreshMasterView();
    }

    public void openUrlLinkFile(FileRow fileRow) {
        viewModel.openUrlLink(handler -> onOpenLinkContract(this, fileRow, handler));
    }

    public static Unit onOpenLinkContract(FragmentDirectory directory, FileRow fileRow, OpenLinkFileHandler handler) {
        // The file opens only when the handler calls back. It opens the most recent version, with
        // FILES as the source.
        handler.onOpen(() -> {
            directory.openFile(new OpenFileCommand(fileRow,
                    com.welsafen.mobile.api.model.GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(fileRow, directory.requireContext(), false),
                    false, OpenFileCommand.OpenSource.FILES, "filesItem"));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    static Unit onLinkFileFailed(FragmentDirectory directory, Throwable error) {
        SnackbarUtils.showMessage(directory.getSnackbarMessageContainer(), R.string.something_went_wrong);
        return Unit.INSTANCE;
    }

    static Unit requestLocationPermission(FragmentDirectory directory, Unit unit) {
        // The view model decides whether to prompt; the prompt then opens in the child fragment
        // manager.
        directory.viewModel.runLocationPermissionRequest(prompt -> openGeofencePermissions(directory, prompt));
        return Unit.INSTANCE;
    }

    static Unit openGeofencePermissions(FragmentDirectory directory, PermissionsPrompt prompt) {
        prompt.onOpen(directory.getChildFragmentManager());
        return Unit.INSTANCE;
    }

    // endregion

    // region selection, sort, view type

    public void resetCheckedStates() {
        // Does nothing before the view exists.
        if (selectionCoordinator != null) {
            selectionCoordinator.resetCheckedStates();
        }
    }

    @Override
    public void onSelectSelected() {
        // The panel is prepared first so it exists when the selection listener fires.
        initActionsViewComponentIfNeeded();
        selectionCoordinator.setInSelectionMode("selectMode");
    }

    @Override
    public void onSelectAllSelected() {
        initActionsViewComponentIfNeeded();
        // The predicate accepts every row, so every displayed row is selected.
        com.welsafen.mobile.listing.ListingSelection.onSelectAll(selectionCoordinator, adapter, row -> true, this);
    }

    @Override
    public void onRefreshSelected() {
        if (browserHelper == null) return;
        // With no folder open, this reloads the root and stops the spinner here directly.
        if (getCurrentPath().isEmpty()) {
            browserHelper.initRootView();
            swipeRefresh.setRefreshing(false);
        } else {
            browserHelper.processPath(getCurrentPath(), true, false);
        }
    }

    @Override
    public void onSortOrderChanged() {
        if (adapter != null) {
            // Sorts the data in place and then redraws the whole list.
            adapter.sortData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFileStoreChanged() {
        // A file store change always returns the listing to the root, whatever folder was open.
        if (browserHelper != null) {
            browserHelper.initRootView();
        }
    }

    /** The private folders' access changed (or no path is open): the listing goes back to the root. */
    public void invalidateRootAccess() {
        if (browserHelper != null) {
            browserHelper.initRootView();
        }
    }

    @Override
    public void validateListingViewType() {
        if (listingLayoutHelper != null) {
            // Does nothing before onViewCreated creates the helper.
            listingLayoutHelper.validateListingViewType(UserSettings.get().getListingViewType(), adapter, FragmentDirectory::configureLayoutManager);
        }
    }

    public static GridLayoutManager.SpanSizeLookup configureLayoutManager(GridLayoutManager layoutManager) {
        // Returns null for every manager, so no span-size lookup is supplied.
        return null;
    }

    private void initActionsViewComponentIfNeeded() {
        if (actionsViewComponent == null) {
            // Built once per view. onDestroyView clears it so the next view gets its own panel.
            actionsViewComponent = ActionPanelFactory.init(selectionCoordinator, ActionButtonStrategy.ActionMode.FILES, this,
                    new DirectoryListener(this, 0), this, listView, null, null);
        }
    }

    static void updateLayoutForSelection(FragmentDirectory directory) {
        // Redraws every row so the check marks follow the selection. The navigation bar is hidden
        // while selecting.
        directory.adapter.notifyDataSetChanged();
        directory.validateActionButtons();
        if (directory.getActivity() instanceof MasterViewPager) {
            ((MasterViewPager) directory.getActivity()).showNavigationBar(!directory.isInSelectMode());
        }
    }

    static SelectionListener getActionsStarter(FragmentDirectory directory) {
        return directory.findActionsStarter();
    }

    private FilesViewActionsStarter findActionsStarter() {
        // Always present once onCreate has run, because it was added there with commitNow.
        return (FilesViewActionsStarter) getChildFragmentManager().findFragmentByTag(FilesViewActionsStarter.TAG);
    }

    /** Keeps the last rows clear of the action panel while selecting. */
    static void applyPaddingForSelection(FragmentDirectory directory) {
        // Example: if list_margin_half is 6px, the bottom padding is 48px while selecting and 0
        // otherwise.
        int bottom = directory.isInSelectMode() ? directory.getResources().getDimensionPixelSize(R.dimen.list_margin_half) * 8 : 0;
        directory.listView.setPadding(directory.listView.getPaddingLeft(), directory.listView.getPaddingTop(), directory.listView.getPaddingRight(), bottom);
    }

    static void showPlusNewAfterAnimation(FragmentDirectory directory) {
        directory.validateActionButtons();
    }

    static void onDataRefreshed(FragmentDirectory directory) {
        // Deselects items that are no longer in the refreshed data.
        directory.selectionCoordinator.unselectAbsentItems(directory.adapter.getDataAsSelectionItems());
    }

    public static List<FileRow> getDisplayedRows(FragmentDirectory directory) {
        // Returns a new ArrayList, which is why the ArrayList casts elsewhere succeed. Requires
        // the adapter, so the view must have been created.
        return new ArrayList<>(directory.adapter.getData());
    }

    public static ArrayList<JaldaNex> getSyncItems2(FragmentDirectory directory) {
        return directory.adapter.getSyncItems();
    }

    static void applyToView(View view, Function1 function) {
        // Passes the view to the function without any type check.
        function.invoke(view);
    }

    @Override
    public void getActionStarterView(Function1<? super View, Unit> onReceiver) {
        // Null before onCreateView.
        onReceiver.invoke(root);
    }

    @Override
    public ActionsViewComponent getActionsViewComponent() {
        // Creates the panel on first request.
        initActionsViewComponentIfNeeded();
        return actionsViewComponent;
    }

    @Override
    public ActionsComponent getComponent() {
        return listingActivityComponent;
    }

    // endregion

    // region sync view, snackbars

    @Override
    public void showSyncView(boolean leftShow) {
        // The flag is ignored; this overload always starts the spinner.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showSyncView(boolean show, String string) {
        swipeRefresh.setRefreshing(show);
    }

    @Override
    public void hideSyncView(boolean leftShow) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public FileSyncProgressView getGlobalProgressBar() {
        // The progress bar is looked up in the activity's views, so this returns null while the
        // fragment is detached.
        return getActivity() == null ? null : getActivity().findViewById(R.id.file_sync_progress_view_old_upload);
    }

    public View getSnackbarMessageContainer() {
        // Looked up again on every call, so it needs root to be set.
        return root.findViewById(R.id.snackbar_container);
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarUtils.showMessage(getSnackbarMessageContainer(), message);
    }

    @Override
    public boolean validateNetworkWithDefaultMessage() {
        return NetworkUtils.validateNetworkWithDefaultMessage(requireContext(), getSnackbarMessageContainer());
    }

    // endregion
}
