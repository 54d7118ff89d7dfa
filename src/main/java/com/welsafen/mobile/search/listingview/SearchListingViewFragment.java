package com.welsafen.mobile.search.listingview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchContentBinding;
import app.databinding.SearchListingViewBinding;
import app.details.FileListItem;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.di2.DaggerActivityComponent;
import app.logging.SelectionManager;

import com.welsafen.analytics.events.SearchEvents;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.actionpanel.selection.ActionPanelFactory;
import com.welsafen.mobile.actionpanel.selection.ActionScheme;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.ListingScreenFactory;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.listing.DynamicPaginator;
import com.welsafen.mobile.listing.ListingSelection;
import com.welsafen.mobile.listing.ListingView2;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.search.SearchActionsStarter;
import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.mobile.search.SearchMarkForOfflineHelper;
import com.welsafen.mobile.search.SearchModule;
import com.welsafen.mobile.search.SearchPresenterFinder;
import com.welsafen.mobile.search.SearchQueryLegacy;
import com.welsafen.mobile.search.SearchQueryViewFragment;
import com.welsafen.mobile.search.SearchView2;
import com.welsafen.mobile.search.SelectionWrapper;
import com.welsafen.search.ui.SearchNavigation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Search results screen. It owns two child fragments, found by the tags "SearchActionsStarter" and
 * "SearchMarkForOfflineHelper", and it serves as the view side of SearchListingViewContract.
 */
