package com.welsafen.garverio.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garverio.NavTabConfig
import app.navtabs.ListItem
import app.navtabs.NavTabType
import app.navtabs.filterForBottom
import app.navtabs.filterForMenu
import app.navtabs.mapToSortableItem
import com.welsafen.analytics.events.NavigationEvents
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.garverio.GarveRioPref
import com.welsafen.garverio.GarveRioPrefProvider
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class GarveRioViewModel : ViewModel(), KoinComponent {
    private val prefs: CurrentUserPrefsManager by inject()
    private val garveRioPrefProvider: GarveRioPrefProvider by inject()
    private val garveRioProvider: NavTabConfig by inject()
    private val items: KotlinLiveData<List<ListItem>> = KotlinLiveData(emptyList())
    /**
     * Baseline from the last logCustomizeShow; a change is only logged when current differs from
     * it.
     */
    private var shown: Pair<List<NavTabType>, Int> = DEFAULT
    /**
     * Stays DEFAULT until saveListToPrefs runs, so nothing is logged before a save.
     */
    private var current: Pair<List<NavTabType>, Int> = DEFAULT

    init {
        getItems()
    }

    private fun addPlaceHolders(count: Int): List<ListItem.PlaceholderItem> {
        val emptyDataObjects = ArrayList<ListItem.PlaceholderItem>()
        // Always adds three slots; a slot is flagged when its position exceeds count, e.g. count 1
        // gives false, true, true.
        for (i in 1 until 4) {
            emptyDataObjects.add(ListItem.PlaceholderItem(i > count))
        }
        return emptyDataObjects
    }

    private fun getItemList(list: List<NavTabType>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val itemsForBottom = filterForBottom(list, this).filter {
            // files and menu are left out of the editable list because saveListToPrefs puts them
            // back at fixed places.
            it != garveRioProvider.files && it != garveRioProvider.menu
        }
        val listItems = itemsForBottom.mapToSortableItem()
        items.addAll(listItems)
        items.addAll(addPlaceHolders(listItems.size))
        items.add(ListItem.DividerItem())
        items.addAll(filterForMenu(list, this).mapToSortableItem())
        return items
    }

    /**
     * DEFAULT means nothing was saved, which counts as no change.
     */
    private fun isMenuChange(): Boolean = current != DEFAULT && current != shown

    private fun toTitleString(
        s: Pair<List<Int>, List<Int>>,
        resources: Resources,
    ): Pair<List<String>, List<String>> {
        val entryList = s.first.map { resources.getString(it) }
        val menuList = s.second.map { resources.getString(it) }
        return entryList to menuList
    }

    public fun getItems(): Job = viewModelScope.launch {
        val defaultItems = garveRioProvider.get()
        var dragDropItems = mutableListOf<NavTabType>()
        dragDropItems.addAll(garveRioPrefProvider.getPrefList())
        dragDropItems.addAll(defaultItems)
        // distinct keeps the first occurrence, so the saved order wins and defaults missing from
        // prefs go at the end.
        dragDropItems = dragDropItems.distinct().toMutableList()

        /* Remove items from preferences which are not there in GarveRioProvider.get() */
        dragDropItems.removeAll { it !in defaultItems }
        val items = getItemList(dragDropItems)
        setItems(items)
    }

    public fun items(): LiveData<List<ListItem>> = items


    public fun logCustomizeChange(resources: Resources) {
        if(isMenuChange()) {
            val changedNavItems = buildData(
                current.first,
                current.second,
                garveRioProvider
            )
            val titles = toTitleString(changedNavItems, resources)
            NavigationEvents.createCustomizeChange(
                titles.first,
                titles.second,
            ).log()
        }
    }

    public fun logCustomizeShow(items: List<ListItem>, resources: Resources) {
        val filtered = items.removePlaceholders()
        val firstMenuIndex = filtered.headerIndex()
        val firstMenuItem = filtered.filter { it !is ListItem.DividerItem }
        val data = firstMenuItem.mapToNavTabType()
        // Becomes the baseline that logCustomizeChange compares against.
        shown = data to firstMenuIndex
        val shownNavItems = buildData(data, firstMenuIndex, garveRioProvider)
        val titles = toTitleString(shownNavItems, resources)
        NavigationEvents.createCustomizeShow(
            titles.first,
            titles.second,
        ).log()
    }

    public fun saveListToPrefs(navItems: List<NavTabType>, headerIndex: Int): Job =
        viewModelScope.launch {
            val newList = mutableListOf<NavTabType>()
            // files goes at index 0, so the menu lands right after the first headerIndex items.
            newList.add(garveRioProvider.files)
            newList.addAll(navItems)
            // With [a, b, c] and headerIndex 2 this gives [files, a, b, menu, c]; headerIndex
            // outside -1..navItems.size throws.
            newList.add(headerIndex + 1, garveRioProvider.menu)

            prefs[GarveRioPref.NavTabItems] = newList.toTypedArray()
            current = navItems to headerIndex
        }

    public fun setItems(newItems: List<ListItem>): Unit = items.setValue(newItems)
}
