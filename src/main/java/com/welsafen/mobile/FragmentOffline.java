/*
 * Shows the user's locally stored files as an expandable list with one group per parent folder,
 * and lets the user select, open, update and purge them. getLocalFilesList reads local file rows
 * from the directory database, groups them into FolderModel groups by parent id, merges in folders
 * marked for auto-update, and sorts the result. refreshOfflineView and updateMe push that list
 * into the shared OfflineDirectoryAdapter and expand every group whose path is not in mFolded. The
 * list, the folded paths, the selection manager and the adapter are shared through the viewModel
 * with the adapter, the action panel and the Dagger-built presenters. The required order is:
 * onCreateView builds the selection, the action panel, the child OfflineActionsStarter and the
 * component; onViewCreated builds the sync-list presenter; onResume registers the network
 * receiver, the presenter and EventBus; onPause unregisters them.
 */
package com.welsafen.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import events.FolderAutoUpdateRefreshedEvent;
import events.FolderAutoUpdateEvent;
import events.FolderTimestampEvent;
import app.details.FileListItem;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.list.ViewMode;
import app.logging.SelectionManager;
import app.network.NetworkStatusMonitor;
import app.common.util.NetworkStatus;
import subscribers.SafeSubscriber;
import app.sort.FileNameComparator;
import app.sort.FileNameDescComparator;
import app.sort.ModelNameComparator;
import app.sort.ModelNameDescComparator;
import app.sort.ServerTimestampComparator;
import app.sort.ServerTimestampDescComparator;
import app.sync.state.FileSyncEvent;
import app.terms.model.UserPrefsFacade;
import controller.ToStringHelper;
import talreno.FileUpdateSizeWarning;

import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.UiElement;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory;
import com.welsafen.mobile.actions.purge.PurgeDialogController;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.api.model.EntryChanges;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.FragmentManagerModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPagerListener;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FolderModel;
import com.welsafen.mobile.offline.DaggerOfflineComponent;
import com.welsafen.mobile.offline.OfflineComponent;
import com.welsafen.mobile.offline.OfflineDependencies;
import com.welsafen.mobile.offline.OfflineDirectoryAdapter;
import com.welsafen.mobile.offline.OfflineListingViewModel;
import com.welsafen.mobile.offline.OfflineModule;
import com.welsafen.mobile.offline.OfflineView;
import com.welsafen.mobile.offline.PathUtils;
import com.welsafen.mobile.offline.SelectedDirsTracker;
import com.welsafen.mobile.offline.SelectionChangeListener;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.IgnoreSizeWarnings;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;
import com.welsafen.user.User2;
import com.idunnololz.widgets.AnimatedExpandableListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Casts its activity to MasterViewPager and to SyncViewController, so the hosting activity must
 * implement both. onPauseFragment and onResumeFragment are the hooks it gets as a page of the
 * pager.
 */
public class FragmentOffline extends Fragment implements PauseResumeListener, MasterViewPagerListener, WelsafenDialog.WelsafenDialogHost, OpenFileListener, ComponentProvider, ActionsViewComponentOwner, SnackbarValidator {
    public static final boolean showShortcutsAsDisabled = true;
    private static final String TAG = "FragmentOffline";

    /**
     * Root view inflated in onCreateView. Most view helpers call findViewById on it directly, so
     * they must not run before onCreateView.
     */
    private View offlineView = null;
    /**
     * Folder groups, rebuilt from the database on every refresh and sorted in place by sortData.
     * The field stays null until the first rebuild. Both view models read this field on each call,
     * so they always see the latest list.
     */
    protected ArrayList<FolderModel> mLocalFiles;
    /**
     * Paths of folders that should stay collapsed. The set is saved under "folded" and handed to
     * the adapter through viewModel. Any group whose path is absent from it is expanded after each
     * refresh.
     */
    private HashSet<String> mFolded;
    /**
     * Sync list from filesToSyncListener. onListUpdated replaces it with the list already filtered
     * to the current user.
     */
    protected ArrayList<JaldaNex> mSyncItems;
    OfflineDirectoryAdapter dirAdapter = null;
    private SelectedDirsTracker selectedDirectories;
    private UserPrefsFacade userInfo;
    private UserSettings userSettings;
    private FileSyncListPresenter filesToSyncListener;
    /**
     * Sync items of the current user, passed to the adapter with setSyncItems each time the
     * adapter gets new data.
     */
    ArrayList<JaldaNex> itemsCurrentUser;

    private OfflineComponent offlineListingComponent;
    private ActionsViewComponent actionsViewComponent;

    @Inject
    Picasso picasso;

    /**
     * Created anew in each onCreateView. Every selection change calls refreshSelection.
     */
    private SelectionManager selectionCoordinator;

    @Inject
    FileUpdateSizeWarning updatePresenter;

    @Inject
    RemoveFilesController removeOfflineFilesPresenter;

    @Inject
    PurgeDialogController purgePresenter;

    /**
     * Receives the result of the getOfflineDiff request started in
     * refreshUpdateFetchDiffTriggerAutoFolderUpdate. Both the error path and the success path hide
     * the progress bar that the request showed. On success the reported changes are written to the
     * database.
     */
    private final rx.Observer<EntryChanges> syncObserver = new SafeSubscriber<EntryChanges>() {
        @Override
        public void onError(Throwable exception) {
            hideProgressBar();
        }

        @Override
        public void safeOnNext(EntryChanges response) {
            hideProgressBar();
            handleDeletedAndAntiquatedFiles(response);
        }
    };

