/*
 * Shows search results in a RecyclerView and forwards user actions to a presenter found through
 * d0.find. The query lives in the arguments Bundle, so it survives recreation. onCreate adds two
 * tagged child fragments. onViewCreated then binds the views and builds the selection coordinator,
 * the adapter, load-more handling and the component that action handling uses. Selection state and
 * a scroll-logging flag go into the saved state. EventBus delivers events only while the fragment
 * is resumed.
 */
package com.welsafen.mobile.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.a4.b.i_2;
import com.welsafen.mobile.a4.b.j_2;
import com.welsafen.mobile.a4.c.f1;
import com.welsafen.mobile.a4.c.k_2;
import com.welsafen.mobile.a4.c.r1;
import com.welsafen.mobile.a4.c.v3;
import com.welsafen.mobile.actionpanel.selection.m0;
import com.welsafen.mobile.c5.i0.d_2;
import com.welsafen.mobile.common.j0.n;
import com.welsafen.mobile.common.j0.p;
import com.welsafen.mobile.common.ui.listing.q;
import com.welsafen.mobile.common.ui.listing.t;
import com.welsafen.mobile.m4.b_2;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.q3.c_2;
import com.welsafen.mobile.search.filter.g_2;
import com.welsafen.mobile.t3.o.l0;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SearchListingViewFragment extends Fragment implements x,
        p.b_2, com.welsafen.mobile.q3.d_2, j_2 {
    public static final String TAG = SearchListingViewFragment.class.getName();
    /**
     * Bundle key for scrollEventEmitted, so the first-drag scroll event is logged at most once,
     * even across recreation.
     */
    public static final String EXTRA_SCROLL_EVENT_EMITTED = "com.welsafen.mobile.search.SCROLL_EVENT_EMITTED";
    /**
     * These views are set by ButterKnife in onViewCreated and are null before it runs.
     */
    @BindView(R.id.search_listing_view) ViewGroup listOverlay;
    @BindView(R.id.search_listing_view_error_label) TextView errorLabel;
    @BindView(R.id.search_listing_view_error_retry) Button retryButton;
    @BindView(R.id.search_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.search_no_results) ViewGroup noResultsView;
    private t adapter;
    private c_2 actionsViewComponent;
    private i_2 listingActivityComponent;
    private com.welsafen.mobile.m4.d_2 loadMoreState;
    private m0 selectionCoordinator;
    private boolean scrollEventEmitted = false;

    /**
     * This child is added in onCreate under this tag, so the lookup returns null before then.
     */
    private v findActionsStarter() {
        return (v) getChildFragmentManager()
                .findFragmentByTag("SearchActionsStarter");
    }

    private b0 findPresenter() {
        return d0.find(this);
    }

    /**
     * The query is written into the arguments rather than a field, so getSearchQuery can read it
     * back after the fragment is recreated.
     */
    static SearchListingViewFragment newInstance(f0 searchQuery) {
        Bundle bundle = new Bundle();
        g_2.wrapInto(bundle, searchQuery);
        SearchListingViewFragment result = new SearchListingViewFragment();
        result.setArguments(bundle);
        return result;
    }

    private void onLoadMoreClicked() {
        findPresenter().loadMoreClicked();
    }

    @Override
    public c_2 getActionsViewComponent() {
        return actionsViewComponent;
    }

    @Override
    public i_2 getComponent() {
        return listingActivityComponent;
    }

    @Override
    public f0 getSearchQuery() {
        // The query is read fresh from the arguments on each call, so a change made by
        // refreshSearchQueryProvider takes effect at once.
        return g_2.unwrapFrom(getArguments());
    }

    @Override
    public void hideError() {
        retryButton.setVisibility(View.GONE);
        errorLabel.setVisibility(View.GONE);
        listOverlay.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadMoreProgress(boolean hasMore) {
        loadMoreState.onDataLoaded(hasMore);
    }

    @Override
    public void hideNoResults() {
        noResultsView.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        l0.searchCancel().log();
        // The cancel event is logged on every back press, and the coordinator's answer decides
        // whether the press was consumed.
        return selectionCoordinator.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WelsafenAppObj) getActivity().getApplication()).getApplicationComponent().inject(this);
        // Injection must happen before the child fragments are added and before anything uses
        // injected members.
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A fragment restored after recreation already has its children, so the tag lookup stops a
        // second copy from being added.
        if (findActionsStarter() == null) {
            transaction.add(new v(), "SearchActionsStarter");
        }
        if (getChildFragmentManager().findFragmentByTag("SearchMarkForOfflineHelper") == null) {
            transaction.add(new z(), "SearchMarkForOfflineHelper");
        }

        // commitNow makes both children exist at once, which onViewCreated relies on when it looks
        // up the offline helper by tag.
        transaction.commitNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_listing_view, container, false);
    }

    @Subscribe
    public void onEvent(com.welsafen.mobile.details.p event) {
        // The event's position is taken as an index into the adapter's current data, and true
        // marks this open as coming from the event.
        findPresenter().open(adapter.getItem(event.getPosition()), true);
    }

    @Override
    public void onListUpdated(ArrayList<d_2> downloaded,
                              ArrayList<d_2> recent,
                              ArrayList<d_2> moreClicked) {

        adapter.setSyncItems(downloaded);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with register in onResume, so events arrive only while the
        // fragment is resumed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection is saved here and restored in onViewCreated through p0.unwrapFrom.
        p0.wrapInto(outState, selectionCoordinator.get());
        outState.putBoolean(EXTRA_SCROLL_EVENT_EMITTED, scrollEventEmitted);
    }

    @Override
    public void onSelectAllSelected() {
        // The predicate accepts every row, so select-all covers the whole list.
        b_2.onSelectAll(selectionCoordinator, adapter, row -> true, this);
    }

    @Override
    public void onSelectSelected() {
        selectionCoordinator.setInSelectionMode("selectMode");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Only a recreated fragment restores the flag; a new one starts with false.
        if (savedInstanceState != null) {
            scrollEventEmitted = savedInstanceState
                    .getBoolean(EXTRA_SCROLL_EVENT_EMITTED, false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.t() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the first drag is logged; settling and later drags change nothing once the
                // flag is set.
                if (!scrollEventEmitted && RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    l0.resultScroll().log();
                    scrollEventEmitted = true;
                }
            }
        });
        // The coordinator is built first because the action component, the adapter and the
        // listeners below all take it.
        selectionCoordinator = new m0(p0.unwrapFrom(savedInstanceState));
        actionsViewComponent = com.welsafen.mobile.actionpanel.selection.z.init(selectionCoordinator,
                com.welsafen.mobile.actionpanel.selection.y.a_2.SEARCH,
                this, this::findActionsStarter,
                view, recyclerView, null);

        adapter = q.INSTANCE.forSearch((AppCompatActivity) getActivity(),
                selectionCoordinator,
                getChildFragmentManager(),
                WelsafenAppObj.getWelsafenAppObj(getActivity().getApplication()).picasso(),
                view.findViewById(R.id.content));

        // New data drops selected rows that are no longer present, and any change in selection
        // redraws every row.
        adapter.setOnNewDataListener(() -> selectionCoordinator.unselectAbsentItems(adapter.getData()));
        selectionCoordinator.registerListener(() -> adapter.notifyDataSetChanged());

        recyclerView.setAdapter(adapter);

        // A tap opens the row with false, unlike the EventBus path, which passes true.
        b_2.setup(recyclerView, getActivity(),
                selectionCoordinator, adapter, row -> findPresenter().open(row, false));

        loadMoreState = new com.welsafen.mobile.m4.c_2(getActivity(), recyclerView, this::onLoadMoreClicked);

        // The host activity must be a SearchActivity, or this cast throws ClassCastException.
        SearchActivity activity = (SearchActivity) getActivity();

        // The offline helper found by tag exists because onCreate committed it with commitNow. The
        // listing supplier copies the adapter data on each call, so callers get a snapshot instead
        // of the live list.
        listingActivityComponent = com.welsafen.mobile.a4.b.c_2.builder()
                .actionDialogControllerModule(new com.welsafen.mobile.a4.c.c_2(null))
                .actionsModule(new u(
                        (com.welsafen.mobile.offline.w) getChildFragmentManager()
                                .findFragmentByTag("SearchMarkForOfflineHelper"),
                        selectionCoordinator,
                        activity))
                .activityModule(new k_2(getActivity()))
                .contextModule(new f1(getContext()))
                .listingModule(new r1(() -> new ArrayList<>(adapter.getData())))
                .syncItemsModule(new v3(() -> adapter.getSyncItems())).build();

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(getString(R.string.search_results));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.empty);
        // The loading indicator is shown before the first results arrive.
        loadMoreState.showLoading(true);
    }

    /**
     * Nothing happens when the new query equals the stored one. Otherwise the query is stored, the
     * presenter refreshes and the checked states are cleared.
     */
    void refreshSearchQueryProvider(f0 provider) {
        Bundle args = getArguments();
        if (!provider.equals(g_2.unwrapFrom(args))) {
            g_2.wrapInto(args, provider);
            findPresenter().refresh(false);
            resetCheckedStates();
        }
    }

    @Override
    public void resetCheckedStates() {
        selectionCoordinator.resetCheckedStates();
    }

    @OnClick(R.id.search_listing_view_error_retry)
    public void retry() {
        findPresenter().retry();
    }

    @Override
    public void setData(ArrayList<FileRow> data) {
        // An empty result disables the list and tells the host activity that select is
        // unavailable.
        recyclerView.setEnabled(!data.isEmpty());
        adapter.setData(data, null, "SEARCH", true);
        i0.find(getActivity())
                .setSelectAvailable(data.size() > 0);
    }

    @Override
    public void setQuery(String query) {
        i0.find(getActivity()).setQuery(query);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint is read before super overwrites it, so only a change from hidden to visible
        // starts a fresh search.
        boolean oldValue = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // The getView checks skip these steps before the view exists, when the adapter and bound
        // views are still null.
        if (!isVisibleToUser && (getView() != null)) {
            // Clear the shown results while hidden
            setData(new ArrayList<>());
        }
        if (isVisibleToUser && (getView() != null) && !oldValue) {
            findPresenter().freshSearch();
        }
    }

    @Override
    public void showError(String errorMessage, boolean retriable) {
        listOverlay.setVisibility(View.VISIBLE);
        errorLabel.setVisibility(View.VISIBLE);
        errorLabel.setText(errorMessage);
        retryButton.setVisibility(retriable ? View.VISIBLE : View.GONE);
        // An error replaces the no-results view, so the two are never shown together.
        noResultsView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreProgress() {
        loadMoreState.showLoading(true);
    }

    @Override
    public void showNoResults() {
        noResultsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectionChanged(boolean connected) {
    }

    @Override
    public void onCancelled(p dialog) {
    }

    @Override
    public void onLeftBtnClicked(n dialog) {
    }

    @Override
    public void onRightBtnClicked(n dialog) {
    }
}