public class SearchListingViewFragment extends Fragment implements SearchListingViewContract, WelsafenDialog.WelsafenDialogHost,
        ActionsViewComponentOwner, ComponentProvider {
    public static final String TAG = SearchListingViewFragment.class.getName();
    /**
     * Saved-state key for scrollEventEmitted, so the scroll analytics event is logged at most
     * once, even across recreation.
     */
    public static final String EXTRA_SCROLL_EVENT_EMITTED = "com.welsafen.mobile.search.SCROLL_EVENT_EMITTED";


    private ActionsViewComponent actionsViewComponent;
    private SearchListingViewBinding binding;
    private SearchContentBinding contentBinding;
    private SelectionManager selectionCoordinator;
    private ActionsComponent listingActivityComponent;

    private ListingView2 loadMoreState;
    private boolean scrollEventEmitted = false;

    // Entry points for SearchListingCallbacks, which cannot reach the private members directly.
    public static SearchActionsStarter findActionsStarterOf(SearchListingViewFragment fragment) {
        return fragment.findActionsStarter();
    }

    public static void loadMoreOf(SearchListingViewFragment fragment) {
        fragment.onLoadMoreClicked();
    }

    public static void proceedWithRowOf(SearchListingViewFragment fragment, FileRow row) {
        fragment.proceedWithRow(row);
    }

    /**
     * Returns null until onCreate has added the child. The tag must match the one used there.
     */
    private SearchActionsStarter findActionsStarter(){ return (SearchActionsStarter) getChildFragmentManager().findFragmentByTag("SearchActionsStarter"); }

    private SearchView2 findPresenter() {
        return SearchPresenterFinder.find(this);
    }

    private FileListingAdapter getAdapter() {
        return (FileListingAdapter) contentBinding.searchRecyclerView.getAdapter();
    }

    private void retryClicked(View view) {
        findPresenter().retry();
    }

    private void proceedWithRow(final FileRow row) {
        ((SearchNavigation)getActivity()).clearSearchViewFocus();
        findPresenter().open(row, false);
    }

    /**
     * Select-all predicate: every row qualifies.
     */
    private static boolean acceptAllRows(FileRow fileRow) {
        return true;
    }

    /**
     * The query travels in the arguments bundle, so it survives recreation and getSearchQuery can
     * read it back.
     */
    public static SearchListingViewFragment newInstance(SearchQueryLegacy searchQuery) {
        final Bundle bundle = new Bundle();
        SearchQueryBundle.wrapInto(bundle, searchQuery);
        final SearchListingViewFragment fragment = new SearchListingViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLoadMoreClicked() {
        findPresenter().loadMoreClicked();
    }

    @Override
    public SearchQueryLegacy getSearchQuery() {
        return SearchQueryBundle.unwrapFrom(getArguments());
    }

    @Override
    public void hideEmptySearchScreen() {
        contentBinding.searchContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        contentBinding.searchListingViewErrorRetry.setVisibility(View.GONE);
        contentBinding.searchListingViewErrorLabel.setVisibility(View.GONE);
        contentBinding.searchListingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadMoreProgress(boolean haveDataToLoadMore) {
        // loadMoreState is only assigned in onViewCreated, so this must not be called before the
        // view exists.
        loadMoreState.onDataLoaded(haveDataToLoadMore);
    }

    @Override
    public void hideNoResults() {
        contentBinding.searchNoResults.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // The cancel event is logged on every back press, even when the selection manager consumes
        // the press.
        SearchEvents.searchCancel().log();
        return selectionCoordinator.onBackPressed();
    }

    @Override
    public void onCancelled(WelsafenDialog welsafenDialog) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WelsafenAppObj)getActivity().getApplication()).getApplicationComponent().inject(this);

        // The helpers go into one transaction, and each is added only if missing. After recreation
        // the child fragment manager has already restored them, so adding again would duplicate
        // them.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if(findActionsStarter() == null){
            transaction.add(new SearchActionsStarter(), "SearchActionsStarter");
        }

        if (getChildFragmentManager().findFragmentByTag("SearchMarkForOfflineHelper") == null) {
            transaction.add(new SearchMarkForOfflineHelper(), "SearchMarkForOfflineHelper");
        }

        // commitNow makes the children findable by tag right away. onViewCreated relies on this
        // when it passes the offline helper into SearchModule.
        transaction.commitNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here; the fragment returns it. contentBinding binds to the same
        // root.
        binding = SearchListingViewBinding.inflate(LayoutInflater.from(getContext()), container, false);
        contentBinding = SearchContentBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    /**
     * Delivered only while resumed, since registration spans onResume to onPause. Events that
     * arrive before the adapter is set are ignored.
     */
    @Subscribe
    public void onEvent(FileListItem file) {
        if(getAdapter() != null) {
            findPresenter().open(getAdapter().getItem(file.getPosition()), true);
        }
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog welsafenBottomButtonsDialog) {

    }

    @Override
    public void onListUpdated(ArrayList<JaldaNex> addedItems, ArrayList<JaldaNex> modifiedItems, ArrayList<JaldaNex> deletedItems) {
        getAdapter().setSyncItems(addedItems);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog welsafenBottomButtonsDialog) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy of the selection is stored, and onViewCreated restores it.
        SelectionWrapper.wrapInto(outState, new ArrayList<>(selectionCoordinator.getAs()));
        outState.putBoolean(EXTRA_SCROLL_EVENT_EMITTED, scrollEventEmitted);
    }

    @Override
    public void onSelectAllSelected() {
        ListingSelection.onSelectAll(selectionCoordinator, getAdapter(), SearchListingViewFragment::acceptAllRows, this);
    }

    @Override
    public void onSelectSelected() {
        selectionCoordinator.setInSelectionMode("selectMode");
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(savedInstanceState != null) {
            scrollEventEmitted = savedInstanceState.getBoolean(EXTRA_SCROLL_EVENT_EMITTED, false);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentBinding.searchRecyclerView.setLayoutManager(layoutManager);
        contentBinding.searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the first drag counts. Programmatic scrolls and later drags log nothing.
                if (!scrollEventEmitted && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SearchEvents.resultScroll().log();
                    scrollEventEmitted = true;
                }
            }
        });

        // A fresh SelectionManager is made each time the view is created. The field is set before
        // the action panel and adapter capture it.
        final SelectionManager selectionCoordinator = new SelectionManager();
        this.selectionCoordinator = selectionCoordinator;

        actionsViewComponent = ActionPanelFactory.init(selectionCoordinator, ActionScheme.ActionMode.SEARCH, this,
                new SearchListingCallbacks(this), function -> function.invoke(view), contentBinding.searchRecyclerView, null);

        // Restores the selection saved in onSaveInstanceState.
        selectionCoordinator.restoreSelected(new ArrayList<>(SelectionWrapper.unwrapFrom(savedInstanceState)));

        final FileListingAdapter adapter = ListingScreenFactory.INSTANCE.forSearch(((AppCompatActivity) getActivity()), selectionCoordinator, getChildFragmentManager(), binding.getRoot());
        // When new data arrives, selected items that are no longer in the results are deselected.
        adapter.setOnNewDataListener(() -> selectionCoordinator.unselectAbsentItems(adapter.getDataAsSelectionItems()));
        // Any selection change redraws every row.
        selectionCoordinator.registerListener(() -> adapter.notifyDataSetChanged());
        contentBinding.searchRecyclerView.setAdapter(adapter);

        ListingSelection.setup(contentBinding.searchRecyclerView, getActivity(), selectionCoordinator, adapter,
                new SearchListingCallbacks(this));
        loadMoreState = new DynamicPaginator(getActivity(), contentBinding.searchRecyclerView, new SearchListingCallbacks(this));

        SearchActivity activity = ((SearchActivity) getActivity());

        // The component is rebuilt with each view. The listing supplier copies the adapter data on
        // every call, so consumers get a snapshot rather than the live list.
        listingActivityComponent = DaggerActivityComponent.builder()
                .actionsModule(new SearchModule(
                        (MarkForOfflineHelper) getChildFragmentManager().findFragmentByTag("SearchMarkForOfflineHelper"),
                        selectionCoordinator,
                        activity
                ))
                .activityModule(new ActivityModule(getActivity()))
                .contextModule(new CoreModule(getContext()))
                .listingModule(new FileRowsModule(() -> new ArrayList<>(adapter.getData())))
                .syncItemsModule(new SyncItemsModule(() -> adapter.getSyncItems()))
                .build();

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(getString(R.string.search_results));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.empty);

        // The first page is shown as loading until hideLoadMoreProgress reports the result.
        loadMoreState.showLoading(true);
        contentBinding.searchListingViewErrorRetry.setOnClickListener(this::retryClicked);
    }

    /**
     * Only acts when the new query differs by equals. The query is written into the existing
     * arguments bundle so getSearchQuery sees it, and the presenter refreshes before the selection
     * is cleared.
     */
    public void refreshSearchQueryProvider(SearchQueryLegacy searchQueryProvider) {
        final Bundle argumentsBundle = getArguments();
        final SearchQueryLegacy oldQuery = SearchQueryBundle.unwrapFrom(argumentsBundle);

        if(!searchQueryProvider.equals(oldQuery)) {
            SearchQueryBundle.wrapInto(argumentsBundle, searchQueryProvider);
            findPresenter().refresh(false);

            resetCheckedStates();
        }
    }

    @Override
    public void resetCheckedStates() {
        // selectionCoordinator is null until onViewCreated has run.
        if(selectionCoordinator != null) {
            selectionCoordinator.resetCheckedStates();
        }
    }

    @Override
    public void setData(ArrayList<FileRow> fileRows) {
        // An empty result list disables the RecyclerView.
        contentBinding.searchRecyclerView.setEnabled(!fileRows.isEmpty());
        getAdapter().setData(fileRows, null, "SEARCH", true);
    }

    @Override
    public void setQuery(String query) {
        SearchQueryViewFragment.find(getActivity()).setQuery(query);
    }

    /**
     * The old hint must be read before super overwrites it. Hiding a created view clears its rows.
     * Only a hidden-to-visible change with a view starts a fresh search, so repeated true hints do
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean visibleHint) {
        boolean oldVisibleHint = getUserVisibleHint();

        super.setUserVisibleHint(visibleHint);

        if (!visibleHint && getView() != null)
        {
            setData(new ArrayList<>());
        }

        if (visibleHint && getView() != null && !oldVisibleHint) {
            findPresenter().freshSearch();
        }
    }

    @Override
    public void showEmptySearchScreen() {
        contentBinding.searchContentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message, boolean canRetry) {
        contentBinding.searchListingView.setVisibility(View.VISIBLE);
        contentBinding.searchListingViewErrorLabel.setVisibility(View.VISIBLE);
        contentBinding.searchListingViewErrorLabel.setText(message);
        contentBinding.searchListingViewErrorRetry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        contentBinding.searchNoResults.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreProgress() {
        loadMoreState.showLoading(true);
    }

    @Override
    public void showNoResults() {
        contentBinding.searchNoResults.setVisibility(View.VISIBLE);
    }

    /**
     * These three flags always return true.
     */
    public boolean isRefresh() {
        return true;
    }

    public boolean isSelect() {
        return true;
    }

    public boolean isSelectAll() {
        return true;
    }

    @Override
    public void connectionChanged(boolean connected) {}

    @Override
    public ActionsViewComponent getActionsViewComponent() {
        return actionsViewComponent;
    }

    @Override
    public ActionsComponent getComponent() {
        return listingActivityComponent;
    }
}
