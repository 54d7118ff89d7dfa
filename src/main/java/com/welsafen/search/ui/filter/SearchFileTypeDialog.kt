/*
 * Radio-button dialog for picking the search file type; it lists every SearchFileType and
 * pre-checks the one in the host's current filter.
 */
package com.welsafen.search.ui.filter

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res2.StringIds
import app.search.SearchFileType
import com.welsafen.search.ui.SearchNavigation
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class SearchFileTypeDialog : AbstractFilterDialog<SearchFileType>() {

    override val requestKey: String
        get() = REQUEST_KEY

    override val title: String
        get() = getString(StringIds.search_filter_type)

    override val radioOptions get() = SearchFileType.values().map { it to getString(it.resId) }

    /**
     * The host activity must implement SearchNavigation or the cast throws. first throws if no
     * button matches, so radioOptions must cover every possible value, which mapping values()
     * does.
     */
    override fun makeInitialCheck(buttons: List<Pair<RadioButton, SearchFileType>>) {
        val searchFilterType = (activity as SearchNavigation).searchFilter.fileType
        buttons
            .first { searchFilterType == it.second }
            .first.isChecked = true
    }

    companion object {

        const val TAG = "SearchFileTypeDialog"
        const val REQUEST_KEY = "SearchFileTypeDialog.REQUEST_KEY"

        fun show(fragmentManager: FragmentManager) {
            SearchFileTypeDialog().show(fragmentManager, TAG)
        }

    }
}
