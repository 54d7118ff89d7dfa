/*
 * Shows the contents of a shared folder opened from a preview link, with item selection, an action
 * panel, paging, sorting, switching between list and grid layouts, and opening a file preview on
 * top of the list. onCreate adds two headless child fragments by tag. onViewCreated then restores
 * the link password and link info, wires the selection manager, adapter, paginator and dependency
 * graph, and asks the presenter for the folder at the argument URL. The presenter answers through
 * the view methods such as setData, addData, showProgress and loadMoreAvailability. Before the
 * first view is created, setLinkInfo must have been called or saved state must hold the link info,
 * and the hosting activity must implement PreviewHost.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welsafen.analytics.events.DirectoryEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.ListingLayoutHelper;
import com.welsafen.mobile.SortOrderListener;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory;
import com.welsafen.mobile.actionpanel.selection.SelectionListener2;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.listing.DynamicPaginator;
import com.welsafen.mobile.listing.ListingSelection;
import com.welsafen.mobile.listing.ListingView2;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.search.SelectionWrapper;
import com.welsafen.mobile.send.RestrictionMessageProviderFactory;
import com.welsafen.mobile.settings.DialogSortBy;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;

import app.databinding.UniversalPreviewFoldersBinding;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.di2.DaggerActivityComponent;
import app.domain.PreviewModule;
import app.list.ViewMode;
import app.logging.SelectionManager;
import app.permissions.PermissionMessages;
import app.permissions.PermissionsHelper;
import org.parceler.Parcels;

import java.util.ArrayList;

/**
 * Serves as the presenter's view, owns the action panel, provides the dependency component that
 * actions use, and receives sort-order changes and dialog callbacks.
 */
public class UniversalPreviewFoldersFragment extends AbsUniversalPreviewFragment implements ActionsViewComponentOwner, ComponentProvider, SelectionListener2, UniversalPreviewFoldersView, SortOrderListener, WelsafenDialog.WelsafenDialogHost {


    /**
     * Saved-state keys for the link password and for the base link info, which is wrapped with
     * Parceler because it is not stored directly as a Parcelable.
     */
    private static final String TAG_PASSWORD = "TAG_PASSWORD";
    private static final String TAG_BASE_LINK_INFO = "TAG_BASE_LINK_INFO";
    /**
     * Adapter whose whole data set is replaced on every setData and addData call rather than
     * updated item by item.
     */
    private FileListingAdapter directoryAdapter;
    /**
     * Created anew in each onViewCreated and filled with the items saved by onSaveInstanceState.
     */
    private SelectionManager selectionCoordinator;
    private ActionsViewComponent actionsViewComponent;
    private ActionsComponent listingActivityComponent;
    /**
     * Kept from onCreateOptionsMenu so visibility can be toggled later; null until the menu is
     * created, which menuVisibility checks.
     */
    private Menu menu;
    private UserSettings userSettings;
    private UniversalPreviewFoldersPresenter presenter;
    /**
     * Current listing delivered by the presenter; null until the first setData, while back
     * navigation, load-more and refresh all dereference it.
     */
    private DirListing directory;
    /**
     * Comes from setLinkInfo on first launch or from saved state after recreation; onViewCreated
     * and initTabs read it without a null check.
     */
    private LinkInfo baseLinkInfo;
    private ListingLayoutHelper listingViewTypeSwitchingHelper;
    private ListingView2 loadMoreState;
    /**
     * Tag of the file preview fragment that showPreview adds to the parent fragment manager.
     */
    static final String UPFOLDER_PREVIEW_TAG = "com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment.UPFOLDER_PREVIEW_TAG";
    /**
     * Argument keys written by newInstance and read back through requireArguments.
     */
    private static final String BASE_URL = "com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment.BASE_URL";
    private static final String FOLDER_URL = "com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment.FOLDER_URL";
    /**
     * Handed to the link loader only when the presenter is first created, so a later setPassword
     * does not reach a presenter that already exists.
     */
    private String password;
    private UniversalPreviewFoldersBinding binding;
    /**
     * Passed to the actions starter child fragment in onViewCreated before the action panel is
     * built.
     */
    DownloadManagerHelper downloadManagerHelper;

