/*
 * Hosts a paged screen with structure and bookmarks tabs where the user picks a folder path, which
 * is returned to the caller as the activity result. Callbacks from the pages are forwarded to a
 * lazily built StructureNavigatorLoader, which gets on-demand providers for the database, the
 * launch path, the context, a sorter and the view model. Choosing a path, whether from the loader
 * through onPathSelected or from a bookmark, unsubscribes the loader, logs an event, sets
 * RESULT_OK with the path and finishes; back or up cancels instead. Network status is subscribed
 * in onResume and disposed in onPause, and each update goes to the single listener registered
 * last.
 */
package com.welsafen.mobile.structurenavigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.welsafen.analytics.events.StructureNavigatorEvents
import com.welsafen.commons.isLandscape
import com.welsafen.commons.sort.SortOrder
import com.welsafen.commons.ui.isTablet
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FileRowSorter
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.NavigatorBookmarksInteractions
import com.welsafen.mobile.utils.NetworkUtils
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener as SimplePageChangeListener
import com.welsafen.structurenavigator.navigator.Structure
import com.welsafen.structurenavigator.navigator.StructureNavigator
import com.google.android.material.tabs.TabLayout
import app.databinding.StructureNavigatorBinding
import io.reactivex.disposables.Disposable
import app.network.NetworkStatusMonitor
import app.text.empty

class NavigatorActivity : AppCompatActivity(), StructureNavigator, NavigatorBookmarksInteractions {

    private var networkChangeDisposable: Disposable? = null
    private val viewModel: LoadMoreStateViewModel by viewModels()
    private val binding: StructureNavigatorBinding by lazy { StructureNavigatorBinding.inflate(layoutInflater) }

    /**
     * Unsubscribes first so the loader stops delivering once the activity finishes; via is the
     * source label sent to analytics alongside the launch path and the chosen path.
     */
    private val onPathSelected : (String, String) -> Unit = { path, via ->
        presenter.unsubscribeSubscription()
        StructureNavigatorEvents.goToFolder(currentPathProvider(), path, via).log()
        setResult(Activity.RESULT_OK, resultIntent(path))
        finish()
    }

    /**
     * The providers are wrapped in lambdas so the loader reads each value when it needs it rather
     * than at construction.
     */
    private val databaseProvider : () -> DirectoryDbHelper by lazy { { WelsafenAppObj.get(this).directoryDbHelper } }
    /**
     * Falls back to an empty string when the activity was started without a PATH extra.
     */
    private val currentPathProvider = { intent.getStringExtra(PATH) ?: String.empty() }
    private val contextProvider: () -> Context by lazy { { this } }
    /**
     * Each call builds a new FileRowSorter from provideSortOrder, which here is always NAME_ASC.
     */
    private val sorterProvider: () -> FileRowSorter by lazy { { FileRowSorter.create(provideSortOrder()) } }
    private val presenter: StructureNavigatorLoader by lazy { StructureNavigatorLoader(onPathSelected, databaseProvider, currentPathProvider, contextProvider, sorterProvider, viewModel) }
    private val networkChangeProvider: NetworkStatusMonitor by lazy { WelsafenAppObj.get(this).fileSyncComponent.networkChangeListener() }
    /**
     * Holds one listener only; a new registration replaces the previous one, and with the no-op
     * default, status updates arriving before any registration are dropped.
     */
    private var networkChangeListener: (isConnected: Boolean) -> Unit = { }

    /**
     * With this behaviour only the visible page is moved to resumed; off-screen pages stop at
     * started.
     */
    private val pagerAdapter: NavigatorPagerAdapter by lazy { NavigatorPagerAdapter(this, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }


    companion object Util {
        const val PATH = "PATH"

        /**
         * callingIntent and resultIntent use the same PATH key, so parseResultIntent reads either.
         */
        fun callingIntent(context: Context, path: String) = Intent(context, NavigatorActivity::class.java).apply {
            putExtra(PATH, path)
        }

        fun resultIntent(path: String) = Intent().apply {
            putExtra(PATH, path)
        }

        /**
         * Returns an empty string when the result carries no path, as on RESULT_CANCELED.
         */
        fun parseResultIntent(intent: Intent) = intent.getStringExtra(PATH) ?: String.empty()
    }

    override fun subscribeForSingleStructure(item: Structure) = presenter.subscribeForSingleStructure(item)

    override fun getCachedSingleStructure(item: Structure) = presenter.getCachedSingleStructure(item)

    override fun loadMore(selectedItem: Structure) = presenter.loadMore(selectedItem)

    override fun onGoToClicked(selectedItem: Structure) = presenter.onGoToClicked(selectedItem)

    override fun onGoToSelectedBookmark(path: String) = onPathSelected(path, NavigatorTab.BOOKMARKS.label)

    override fun addNetworkChangeListener(listener: (Boolean) -> Unit) {
        networkChangeListener = listener
    }

    override fun getStructure() = presenter.getStructureNavigatorData()

    override fun cancelOngoingFetching() = presenter.unsubscribePrevious()

    override fun provideSortOrder(): SortOrder = SortOrder.NAME_ASC

    override fun isNetworkAvailable(): Boolean = NetworkUtils.validateNetwork(this)

    override fun removeNetworkChangeListener() {
        // Resets to a no-op rather than null, so the subscriber can always invoke the listener
        // without a check.
        networkChangeListener = { _ -> }
    }

    /**
     * Nulling after dispose lets the next onResume start a fresh subscription and avoids disposing
     * twice.
     */
    private fun removeNetworkListener() {
        networkChangeDisposable?.dispose()
        networkChangeDisposable = null
    }

    private fun setupNetworkListener() {
        // The subscription is kept so onPause can dispose it; otherwise each resume would stack
        // another one.
        networkChangeDisposable = networkChangeProvider.networkStatusObservable
                .subscribe {
                    networkChangeListener(it.isConnected)
                }
    }

    private fun setTabMode() {
        // Tablets and landscape get scrollable tabs; otherwise the layout's own tab mode stays.
        if (isTablet || isLandscape()) {
            binding.navigatorTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.navigatorPager.adapter = pagerAdapter
        binding.navigatorPager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The page position is taken as the NavigatorTab ordinal, matching the adapter's
                // mapping.
                StructureNavigatorEvents.showTab(NavigatorTab.values()[position].label).log()
            }
        })
        binding.navigatorTabLayout.setupWithViewPager(binding.navigatorPager)

        setTabMode()
    }

    override fun onDestroy() {
        presenter.unsubscribeSubscription()
        super.onDestroy()
    }

    override fun onBackPressed() {
        presenter.unsubscribeSubscription()
        // Cancelled means the caller gets no path back.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        removeNetworkListener()
    }

    override fun onResume() {
        super.onResume()
        setupNetworkListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up button behaves exactly like back, so it also cancels the result.
        onBackPressed()
        return true
    }

}
