/*
 * Acts as the retained, view-less presenter for the search screen: it keeps the current search
 * result state in a SearchStateViewModel, runs searches through a SearchRepository and pushes each
 * new state into whichever listing view the SearchActivity currently shows. Searches flow from
 * doFreshSearch or doSearch through the repository's observable into applyViewModel and then
 * updateView, so every result, whether from a fresh query, a page load or a database row update,
 * is rendered the same way. Only one listing subscription runs at a time, and a fresh search also
 * cancels every pending database row update. EventBus events and sync-service callbacks trigger
 * refreshes or per-row updates while the fragment is started or resumed.
 */
package com.welsafen.mobile.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.welsafen.analytics.events.SearchEvents;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.helpers.OfflineFileRowsProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.FileRowLookup;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.search.listingview.SearchListingViewContract;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.holder.MessageHolder;
import app.files.FileTypes;
import app.network.NetworkStatusMonitor;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import app.scheduler.NewThreadSchedulers;
import app.text.StringUtilsKt;
import app.sync.state.FileSyncEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static app.search.SearchFilterDefaults.DEFAULT_FILTER;
import static app.text.StringUtilsKt.empty;

public class SearchPresenterFragment extends Fragment
        implements SearchView2,
        OpenFileListener,
        HasSearchViewModel,
        WelsafenDialog.WelsafenDialogHost
{

    /**
     * A null limit is passed straight to the repository for fresh searches and page loads; only
     * refresh(true) replaces it with the number of rows already shown.
     */
    static final private java.lang.Integer LIMIT = null;
    private static final String TAG = SearchPresenterFragment.class.getName();


    /**
     * Adds the presenter on first use and returns the instance found by tag, so later calls from
     * the same activity share one presenter; commitNow makes the fragment findable immediately
     * after the add.
     */
    public static SearchView2 addIfNeededAndReturn(FragmentActivity activity)
    {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            fragmentManager.beginTransaction().add(new SearchPresenterFragment(), TAG).commitNow();
        }
        return (SearchView2) fragmentManager.findFragmentByTag(TAG);
    }

    /**
     * Error callback for updateAllRowsWithDb; its empty body discards the throwable and leaves the
     * shown rows unchanged.
     */
    private static void ignoreRowUpdateBody(final Object o)
    {
    }

    /**
     * Error callback for updateWithDb; like ignoreRowUpdateBody it only discards the throwable.
     */
    private static void handleDbUpdateError(final Throwable throwable)
    {
    }

    /**
     * Folders count as non-images; for files the MIME type is derived from the name, so for
     * example a name ending in ".pdf" is removed and one ending in ".png" is kept.
     */
    private static boolean isNonImage(FileRow row)
    {
        return row.isFolder() || !FileTypes.getMimeType(row.getName()).startsWith("image/");
    }

    private static final int SEARCH_DELAY = 100; //ms

    private SearchStateViewModel viewModel;
    private SearchRepository repo;
    private Subscription listingSubscription;
    private FileSyncListPresenter filesToSyncListener;

    /**
     * Removes the non-image rows from the given list itself and returns that same list, so callers
     * that must keep their original list pass a copy, as openFile does.
     */
    public ArrayList<FileRow> filterImageOnly(ArrayList<FileRow> fileRows)
    {
        fileRows.removeIf(SearchPresenterFragment::isNonImage);
        return fileRows;
    }

    @Override
    public void finish()
    {
        getActivity().finish();
    }

    @Override
    public void freshSearch()
    {

        // The filter settings are read before the view-model check because doFreshSearch needs
        // both the current query text and the listing view's filter.
        SearchQueryLegacy searchQueryLegacy = getSearchQuery();
        final SearchViewModel searchViewModel = getSearchViewModel();
        if (searchViewModel == null) {
            return;
        }

        // doFreshSearch repeats this cancel and clear, so a stale result or row update cannot land
        // between these steps and the new search.
        cancelListingSubscription();
        dbSubscriptions.clear();

        doFreshSearch(searchViewModel.query, searchQueryLegacy, LIMIT);
    }


    @Override
    public SearchQueryLegacy getSearchQuery()
    {
        // Falls back to the activity's query when no listing view is shown yet, so a search can
        // start before the results view exists.
        if (findCurrentListingView() == null) {
            return ((SearchActivity) requireActivity()).getSearchQuery();
        } else {
            return findCurrentListingView().getSearchQuery();
        }
    }

    // @returns null when we have no view model
    @Override
    public SearchViewModel getSearchViewModel()
    {
        return viewModel.getSearchViewModel();
    }

    @Override
    public void loadMoreClicked()
    {
        // Loads the next page from the current view model without the delay and thread switching
        // used by doFreshSearch.
        doSearch();
    }

    @Override
    public void newQuery(String query)
    {
        SearchQueryLegacy searchQueryLegacy = getSearchQuery();
        doFreshSearch(query, searchQueryLegacy, LIMIT);
        ((SearchActivity) getActivity()).onNewQuery(query);
    }

    @Override
    public void onCancelled(WelsafenDialog dialog)
    {

    }

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((WelsafenAppObj) getActivity().getApplication()).getApplicationComponent().inject(this);
        // Retaining the instance keeps the repository, subscriptions and sync listener alive
        // across configuration changes, which is why the presenter is looked up by tag rather than
        // recreated.
        setRetainInstance(true);
        SearchService searchService = WelsafenAppObj.get(getActivity()).getApplicationComponent().searchService();
        this.repo = new SearchRepository(searchService, new FileRowLookup(), getResources());

        this.viewModel = ViewModelProviders.of(this).get(SearchStateViewModel.class);

        JaldaNexRepository filesToSyncDao = WelsafenAppObj.get(getContext()).getFileSyncComponent().jaldaNexRepository();
        NetworkStatusMonitor networkStatusMonitorModule = WelsafenAppObj.get(getContext()).getFileSyncComponent().networkChangeListener();

        // Forwards sync-service callbacks to the current listing view; each callback does nothing
        // visible when no listing view is shown.
        this.filesToSyncListener = new FileSyncListPresenter(filesToSyncDao, networkStatusMonitorModule)
        {
            @Override
            public void onConnectionChange(boolean connected)
            {
                if (findCurrentListingView() != null) {
                    findCurrentListingView().connectionChanged(connected);
                }
            }

            @Override
            public void onFileSynced(FileSyncEvent fileUploadEvent)
            {
                // Rebuilds the full path of the synced file, for example parent "/docs" and name
                // "a.pdf" give "/docs/a.pdf", so only that row is reloaded from the database.
                updateWithDb(fileUploadEvent.getParentPath() + "/" + fileUploadEvent.getFilename());
            }

            @Override
            public void onListUpdated(ArrayList<JaldaNex> arrayListUnfinishedDownloads, ArrayList<JaldaNex> arrayListUnfinishedUploads, ArrayList<JaldaNex> arrayListErrors, ArrayList<JaldaNex> arrayListSuccess)
            {
                if (findCurrentListingView() != null) {
                    // Only the pending-download, pending-upload and error lists are forwarded; the
                    // success list is not passed on.
                    findCurrentListingView().onListUpdated(arrayListUnfinishedDownloads, arrayListUnfinishedUploads, arrayListErrors);
                }
            }
        };
    }

    private void cancelListingSubscription()
    {
        // Keeps at most one listing subscription alive, so a slower earlier search cannot
        // overwrite the results of a newer one.
        if (listingSubscription != null && !listingSubscription.isUnsubscribed()) {
            listingSubscription.unsubscribe();
        }
        listingSubscription = null;
    }

    /**
     * Called at the very end of this fragments life.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops in-flight searches and database updates so no result reaches applyViewModel after
        // the fragment is gone.
        cancelListingSubscription();
        dbSubscriptions.clear();
    }

    @Subscribe
    @Override
    public void onEvent(FilePathHolder filePathHolder)
    {
        // Any file-path event triggers a refresh that keeps the number of rows already loaded.
        refresh(true);
    }

    @Override
    public void onItemsCheckedChange()
    {

    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with registerListener in onResume, so sync callbacks only arrive while the
        // fragment is resumed.
        filesToSyncListener.unregisterListener();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        filesToSyncListener.registerListener();
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog)
    {
        FileOpener.onRightButtonClick(dialog, this);
    }

    @Override
    public void onSelectAllSelected()
    {
        findCurrentListingView().onSelectAllSelected();
    }

    @Override
    public void onSelectSelected()
    {
        findCurrentListingView().onSelectSelected();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the unregister in onStop; the @Subscribe handlers receive events only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewAvailable()
    {
        // On first display there is no view model yet, so the initial search is started from the
        // query carried in the activity's launch intent; otherwise the existing state is simply
        // rendered again.
        if (getSearchViewModel() == null) {
            final SearchListingViewContract listingView = findCurrentListingView();
            if (listingView != null) {
                final Activity activity = getActivity();
                final Intent intent = activity.getIntent();
                final StartSearchCommand startSearchCommand = SearchActivity.unwrapStartSearchCommand(intent);
                final SearchQueryLegacy searchQueryLegacy = getSearchQuery();
                doFreshSearch(startSearchCommand.query, searchQueryLegacy, LIMIT);
                return;
            }
        }
        updateView();
    }

    @Override
    public void open(final FileRow row, boolean showDetails)
    {
        final SearchActivity searchActivity = (SearchActivity) getActivity();

        // Viewer-only rows are blocked before the folder check, so neither folders nor files with
        // that permission open.
        if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(row)) {
            SnackbarUtils.showMessage(requireActivity(), R.string.viewer_only_permission_preview_disabled_message);
        } else if (row.isFolder()) {
            // Opening a folder needs the network; without it the default message is shown and
            // nothing else happens.
            boolean isNetworkAvailable = NetworkUtils.validateNetworkWithDefaultMessage(searchActivity);
            if (isNetworkAvailable) {
                String path = row.getPath();
                // Instead of navigating inside search, the folder path, the origin path, the query
                // and the filter are returned to the caller as the activity result, and the search
                // screen closes.
                Intent intent = new Intent();
                intent.putExtra("path_to_go_to", path);
                intent.putExtra("com.welsafen.mobile.folder.path", getSearchQuery().getOriginPath());
                intent.putExtra("SEARCH_QUERY", getSearchViewModel().query);
                intent.putExtra("TAG_SEARCH_FILTER", searchActivity.getSearchFilter());
                searchActivity.setResult(Activity.RESULT_OK, intent);
                searchActivity.finish();
            }
        } else {
            // Files open at their most recent version; showDetails is carried on the command to
            // the opener.
            GetFileCommand command = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, searchActivity, false);
            OpenFileCommand openFileCommand = new OpenFileCommand(row, command, false, OpenFileCommand.OpenSource.SEARCH, "searchItem");
            openFileCommand.setShowDetails(showDetails);
            openFile(openFileCommand);
        }
    }

    @Override
    public void openFile(final OpenFileCommand command)
    {
        // A copy of the current rows is filtered to images only, so the view model's own list is
        // not changed by filterImageOnly; the simple class name is the tag later matched in
        // onEvent(ToastEvent).
        FileOpener.openFile(command, getActivity(), new OfflineFileRowsProvider(filterImageOnly((ArrayList<FileRow>) getSearchViewModel().fileRows.clone()), getActivity()), getChildFragmentManager(),
                getClass().getSimpleName());
    }

    @Override
    public void refresh(boolean keepCount)
    {
        // With keepCount and a non-empty result, the row count becomes the limit: if 40 rows are
        // shown, the fresh search asks for 40, so the list keeps its length after the refresh;
        // otherwise the null limit is used.
        Integer limit = LIMIT;
        // With no view model the refresh searches for the empty query.
        final String query = getSearchViewModel() != null ? getSearchViewModel().query : empty();
        if (keepCount && isSearchViewModelAvailable()) {
            limit = getSearchViewModel().fileRows.size();
        }
        doFreshSearch(query, getSearchQuery(), limit);
    }

    private boolean isSearchViewModelAvailable()
    {
        return getSearchViewModel() != null && getSearchViewModel().fileRows != null && !getSearchViewModel().fileRows.isEmpty();
    }

    @Override
    public void retry()
    {
        doSearch();
    }

    /**
     * Holds every pending database row update; clear() unsubscribes them all and leaves the
     * composite usable for later updates, which is why it is cleared rather than unsubscribed.
     */
    private CompositeSubscription dbSubscriptions = new CompositeSubscription();

    @Override
    public void updateAllRowsWithDb()
    {
        final SearchViewModel searchViewModel = getSearchViewModel();
        if (searchViewModel == null) {
            return;
        }
        // The repository work runs on a new-thread scheduler and the updated view model is applied
        // on the main thread.
        dbSubscriptions.add(repo.updateAll(searchViewModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(NewThreadSchedulers.getInstance())
                .subscribe(onNext(), SearchPresenterFragment::ignoreRowUpdateBody));
    }

    @Override
    public void updateWithDb(String path)
    {
        // Reloads only the row at the given path from the database; unlike updateAllRowsWithDb it
        // does not check for a missing view model first.
        dbSubscriptions.add(repo.updateWithDb(getSearchViewModel(), path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(NewThreadSchedulers.getInstance())
                .subscribe(onNext(), SearchPresenterFragment::handleDbUpdateError));

    }

    @Subscribe
    @Override
    public void onEvent(final DownloadResultHolder event)
    {
        // After a download finishes, only the row for the downloaded path is refreshed from the
        // database.
        updateWithDb(event.getDownloadResult().getCommand().getPath());
    }

    @Override
    @Subscribe
    public void onEvent(ToastEvent toastEvent)
    {
        // Shows only toasts tagged with this class's simple name, which openFile passes to
        // FileOpener, or the shortcut-pinned tag; other screens' toasts are ignored.
        if (toastEvent.getTag().equals(getClass().getSimpleName()) || toastEvent.getTag().equals("shortcut-pinned-tag")) {
            SnackbarUtils.showMessage(getActivity(), toastEvent.getMessage());
        }
    }

    @Subscribe
    public void onEvent(MessageHolder object)
    {
        SnackbarUtils.showMessage(getActivity(), object.getMessage());
    }

    @Subscribe
    @Override
    public void onEvent(final EventRequestRefresh event)
    {
        refresh(true);
    }

    private Action1<SearchViewModel> onNext()
    {
        // Every search and row-update result goes through this single callback, so stored state
        // and display always change together.
        return this::applyViewModel;

    }


    private SearchListingViewContract findCurrentListingView()
    {
        return SearchActivity.findCurrentListingView(getActivity());
    }

    private void updateView()
    {
        // Without a listing view there is nothing to render; the state stays stored and is shown
        // on the next updateView.
        SearchListingViewContract listingView = findCurrentListingView();
        if (listingView == null) {
            return;
        }
        SearchViewModel model = getSearchViewModel();
        listingView.setData(model.fileRows);

        // The no-results message is shown only when the list is empty and no load is running, so
        // it does not flash while the first page loads.
        if (model.fileRows.isEmpty() && !model.loading) {
            listingView.showNoResults();
        } else {
            listingView.hideNoResults();
        }

        listingView.setQuery(model.query);

        if (model.loading) {
            listingView.showLoadMoreProgress();
        } else {
            listingView.hideLoadMoreProgress(model.hasMore);
        }
        final ErrorViewModel errorViewModel = model.error;
        if (errorViewModel != null) {
            // An error with an empty message shows the empty-search screen instead of an error; a
            // real error is shown only over an empty list, so rows already loaded stay visible,
            // and it is logged on every render.
            if (errorViewModel.errorMessage.isEmpty()) {
                listingView.showEmptySearchScreen();
            } else {
                listingView.hideEmptySearchScreen();
                if (model.fileRows.isEmpty()) {
                    listingView.showError(model.error.errorMessage, model.error.retriable);
                }
                SearchEvents.INSTANCE.error(model.error.errorMessage).log();
            }
        } else {
            listingView.hideError();
            listingView.hideEmptySearchScreen();
        }
    }

    private void applyViewModel(final SearchViewModel viewModel)
    {
        this.viewModel.setSearchViewModel(viewModel);
        updateView();
    }

    private void doSearch()
    {
        cancelListingSubscription();
        this.listingSubscription = repo.search(getSearchViewModel(), LIMIT, getSearchQuery())
                .subscribe(
                        onNext()
                );
    }

    private void doFreshSearch(String query, SearchQueryLegacy searchQueryLegacy, Integer limit)
    {
        // Per-search counter used by logResultLoaded; a new search gets a new counter, so the
        // count restarts at zero.
        final AtomicInteger counter = new AtomicInteger(0);
        cancelListingSubscription();
        dbSubscriptions.clear();
        // The 100 ms delay is applied to each emitted result; the work runs on a new-thread
        // scheduler and results are applied on the main thread.
        this.listingSubscription = repo.freshSearch(query, searchQueryLegacy, limit)
                .delay(SEARCH_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(NewThreadSchedulers.getInstance())
                .doOnNext(searchViewModel -> logResultLoaded(counter, query, searchViewModel))
                .subscribe(onNext());
    }

    private void logResultLoaded(final AtomicInteger counter, final String query, final SearchViewModel searchViewModel)
    {
        // The first emission of a search is never logged; from the second on, a result is logged,
        // but only when the filter is not the default one, compared by reference.
        if (counter.incrementAndGet() >= 2) {
            SearchQueryLegacy searchQuery = getSearchQuery();
            if (DEFAULT_FILTER != searchQuery.getFilter()) {
                SearchEvents.INSTANCE.resultLoaded(searchViewModel.count(), StringUtilsKt.length(query)).log();
            }
        }
    }

}
