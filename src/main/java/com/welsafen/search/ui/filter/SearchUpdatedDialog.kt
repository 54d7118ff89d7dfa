/*
 * Dialog listing every UpdatedTimeFilter value as a radio option, with the host's current
 * updated-time filter pre-checked.
 */
package com.welsafen.search.ui.filter

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res2.StringIds
import app.search.UpdatedTimeFilter
import com.welsafen.search.ui.SearchNavigation
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class SearchUpdatedDialog : AbstractFilterDialog<UpdatedTimeFilter>() {

    override val requestKey: String
        get() = REQUEST_KEY

    override val title: String
        get() = getString(StringIds.search_filter_updated)

    override val radioOptions get() = UpdatedTimeFilter.values().map { it to getString(it.resId) }

    /**
     * The options come from values(), so every enum value has a button to match. The host activity
     * must implement SearchNavigation or the cast throws.
     */
    override fun makeInitialCheck(buttons: List<Pair<RadioButton, UpdatedTimeFilter>>) {
        val updated = (activity as SearchNavigation).searchFilter.updated
        buttons
            .first { updated == it.second }
            .first.isChecked = true
    }

    companion object {

        const val TAG = "SearchUpdatedDialog"
        const val REQUEST_KEY = "SearchUpdatedDialog.REQUEST_KEY"

        /**
         * Each call shows a new instance tagged with TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            SearchUpdatedDialog().show(fragmentManager, TAG)
        }
    }
}
