/*
 * Links BrowseView to the browse data. On view creation it has the view set up its adapter, and on
 * each resume it tells the view whether the session user has the structure navigator. It also
 * supplies the grid layout manager.
 */
package com.welsafen.mobile.homepage.browse

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.mobile.common.model.SessionUserProvider

class BrowsePresenter(
    private val view: BrowseView,
    private val userSettingsProvider: SessionUserProvider,
    private val browseDataCreator: BrowseDataCreator,
    private val interactions: BrowseInteractions
) {

    fun onResume() {
        view.validateStructureNavigator(
            isStructureNavigatorAvailable = userSettingsProvider.provide().structureNavigator
        )
    }

    fun onViewCreated() {
        view.initAdapter()
    }

    fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        return BrowseAdapter.getLayoutManager(context = context)
    }

    /**
     * A getter, not a stored value, so each read builds a new adapter and runs
     * browseDataCreator.create() again.
     */
    val browseAdapter: BrowseAdapter
        get() = BrowseAdapter(
            list = browseDataCreator.create(),
            interactions = interactions
        )
}
