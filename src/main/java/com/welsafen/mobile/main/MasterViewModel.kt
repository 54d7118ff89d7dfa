package com.welsafen.mobile.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navtabs.NavTabType
import app.navtabs.filterForBottom
import app.navtabs.filterForMenu
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.garverio.GarveRioPrefProvider
import com.welsafen.workgroup.WorkgroupEnvironmentEvent as WorkgroupEvent
import com.welsafen.workgroup.WorkgroupServiceBridge
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MasterViewModel : ViewModel(), KoinComponent {

    private val garveRioPrefProvider: GarveRioPrefProvider by inject()
    private val bridge: WorkgroupServiceBridge by inject()

    private val tabProvider = MasterTabProvider()

    private val _items = MutableLiveData<MasterItems>()
    private val _moreMenuBadges = MutableLiveData<Map<MasterTabType, Int>>()

    private var subscribeJob: Job? = null

    // Tells the toolbar which tab type it has to update for.
    val updateToolbar = EventLiveData<MasterTabType>()

    // All tabs together with the pager, bottom navigation and menu items.
    val items: LiveData<MasterItems> get() = _items

    // Badge counts per menu tab type.
    val moreMenuBadges: LiveData<Map<MasterTabType, Int>> get() = _moreMenuBadges

    init {
        viewModelScope.launch {
            // The first event from the bridge is skipped, and of the later ones only Normal
            // service events reload the navigation.
            bridge.receive()
                .drop(1)
                .filterIsInstance<WorkgroupEvent.FromService.Normal>()
                .collect {
                    reloadNavigation()
                }
        }
        viewModelScope.launch {
            // The environment MasterViewPager asks for on resume comes back as a request to save
            // its flags (LoginViewModel answers it at login); saving them ends in Normal.Data.
            bridge.receive()
                .drop(1)
                .filterIsInstance<WorkgroupEvent.FromService.Request.SaveFeatureFlags>()
                .collect { it.saveFeatureFlags() }
        }
        subscribeForUpdate()
    }

    private suspend fun reloadNavigation() {
        val tabs = tabProvider.provide()
        val navTabItems = resolveNavTabItems(tabs)
        val pagerItems = tabs.filterForPager()
        // Entries without a MasterTabType mapping are dropped here and in the menu, while tabItems
        // keeps every tab.
        val bottomItems = navTabItems.filterForBottom(this).mapNotNull { it.mapToMasterTabType() }
        val menuItems = navTabItems.filterForMenu(this).mapNotNull { it.mapToMasterTabType() }
        _items.value = MasterItems(
            all = tabs,
            pager = pagerItems,
            navbar = bottomItems,
            moreMenu = menuItems
        )
    }

    private suspend fun resolveNavTabItems(tabs: List<MasterTabType>): List<NavTabType> {
        val prefList = garveRioPrefProvider.getPrefList()
        // Tabs missing from the saved preference list sort as Int.MAX_VALUE, after every listed
        // tab. sortedWith is stable, so unlisted tabs keep their provider order. For example,
        // prefs [B, A] and tabs [A, C, B] give [B, A, C].
        return tabs
            .map { it.toNavTabType() }
            .sortedWith { o1, o2 ->
                val indexO1 = prefList.indexOfFirst { it.masterTabTypeName == o1.masterTabTypeName }
                    .takeIf { it >= 0 }
                    ?: Int.MAX_VALUE
                val indexO2 = prefList.indexOfFirst { it.masterTabTypeName == o2.masterTabTypeName }
                    .takeIf { it >= 0 }
                    ?: Int.MAX_VALUE
                compareValues(indexO1, indexO2)
            }
    }

    private fun subscribeForUpdate() {
        // Cancelling the previous collector keeps a single subscription, so repeated file store
        // changes never stack reloads.
        subscribeJob?.cancel()
        subscribeJob = viewModelScope.launch {
            garveRioPrefProvider.collectPrefList {
                reloadNavigation()
            }
        }
    }

    fun onFileStoreChanged() {
        subscribeForUpdate()
    }

    fun onMoreMenuTypeChanged(masterTabType: MasterTabType) {
        updateToolbar.post(masterTabType)
    }

    fun onNewBadgeForMenu(masterTabType: MasterTabType, badgeCount: Int) {
        // A new map is built each time so observers get a fresh value. The first badge creates the
        // map, and a repeated type overwrites its count.
        _moreMenuBadges.value = _moreMenuBadges.value?.toMutableMap()
            ?.also { it[masterTabType] = badgeCount }
            ?: mapOf(masterTabType to badgeCount)
    }
}
