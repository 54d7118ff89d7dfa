/*
 * Hosts the search screen. It keeps the current filter and an optional narrowed path, and it
 * places either a search-history fragment or a results fragment in one container, then feeds
 * filter changes to whichever of the two is present. Filter dialogs report back as fragment
 * results, and resultListener copies each chosen value into searchFilter and calls updateFilters.
 * updateFilters pushes the query to the results fragment or re-filters the history, then redraws
 * the filter bar. History loads through an Rx subscription behind a progress dialog, and onPause
 * cancels it while noting whether it was still running, so onResume can restart it.
 */
package com.welsafen.mobile.search

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import app.databinding.SearchBinding
import com.welsafen.analytics.events.SearchEvents
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.unwrapParcelableExtra
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.actionpanel.fileactions.BackPressHandler
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.common.ActionDialogHostActivity
import com.welsafen.mobile.common.RootFolderUtils
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.movecopy.MoveCopyEvent
import com.welsafen.mobile.openfile.FileOpener
import com.welsafen.mobile.openfile.OpenFileCommand
import com.welsafen.mobile.preview.shortcut.ShortcutItem
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerViewModel
import com.welsafen.mobile.search.listingview.SearchListingViewContract
import com.welsafen.mobile.search.listingview.SearchListingViewFragment
import com.welsafen.mobile.search.searchhistory.repository.SearchHistoryRepositoryImpl
import com.welsafen.mobile.send.ShareEvent
import com.welsafen.mobile.utils.FragmentUtils
import com.welsafen.refresh.RefreshMonitor
import app.search.SearchLocation
import app.search.SearchFileType
import app.search.SearchFilter
import app.search.SearchFilterDefaults
import app.search.SearchQuery
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import com.welsafen.search.ui.RefreshSelectControls
import com.welsafen.search.ui.SearchFragment
import com.welsafen.search.ui.SearchNavigation
import com.welsafen.search.ui.filter.SearchFileTypeDialog
import com.welsafen.search.ui.filter.SearchLocationDialog
import com.welsafen.search.ui.filter.SearchUpdatedDialog
import com.welsafen.search.ui.filter.SearchUploadedByDialog
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import events.ActivityResultEvent
import cloud.galtavel.FileRow2
import searchui.binding.ViewSearchFiltersBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import timber.log.Timber
import java.io.Serializable

class SearchActivity : ActionDialogHostActivity(), SearchNavigation, RefreshSelectControls {
    /**
     * Only one dialog is kept, because showProgressDialog dismisses the previous one first; the
     * dialog is dismissed when the history load ends or fails, and on pause.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Created in onResume and cleared in onPause, so it is active only while the activity is
     * resumed.
     */
    private var refreshSubscription: Subscription? = null
    /**
     * Null when no history load has been started or after cleanup; onPause reads isUnsubscribed
     * before clearing it to decide whether to reload later.
     */
    private var repositorySubscription: Subscription? = null
    /**
     * Read from the intent on first creation or from saved state after recreation, then passed to
     * SearchQueryViewFragment.addIfAbsent.
     */
    private var searchViewFocused = false
    /**
     * True only if a history load was still running at pause; a null subscription yields false.
     * onResume consumes the flag and resets it.
     */
    private var reloadHistoryOnResume = false
    private val shortcutViewModel: ShortcutOpenerViewModel by viewModel()
    /**
     * On first creation, a non-empty value selects the results fragment instead of history;
     * onNewQuery updates it and onSaveInstanceState stores it.
     */
    private var currentQuery = ""
    /**
     * onBackPressed asks these handlers in insertion order, and the first one returning true
     * consumes the press.
     */
    private val onBackPressedListeners: MutableList<BackPressHandler> = mutableListOf()
    /**
     * Each change here is followed by updateFilters, so the active fragment and the filter-bar
     * labels stay in step with it.
     */
    override var searchFilter: SearchFilter = SearchFilterDefaults.DEFAULT_FILTER
    /**
     * Set from a history entry in search(); while empty, getSearchPath falls back to the intent's
     * origin path.
     */
    private var specificPath: String = ""
    /**
     * Created on first access in onCreate; thread-safety mode NONE relies on access from the main
     * thread only.
     */
    private val binding: SearchBinding by lazy(LazyThreadSafetyMode.NONE) { SearchBinding.inflate(layoutInflater) }
    /**
     * Every filter dialog returns its choice under the same bundle key, so the request key alone
     * decides which field of searchFilter is replaced.
     */
    private val resultListener = FragmentResultListener { requestKey, bundle ->
        val serializableExtra: Serializable? = bundle.getSerializable("FilterDialog.EXTRA_RESULT")
        when (requestKey) {
            "SearchLocationDialog.REQUEST_KEY" -> {
                val filter = searchFilter
                searchFilter = filter.copy(location = serializableExtra as SearchLocation)
                // Example: specificPath "/a/b" and the user picks ANY_LOCATION, so specificPath
                // becomes "" and getSearchPath returns the intent's origin path again.
                if (serializableExtra == SearchLocation.ANY_LOCATION) {
                    specificPath = ""
                }
            }
            "SearchUploadedByDialog.REQUEST_KEY" -> {
                val filter4 = searchFilter
                searchFilter = filter4.copy(updatedBy = serializableExtra as UpdatedByFilter)
            }
            "SearchFileTypeDialog.REQUEST_KEY" -> {
                val filter2 = searchFilter
                searchFilter = filter2.copy(fileType = serializableExtra as SearchFileType)
            }
            "SearchUpdatedDialog.REQUEST_KEY" -> {
                val filter3 = searchFilter
                searchFilter = filter3.copy(updated = serializableExtra as UpdatedTimeFilter)
            }
        }
        // Folders have no uploader, so the uploaded-by filter is reset for them
        if (serializableExtra == SearchFileType.FOLDER) {
            // This check runs after every request key but matches only when the returned value
            // equals SearchFileType.FOLDER; refreshFiltersLabel then hides the uploaded-by button.
            val filter = searchFilter
            searchFilter = filter.copy(updatedBy = SearchFilterDefaults.DEFAULT_FILTER.updatedBy)
        }
        // Runs for every result, so the new filter reaches the active fragment and the labels are
        // redrawn.
        updateFilters()
    }

