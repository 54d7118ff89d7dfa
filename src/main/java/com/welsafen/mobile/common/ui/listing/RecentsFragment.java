/*
 * Shows the user's recent files as a list split by time separators, with pull-to-refresh,
 * multi-selection with an action panel, and live updates from the file sync queue. onCreate adds
 * two headless child fragments that later steps look up by tag. onViewCreated builds the adapter,
 * the selection manager, the dependency component and the sync presenter. Each onResume starts a
 * load through RecentsService, whose result gets separators inserted before it replaces the
 * adapter data. A cached local copy can also be pushed straight into the adapter without the
 * loading state. EventBus handlers run only between onStart and onStop, and the sync listener only
 * between onResume and onPause.
 */
package com.welsafen.mobile.common.ui.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.adapter.ItemClickListener;
import app.common.util.NetworkStatus;
import app.databinding.RecentsListBinding;
import app.details.FileListItem;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.di2.DaggerActivityComponent;
import app.logging.SelectionManager;
import app.network.NetworkStatusMonitor;
import app.sync.state.FileSyncEvent;
import app.timeframe.TimeFrameGrouper;
import app.timeframe.TimeSeparatorSpanSizeLookup;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.RecentsEvents;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.legacy.EventLogArgument;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.ListingLayoutHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.actionpanel.fileactions.CommentsRouter;
import com.welsafen.mobile.actionpanel.fileactions.HomepageFolderSelector;
import com.welsafen.mobile.actionpanel.fileactions.NoOpActivityResultHandler;
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory;
import com.welsafen.mobile.actionpanel.selection.SelectionListener2;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.services.RecentsService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.homepage.PathSelectionListener;
import com.welsafen.mobile.listing.ListingSelection;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.FileRowsProvider;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.refresh.RefreshMonitor;
import com.welsafen.uicomponents.SnackbarUtils;

