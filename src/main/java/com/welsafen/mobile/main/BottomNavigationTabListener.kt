/*
 * Keeps a bottom navigation bar's menu in step with a list of MasterTabType values and reacts to
 * taps on it. submitList replaces the list and rebuilds the menu, using each tab's id as the menu
 * item id, so selection lookups and checkItem find tabs by that id. A tap logs analytics events
 * and hands the matching tab to the actionForAdapter callback.
 */
package com.welsafen.mobile.main

import android.view.Menu
import android.view.MenuItem
import com.welsafen.analytics.events.NavigationEvents
import com.welsafen.analytics.events.legacy.AnalyticsUserParamsLegacy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

class BottomNavigationTabListener(private val bottomNavigationView: BottomNavigationView,
                                  private val actionForAdapter: (MasterTabType?) -> Unit
) : NavigationBarView.OnItemSelectedListener {
    /**
     * The order of this list is the order of the menu items. It starts empty, so the menu has no
     * items until submitList is called.
     */
    private val items = mutableListOf<MasterTabType>()

    private fun createMenu() {
        items.forEach {
            bottomNavigationView.menu.add(Menu.NONE, it.id, Menu.NONE, it.title)
                    .setIcon(it.icon)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // This runs on every rebuild as well as from init, and the bar keeps a single listener, so
        // it is just set again.
        bottomNavigationView.setOnItemSelectedListener(this)
    }

    init {
        createMenu()
    }

    fun checkItem(masterTabType: MasterTabType) {
        bottomNavigationView.menu.findItem(masterTabType.id)?.isChecked = true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Null when the tapped id matches none of the submitted tabs.
        val masterTabItem = items.firstOrNull { it.id == item.itemId }

        var isHandled = true
        // Returning false from this listener tells NavigationBarView not to show the item as
        // selected, so only the tabs listed here can become selected.
        when (masterTabItem) {
            MasterTabType.FILES -> NavigationEvents.createFilesShow().log()
            MasterTabType.OFFLINE -> NavigationEvents.createOfflineShow().log()
            MasterTabType.BOOKMARKS -> NavigationEvents.createBookmarksShow().log()
            MasterTabType.WORKFLOW -> NavigationEvents.createWorkflowShow().log()
            MasterTabType.MENU -> NavigationEvents.createMenuShow().log()
            MasterTabType.SMART_FOLDER -> NavigationEvents.createSmartUploadShow().log()
            else -> isHandled = false
        }

        // Logged for every tap, whether or not the tab was recognised.
        NavigationEvents.createTabChange(NavigationEvents.NavigationSource.TAB_CLICK,
            AnalyticsUserParamsLegacy.CREATOR.create()).log()

        // Called even when masterTabItem is null, so the callback must accept null.
        actionForAdapter(masterTabItem)
        return isHandled
    }

    fun submitList(masterTabTypes: List<MasterTabType>) {
        // List equality skips clearing and rebuilding the menu when the same tabs arrive again.
        if (items != masterTabTypes) {
            items.clear()
            items.addAll(masterTabTypes)
            bottomNavigationView.menu.clear()
            createMenu()
        }
    }
}
