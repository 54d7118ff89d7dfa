/*
 * Links a swipe-disabled ViewPager2 of master tabs to a bottom navigation bar, so pages change
 * only through navigation taps or code. A tab tap switches the adapter's page, notifies the page's
 * fragment if it implements OnItemSelectedListener, runs the tab's action and refreshes its badge.
 * New item lists go through onNewItems into the pager, navbar and badge holder, and a posted step
 * then re-syncs the badges and the checked menu item. Listeners are registered in onCreate and
 * removed in onDestroy of the activity lifecycle that init subscribes to. Work that needs
 * fragments waits in postActions until the adapter first updates a fragment's max lifecycle.
 */
package com.welsafen.mobile.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsafen.mobile.PauseResumeListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.component.KoinComponent

class MasterNavigationDelegate(
    private val activity: FragmentActivity,
    private val viewPager: ViewPager2,
    private val bottomNavigationView: BottomNavigationView,
    private val onMasterPageChangeCallback: OnMasterPageChangeCallback,
    private val updateMoreMenuNotifications: (MasterTabType, Int) -> Unit,
) : DefaultLifecycleObserver, KoinComponent {

    /**
     * ViewPager2 keeps this many pages alive on each side of the current one, so tab fragments
     * keep their state while hidden.
     */
    private val OFF_SCREEN_PAGES_LIMIT = 4

    private val viewPagerAdapter by lazy {
        MasterViewPagerAdapter(activity, viewPager)
    }

    internal val bottomNavigationDelegate by lazy {
        BottomNavigationTabListener(bottomNavigationView) { masterTabType ->
            masterTabType?.let {
                executeAction { masterViewPagerAdapter ->
                    masterViewPagerAdapter.setCurrentFragment(it)
                    getMasterNavigationItem(it) {
                        it.onItemSelected()
                    }
                    it.action(activity)
                    badges.refreshForMenu(it)
                }
            }
        }
    }

    private val bottomNavigationViewHelper by lazy {
        BottomNavigationViewHelper(bottomNavigationView, updateMoreMenuNotifications)
    }

    internal val badges by lazy {
        MasterNavigationBadges(activity.lifecycleScope, bottomNavigationViewHelper)
    }

    private val postActions = ArrayList<() -> Unit>()

    // Runs the actions queued before any fragment existed once the adapter starts updating fragments
    private val transactionCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentMaxLifecyclePreUpdated(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State
        ): FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
            val result = super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
            // The list is cleared after running, so each queued action runs once, and later
            // lifecycle updates find it empty.
            postActions.forEach { it.invoke() }
            postActions.clear()
            return result
        }
    }

    init {
        activity.lifecycle.addObserver(this)
        initViewPager()
        initBottomNavigation()
    }

    internal fun checkCurrentMenu(masterTabType: MasterTabType? = null) {
        executeAction { masterViewPagerAdapter ->
            (masterTabType ?: masterViewPagerAdapter.currentTabType)?.let { bottomNavigationDelegate.checkItem(it) }
        }
    }

    /**
     * The adapter is cast again on each access; it throws if the pager holds any other adapter
     * type.
     */
    private val adapter
        get() = viewPager.adapter as MasterViewPagerAdapter

    private fun initBottomNavigation() {
        // Reading the lazy property creates the tab listener, which attaches it to the navigation
        // view during construction.
        bottomNavigationDelegate
    }

    private fun initViewPager() {
        viewPager.adapter = viewPagerAdapter
        viewPager.offscreenPageLimit = OFF_SCREEN_PAGES_LIMIT
        viewPager.isUserInputEnabled = false
    }

    internal fun getMasterNavigationItem(
        masterTabType: MasterTabType,
        masterNavigationItem: (OnItemSelectedListener) -> Unit
    ) {
        executeAction {
            (it.getFragment(masterTabType) as? OnItemSelectedListener)?.let(masterNavigationItem)
        }
    }

    /**
     * The action runs at once on the calling thread, whereas executeActionOnPost waits until the
     * pager's queued messages have run.
     */
    fun executeAction(action: (MasterViewPagerAdapter) -> Unit) {
        action(adapter)
    }

    fun executeActionOnPost(action: (MasterViewPagerAdapter) -> Unit) {
        viewPager.post { action(adapter) }
    }

    /**
     * Any fragment in the activity's manager counts as readiness; otherwise the action waits for
     * transactionCallback.
     */
    fun executeFragmentPostAction(action: () -> Unit) {
        if (activity.supportFragmentManager.fragments.isNotEmpty()) {
            action()
        } else {
            postActions.add(action)
        }
    }

    fun onNewItems(items: MasterItems) {
        executeAction { masterViewPagerAdapter ->
            val currentTabType = masterViewPagerAdapter.currentTabType
            masterViewPagerAdapter.submitList(items.pager)
            currentTabType?.let(masterViewPagerAdapter::setCurrentFragment)
            bottomNavigationDelegate.submitList(items.navbar)
            badges.submitList(items.all)
            // Posting lets the pager apply the new list before badges and the checked item are
            // read from it.
            executeActionOnPost {
                badges.refresh(it.currentlyOpenedMasterTabType()?.id)
                checkCurrentMenu(currentTabType)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewPagerAdapter.registerFragmentTransactionCallback(transactionCallback)
        badges.initialize()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        viewPagerAdapter.unregisterFragmentTransactionCallback(transactionCallback)
        badges.uninitialize()
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        private var previousFragment: PauseResumeListener? = null

        override fun onPageSelected(position: Int) {
            executeAction { adapter ->
                val fragment = adapter.getFragment(position) as? PauseResumeListener
                // Fragments that are not PauseResumeListener become null, so moving between two
                // such pages fires no callback.
                if (previousFragment != fragment) {
                    onMasterPageChangeCallback.onPageSelected(previousFragment, fragment)
                }
                // Without an argument, the checked navigation item follows the adapter's current
                // tab, so it also follows changes made in code.
                checkCurrentMenu()
                previousFragment = fragment
            }
        }
    }

    interface OnMasterPageChangeCallback {
        fun onPageSelected(
            previousFragment: PauseResumeListener?,
            currentFragment: PauseResumeListener?
        )
    }

    /**
     * Pager state is saved and restored by the adapter itself; the delegate only forwards the
     * Bundle.
     */
    fun restoreState(savedState: Bundle) {
        adapter.restoreState(savedState)
    }

    fun saveState(outState: Bundle) {
        adapter.saveState(outState)
    }
}