    companion object {
        const val SEARCH_QUERY = "SEARCH_QUERY"
        const val TAG_SEARCH_FILTER = "TAG_SEARCH_FILTER"
        const val SPECIFIC_PATH = "SPECIFIC_PATH"
        @JvmStatic
        fun getStartIntent(
            context: Context?,
            query: String?,
            projectPath: String?,
            searchFilter: SearchFilter?,
            searchViewFocused: Boolean
        ): Intent {
            // onCreate reads back the filter, query and focus extras, and unwrapStartSearchCommand
            // reads SEARCH_QUERY and BACK_TO_PATH.
            return Intent(context, SearchActivity::class.java)
                .putExtra(BACK_TO_PATH, projectPath)
                .putExtra(SEARCH_QUERY, query)
                .putExtra(TAG_SEARCH_FILTER, searchFilter)
                .putExtra(SEARCH_VIEW_FOCUSED, searchViewFocused)
        }

        @JvmStatic
        fun unwrapStartSearchCommand(intent: Intent): StartSearchCommand {
            // The origin path comes from the SEARCH_QUERY extra and the project path from
            // BACK_TO_PATH; a missing extra or bundle gives an empty string.
            val originPath = intent.extras?.getString(SEARCH_QUERY) ?: ""
            val projectPath = intent.extras?.getString(BACK_TO_PATH) ?: ""
            return StartSearchCommand(originPath, projectPath)
        }

        @JvmStatic
        fun findPresenter(activity: FragmentActivity?): SearchView2 {
            return SearchPresenterFinder.find(activity)
        }

        @JvmStatic
        fun findCurrentListingView(activity: FragmentActivity): SearchListingViewContract? {
            // Only fragments whose userVisibleHint is true are considered, and the first that
            // implements SearchListingViewContract is returned; null if there is none.
            val fragments = FragmentUtils.getFragments(activity.supportFragmentManager)
                .filter { it.userVisibleHint }
            return fragments.firstOrNull { it is SearchListingViewContract } as SearchListingViewContract?
        }

        const val SEARCH_VIEW_FOCUSED = "SEARCH_VIEW_FOCUSED"
        private const val TAG = "SearchActivity"
        const val BACK_TO_PATH = "BACK_TO_PATH"
    }

    private fun cleanRefreshSubscription() {
        // Can be called repeatedly; nulling the field means a later call does nothing.
        refreshSubscription?.unsubscribe()
        refreshSubscription = null
    }

    private fun cleanRepositorySubscription() {
        repositorySubscription?.unsubscribe()
        repositorySubscription = null
    }

