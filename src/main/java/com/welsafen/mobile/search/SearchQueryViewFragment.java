package com.welsafen.mobile.search;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.SearchEvents;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.search.ui.RefreshSelectControls;

import java.util.Locale;

import static com.welsafen.analytics.UiElement.THREE_DOTS;
import static com.welsafen.mobile.utils.NetworkUtils.validateNetworkWithDefaultMessage;
import static app.text.StringUtilsKt.empty;
import static app.text.StringUtilsKt.length;

/**
 * Owns the search input in the action bar and its menu items, and forwards user actions to the
 * presenter found through SearchPresenterFinder.
 */
public class SearchQueryViewFragment extends Fragment {

    private static final String TAG = "SearchQueryViewFragment";

    /**
     * Marks a query typed by the user rather than picked from history.
     */
    private static final int UNDEFINED = -1;
    private static final String SEARCH_VIEW_FOCUSED = "SearchViewFocused";
    private static final String CACHED_SEARCH_QUERY = "CachedSearchQuery";

    private MenuItem refresh;
    private MenuItem select;
    private MenuItem selectAll;
    private SearchView searchView;
    private boolean searchViewFocused = false;
    private String cachedQuery;
    private int positionInHistory = UNDEFINED;

    public static void addIfAbsent(final FragmentActivity activity, final boolean setFocused) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            // Adds at most once. The add may run after state is saved, and in that case it can be
            // lost on restore.
            fragmentManager.beginTransaction().add(newInstance(setFocused), TAG).commitAllowingStateLoss();
        }
    }

    public static SearchQueryViewFragment find(final FragmentActivity activity) {
        return (SearchQueryViewFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }


    private SearchView2 findPresenter()
    {
        return SearchPresenterFinder.find(getActivity());
    }

    /**
     * History positions are logged 1-based (position 0 is logged as 1). The position is reset
     * after one log, so the next typed submit is logged as "search query".
     */
    private void logSearchSubmit(int searchQueryLength) {
        if (UNDEFINED == positionInHistory){
            SearchEvents.submit("search query", searchQueryLength).log();
        } else {
            SearchEvents.submit("history", searchQueryLength, positionInHistory+1).log();
            positionInHistory = UNDEFINED;
        }
    }

    private static SearchQueryViewFragment newInstance(final boolean setFocused) {
        final Bundle argument = new Bundle();
        argument.putBoolean(SEARCH_VIEW_FOCUSED, setFocused);
        final SearchQueryViewFragment searchFragment = new SearchQueryViewFragment();
        searchFragment.setArguments(argument);
        return searchFragment;
    }

    public void clearSearchViewFocus() {
        // Valid only after onPrepareOptionsMenu has set searchView.
        searchView.clearFocus();
    }

    public void clearSearchViewInput() {
        if (searchView != null) {
            searchView.setQuery(empty(), true);
            // Clears the cached copy too, so onPrepareOptionsMenu does not restore the old text.
            cachedQuery = empty();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WelsafenAppObj) (getActivity().getApplication())).getApplicationComponent().inject(this);
        setHasOptionsMenu(true);
        // Saved state takes precedence over arguments, and the cached query comes only from saved
        // state.
        if (savedInstanceState != null) {
            searchViewFocused = savedInstanceState.getBoolean(SEARCH_VIEW_FOCUSED, false);
            cachedQuery = savedInstanceState.getString(CACHED_SEARCH_QUERY, empty());
        } else {
            searchViewFocused = getArguments().getBoolean(SEARCH_VIEW_FOCUSED, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
        // Has no effect until onPrepareOptionsMenu has looked up the menu items.
        refreshMenu();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            findPresenter().finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_refresh){
            SearchActivity searchActivity = (SearchActivity) getActivity();
            // Routes to the activity when history is shown; otherwise the presenter refreshes and
            // keeps the row count.
            if(searchActivity != null && searchActivity.isSearchHistoryAdded()) {
                searchActivity.onRefreshClicked();
            } else {
                findPresenter().refresh(true);
            }
            return true;
        }
        if(item.getItemId() == R.id.menu_select){
            FileFolderActionEvents.multiSelect(THREE_DOTS.getValue()).log();
            findPresenter().onSelectSelected();
            return true;
        }
        if(item.getItemId() == R.id.menu_select_all){
            FileFolderActionEvents.multiSelect(THREE_DOTS.getValue()).log();
            findPresenter().onSelectAllSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        refresh = menu.findItem(R.id.menu_refresh);
        select = menu.findItem(R.id.menu_select);
        selectAll = menu.findItem(R.id.menu_select_all);
        refreshMenu();
        final MenuItem searchItem = menu.findItem(R.id.search_input);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.search_query_input_width);
        searchView.setMaxWidth(maxWidth);
        // Hidden but expanded so the input stays open; collapsing it, for example with back,
        // finishes the search.
        searchItem.setVisible(false);
        searchItem.expandActionView();
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(final MenuItem item) {
                findPresenter().finish();
                return true;
            }
        });
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setQueryHint(getString(R.string.searchForFilesAndFolders));
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Caches the raw text, but the activity receives it lowercased with Locale.US so
                // the result does not depend on the device locale.
                cachedQuery = text;
                setSearchViewText(text.toLowerCase(Locale.US));
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Offline, nothing is submitted, but focus is still cleared.
                final boolean networkValidationPassed = validateNetworkWithDefaultMessage(requireActivity());
                if (networkValidationPassed) {
                    // Logged before the length check, so a rejected query is also logged and
                    // resets the history position.
                    logSearchSubmit(length(query));
                    // While the search fragment is on the stack, only lengths 3 to 100 inclusive
                    // are searched; "ab" (2) shows the length error.
                    if (((SearchActivity) requireActivity()).isSearchFragmentOnStack() &&
                            (length(query) < 3 || length(query) > 100)) {
                        ((SearchActivity) requireActivity()).showSearchTextLengthError(query);
                    } else {
                        ((SearchActivity) requireActivity()).setupResultsFragment();
                        findPresenter().newQuery(query);
                    }
                }
                searchView.clearFocus();
                return true;
            }
        });
        // Restores the text without submitting it.
        if (cachedQuery != null) {
            this.searchView.setQuery(cachedQuery, false);
        }
        // Called after the listeners are attached, so the presenter may start a search or push a
        // query right away.
        findPresenter().onViewAvailable();
        if (!searchViewFocused) {
            clearSearchViewFocus();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {
        super.onSaveInstanceState(instanceState);
        // Focus is saved as whether any child of the SearchView holds focus.
        instanceState.putBoolean(SEARCH_VIEW_FOCUSED, searchView != null && searchView.getFocusedChild() != null);
        instanceState.putString(CACHED_SEARCH_QUERY, cachedQuery);
    }

    public void refreshMenu(){
        RefreshSelectControls searchActivity = (RefreshSelectControls)getActivity();
        // Only refresh is null-checked; select and selectAll are looked up together with it.
        if(searchActivity != null && refresh != null) {
            refresh.setVisible(searchActivity.isRefreshEnabled());
            select.setVisible(searchActivity.isSelectEnabled());
            selectAll.setVisible(searchActivity.isSelectAllEnabled());
        }
    }

    public void search(String query, int positionInHistory) {
        // Set before submitting, so logSearchSubmit attributes the submit to history.
        this.positionInHistory = positionInHistory;
        searchView.setQuery(query, true);
    }

    public void setQuery(String query) {
        // Before the menu is prepared, the query is held and applied in onPrepareOptionsMenu.
        if (searchView == null) {
            cachedQuery = query;
        } else {
            searchView.setQuery(query, false);
        }
    }

    public void setSearchViewText(String searchText)
    {
        SearchActivity searchActivity = (SearchActivity) getActivity();
        if (searchActivity != null) {
            searchActivity.provideSearchViewText(searchText);
        }
    }
}