    /**
     * Live adapter over the fragment fields rather than a copy. The SelectedDirsTracker and the
     * OfflineDirectoryAdapter get it, so reassigning mLocalFiles or mFolded is visible to them
     * without passing the new values again.
     */
    private final OfflineListingViewModel viewModel = new OfflineListingViewModel() {
        @Override
        public HashSet<String> foldedDirectoriesPaths() {
            return mFolded;
        }

        @Override
        public ArrayList<FolderModel> localDirectories() {
            return mLocalFiles;
        }

        @Override
        public SelectionManager selectedRows() {
            return selectionCoordinator;
        }
    };

    /**
     * Checking or unchecking a folder selects or unselects all of its direct child files in one
     * call. The elementId argument is not used here.
     */
    private final SelectionChangeListener mOnDirSelectionChangedListener = new SelectionChangeListener() {
        @Override
        public void onSelectionChanged(FolderModel directory, boolean checked, String elementId) {
            // For a placeholder auto-update folder this list is empty, so toggling it changes no
            // file selection.
            List<FileRow> directChildFiles = directory.getDirectChildFiles();

            if (checked) {
                // Each call passes a fresh copy of the child list, so the selection manager never
                // holds the folder's own list.
                selectionCoordinator.select(new ArrayList<>(directChildFiles));
            } else {
                selectionCoordinator.unselect(new ArrayList<>(directChildFiles));
            }
        }
    };

    private final View.OnClickListener mOnSyncClickListener = this::updateAllFromView;

