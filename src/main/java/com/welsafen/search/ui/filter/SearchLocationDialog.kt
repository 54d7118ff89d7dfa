/*
 * Dialog for choosing whether search covers any location or only the current folder. The folder's
 * name arrives through fragment arguments and appears in the second option's label.
 */
package com.welsafen.search.ui.filter

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res2.StringIds
import app.search.SearchLocation
import bundle.ext.bundleOf
import com.welsafen.commons.ui.extra
import com.welsafen.search.ui.SearchNavigation
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class SearchLocationDialog : AbstractFilterDialog<SearchLocation>() {

    override val requestKey: String
        get() = REQUEST_KEY

    override val title: String
        get() = getString(StringIds.search_filter_location)

    /**
     * Read from arguments under EXTRA_FOLDER_NAME, so the dialog must be built by newInstance or
     * show rather than the bare constructor.
     */
    private val folderName: String by extra(EXTRA_FOLDER_NAME)

    override val radioOptions: List<Pair<SearchLocation, String>>
        get() = listOf(
            SearchLocation.ANY_LOCATION to getString(SearchLocation.ANY_LOCATION.resId),
            SearchLocation.CURRENT_FOLDER to getString(StringIds.search_filter_current_folder, folderName)
        )

    /**
     * Checks the option equal to the host's current location. The host activity must implement
     * SearchNavigation, and first throws if the two listed options lack that value.
     */
    override fun makeInitialCheck(buttons: List<Pair<RadioButton, SearchLocation>>) {
        val searchFilter = (activity as SearchNavigation).searchFilter
        buttons
            .first { searchFilter.location == it.second }
            .first.isChecked = true
    }

    companion object {

        const val TAG = "SearchLocationDialog"
        const val REQUEST_KEY = "SearchLocationDialog.REQUEST_KEY"
        private const val EXTRA_FOLDER_NAME = "SearchLocationDialog.EXTRA_FOLDER_NAME"

        /**
         * Keeping the name in arguments lets it be read again when the framework recreates the
         * fragment.
         */
        fun newInstance(folderName: String): SearchLocationDialog =
            SearchLocationDialog().apply {
                arguments = bundleOf(
                    EXTRA_FOLDER_NAME to folderName
                )
            }

        fun show(fragmentManager: FragmentManager, folderName: String) {
            newInstance(folderName).show(fragmentManager, TAG)
        }
    }
}