    /**
     * Used while history is shown: it resets the filter and narrowed path, then re-filters the
     * existing history adapter without reloading it.
     */
    private fun clearFiltersOnSearchHistory() {
        searchFilter = SearchFilterDefaults.DEFAULT_FILTER
        specificPath = ""
        updateFilters()
        provideSearchFragment()?.setupAdapterByFilteredData()
    }

    /**
     * Used while results are shown; onRefreshClicked acts only when the history fragment exists.
     */
    private fun clearFiltersOnSearchResult() {
        searchFilter = SearchFilterDefaults.DEFAULT_FILTER
        specificPath = ""
        updateFilters()
        onRefreshClicked()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun getSearchPath(): String {
        var specificPath = this.specificPath
        // Example: specificPath "" and an intent SEARCH_QUERY extra of "/Projects" give
        // "/Projects"; a non-empty specificPath is returned unchanged.
        if (specificPath.isEmpty()) {
            specificPath = unwrapStartSearchCommand(intent).originPath
        }
        return specificPath
    }

    private fun loadSearchQuery() {
        // Clears the current history list and search box so that the streamed entries replace them
        // rather than append to old ones.
        provideSearchFragment()?.cleanData()
        provideSearchQueryViewFragment()?.clearSearchViewInput()
        val service = FileSystemServiceProvider.getInstance().getService()
        val username =
            LegacyUserProvider(this).get().getUsername("")
        val repository = SearchHistoryRepositoryImpl.Factory.create(
            service,
            username
        )
        // The work runs on the cached scheduler and callbacks run on the main thread. Each query
        // is appended to the history fragment, an error dismisses the dialog, and only completion
        // also reapplies filters.
        repositorySubscription = repository.get(100)
            .subscribeOn(WelsafenAppObj.provideRx1CachedScheduler())
            .observeOn(WelsafenAppObj.provideRx1MainThreadScheduler())
            .subscribe({ searchQuery ->
                Timber.d(
                    "Add search query to search history adapter, searchQuery=%s",
                    searchQuery
                )
                provideSearchFragment()?.addData(searchQuery)
            }, { throwable ->
                Timber.e(throwable, "Search history load error")
                dismissProgressDialog()
            }, {
                Timber.d("Search history load completed")
                dismissProgressDialog()
                updateFilters()
            })
    }

    /**
     * Finishes with RESULT_OK, carrying the target path, the presenter's origin path, the query
     * text and the current filter back to the caller.
     */
    private fun navigateToPathByGoingBack(pathToGo: String) {
        val searchView2 = SearchPresenterFinder.find(this)
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("path_to_go_to", pathToGo)
                .putExtra(
                    "com.welsafen.mobile.folder.path",
                    searchView2.searchQuery.originPath
                )
                .putExtra(SEARCH_QUERY, searchView2.searchViewModel.query)
                .putExtra(TAG_SEARCH_FILTER, searchFilter)
        )
        finish()
    }

    private fun openShortcut(shortcutItem: FileRow2) {
        // Folders send the caller to their path; files are opened here at their most recent
        // version, with the item cast to FileRow.
        if (shortcutItem.isFolder) {
            navigateToPathByGoingBack(shortcutItem.path)
        } else {
            FileOpener.openFile(
                OpenFileCommand(
                    shortcutItem as FileRow,
                    GetFileCommand.GetFileCommandFactory
                        .mostRecentVersionFromFileRow(
                            shortcutItem, this, false
                        ),
                    false,
                    OpenFileCommand.OpenSource.SHORTCUT,
                    "shortcutItem"
                ),
                this,
                null,
                supportFragmentManager,
                TAG
            )
        }
    }

    private fun provideResultsFragment(): SearchListingViewFragment? {
        // Lookups use the same tags as the commits in setupResultsFragment and setupSearchHistory,
        // and return null when the fragment is not in the manager.
        return supportFragmentManager.findFragmentByTag("com.welsafen.mobile.search.listingview.SearchListingViewFragment") as SearchListingViewFragment?
    }

    private fun provideSearchFragment(): SearchFragment? {
        return supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment?
    }

    private fun provideSearchQueryViewFragment(): SearchQueryViewFragment? {
        return SearchQueryViewFragment.find(this)
    }