    /**
     * Replaces the listing, hands the adapter the files plus the directory row and its path, then
     * updates the back row. That also scrolls to the top, so a newly opened folder starts at its
     * first item.
     */
    @Override
    public void setData(DirListing directory) {
        this.directory = directory;
        directoryAdapter.setData(directory.getFiles(), directory.getDir(), directory.getDir().getPath(), true);
        refreshNavigationBar();
    }

    @Override
    public DirListing getDirectory() {
        return directory;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Appends a further page to the file list held by the current listing and resets the adapter
     * with the whole list. The back row is not refreshed, so the scroll position is kept; setData
     * must have run first.
     */
    @Override
    public void addData(ArrayList<FileRow> dir) {
        directory.getFiles().addAll(dir);
        directoryAdapter.setData(directory.getFiles(), directory.getDir(), directory.getDir().getPath(), true);
    }

    /**
     * Saves the selection as a list, along with the password and link info, so that onViewCreated
     * can rebuild the same state when the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        SelectionWrapper.wrapInto(outState, new ArrayList<>(selectionCoordinator.getAs()));
        outState.putString(TAG_PASSWORD, password);
        outState.putParcelable(TAG_BASE_LINK_INFO, Parcels.wrap(baseLinkInfo));
    }


    /**
     * Stores both URLs as arguments so they survive recreation; getBaseUrl and getFolderUrl read
     * them back.
     */
    public static UniversalPreviewFoldersFragment newInstance(String url, String folderUrl) {
        Bundle args = new Bundle();
        args.putString(BASE_URL, url);
        args.putString(FOLDER_URL, folderUrl);
        UniversalPreviewFoldersFragment fragment = new UniversalPreviewFoldersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks the hosting activity must implement; downloadFolder, showPreview and onBackPressed
     * cast the activity to this type and fail with a ClassCastException if it does not.
     */
    public interface PreviewHost {
        void openPreview(String url);
        void closePreview();
        void downloadFromUrl(String url);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = UniversalPreviewFoldersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application's preview component before any view work starts.
        WelsafenAppObj.get(requireActivity()).getUniversalPreviewComponenet().inject(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The fragment manager restores child fragments on recreation, so each tag is checked
        // first to avoid adding a second copy.
        if (getChildFragmentManager().findFragmentByTag("UPFolderActionsStarter") == null) {
            transaction.add(new UPFolderActionsStarter(), "UPFolderActionsStarter");
        }
        if (getChildFragmentManager().findFragmentByTag("UPFolderMarkForOfflineHelper") == null) {
            transaction.add(new UPFolderMarkForOfflineHelper(), "UPFolderMarkForOfflineHelper");
        }
        // Committed synchronously so that findActionsStarter and the mark-for-offline lookup in
        // onViewCreated find both children at once.
        transaction.commitNow();
        setHasOptionsMenu(true);
        userSettings = UserSettings.get();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no saved state, password and baseLinkInfo keep whatever setPassword and setLinkInfo
        // gave them.
        if (savedInstanceState != null) {
            password = savedInstanceState.getString(TAG_PASSWORD);
            baseLinkInfo = (LinkInfo) Parcels.unwrap(savedInstanceState.getParcelable(TAG_BASE_LINK_INFO));
        }
        selectionCoordinator = new SelectionManager();
        selectionCoordinator.restoreSelected(new ArrayList<>(SelectionWrapper.unwrapFrom(savedInstanceState)));
        // The starter needs the download helper before the action panel can ask it to run actions.
        findActionsStarter().setDownloadManagerHelper(downloadManagerHelper);
        // The starter is passed as a method reference, so the panel looks it up each time it needs
        // it rather than holding one instance.
        actionsViewComponent = ActionPanelFactory.init(selectionCoordinator, ActionButtonStrategy.ActionMode.UPFOLDERS, this, this::findActionsStarter, function -> function.invoke(view), binding.universalPreviewList, null);

        // Row rendering depends on the link's sensitivity-explanation flag, so baseLinkInfo must
        // already be set here.
        directoryAdapter = ListingScreenFactory.INSTANCE.forUPFolder((AppCompatActivity) requireActivity(), selectionCoordinator, getChildFragmentManager(), getSnackbarContainer(), baseLinkInfo.showSensitivityExplanation());
        // After each new data set, selected items no longer present in the adapter are dropped, so
        // the selection never points at rows that are gone.
        directoryAdapter.setOnNewDataListener(() -> selectionCoordinator.unselectAbsentItems(directoryAdapter.getDataAsSelectionItems()));

        // Any selection change redraws every row, which updates the checked state.
        selectionCoordinator.registerListener(() -> directoryAdapter.notifyDataSetChanged());

        listingViewTypeSwitchingHelper = new ListingLayoutHelper(binding.universalPreviewList, false);
        // Applies the stored view mode to the list's layout before the adapter is attached.
        validateListingViewType();

        binding.universalPreviewList.setAdapter(directoryAdapter);
        loadMoreState = new DynamicPaginator(getActivity(), binding.universalPreviewList, this::onLoadMoreClicked);

        // A tap outside selection mode opens the row through the presenter, passing the same
        // sensitivity flag.
        ListingSelection.setup(binding.universalPreviewList, getActivity(), selectionCoordinator, directoryAdapter, row -> getPresenter().openFileRow(row, baseLinkInfo.showSensitivityExplanation()));

        // Dependency graph for actions: the mark-for-offline child found by tag, the selection,
        // and suppliers that read the adapter's rows and sync items at call time, so actions
        // always see the current page.
        listingActivityComponent = DaggerActivityComponent.builder()
                .actionsModule(new PreviewModule((MarkForOfflineHelper) getChildFragmentManager().findFragmentByTag("UPFolderMarkForOfflineHelper"), selectionCoordinator))
                .activityModule(new ActivityModule(getActivity()))
                .contextModule(new CoreModule(requireContext()))
                .listingModule(new FileRowsModule(() -> new ArrayList<>(directoryAdapter.getData())))
                .syncItemsModule(new SyncItemsModule(() -> directoryAdapter.getSyncItems()))
                .build();
        binding.upfolderSwipeToRefreshLayout.setListView(binding.universalPreviewList);
        binding.upfolderSwipeToRefreshLayout.setOnRefreshListener(this::refresh);
        binding.iconContent.setOnClickListener(v -> onChevronBackClicked());
        binding.rowBackContent.setOnClickListener(v -> onDirBackClicked());

        // First load; the result arrives later through setData.
        getPresenter().getFolderStructure(getFolderUrl());
        initTabs();
    }


    /**
     * Builds the presenter lazily on first use and keeps it in the field across view recreation.
     * The loader gets the activity's intent and the password as it was at that moment, and the
     * token supplier reads baseLinkInfo on each call, returning null if it is unset.
     */
    private UniversalPreviewFoldersPresenter getPresenter() {
        if (presenter == null) {
            final PreviewLinkLoader linkLoader;
            linkLoader = new PreviewLinkLoader(WelsafenAppObj.get(requireActivity()).getUniversalPreviewComponenet(), getActivity().getIntent());
            linkLoader.setPassword(password);
            presenter = new UniversalPreviewFoldersPresenter(this, linkLoader, UserSettings.get(User2.temp()), new PathNavigator(), RestrictionMessageProviderFactory.provide(getActivity()),
                    () -> baseLinkInfo == null ? null : baseLinkInfo.getLinkToken());
        }
        return presenter;
    }

    /**
     * Fills the shared-by label by formatting the link owner's name into a string resource.
     */
    private void initTabs() {
        String text = getString(R.string.upfolder_shared_by, baseLinkInfo.getOwnerName
                ());
        binding.sharedByTv.setText(text);
    }

    /**
     * Returns the child added in onCreate; the non-null claim relies on that synchronous commit.
     */
    @NonNull
    private UPFolderActionsStarter findActionsStarter() {
        return (UPFolderActionsStarter) getChildFragmentManager().findFragmentByTag("UPFolderActionsStarter");
    }

    /**
     * Must be called before the view is created on first launch, since onViewCreated reads the
     * link info without a check.
     */
    public void setLinkInfo(LinkInfo baseLinkInfo) {
        this.baseLinkInfo = baseLinkInfo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only for request code 3 when the grant was refused: shows a snackbar naming the
        // write-external-storage permission, with the action from PermissionMessages.
        if (requestCode == 3 && !PermissionsHelper.permissionWasGranted(grantResults)) {
            final String errorMessage = PermissionsHelper.getErrorMessage(requireActivity(), R.string.runtime_permission_write_external_storage);

            SnackbarUtils.showMessageWithAction(getSnackbarContainer(), errorMessage, PermissionMessages.provideMessage(getActivity()), PermissionMessages.provideAction(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls unsubscribe on the presenter, which stays in the field and is reused if the view
        // is created again.
        getPresenter().unsubscribe();
    }

    /**
     * Logs the parent-folder event with source chevron, then asks the presenter to move up from
     * the current directory; a listing must already be loaded.
     */
    public void onChevronBackClicked() {
        DirectoryEvents.createOpenParentFolder("files", "chevron").log();
        getPresenter().onBackClicked(directory.getDir());
    }

    public String getBaseUrl() {
        return requireArguments().getString(BASE_URL);
    }

    @Override
    public String getFolderUrl() {
        return requireArguments().getString(FOLDER_URL);
    }

    @Override
    public void downloadFolder(String folderId) {
        // The folder id is passed to the host as the URL to download.
        PreviewHost host = (PreviewHost) requireActivity();
        host.downloadFromUrl(folderId);
    }

    @Override
    public View getSnackbarContainer() {
        return binding.content;
    }

    @Override
    public void hideProgress() {
        binding.upfolderSwipeToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void emptyStateVisibility(boolean show) {
        binding.emptyState.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMoreAvailability(boolean available) {
        // Tells the paginator whether another page exists once a page has arrived.
        loadMoreState.onDataLoaded(available);
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {

    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {

    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {

    }

    public void fetchFolderDownloadUrl(){
        getPresenter().fetchFolderDownloadUrl();
    }

    /**
     * Same navigation as the chevron but logged with source rowText; refreshNavigationBar makes
     * the row clickable only when a parent exists.
     */
    public void onDirBackClicked() {
        DirectoryEvents.createOpenParentFolder("files", "rowText").log();
        getPresenter().onBackClicked(directory.getDir());
    }

    /**
     * Reads the presenter field directly; by the time the paginator can fire, onViewCreated has
     * already created the presenter through getPresenter.
     */
    private void onLoadMoreClicked() {
        presenter.loadMore(directory);
    }

    @Override
    public void showPreview(AbsUniversalPreviewFragment fragmentToPreview, String url) {
        // The preview goes into this fragment's content view but is added through the parent
        // fragment manager with a back-stack entry, which onBackPressed later pops. While it is
        // shown, the list is disabled and the menu hidden.
        getFragmentManager().beginTransaction().add(binding.content.getId(), fragmentToPreview, UPFOLDER_PREVIEW_TAG).addToBackStack(null).commit();
        PreviewHost host = (PreviewHost) requireActivity();
        host.openPreview(url);
        binding.universalPreviewList.setEnabled(false);
        binding.universalPreviewList.setClickable(false);
        hideMenu();
    }

    public UniversalPreviewFoldersFragment() {
    }

    /**
     * Back first closes an open preview: if the parent manager has any back-stack entry, it pops
     * it, tells the host, and re-enables the list and menu. Otherwise, when the chevron is visible
     * because a parent folder exists, it moves up a level. Only at the root does it defer to the
     * superclass.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            PreviewHost host = (PreviewHost) requireActivity();
            host.closePreview();
            binding.universalPreviewList.setEnabled(true);
            binding.universalPreviewList.setClickable(true);
            showMenu();
            return true;
        } else {
            if (binding.iconContent.getVisibility() == View.VISIBLE) {
                onDirBackClicked();
                return true;
            }
        }
        return super.onBackPressed();
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        inflater.inflate(R.menu.universal_preview_folder_main, menu);
        // The menu is shown at once, so the view-mode item matching the current layout is hidden
        // from the start.
        menuVisibility(true);
    }

    private void validateListingViewType() {
        // Reads the mode from UserSettings.get() rather than the cached field.
        final ViewMode viewMode = UserSettings.get().getListingViewTypeForUP();
        // The supplied span lookup is used when the mode is a grid. With a span count of 3, the
        // load-more progress row gets all 3 cells and every file row gets 1.
        listingViewTypeSwitchingHelper.validateListingViewType(viewMode, directoryAdapter, gridLayoutManager -> new GridLayoutManager.SpanSizeLookup() {
            // The load-more progress row spans the whole grid width
            @Override
            public int getSpanSize(int position) {
                // A negative position takes the full width instead of being passed to the adapter.
                if (position < 0) {
                    return gridLayoutManager.getSpanCount();
                }
                return directoryAdapter.isLoadMoreProgressbarShowed(position)
                        ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    private void hideMenu() {
        menuVisibility(false);
    }

    private void showMenu() {
        menuVisibility(true);
    }

    /**
     * Sets refresh, sort and select to the given visibility. Of the four view-mode items, the one
     * matching the current mode is always hidden and the other three follow the flag; for
     * COMFORT_LIST with true, only the comfort list item is hidden. The view-mode items change
     * only when all four are found in the menu.
     */
    private void menuVisibility(boolean visible) {
        if (menu != null) {
            MenuItem refresh = menu.findItem(R.id.menu_refresh);
            if (refresh != null)
                refresh.setVisible(visible);
            MenuItem menuItem = menu.findItem(R.id.menu_sort_by);
            if (menuItem != null)
                menuItem.setVisible(visible);
            MenuItem select = menu.findItem(R.id.menu_select);
            if (select != null)
                select.setVisible(visible);
            final ViewMode listingPreviewType = userSettings.getListingViewTypeForUP();
            MenuItem listViewMainMenuItem = menu.findItem(R.id.menu_list_view_comfort);
            MenuItem gridViewMenuItem = menu.findItem(R.id.menu_grid_view_comfort);
            MenuItem listViewCompactMainMenuItem = menu.findItem(R.id.menu_list_view_compact);
            MenuItem gridViewCompactMenuItem = menu.findItem(R.id.menu_grid_view_compact);
            if (listViewMainMenuItem != null && gridViewMenuItem != null && listViewCompactMainMenuItem != null && gridViewCompactMenuItem != null) {
                if (listingPreviewType == ViewMode.COMFORT_LIST) {
                    listViewMainMenuItem.setVisible(false);
                    listViewCompactMainMenuItem.setVisible(visible);
                    gridViewMenuItem.setVisible(visible);
                    gridViewCompactMenuItem.setVisible(visible);
                } else if (listingPreviewType == ViewMode.COMPACT_LIST) {
                    listViewMainMenuItem.setVisible(visible);
                    listViewCompactMainMenuItem.setVisible(false);
                    gridViewMenuItem.setVisible(visible);
                    gridViewCompactMenuItem.setVisible(visible);
                } else if (listingPreviewType == ViewMode.COMFORT_GRID) {
                    listViewMainMenuItem.setVisible(visible);
                    listViewCompactMainMenuItem.setVisible(visible);
                    gridViewMenuItem.setVisible(false);
                    gridViewCompactMenuItem.setVisible(visible);
                } else if (listingPreviewType == ViewMode.COMPACT_GRID) {
                    listViewMainMenuItem.setVisible(visible);
                    listViewCompactMainMenuItem.setVisible(visible);
                    gridViewMenuItem.setVisible(visible);
                    gridViewCompactMenuItem.setVisible(false);
                }
            }
        }

    }

    /**
     * Each view-mode choice saves the mode, re-applies the layout and invalidates the menu so that
     * it is rebuilt with the new current-mode item hidden.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refresh();
            return true;
        }
        if (item.getItemId() == R.id.menu_sort_by) {
            onSortSelected();
            return true;
        }
        if (item.getItemId() == R.id.menu_select) {
            // Entering selection mode from the menu uses the same mode name as onSelectSelected.
            selectionCoordinator.setInSelectionMode("selectMode");
            return true;
        }
        if (item.getItemId() == R.id.menu_list_view_comfort) {
            userSettings.setListingViewTypeForUP(ViewMode.COMFORT_LIST);
            validateListingViewType();
            requireActivity().invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.id.menu_list_view_compact) {
            userSettings.setListingViewTypeForUP(ViewMode.COMPACT_LIST);
            validateListingViewType();
            requireActivity().invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.id.menu_grid_view_comfort) {
            userSettings.setListingViewTypeForUP(ViewMode.COMFORT_GRID);
            validateListingViewType();
            requireActivity().invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.id.menu_grid_view_compact) {
            userSettings.setListingViewTypeForUP(ViewMode.COMPACT_GRID);
            validateListingViewType();
            requireActivity().invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a cancellable sort dialog with id 2 and adds it as a child fragment tagged with that
     * same number as a string. When the sort order changes, onSortOrderChanged reloads the folder.
     */
    private void onSortSelected() {
        final WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setId(2);
        builder.setTitle(getString(R.string.sort_folders_and_files));
        builder.setCancelable(true);
        final DialogSortBy dialogSortBy = DialogSortBy.getInstanceForUniversalPreview(builder.build());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogSortBy, String.valueOf(2));
        fragmentTransaction.commit();
    }

    @Override
    public void onSortOrderChanged() {
        refresh();
    }


    @Override
    public void showMessage(String message, String actionText, View.OnClickListener listener) {
        SnackbarUtils.showMessageWithAction(getSnackbarContainer(), message, actionText, listener);
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showMessage(getSnackbarContainer(), message);
    }

    @Override
    public void showProgress() {
        binding.upfolderSwipeToRefreshLayout.setRefreshing(true);
    }

    @Override
    public ActionsViewComponent getActionsViewComponent() {
        return actionsViewComponent;
    }

    @Override
    public ActionsComponent getComponent() {
        return listingActivityComponent;
    }

    @Override
    public void onSelectAllSelected() {
        // The predicate accepts every row, so select-all selects everything in the adapter.
        ListingSelection.onSelectAll(selectionCoordinator, directoryAdapter, row -> true, this);
    }

    @Override
    public void onSelectSelected() {
        selectionCoordinator.setInSelectionMode("selectMode");
    }


    /**
     * With a parent, the back icon is shown, the row is clickable and the label's left padding is
     * removed; at the root, the icon is gone, the row is not clickable and the label is indented
     * by app_margin. Either way, the title becomes the folder name and the list scrolls back to
     * the first item.
     */
    private void refreshNavigationBar() {
        FileRow dirItem = directory.getDir();
        if (getPresenter().hasParent(dirItem)) {
            binding.iconContent.setVisibility(View.VISIBLE);
            binding.rowBackContent.setClickable(true);
            binding.listviewLabelContent.setPadding(0,
                    binding.listviewLabelContent.getPaddingTop(),
                    binding.listviewLabelContent.getPaddingRight(),
                    binding.listviewLabelContent.getPaddingBottom());
        } else {
            binding.iconContent.setVisibility(View.GONE);
            binding.rowBackContent.setClickable(false);
            binding.listviewLabelContent.setPadding(getResources().getDimensionPixelSize(R.dimen.app_margin),
                    binding.listviewLabelContent.getPaddingTop(),
                    binding.listviewLabelContent.getPaddingRight(),
                    binding.listviewLabelContent.getPaddingBottom());
        }
        binding.rowBackTitle.setText(dirItem.getName());
        binding.universalPreviewList.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Home behaves exactly like back, including closing an open preview first.
     */
    public void onHomeClicked() {
        onBackPressed();
    }

    /**
     * Reloads the folder currently shown; a listing must already be loaded.
     */
    private void refresh() {
        getPresenter().refresh(directory);
    }


}