import filelisting.FileSelectionListing;
import filelisting.TimeSeparatorInserter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentsFragment extends Fragment
    implements WelsafenDialog.WelsafenDialogHost, ActionsViewComponentOwner, ComponentProvider,
    SelectionListener2, SwipeRefreshLayout.OnRefreshListener, FileRowsProvider, OpenFileListener,
    ActionStarterViewProvider {

  public static final String TAG = "RecentsFragment";

  /**
   * Created in onViewCreated and set on the RecyclerView; getAdapter reads the adapter back from
   * the view instead.
   */
  private FileListingAdapter adapter;
  private SelectionManager selectionCoordinator;
  private ActionsViewComponent mActionsViewComponent;
  private ActionsComponent listingActivityComponent;
  private FileSyncListPresenter filesToSyncListener;
  private RecentsService recentsRepository;
  /**
   * Holds at most one pending recents request; it is replaced on each load and cancelled in
   * onDestroy.
   */
  private Subscription loadDataSubscription;
  private RecentsListBinding binding;
  private ListingLayoutHelper listingViewTypeSwitchingHelper;
  /**
   * Subscription to the app-wide refresh state, kept for the life of the view and cleared in
   * onDestroyView.
   */
  private Subscription refreshSubscription;

  public static Fragment newInstance() {
    return new RecentsFragment();
  }

  // region getters

  private FileListingAdapter getAdapter() {
    return (FileListingAdapter)binding.recentsList.getAdapter();
  }


  private PathSelectionListener getFolderPathNavigator() {
    // The parent fragment must implement PathSelectionListener, or the cast throws
    // ClassCastException.
    return (PathSelectionListener)getParentFragment();
  }
  // endregion

  private String getViaValue(FileRow fileRow, int position) {
    // position is the zero-based adapter index, so it counts separator rows as well; adding one
    // gives the logged rank, e.g. index 0 becomes 1.
    return EventLogArgument.getValueRecentsMore(position + 1, TimeFrameGrouper.getTimeFrame(fileRow.getLastAccessedBy()));
  }

  /**
   * Static bridges such as this one, checkTimeSeparator, updateNavigationBar, onLoadDataResult,
   * reloadData and getActionsStarter only forward to the matching private method.
   */
  public static GridLayoutManager.SpanSizeLookup createSpanSizeLookup(
      RecentsFragment fragment, GridLayoutManager layoutManager) {
    return fragment.buildSpanSizeLookup(layoutManager);
  }

  private static boolean acceptRow(FileRow row) {
    // Accepts every row, so select-all is not narrowed by this predicate.
    return true;
  }

  public static boolean isRowSelectable(FileRow row) {
    return RecentsFragment.acceptRow(row);
  }

  private void hideEmptyView() {
    binding.recentsEmptyStateContainer.emptyView.setVisibility(View.GONE);
  }

  public static boolean checkTimeSeparator(RecentsFragment recentsFragment, int itemPosition) {
    return recentsFragment.isTimeSeparator(itemPosition);
  }

  private void hideLoadingShimmer() {
    adapter.setShowLoadingShimmer(false);
    binding.recentsShimmerContainer.hideShimmer();
  }

  public static void updateNavigationBar(RecentsFragment recentsFragment) {
    recentsFragment.updateNavigationBarVisibility();
  }

  private void updateNavigationBarVisibility() {
    ((MasterViewPager) getActivity()).showNavigationBar(!selectionCoordinator.isInSelectionMode());
    adapter.notifyDataSetChanged();
  }

  private void initActionsViewComponent() {
    // Built lazily on the first long press, select or select-all, or on a call to
    // getActionsViewComponent; the actions starter is looked up through a method reference each
    // time it is needed.
    mActionsViewComponent = ActionPanelFactory.init(
        selectionCoordinator,
        ActionButtonStrategy.ActionMode.RECENTS,
        this,
        this::findActionsStarter,
        this,
        binding.recentsList,
        null
    );
  }

  @Override public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means the @Subscribe handlers below only run
    // while the fragment is started.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  public static void onLoadDataResult(RecentsFragment recentsFragment, RecentsService.RecentsResult result) {
    recentsFragment.handleLoadDataResult(result);
  }

  private void validateListingGridOrList() {
    listingViewTypeSwitchingHelper.validateListingViewType(
        UserSettings.get().getListingViewType(),
        getAdapter(),
        layoutManager -> buildSpanSizeLookup(layoutManager)
    );
  }

  private GridLayoutManager.SpanSizeLookup buildSpanSizeLookup(GridLayoutManager layoutManager) {
      return new TimeSeparatorSpanSizeLookup(
        this::isTimeSeparator,
        layoutManager
      );
  }

  private boolean isTimeSeparator(int itemPosition) {
    // The checks run left to right, so the list lookup happens only when no shimmer is shown and
    // the position passed the range checks. For example, a row with id -1 at index 2 counts as a
    // separator.
    return !adapter.getPresenter().getShowLoadingShimmer() && itemPosition >= 0 && validateItemPosition(itemPosition) && validateItemId(itemPosition);
  }

  // Time separator rows carry negative ids.
  private boolean validateItemId(int itemPosition) {
    return adapter.getData().get(itemPosition).getId() < 0;
  }

  private boolean validateItemPosition(int itemPosition) {
    // An empty adapter rejects every position before its size is compared.
    return !adapter.isEmpty() && itemPosition <= adapter.getData().size();
  }

  private void loadData() {
    // The empty view is hidden and the shimmer shown before the request, so the list shows its
    // loading state while waiting.
    hideEmptyView();
    showLoadingShimmer();
    adapter.notifyDataSetChanged();

    RecentsEvents.refresh().log();

    binding.recentsRefresh.setRefreshing(true);
    // Cancelling the previous request means only the latest one delivers a result to
    // handleLoadDataResult.
    if (loadDataSubscription != null) loadDataSubscription.unsubscribe();
    loadDataSubscription = recentsRepository.getRecents()
        .subscribe(this::handleLoadDataResult);
  }

  private void handleLoadDataResult(RecentsService.RecentsResult recentsResult) {
    // Separators are inserted before the rows reach the adapter, so adapter positions include
    // them.
    ArrayList<FileRow> recentsRows = TimeSeparatorInserter.addTimeSeparators(requireContext(), recentsResult.getRecents());
    getAdapter().setData(recentsRows, null, "RECENTS", false);

    hideLoadingShimmer();
    getAdapter().notifyDataSetChanged();
    binding.recentsRefresh.setRefreshing(false);
    // A successful answer served from cache while the network is up prompts the user, through a
    // snackbar, to pull to refresh.
    if (!recentsResult.isError()
        && recentsResult.isFromCache()
        && NetworkStatus.isAvailable(getContext())) {
        SnackbarUtils.showMessage(binding.snackbarContainer, R.string.recents_pull_to_refresh_toast);
    }

    // The emptiness check is made on the list after separator insertion.
    if (recentsRows.isEmpty()) showEmptyView();
    else hideEmptyView();

    // Asks the activity to rebuild its options menu now that the list content has changed.
    getActivity().invalidateOptionsMenu();
  }

  private void showEmptyView() {
    binding.recentsEmptyStateContainer.emptyView.setVisibility(View.VISIBLE);
  }

  private void showLoadingShimmer() {
    adapter.setShowLoadingShimmer(true);
    binding.recentsShimmerContainer.showShimmer(true);
  }

  public static Unit reloadData(RecentsFragment recentsFragment) {
    return recentsFragment.onRefreshRequested();
  }

  /**
   * Returns Unit so it can be used where a Kotlin function is expected.
   */
  private Unit onRefreshRequested() {
    loadData();
    return Unit.INSTANCE;
  }

  private void openFileRow(FileRow fileRow, int position, boolean showDetails) {
    // Opens the most recent version of the row, tagged with the RECENTS_SEE_ALL source and the
    // logged rank.
    OpenFileCommand openFileCommand = new OpenFileCommand(
        fileRow,
        GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(fileRow, getActivity(), false),
        false,
        OpenFileCommand.OpenSource.RECENTS_SEE_ALL,
        getViaValue(fileRow, position)
    );
    openFileCommand.setShowDetails(showDetails);
    openFile(openFileCommand);
  }

  /**
   * Unlike loadData, this reads the locally stored recents and touches neither the shimmer, the
   * refresh spinner nor the empty view.
   */
  private void refreshDataFromCache() {
    ArrayList<FileRow> recentsRows = TimeSeparatorInserter.addTimeSeparators(requireContext(), recentsRepository.getLocalRecents());
    getAdapter().setData(recentsRows, null, "RECENTS", false);
    getAdapter().notifyDataSetChanged();
  }

  private void setupRefreshSubscription() {
    // Clearing first keeps a re-created view from stacking a second subscription.
    cleanRefreshSubscription();
    refreshSubscription = WelsafenAppObj.provideRefreshStateSubject()
        .subscribe(RefreshMonitor.create(getActivity(), () -> {
          // Once a refresh has finished, the recents are read again.
          loadData();
          return Unit.INSTANCE;
        }));
  }

  private void cleanRefreshSubscription() {
    if (refreshSubscription != null)
      refreshSubscription.unsubscribe();
    // Nulling the field makes a second call, or a call before setup, a no-op.
    refreshSubscription = null;
  }

  private RecentsActionsStarter findActionsStarter() {
    // Returns null until the transaction in onCreate has added the starter under this tag.
    return (RecentsActionsStarter)getChildFragmentManager().findFragmentByTag(RecentsActionsStarter.TAG);
  }

  public static RecentsActionsStarter getActionsStarter(RecentsFragment recentsFragment) {
    return recentsFragment.findActionsStarter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The service is given the IO scheduler and the Android main-thread scheduler alongside the
    // app object and file system service.
    recentsRepository = new RecentsService(getContext(),
        WelsafenAppObj.getWelsafenAppObj(getActivity().getApplication()),
        FileSystemServiceProvider.getInstance(),
        Schedulers.io(),
        AndroidSchedulers.mainThread());

    // A new actions starter and offline helper are added only when the child fragment manager does
    // not already hold them, so restored instances are not duplicated.
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    RecentsActionsStarter actionsStarter = findActionsStarter();
    if (actionsStarter == null) {
      actionsStarter = new RecentsActionsStarter();
      Bundle bundle = new Bundle();
      bundle.putString(RecentsActionsStarter.VIA_LOGGING, "recents @ more");
      actionsStarter.setArguments(bundle);
      fragmentTransaction.add(actionsStarter, RecentsActionsStarter.TAG);
    }
    Fragment markForOfflineHelper =
        getChildFragmentManager().findFragmentByTag("FragmentDirectoryMarkForOfflineHelper");
    if (markForOfflineHelper == null) {
      fragmentTransaction.add(new FragmentDirectoryMarkForOfflineHelper(),
          "FragmentDirectoryMarkForOfflineHelper");
    }
    // commitNow makes both helpers findable right away; onViewCreated looks up the offline helper
    // by tag and onResume uses the actions starter.
    fragmentTransaction.commitNow();
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RecentsListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.recentsRefresh.setOnRefreshListener(this);
    binding.recentsRefresh.setListView(binding.recentsList);
    selectionCoordinator = new SelectionManager();
    // Starts as a linear list; validateListingGridOrList below may switch it to the layout chosen
    // in user settings.
    binding.recentsList.setLayoutManager(new LinearLayoutManager(getContext()));
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    adapter = new FileSelectionListing(activity, "RECENTS", view.findViewById(R.id.content), selectionCoordinator,
        getChildFragmentManager());
    binding.recentsList.setAdapter(adapter);
    // Every selection change re-evaluates navigation bar visibility and rebinds the rows.
    selectionCoordinator.registerListener(() -> updateNavigationBar(this));

    DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
    // The offline helper is fetched by the same tag used in onCreate, and rows are supplied
    // through getRows, which returns a copy.
    listingActivityComponent = builder
        .actionsModule(new FileActionsModule(
            (MarkForOfflineHelper)getChildFragmentManager().findFragmentByTag("FragmentDirectoryMarkForOfflineHelper"),
            selectionCoordinator,
            new CommentsRouter(),
            new HomepageFolderSelector(getFolderPathNavigator()),
            new NoOpActivityResultHandler()))
        .activityModule(new ActivityModule(getActivity()))
        .contextModule(new CoreModule(getContext()))
        .listingModule(new FileRowsModule((com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider) this::getRows))
        .syncItemsModule(new SyncItemsModule(new ListingSyncItemsProvider(adapter, 0)))
        .build();

    adapter.setItemClickDelegate(new ItemClickListener() {
      @Override public void itemClicked(int position) {
        FileRow row = adapter.getData().get(position);
        // Viewer-only rows are blocked before either selecting or opening them, and only a
        // snackbar is shown.
        if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(row)) {
          SnackbarUtils.showMessage(binding.snackbarContainer, R.string.viewer_only_permission_preview_disabled_message);
          return;
        }
        if (selectionCoordinator.isInSelectionMode()) {
          // In selection mode a tap toggles the row only with network; without it the close action
          // is logged and all checks are cleared.
          if (NetworkUtils.validateNetworkWithDefaultMessage(requireContext(), binding.snackbarContainer)) selectionCoordinator.changeSelection(row);
          else {
            FileFolderActionEvents.closeFileFolderAction(
                UiElement.NO_NETWORK_CONNECTIVITY.getValue(), selectionCoordinator.getAs()).log();
            selectionCoordinator.resetCheckedStates();
          }
        }
        else {
          openFileRow(row, position, false);
        }
      }

      @Override public void itemLongPressed(int position) {
        // The action panel must exist before selection mode starts, so it is created here on the
        // first long press.
        initActionsViewComponentIfNeeded();
        if (NetworkUtils.validateNetworkWithDefaultMessage(requireContext(), binding.snackbarContainer)) {
          selectionCoordinator.changeSelection(adapter.getItem(position));
          selectionCoordinator.invalidateSelectionMode(UiElement.LONG_CLICK.getValue());
        } else {
          FileFolderActionEvents.closeFileFolderAction(
              UiElement.NO_NETWORK_CONNECTIVITY.getValue(), selectionCoordinator.getAs()).log();
          selectionCoordinator.resetCheckedStates();
        }
      }
    });

    JaldaNexRepository pushItemsRepository = WelsafenAppObj.get(getContext()).getFileSyncComponent().jaldaNexRepository();
    NetworkStatusMonitor networkStatusMonitor = WelsafenAppObj.get(WelsafenAppObj.get(getContext())).getFileSyncComponent().networkChangeListener();

    filesToSyncListener = new FileSyncListPresenter(pushItemsRepository, networkStatusMonitor) {
      @Override public void onListUpdated(
          ArrayList<JaldaNex> pspArrayList,
          ArrayList<JaldaNex> pdpArrayList,
          ArrayList<JaldaNex> ppiArrayList,
          ArrayList<JaldaNex> prpArrayList) {
        // Only the first of the four sync lists reaches the adapter, after which the rows are
        // reloaded from the local cache.
        adapter.setSyncItems(pspArrayList);

        refreshDataFromCache();
      }

      @Override public void onConnectionChange(boolean isConnected) {
        adapter.notifyDataSetChanged();
      }

      @Override public void onFileSynced(FileSyncEvent fileSyncEvent) {
        // After a push finishes, the first locally stored recent row replaces its counterpart in
        // the adapter; the empty check avoids get(0) on an empty list.
        if(fileSyncEvent.getActionType().equals("push")) {
          ArrayList<FileRow> recentFiles = recentsRepository.getLocalRecents();
          if (!recentFiles.isEmpty()) {
            FileRow newRow = recentFiles.get(0);
            adapter.updateRow(newRow, "RECENTS");
          }
        }
      }
    };
    listingViewTypeSwitchingHelper = new ListingLayoutHelper(binding.recentsList, false);
    // Applied once the adapter is set, so the grid or list choice from user settings takes effect
    // on the first display.
    validateListingGridOrList();
    setupRefreshSubscription();
  }

  private void initActionsViewComponentIfNeeded() {
    if (mActionsViewComponent == null) initActionsViewComponent();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops a load still pending when the fragment is destroyed.
    if (loadDataSubscription != null) loadDataSubscription.unsubscribe();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    cleanRefreshSubscription();
  }

  @Override public void onSelectSelected() {
    initActionsViewComponentIfNeeded();
    selectionCoordinator.setInSelectionMode("selectMode");
  }

  @Override public void onSelectAllSelected() {
    initActionsViewComponentIfNeeded();
    // Select-all goes through the shared listing helper with isRowSelectable as the filter.
    ListingSelection.onSelectAll(selectionCoordinator, getAdapter(), RecentsFragment::isRowSelectable, this);
  }

  @Override public void onPause() {
    super.onPause();
    // Leaving the screen drops any selection and stops sync updates until onResume registers the
    // listener again.
    resetCheckedStates();
    filesToSyncListener.unregisterListener();
  }

  public void resetCheckedStates() {
    selectionCoordinator.resetCheckedStates();
  }

  @Override public void onCancelled(WelsafenDialog dialog) {
  }

  @Override public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
    dialog.dismiss();
  }

  @Override public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
    FileOpener.onRightButtonClick(dialog, this);
  }

  @Override
  public void onEvent(EventRequestRefresh event) {
  }

  @Override public void onRefresh() {
    // Online, a full load runs; offline, the spinner stops and the cached recents are shown
    // instead.
    if (NetworkUtils.validateNetworkWithDefaultMessage(requireContext(), binding.snackbarContainer)) {
      loadData();
    } else {
      binding.recentsRefresh.setRefreshing(false);
      refreshDataFromCache();
    }
  }

  @Override public void onResume() {
    super.onResume();
    filesToSyncListener.registerListener();
    // The actions starter gets the current adapter and repository before it is asked to start any
    // pending download.
    findActionsStarter().setCurrentAdapterAndRepository(getAdapter(), recentsRepository);
    // loadData shows the shimmer and starts the network request, and refreshDataFromCache then
    // fills the adapter from local data in the meantime.
    loadData();
    refreshDataFromCache();
    WelsafenAppObj.refreshCurrentFileState();
    findActionsStarter().triggerDownloadToDiskIfNeeded();
  }

  @Override
  public void onEvent(DownloadResultHolder downloadResultHolder) {

  }

  @Subscribe
  public void onEvent(FileListItem fileListItem) {
    // Items coming from the offline or search listings are ignored here.
    if (fileListItem.getFromOffline() || fileListItem.getFromSearch()) {
      return;
    }
    // The row at the event's position is opened with details shown.
    openFileRow(adapter.getData().get(fileListItem.getPosition()), fileListItem.getPosition(), true);
  }

  @Override
  public ArrayList<FileRow> getRows() {
    // Returns a new list, so callers adding or removing entries do not change the adapter's own
    // list.
    return new ArrayList<>(adapter.getData());
  }

  @Override
  public void openFile(OpenFileCommand openFileCommand) {
    FileOpener.openFile(openFileCommand, getActivity(), this,
        getChildFragmentManager(),
        getClass().getSimpleName());
  }

  @Override
  @Subscribe
  public void onEvent(ToastEvent event) {
    // Only messages tagged with this class's simple name or the shortcut-pinned tag are shown.
    if (event.getTag().equals(getClass().getSimpleName()) || event.getTag().equals("shortcut-pinned-tag")) {
      SnackbarUtils.showMessage(binding.snackbarContainer, event.getMessage());
    }
  }

  @Override
  @Subscribe
  public void onEvent(FilePathHolder filePathHolder) {
    // A file path event triggers the same online or cached reload as pull-to-refresh.
    onRefresh();
  }

  @Override public void getActionStarterView(Function1<? super View, Unit> callback) {
    ((ActionStarterViewProvider)getActivity()).getActionStarterView(callback);
  }

  @Override public ActionsViewComponent getActionsViewComponent() {
    // Creates the panel on first request, the same way a long press does.
    if (mActionsViewComponent == null) initActionsViewComponent();
    return mActionsViewComponent;
  }

  @Override public ActionsComponent getComponent() {
    return listingActivityComponent;
  }

  public boolean isListingEmpty() {
    return adapter.isEmpty();
  }
}