    /**
     * Redraws all four filter buttons from searchFilter. The location button is shown only for a
     * non-empty origin path, and the uploaded-by button is hidden while the type is FOLDER.
     */
    private fun refreshFiltersLabel(): ViewSearchFiltersBinding {
        val binding: ViewSearchFiltersBinding = binding.layoutFiltersBar
        val filename = getSearchQuery().originPath.getFilenameFromPath()
        val path = getSearchQuery().originPath
        val context = getContext()
        binding.buttonLocationFilter.setFrom(
            searchFilter.location,
            RootFolderUtils.handlePrivateFoldersName(filename, path, context),
        )
        binding.buttonLocationFilter.visibility =
            if (getSearchQuery().originPath.isNotEmpty()) View.VISIBLE else View.GONE
        binding.buttonDateFilter.setFrom(searchFilter.updated)
        binding.buttonTypeFilter.setFrom(searchFilter.fileType)
        binding.buttonUploadedByFilter.setFrom(searchFilter.updatedBy)
        binding.buttonUploadedByFilter.visibility =
            if (searchFilter.fileType == SearchFileType.FOLDER) View.GONE else View.VISIBLE
        return binding
    }

    private fun refreshMenu() {
        provideSearchQueryViewFragment()?.refreshMenu()
    }

    /**
     * Wires the click listeners once, then draws the initial labels.
     */
    private fun setupFilterBar(): ViewSearchFiltersBinding {
        val binding = binding.layoutFiltersBar
        binding.apply {
            buttonLocationFilter.setOnClickListener {
                val folderName =
                    getSearchQuery().originPath.getFilenameFromPath()
                val path = getSearchQuery().originPath
                val context = getContext()
                SearchLocationDialog.show(
                    supportFragmentManager,
                    RootFolderUtils.handlePrivateFoldersName(folderName, path, context)!!
                )
            }
            buttonTypeFilter.setOnClickListener {
                SearchFileTypeDialog.show(supportFragmentManager)
            }
            buttonDateFilter.setOnClickListener {
                SearchUpdatedDialog.show(supportFragmentManager)
            }
            buttonUploadedByFilter.setOnClickListener {
                SearchUploadedByDialog.show(supportFragmentManager)
            }
            buttonClearFilters.setOnClickListener {
                SearchEvents.filterClear().log()
                // The reset path depends on which fragment is present: history is re-filtered in
                // place, while results go through clearFiltersOnSearchResult.
                if (provideSearchFragment() != null) {
                    clearFiltersOnSearchHistory()
                } else {
                    clearFiltersOnSearchResult()
                }
                // Scrolls the filter bar back to its start after clearing.
                binding.root.scrollTo(0, 0)
            }
        }
        refreshFiltersLabel()
        return binding
    }

    private fun setupFragments() {
        // Order matters: the dialog exists before loading so the load callbacks can dismiss it,
        // and the history fragment is committed before loading so provideSearchFragment finds it
        // when data arrives.
        showProgressDialog()
        setupSearchHistory()
        cleanRepositorySubscription()
        loadSearchQuery()
    }

    private fun setupRefreshSubscription() {
        cleanRefreshSubscription()
        // A RefreshMonitor bound to this activity receives the app's refresh-state updates until
        // cleanRefreshSubscription runs.
        refreshSubscription = WelsafenAppObj.provideRefreshStateSubject()
            .subscribe(RefreshMonitor.Factory.create(this))
    }