    private final View.OnClickListener mOnPurgeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            purgePresenter.showPurgeConfirmation();
        }
    };

    /**
     * Registered in onResume and unregistered in onPause. On each connectivity broadcast it
     * re-checks whether the sync button should be enabled.
     */
    private final BroadcastReceiver mOnNetworkChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            validateBottomBarItemsNetworkAvailable();
        }
    };

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment. runOnUiThread posts through it.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The folded paths survive a recreation through the saved state. When there is no saved
        // state, the field keeps any set it already holds.
        if (savedInstanceState != null) {
            mFolded = (HashSet<String>) savedInstanceState.getSerializable("folded");
        }
        // Falls back to an empty set so later contains calls never meet null.
        if (mFolded == null) {
            mFolded = new HashSet<String>();
        }

        offlineView = inflater.inflate(R.layout.offline_master_view, container, false);

        AnimatedExpandableListView mOfflineView = offlineView.findViewById(R.id.offline_list_view);

        // The selection manager must exist before the directory tracker is updated and before
        // ActionPanelFactory.init receives it.
        selectionCoordinator = new SelectionManager();
        selectedDirectories = new SelectedDirsTracker(viewModel);
        selectedDirectories.update();
        selectionCoordinator.registerListener(this::refreshSelection);
        actionsViewComponent = ActionPanelFactory.init(
                selectionCoordinator,
                ActionButtonStrategy.ActionMode.OFFLINE,
                this,
                this::findActionsStarter,
                this::invokeOnView,
                mOfflineView,
                selectedDirectories
        );

        // Loads userInfo and userSettings early, because getLocalFilesList, sortData and
        // invalidateEmptyView read them.
        setUserInfo();

        // A tap on a folder header toggles the folder's checkbox through the adapter, the same as
        // checking it. Returning true consumes the click, so the tap does not expand or collapse
        // the group.
        mOfflineView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            CheckBox checkBox = v.findViewById(R.id.offline_dir_checkbox);
            dirAdapter.onCheckedChanged(checkBox, !checkBox.isChecked(), "click");
            return true;
        });

        mOfflineView.setEmptyView(offlineView.findViewById(R.id.offline_empty));

        // Child taps go to ensureItemClick. It decides between disabling auto-update, opening the
        // file and toggling its selection.
        mOfflineView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ensureItemClick(groupPosition, childPosition);
            return true;
        });

        // Only file rows react to a long press. The flat position is converted back to a group and
        // child index, that file's selection is toggled, and selection mode is re-evaluated with
        // the long-click source. Group rows return false, so the event stays unhandled.
        mOfflineView.setOnItemLongClickListener((parent, view, position, id) -> {
            final int itemType = ExpandableListView.getPackedPositionType(id);
            if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                final long packedPos = ((ExpandableListView) parent).getExpandableListPosition(position);
                final int groupPosition = ExpandableListView.getPackedPositionGroup(packedPos);
                final int childPosition = ExpandableListView.getPackedPositionChild(packedPos);
                selectionCoordinator.changeSelection(dirAdapter.getChild(groupPosition, childPosition));
                selectionCoordinator.invalidateSelectionMode(UiElement.LONG_CLICK.getValue());
                return true;
            }
            return false;
        });

        initOptionsBar();
        offlineView.findViewById(R.id.sync).setVisibility(View.VISIBLE);
        // The child OfflineActionsStarter is added only when it is not already registered under
        // its tag, so a recreated view reuses the instance the child fragment manager kept.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (findActionsStarter() == null) {
            ft.add(new OfflineActionsStarter(), "OfflineActionsStarter");
        }
        // commitNow makes the fragment findable immediately, which the findActionsStarter calls in
        // the component setup below need.
        ft.commitNow();


        // OfflineModule casts the activity to MasterViewPager. Sync items and file rows are
        // supplied as method references, so the component reads the current fields each time
        // rather than values captured now.
        offlineListingComponent = DaggerOfflineComponent.builder()
                .offlineActionsModule(
                        new OfflineModule(((MasterViewPager) getActivity()), selectionCoordinator)
                )
                .contextModule(new CoreModule(requireContext()))
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(((WelsafenAppObj) requireActivity().getApplication()).getApplicationComponent())
                .fragmentManagerModule(new FragmentManagerModule(getChildFragmentManager()))
                .syncItemsModule(new SyncItemsModule(this::getSyncItems))
                .listingModule(new FileRowsModule(this::localFilesAsList))
                .offlineListingModule(
                        new OfflineDependencies(
                                new OfflineListingViewModel() {
                                    // This second view model returns null for folded paths and for
                                    // the selection, and only the directory list is live.
                                    @Override
                                    public HashSet<String> foldedDirectoriesPaths() {
                                        return null;
                                    }

                                    @Override
                                    public ArrayList<FolderModel> localDirectories() {
                                        return mLocalFiles;
                                    }

                                    @Override
                                    public SelectionManager selectedRows() {
                                        return null;
                                    }
                                },
                                findActionsStarter(),
                                new OfflineView() {
                                    @Override
                                    public View getSnackbarContainer() {
                                        return offlineView.findViewById(R.id.snackbar_container);
                                    }

                                    // Rebuilds and rebinds the listing. refreshOfflineView
                                    // re-reads the database and restores the scroll position, then
                                    // updateMe re-reads again and re-expands the groups.
                                    @Override
                                    public void refresh() {
                                        refreshOfflineView();
                                        updateMe();
                                    }

                                    // Adds a trailing slash so the path matches the
                                    // slash-terminated folder paths. Only the first matching
                                    // folder is marked, with the current time as its snapshot
                                    // time. If no folder matches, nothing changes.
                                    @Override
                                    public void showAutoFolderUpdateEnabledOnPath(String path) {
                                        String cleanedPath = ToStringHelper.withTrailingSlash(path, "/");
                                        for (FolderModel localDirectory : viewModel.localDirectories()) {
                                            if (cleanedPath.equals(localDirectory.getPath())) {
                                                localDirectory.setMarkedForAutoUpdates(true);
                                                localDirectory.setLastAutoUpdateSnapshotTimestap(Calendar.getInstance().getTimeInMillis());
                                                dirAdapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    }
                                },
                                new FileUpdateSizeWarning(getChildFragmentManager(), getContext(), findActionsStarter())
                        )
                )
                .build();

        // Must follow build(). Before this line picasso and the presenters are null, and
        // refreshOfflineView hands picasso to the adapter.
        offlineListingComponent.inject(this);


        return offlineView;
    }

    /**
     * Runs the callback on the root view. Before onCreateView it receives null.
     */
    public void invokeOnView(Function1<? super View, ?> function) {
        function.invoke(offlineView);
    }

    /**
     * Runs on every selection change. The pager's navigation bar shows only while no folder is
     * selected, and the adapter is redrawn so the checkboxes match the selection.
     */
    private void refreshSelection() {
        selectedDirectories.update();
        ((MasterViewPager) requireActivity()).showNavigationBar(selectedDirectories.isEmpty());
        dirAdapter.notifyDataSetChanged();
    }

    private OfflineActionsStarter findActionsStarter() {
        return (OfflineActionsStarter) getChildFragmentManager().findFragmentByTag("OfflineActionsStarter");
    }

    /**
     * The update-all button sends every local file row through the size check. If the check
     * passes, the actions starter updates them all at once. Otherwise the warning dialog is shown,
     * and its confirm button comes back through onRightBtnClicked to updatePresenter.
     */
    private void updateAllFromView(View view) {
        ArrayList<FileRow> localFilesAsList = localFilesAsList();
        if (updatePresenter.validateUpdateSize(localFilesAsList, new IgnoreSizeWarnings(false, false))) {
            findActionsStarter().updateAll(
                    localFilesAsList
            );
        } else {
            updatePresenter.showUpdateSizeWarning(localFilesAsList);
        }
    }

    /**
     * Flattens the groups into one list in group order and then in file order. For example,
     * folders holding 2 and 3 files give 5 rows. The method needs mLocalFiles to be non-null.
     */
    private ArrayList<FileRow> localFilesAsList() {
        ArrayList<FileRow> result = new ArrayList<>();

        for (FolderModel folderModel : mLocalFiles) {
            result.addAll(folderModel.getDirectChildFiles());
        }

        return result;
    }

    /**
     * Full refresh used when the page is resumed or a refresh event arrives. It rebuilds the list
     * first, then asks the server for changes to every local row, but only when there are rows and
     * the network is up. The progress bar shown here is hidden by syncObserver.
     */
    private void refreshUpdateFetchDiffTriggerAutoFolderUpdate() {
        refreshOfflineView();
        updateMe();

        if (mLocalFiles != null) {
            ArrayList<FileRow> fileRowsToFetch = localFilesAsList();

            if (!fileRowsToFetch.isEmpty() && (NetworkStatus.isAvailable(getActivity()))) {
                showProgressBar(getString(R.string.updating_offline_files));
                new FileService(getActivity()).getOfflineDiff(fileRowsToFetch).subscribe(syncObserver);
            }
        }
        // The action bar is shown only when at least one folder exists. updateMe hides it when the
        // list is empty.
        if (mLocalFiles != null && !mLocalFiles.isEmpty()) {
            showActionBar();
        }
        // Runs on every full refresh, whether or not the diff request was sent.
        AutoFolderUpdateScheduler.Companion.syncAllFolders(requireActivity());
    }

    /**
     * The database writes run through CoroutinesLauncher in the fragment's lifecycle scope. The
     * follow-up runs on the main dispatcher and refreshes the list.
     */
    public void handleDeletedAndAntiquatedFiles(EntryChanges changes) {
        new CoroutinesLauncher<Unit>(LifecycleOwnerKt.getLifecycleScope(this))
                .async(() -> markDeletedAndAntiquated(changes))
                .then(Dispatchers.getMain(), this::onEntriesMarked);
    }

    /**
     * Deleted entries are flagged first, then outdated ones. If the fragment has no activity,
     * nothing is written, but Unit is still returned, so the refresh step still runs.
     */
    private Unit markDeletedAndAntiquated(EntryChanges changes) {
        if (getActivity() != null) {
            for (String entryId : changes.getDeletedEntryIds()) {
                WelsafenAppObj.get(getActivity()).getDirectoryDbHelper().setVersionDeleted(entryId);
            }
            for (String entryId : changes.getOutdatedEntryIds()) {
                WelsafenAppObj.get(getActivity()).getDirectoryDbHelper().setVersionAntiquated(entryId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The refresh is posted to the handler rather than run inline, so it happens on a later pass
     * of the looper.
     */
    private Unit onEntriesMarked(Unit unit) {
        runOnUiThread(this::refreshOfflineView);
        return Unit.INSTANCE;
    }

    @Override
    public void onActionDialogFinished(int actionId) {

    }

    @Override
    public void openFile(OpenFileCommand openFileCommand) {
        FileOpener.openFile(openFileCommand, getActivity(), null, getChildFragmentManager(), getClass().getSimpleName());
    }

    /**
     * A fetch command for the most recent version is built in two cases. The first is a
     * third-party content picker when the row has a preview revision but no local revision. The
     * second is any row whose getLocalUpToDate value is non-zero. In every other case the command
     * is given a null fetch command.
     */
    private void openFile(FileRow row, boolean showDetails) {
        GetFileCommand getFileCommand = (WelsafenAppObj.isThirdPartyContentPicker() && row.getPreviewLocalRevEid() != null
                && row.getLocalRevEid() == null) || row.getLocalUpToDate() != 0
                ? GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, getActivity(), true)
                : null;
        OpenFileCommand openFileCommand = new OpenFileCommand(row, getFileCommand, false, OpenFileCommand.OpenSource.OFFLINE, "offlineItem");
        openFileCommand.setShowDetails(showDetails);
        openFile(openFileCommand);
    }

    /**
     * Rebuilds the groups and rebinds the adapter while keeping the scroll position. It returns
     * early if the list view is missing. offlineView itself must already exist.
     */
    public void refreshOfflineView() {
        AnimatedExpandableListView lv_offline = offlineView.findViewById(R.id.offline_list_view);
        if (lv_offline == null) {
            return;
        }
        int topPosition = lv_offline.getFirstVisiblePosition();
        mLocalFiles = getLocalFilesList();

        if (dirAdapter == null) {
            dirAdapter = new OfflineDirectoryAdapter(getActivity(),
                    viewModel,
                    mOnDirSelectionChangedListener,
                    selectionCoordinator,
                    selectedDirectories,
                    getChildFragmentManager(),
                    lv_offline,
                    picasso,
                    new PathUtils(),
                    true
            );

        } else {
            dirAdapter.setData(mLocalFiles);
            dirAdapter.notifyDataSetChanged();
        }

        dirAdapter.setSyncItems(itemsCurrentUser);
        // Setting the adapter again resets which groups are expanded, so the loop below re-expands
        // them.
        lv_offline.setAdapter(dirAdapter);
        // For example, "/a/" with 3 files is expanded, "/b/" with no files stays closed, and "/c/"
        // with files stays closed if "/c/" is in mFolded.
        for (int i = 0; i < dirAdapter.getGroupCount(); i++) {
            if (dirAdapter.getChildrenCount(i) > 0 && !mFolded.contains(dirAdapter.getGroup(i).getPath())) {
                lv_offline.expandGroup(i);
            }
        }
        // Restores the first visible flat position captured before the rebuild. If rows were
        // removed, the list moves to the nearest valid position.
        lv_offline.setSelection(topPosition);
        requireActivity().invalidateOptionsMenu();
    }

    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Sorts in place, both the folder list and each folder's child list. Folders go by name
     * descending only in NAME_DESC and by name ascending in every other mode. The two date modes
     * change only the order of the files. The default label falls through to the name-ascending
     * branch.
     */
    private void sortData(ArrayList<FolderModel> dirList) {
        switch (userSettings.getSortOrder()) {
            default:
            case SORT_NONE:
            case NAME_ASC:
                Collections.sort(dirList, new ModelNameComparator());
                for (FolderModel folderModel : dirList) {
                    Collections.sort(folderModel.getDirectChildFiles(), new FileNameComparator());
                }
                break;
            case NAME_DESC:
                Collections.sort(dirList, new ModelNameDescComparator());
                for (FolderModel folderModel : dirList) {
                    Collections.sort(folderModel.getDirectChildFiles(), new FileNameDescComparator());
                }
                break;
            // For example, DATE_ASC leaves folders A, B, C in name order and orders each folder's
            // files with ServerTimestampComparator.
            case DATE_ASC:
                Collections.sort(dirList, new ModelNameComparator());
                for (FolderModel folderModel : dirList) {
                    Collections.sort(folderModel.getDirectChildFiles(), new ServerTimestampComparator());
                }
                break;
            case DATE_DESC:
                Collections.sort(dirList, new ModelNameComparator());
                for (FolderModel folderModel : dirList) {
                    Collections.sort(folderModel.getDirectChildFiles(), new ServerTimestampDescComparator());
                }
                break;
        }
    }

    /**
     * Supplied to SyncItemsModule as a method reference, so the component sees later reassignments
     * of mSyncItems.
     */
    private ArrayList getSyncItems() {
        return mSyncItems;
    }

    /**
     * The server-side setting is checked first, so the administrator message wins over the user
     * message when both forbid local storage. Nothing is done when the view is gone.
     */
    public void invalidateEmptyView() {
        if(getView() != null) {
            TextView textView = getView().findViewById(R.id.offline_empty_label);
            TextView hint = getView().findViewById(R.id.offline_empty_hint);
            ImageView image = getView().findViewById(R.id.offline_empty_image);

            if (!userSettings.getServerAllowLocalStorage()) {
                textView.setText(R.string.local_storage_disabled);
                hint.setText(R.string.offline_label_local_storage_disabled_by_admin);
                image.setImageResource(R.drawable.icon_empty_forbidden);
            } else if (!userSettings.getAllowLocalStorage()) {
                textView.setText(R.string.local_storage_disabled);
                hint.setText(R.string.offline_label_local_storage_disabled_by_user);
                image.setImageResource(R.drawable.icon_empty_forbidden);
            } else {
                textView.setText(R.string.mark_a_file_for_offline_access);
                hint.setText(R.string.offline_hint);
                image.setImageResource(R.drawable.icon_empty_offline);
            }
        }

    }

    /**
     * Needs the adapter to exist, so it must be called after the first updateMe. The list is then
     * rebuilt with the new view type.
     */
    public void updateAdapterViewType(ViewMode type) {
        dirAdapter.updateViewType(type);
        refreshOfflineView();
    }

    /**
     * The sync button is enabled only while NetworkStatus reports a connection. The method is
     * called on resume and on each connectivity broadcast.
     */
    private void validateBottomBarItemsNetworkAvailable() {
        if (getView() != null) {
            getView().findViewById(R.id.sync).setEnabled(NetworkStatus.isAvailable(getActivity()));
        }
    }

    @Override
    public void onFilesDeleted() {
        refreshOfflineView();
        updateMe();
    }

    /**
     * Reloads the user, filters the current sync list for that user, and clears the selection
     * before the rebuild. When no user is loaded, the list is filtered for User2.temp() instead.
     */
    @Override
    public void onFileStoreChanged() {
        setUserInfo();
        ArrayList<JaldaNex> syncItems = mSyncItems == null ? new ArrayList<>() : mSyncItems;
        itemsCurrentUser = (ArrayList<JaldaNex>) filesToSyncListener.filterListByUser(syncItems, userInfo.getUser() != null ? userInfo.getUser() : User2.temp());
        selectionCoordinator.resetCheckedStates();
        refreshOfflineView();
        updateMe();

        if (getView() != null) {
            getView().findViewById(R.id.sync).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A child of type 2 sends a disable intent for its folder's path. Otherwise the file opens
     * when no selection is active; during selection the tap toggles the row.
     */
    public void ensureItemClick(int groupPosition, int childPosition) {
        // child type 2 is an auto-update folder entry
        if (dirAdapter.getRealChildType(groupPosition, childPosition) == 2) {
            ArrayList<String> disabledList = new ArrayList<>();
            disabledList.add(dirAdapter.getGroup(groupPosition).getPath());
            AutoFolderUpdateScheduler.Companion.sendDisableIntent(requireActivity(), disabledList, "offlineItem");

            refreshOfflineView();
        } else if (!selectionCoordinator.isAnyItemSelected() && !selectionCoordinator.isInSelectionMode()) {
            didSelectRow(groupPosition, childPosition);
        } else {
            selectionCoordinator.changeSelection(dirAdapter.getChild(groupPosition, childPosition));
        }
    }

    /**
     * Indexes mLocalFiles directly, so the positions must match the adapter's data. They match
     * because every rebuild gives both the same list.
     */
    public void didSelectRow(int groupPosition, int childPosition) {
        FileRow row = mLocalFiles.get(groupPosition).getDirectChildFiles().get(childPosition);
        if (row.isShortcut()) {
            // Shortcut rows are not opened from this tab; a message is shown instead.
            SnackbarUtils.showMessage(offlineView.findViewById(R.id.bottom_bar_snackbar_container), getString(R.string.shortcut_offline_tab_message));
        } else {
            // Opens the database row found at the file's absolute path, so the current record is
            // used instead of the listed copy.
            FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(row.getPath());
            openFile(rowAtAbsolutePath, false);
        }
    }

    /**
     * Each confirm click from any bottom-buttons dialog is passed to FileOpener and then to all
     * three presenters. The selection is cleared after them.
     */
    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        FileOpener.onRightButtonClick(dialog, this);
        purgePresenter.onRightBtnClicked(dialog);
        removeOfflineFilesPresenter.onRightBtnClicked(dialog);
        updatePresenter.onRightBtnClicked(dialog);
        selectionCoordinator.resetCheckedStates();
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Reads the user through the activity's base context, so it needs an attached activity.
     */
    public void setUserInfo() {
        userInfo = new LegacyUserProvider(getBaseContext()).get();
        userSettings = UserSettings.get();
    }

    /**
     * Returns the application object rather than a fragment context, so getLocalFilesList can
     * still log when the fragment is detached.
     */
    public Context getApplicationContext() {
        return WelsafenAppObj.appObject;
    }

    /**
     * Returns null when the view has been destroyed.
     */
    @Override
    public FileSyncProgressView getGlobalProgressBar() {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(R.id.file_sync_progress_view_old_upload);
    }

    /**
     * Each register here is undone in onPause. EventBus rejects a second registration of the same
     * subscriber, so these calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOfflineView();
        updateMe();
        validateBottomBarItemsNetworkAvailable();
        requireActivity().registerReceiver(mOnNetworkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        filesToSyncListener.registerListener();
        EventBus.getDefault().register(this);
        invalidateEmptyView();
    }

    /**
     * When selection was active on leaving the page, a close action is logged with the tab-change
     * source. The selection is always cleared.
     */
    @Override
    public void onPauseFragment() {
        if(selectionCoordinator.isInSelectionMode() || selectionCoordinator.isAnyItemSelected()) {
            FileFolderActionEvents.closeFileFolderAction(UiElement.TAB_CHANGE.getValue(), selectionCoordinator.getAs()).log();
        }
        selectionCoordinator.resetCheckedStates();
    }

    /**
     * Coming back to this page runs the full refresh, including the server diff and the
     * auto-update sync.
     */
    @Override
    public void onResumeFragment() {
        refreshUpdateFetchDiffTriggerAutoFolderUpdate();
    }

    /**
     * Undoes exactly what onResume registered, in the same set of receivers.
     */
    @Override
    public void onPause() {
        super.onPause();
        requireActivity().unregisterReceiver(mOnNetworkChangedReceiver);
        filesToSyncListener.unregisterListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the bottom bar, and on tablets also the side panel. Views missing from the layout are
     * skipped.
     */
    public void showActionBar() {
        View bottomBar = offlineView.findViewById(R.id.bottom_bar);
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        if (ExtensionsKt.isTablet(requireContext())) {
            View offlinePanel = offlineView.findViewById(R.id.offline_panel_container);
            if (offlinePanel != null) {
                offlinePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirror of showActionBar. updateMe calls it when no folders remain.
     */
    public void hideActionBar() {
        View bottomBar = offlineView.findViewById(R.id.bottom_bar);
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
        if (ExtensionsKt.isTablet(requireContext())) {
            View offlinePanel = offlineView.findViewById(R.id.offline_panel_container);
            if (offlinePanel != null) {
                offlinePanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EventBus calls this on the posting thread. Only entries flagged as coming from the offline
     * tab are opened, and they open with the details view shown.
     */
    @Subscribe
    public void onEvent(FileListItem dirEntry) {
        if (dirEntry.getFromOffline()) {
            openFile(dirAdapter.getFile(dirEntry.getParentPath(), dirEntry.getFileName()), true);
        }
    }

    /**
     * Clears the auto-update marker on the disabled folder, or on all folders. A folder left with
     * no files existed only as a placeholder and is removed, through the iterator so the loop
     * stays valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FolderAutoUpdateEvent event) {
        Iterator<FolderModel> iterator = mLocalFiles.iterator();

        while (iterator.hasNext()) {
            FolderModel localDir = iterator.next();
            // The event path is joined with a trailing slash to match the folder paths.
            if (event.allDisabled || ToStringHelper.joinWithSlash(new StringBuilder(), event.disabledFolderPath, "/").equals(localDir.getPath())) {
                localDir.setLastAutoUpdateSnapshotTimestap(null);
                localDir.setMarkedForAutoUpdates(false);
                if (localDir.getDirectChildFiles().isEmpty()) {
                    iterator.remove();
                }
            }
        }

        refreshOfflineView();
        dirAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus calls this on the posting thread. Every matching folder is marked with the event's
     * snapshot time, and the adapter is only redrawn, not rebuilt.
     */
    @Subscribe
    public void onEvent(FolderTimestampEvent event) {
        for (FolderModel dirModel : mLocalFiles) {
            if (ToStringHelper.joinWithSlash(new StringBuilder(), event.folderPath, "/").equals(dirModel.getPath())) {
                dirModel.setLastAutoUpdateSnapshotTimestap(event.timestamp);
                dirModel.setMarkedForAutoUpdates(true);
            }
        }

        dirAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FolderAutoUpdateRefreshedEvent event) {
        refreshOfflineView();
    }

    @Override
    @Subscribe
    public void onEvent(FilePathHolder filePathHolder) {
        refreshOfflineView();
    }

    @Override
    @Subscribe
    public void onEvent(DownloadResultHolder downloadResultHolder) {
        refreshOfflineView();
    }

    /**
     * Runs the same full refresh as returning to the page.
     */
    @Override
    @Subscribe
    public void onEvent(EventRequestRefresh event) {
        refreshUpdateFetchDiffTriggerAutoFolderUpdate();
    }

    /**
     * The activity must be a SyncViewController. Nothing happens while the fragment is detached.
     */
    public void hideProgressBar() {
        if (getActivity() == null) {
            return;
        }
        ((SyncViewController) getActivity()).hideSyncView(true);
    }

    public void showProgressBar(String message) {
        if (getActivity() == null) {
            return;
        }
        ((SyncViewController) getActivity()).showSyncView(true, message);
    }

    /**
     * Rebuilds the groups and re-expands them. Unlike refreshOfflineView, it sets the adapter only
     * when creating it, does not restore the scroll position, and throws through requireView when
     * there is no view. It hides the action bar when no folders remain.
     */
    public void updateMe() {
        mLocalFiles = getLocalFilesList();
        AnimatedExpandableListView mainListView = requireView().findViewById(R.id.offline_list_view);

        if (dirAdapter == null) {
            dirAdapter = new OfflineDirectoryAdapter(getActivity(),
                    viewModel,
                    mOnDirSelectionChangedListener,
                    selectionCoordinator,
                    selectedDirectories,
                    getChildFragmentManager(),
                    mainListView,
                    picasso,
                    new PathUtils(),
                    true
            );
            dirAdapter.setSyncItems(itemsCurrentUser);
            mainListView.setAdapter(dirAdapter);
        }

        dirAdapter.setData(mLocalFiles);
        dirAdapter.setSyncItems(itemsCurrentUser);
        dirAdapter.notifyDataSetChanged();

        for (int i = 0; i < dirAdapter.getGroupCount(); i++) {
            if (dirAdapter.getChildrenCount(i) > 0) {
                if(dirAdapter.getChildrenCount(i) > 0 && !mFolded.contains(dirAdapter.getGroup(i).getPath())) {
                    mainListView.expandGroup(i);
                }
            }
        }

        if (mLocalFiles.isEmpty()) {
            hideActionBar();
        }
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Without an activity the failure is logged and an empty list is returned, so callers get no
     * groups instead of a crash.
     */
    private ArrayList<FolderModel> getLocalFilesList() {
        if (getActivity() == null) {
            AppUtils.logException(TAG, "NullPointerException", new NullPointerException("FragmentOffline.getLocalFilesList() getActivity == null"), getApplicationContext());
            return new ArrayList<>();
        }
        ArrayList<FileRow> localFiles = WelsafenAppObj.getDirDbHelper().getAllLocalFilesList(getActivity());
        ArrayList<FileRow> autoupdateFolders = new ArrayList<FileRow>();
        localFiles.addAll(autoupdateFolders);

        // Groups are keyed by parent id. Files with no parent or parent 0 all go under key 0.
        SparseArray<FolderModel> folders = new SparseArray<FolderModel>();
        ArrayList<FolderModel> dirList = new ArrayList<FolderModel>();

        for (FileRow fileRow : localFiles) {
            // Only file rows become children; folder rows are skipped.
            if (!fileRow.isFile()) {
                continue;
            }
            Integer parentId = fileRow.getParentId();
            if (parentId == null || parentId == 0) {
                // files without a parent are grouped under key 0
                FolderModel dirModel = folders.get(0);
                if (dirModel == null) {
                    String filePath = fileRow.getPath();
                    String dirPath = ToStringHelper.withTrailingSlash(filePath.substring(0, filePath.lastIndexOf("/")), "/");
                    String dirName = "Root Directory";
                    dirModel = new FolderModel(dirName, dirPath);
                    List<FileRow> dirFileList = new ArrayList<>();
                    dirFileList.add(fileRow);
                    dirModel.setDirectChildFiles(dirFileList);
                    folders.put(0, dirModel);
                    dirList.add(dirModel);
                } else {
                    dirModel.getDirectChildFiles().add(fileRow);
                }
            } else {
                FolderModel dirModel = folders.get(parentId);
                if (dirModel == null) {
                    dirModel = FolderModel.fromChild(fileRow);
                    // The user's own private folder, matched by its full slash-terminated path, is
                    // renamed with RootFolderUtils.
                    if (dirModel.getPath().equals("/Private/" + userInfo.getUsername("") + "/")) {
                        dirModel.setName(RootFolderUtils.getUsersPrivateFolderName(userInfo));
                    }
                    folders.put(parentId, dirModel);
                    dirList.add(dirModel);
                } else {
                    dirModel.getDirectChildFiles().add(fileRow);
                }
            }
        }

        // Keys in this map have no trailing slash, so each folder path is trimmed before the
        // lookup.
        HashMap<String, Long> allAutoUpdateFoldersWithTimestampsMap = WelsafenAppObj.getDirDbHelper().getAllAutoUpdateFoldersWithTimestampsMap();

        for (FolderModel dirModel : dirList) {
            String dirModelPath = dirModel.getPath();
            // Assumes every folder path ends with exactly one slash. For example, "/Shared/Team/"
            // becomes "/Shared/Team".
            String cleanedDirModelPath = dirModelPath.substring(0, dirModelPath.length() - 1);
            if (allAutoUpdateFoldersWithTimestampsMap.containsKey(cleanedDirModelPath)) {
                dirModel.setMarkedForAutoUpdates(true);
                dirModel.setLastAutoUpdateSnapshotTimestap(allAutoUpdateFoldersWithTimestampsMap.get(cleanedDirModelPath));
                // Matched keys are removed, so only auto-update folders with no local files are
                // left afterwards.
                allAutoUpdateFoldersWithTimestampsMap.remove(cleanedDirModelPath);
            } else {
                dirModel.setMarkedForAutoUpdates(false);
                dirModel.setLastAutoUpdateSnapshotTimestap(null);
            }
        }

        // Each leftover auto-update folder becomes an empty group. Its name is the last path
        // segment and its path has a slash appended. For example, "/Shared/Other" gives name
        // "Other" and path "/Shared/Other/".
        for (Map.Entry<String, Long> left : allAutoUpdateFoldersWithTimestampsMap.entrySet()) {
            String dirModelName = FileNameUtilsKt.getFilenameFromPath(left.getKey());

            FolderModel dirModel = new FolderModel(dirModelName, ToStringHelper.joinWithSlash(new StringBuilder(), left.getKey(), "/"));
            dirModel.setDirectChildFiles(new ArrayList<FileRow>());
            dirModel.setLastAutoUpdateSnapshotTimestap(left.getValue());
            dirModel.setMarkedForAutoUpdates(true);
            dirList.add(dirModel);
        }

        sortData(dirList);

        for (FolderModel dir : dirList) {
            if (!mFolded.contains(dir.getPath())) {
                mFolded.remove(dir.getPath());
            }
        }

        return dirList;
    }

    /**
     * updateMe runs first so the adapter exists before sync updates arrive. The presenter is
     * created here and registered only in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMe();
        JaldaNexRepository fileSyncRepository = WelsafenAppObj.get(requireContext()).getFileSyncComponent().jaldaNexRepository();
        NetworkStatusMonitor networkStatusMonitor = WelsafenAppObj.get(getContext()).getFileSyncComponent().networkChangeListener();

        filesToSyncListener = new FileSyncListPresenter(fileSyncRepository, networkStatusMonitor) {
            @Override
            public void onListUpdated(ArrayList<JaldaNex> items, ArrayList<JaldaNex> pdfItems, ArrayList<JaldaNex> recent, ArrayList<JaldaNex> pdfRecentItems) {
                // The raw list is filtered to the current user, passed to the adapter if one
                // exists, and then stored back as mSyncItems in its filtered form.
                mSyncItems = items;
                itemsCurrentUser = (ArrayList<JaldaNex>) filterListByUser(mSyncItems, userInfo.getUser());
                if (dirAdapter != null) {
                    dirAdapter.setSyncItems(itemsCurrentUser);
                }
                mSyncItems = itemsCurrentUser;
            }

            @Override
            public void onFileSynced(FileSyncEvent event) {
                // Rebuilds the data when a file finishes syncing, without re-expanding groups or
                // rebinding the list.
                mLocalFiles = getLocalFilesList();
                dirAdapter.setData(mLocalFiles);
                dirAdapter.notifyDataSetChanged();
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onConnectionChange(boolean hasConnection) {

            }
        };

    }

    @Override
    @Subscribe
    public void onEvent(ToastEvent toastEvent) {
        // Only messages tagged with this class's simple name are shown. openFile passes that same
        // name to FileOpener.
        if (toastEvent.getTag().equals(getClass().getSimpleName())) {
            SnackbarUtils.showMessage(requireView().findViewById(R.id.snackbar_container),toastEvent.getMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the folded paths so onCreateView can restore them after the fragment is
        // recreated.
        outState.putSerializable("folded", mFolded);
    }

    /**
     * On tablets the purge and sync buttons live in the side panel container. On phones they are
     * looked up in the main view.
     */
    private void initOptionsBar() {
        if (ExtensionsKt.isTablet(requireContext())) {
            View optionsBar = offlineView.findViewById(R.id.offline_panel_container);
            optionsBar.findViewById(R.id.purge).setOnClickListener(mOnPurgeClickListener);
            optionsBar.findViewById(R.id.sync).setOnClickListener(mOnSyncClickListener);
        } else {
            offlineView.findViewById(R.id.purge).setOnClickListener(mOnPurgeClickListener);
            offlineView.findViewById(R.id.sync).setOnClickListener(mOnSyncClickListener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Re-sorts the current groups in place without reading the database again, then rebinds the
     * adapter data.
     */
    @Override
    public void onSortOrderChanged() {
        sortData(mLocalFiles);
        dirAdapter.setData(mLocalFiles);
        dirAdapter.notifyDataSetChanged();
    }

    /**
     * Enters selection mode with the "selectAll" source, then selects every file row.
     */
    @Override
    public void onSelectAllSelected() {
        selectionCoordinator.setInSelectionMode("selectAll");
        selectionCoordinator.select(new ArrayList<>(localFilesAsList()));
    }

    @Override
    public void onSelectSelected() {
        selectionCoordinator.setInSelectionMode("selectMode");
    }

    @Override
    public void onRefreshSelected() {

    }

    /**
     * Returns the selection manager's answer to the back press.
     */
    @Override
    public boolean onBackPressed() {
        return selectionCoordinator.onBackPressed();
    }

    /**
     * Reports empty both before the first build and when no folders exist.
     */
    @Override
    public boolean isListingEmpty() {
        return mLocalFiles == null || mLocalFiles.isEmpty();
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {}

    public static final class OfflineViewHolder {
        public TextView textView;
    }

    @Override
    public ActionsViewComponent getActionsViewComponent() {
        return actionsViewComponent;
    }

    /**
     * Used by setUserInfo. It throws when the fragment is not attached.
     */
    public Context getBaseContext() {
        return requireActivity().getBaseContext();
    }

    @Override
    public ActionsComponent getComponent() {
        return offlineListingComponent;
    }

    /**
     * Checks the network and, through NetworkUtils, uses the fragment's snackbar container for the
     * default message.
     */
    @Override
    public boolean validateNetworkWithDefaultMessage() {
        return NetworkUtils.validateNetworkWithDefaultContainerMessage(requireContext(), getSnackbarContainer());
    }

    /**
     * Needs a live view because it uses requireView.
     */
    private View getSnackbarContainer() {
        return requireView().findViewById(R.id.snackbar_container);
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarUtils.showMessage(getSnackbarContainer(), message);
    }
}