    private fun setupSearchHistory() {
        // commitNow makes the fragment findable at once for refreshMenu and loadSearchQuery;
        // allowing state loss lets the commit run even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.search_listing_view_container,
                SearchFragment(),
                "SearchFragment"
            ).commitNowAllowingStateLoss()
        refreshMenu()
    }

    private fun showGoToSnackbar(
        message: String?,
        goTo: String
    ) {
        // The snackbar action returns to the caller with the goTo path, through
        // navigateToPathByGoingBack.
        SnackbarUtils.showMessageWithAction(
            this,
            message,
            getString(R.string.go_to_folder)
        ) { navigateToPathByGoingBack(goTo) }
    }

    private fun showProgressDialog() {
        // Dismissing first keeps repeated calls from stacking dialogs; the new one is
        // indeterminate and not cancelable.
        dismissProgressDialog()
        val context = getContext()
        progressDialog = ProgressDialog.show(
            context, null, getContext().getString(R.string.progressing), true, false
        )
    }

    private fun updateFilters() {
        // The results fragment takes precedence: if it exists, the history is not touched;
        // otherwise the history is re-filtered with the origin path and filter. The labels are
        // always refreshed.
        provideResultsFragment()?.let {
            it.refreshSearchQueryProvider(getSearchQuery())
            refreshMenu()
        } ?: provideSearchFragment()?.applyFiltersToSearchHistory(
            getSearchQuery().originPath,
            getSearchQuery().filter
        )
        refreshFiltersLabel()
    }

    override fun clearSearchViewFocus() {
        provideSearchQueryViewFragment()?.clearSearchViewFocus()
    }

    /**
     * Built fresh on each call from the current filter, getSearchPath and the stored username,
     * which defaults to "".
     */
    fun getSearchQuery(): SearchQueryLegacy {
        val filter = searchFilter
        val path = getSearchPath()
        val username =
            LegacyUserProvider(this).get().getUsername("")
        return SearchQueryLegacy(filter, path, username)
    }

    override val isRefreshEnabled: Boolean get() {
        // The results fragment answers first, then the history fragment; with neither present
        // refresh counts as enabled.
        provideResultsFragment()?.let { return it.isRefresh }
        provideSearchFragment()?.let { return it.isRefresh() }
        return true
    }

    fun isSearchFragmentOnStack(): Boolean {
        return provideSearchFragment() != null
    }

    fun isSearchHistoryAdded(): Boolean {
        return provideSearchFragment() != null
    }

    override val isSelectAllEnabled: Boolean get() {
        // False whenever no results fragment is present; the same holds for isSelectEnabled.
        return provideResultsFragment()?.isSelectAll ?: return false
    }

    override val isSelectEnabled: Boolean get() {
        return provideResultsFragment()?.isSelect ?: return false
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 18 is handled. Rows are refreshed from the database for any result,
        // and result code 52 is forwarded to the caller with the same data before finishing.
        if (18 == requestCode) {
            SearchPresenterFinder.find(this).updateAllRowsWithDb()
            if (52 == resultCode) {
                setResult(52, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // firstOrNull stops at the first handler returning true; if none consumes the press, the
        // default back behaviour runs.
        onBackPressedListeners.firstOrNull { it.onBackPressed() } ?: run {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Each key gets the same listener, scoped to this activity's lifecycle.
        SearchRequestKeys.REQUESTS.forEach { key ->
            supportFragmentManager.setFragmentResultListener(
                key,
                this,
                resultListener
            )
        }

        // First creation reads the intent and builds the fragments. Restoration reads the saved
        // bundle and adds only the search-box fragment, keeping the fragments the manager
        // restored.
        if (savedInstanceState == null) {
            searchFilter = (intent.getSerializableExtra(TAG_SEARCH_FILTER) as? SearchFilter)
                ?: SearchFilterDefaults.DEFAULT_FILTER
            currentQuery = intent.getStringExtra(SEARCH_QUERY) ?: ""
            searchViewFocused = intent.getBooleanExtra(SEARCH_VIEW_FOCUSED, false)
            SearchQueryViewFragment.addIfAbsent(this, searchViewFocused)
            // An empty query starts with history; otherwise results are shown directly.
            if (currentQuery.isEmpty()) {
                setupFragments()
            } else {
                setupResultsFragment()
            }
        } else {
            searchFilter = (savedInstanceState.getSerializable(TAG_SEARCH_FILTER) as? SearchFilter)
                ?: SearchFilterDefaults.DEFAULT_FILTER
            specificPath = savedInstanceState.getString(SPECIFIC_PATH, "")
            searchViewFocused = savedInstanceState.getBoolean(SEARCH_VIEW_FOCUSED, false)
            SearchQueryViewFragment.addIfAbsent(this, searchViewFocused)
        }
        // Only a visible listing view found at this moment is registered as a back handler.
        findCurrentListingView(this)?.let { onBackPressedListeners.add(it) }
        // The default result is canceled and echoes BACK_TO_PATH; navigateToPathByGoingBack and
        // onActivityResult replace it.
        setResult(
            Activity.RESULT_CANCELED,
            Intent().putExtra(BACK_TO_PATH, intent.getStringExtra(BACK_TO_PATH))
        )
        setupFilterBar()
        // Registered here and unregistered in onDestroy, so onEvent receives events only in
        // between.
        EventBus.getDefault().register(this)
        SearchEvents.show().log()
        if (getSearchQuery().originPath.isNotEmpty()) {
            // Any non-empty origin path forces CURRENT_FOLDER over the incoming filter. Example: a
            // SEARCH_QUERY extra of "/Docs" with ANY_LOCATION ends as CURRENT_FOLDER.
            searchFilter = searchFilter.copy(location = SearchLocation.CURRENT_FOLDER)
            updateFilters()
        }
        // Observed with this activity as owner: file rows open or navigate, described items show a
        // dialog, and titled items show a snackbar.
        shortcutViewModel.shortcutEvent.observe(this) { item ->
            when (item) {
                is ShortcutItem.FileRowItem -> openShortcut(item.fileRow)
                is ShortcutItem.DescribedItem -> {
                    SimpleDialogFragment.Builder(this)
                        .setTitle(item.title)
                        .setMessage(item.description)
                        .setPositiveBtnText(R.string.ok)
                        .build()
                        .show(supportFragmentManager)
                }
                is ShortcutItem.TitleItem -> {
                    SnackbarUtils.showMessage(this, item.title)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SearchEvents.searchCancel().log()
    }

    @Subscribe
    fun onEvent(event: ActivityResultEvent) {
        // A share result is checked first; the move/copy extra is read only when no link-shared
        // event is present.
        val shareEvent = event.getResultData()
            .unwrapParcelableExtra("ShareEventKey", ShareEvent::class.java)
        if (shareEvent is ShareEvent.LinkSharedEvent) {
            SnackbarUtils.showMessage(this, shareEvent.message)
        } else {
            val moveEvent =
                event.getResultData()
                    .unwrapParcelableExtra(
                        "MoveCopyEventKey",
                        MoveCopyEvent::class.java
                    )
            if (moveEvent is MoveCopyEvent.MoveCopyFinishedEvent) {
                showGoToSnackbar(
                    moveEvent.message,
                    moveEvent.path
                )
            }
        }
    }

    fun onNewQuery(newQuery: String) {
        // Only stores the text for state saving; it does not start a search.
        currentQuery = newQuery
    }

    override fun onPause() {
        super.onPause()
        cleanRefreshSubscription()
        // Example: history still streaming at pause gives true and a reload on resume; a finished
        // or cancelled load gives false.
        reloadHistoryOnResume = repositorySubscription?.isUnsubscribed == false
        cleanRepositorySubscription()
        dismissProgressDialog()
    }

    override fun onRefreshClicked() {
        // Does nothing unless the history fragment is present; it reloads history and resets the
        // filters, re-filtering the history in place.
        provideSearchFragment()?.let {
            clearSearchViewFocus()
            showProgressDialog()
            loadSearchQuery()
            clearFiltersOnSearchHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume to pair with the cleanup in onPause.
        setupRefreshSubscription()
        if (reloadHistoryOnResume) {
            reloadHistoryOnResume = false
            showProgressDialog()
            loadSearchQuery()
        }
        WelsafenAppObj.refreshCurrentFileState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SEARCH_QUERY, currentQuery)
        // The filter, narrowed path and focus flag are what the restore branch in onCreate reads
        // back.
        outState.putSerializable(TAG_SEARCH_FILTER, searchFilter)
        outState.putString(SPECIFIC_PATH, specificPath)
        outState.putBoolean(SEARCH_VIEW_FOCUSED, searchViewFocused)
    }

    override fun provideSearchViewText(text: String) {
        provideSearchFragment()?.updateRecentSearch(text)
    }

    override fun search(
        searchQuery: SearchQuery,
        position: Int
    ) {
        // Taking a history entry adopts its path and filters before forwarding the query text and
        // position to the search-box fragment.
        specificPath = searchQuery.originPath
        searchFilter = searchQuery.filters
        updateFilters()
        provideSearchQueryViewFragment()?.search(
            searchQuery.query,
            position
        )
    }

    fun setupResultsFragment() {
        // If the results fragment already exists, no transaction is made, but the menu is still
        // refreshed.
        provideResultsFragment() ?: run {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.search_listing_view_container,
                    SearchListingViewFragment.newInstance(getSearchQuery()),
                    "com.welsafen.mobile.search.listingview.SearchListingViewFragment"
                ).commitNowAllowingStateLoss()
        }
        refreshMenu()
    }

    fun showSearchTextLengthError(query: String?) {
        // Acts only while the history fragment is present; otherwise the call is ignored.
        provideSearchFragment()?.run {
            showSearchTextLenghtError(query!!)
        }
    }
}
