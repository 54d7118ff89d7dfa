/*
 * Dialog for the updated-by filter, with one radio option per UpdatedByFilter value and the host's
 * current choice pre-checked.
 */
package com.welsafen.search.ui.filter

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res2.StringIds
import app.search.UpdatedByFilter
import com.welsafen.search.ui.SearchNavigation
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class SearchUploadedByDialog : AbstractFilterDialog<UpdatedByFilter>() {

    override val requestKey: String
        get() = REQUEST_KEY

    override val title: String
        get() = getString(StringIds.search_filter_updated_by)

    override val radioOptions get() = UpdatedByFilter.values().map { it to getString(it.resId) }

    /**
     * Every enum value has a button because the options map values(). The host activity must
     * implement SearchNavigation or the cast throws.
     */
    override fun makeInitialCheck(buttons: List<Pair<RadioButton, UpdatedByFilter>>) {
        val updatedBy = (activity as SearchNavigation).searchFilter.updatedBy
        buttons
            .first { updatedBy == it.second }
            .first.isChecked = true
    }

    companion object {

        /**
         * TAG names the fragment in the manager. REQUEST_KEY is handed to the base dialog as
         * requestKey.
         */
        const val TAG = "SearchUploadedByDialog"
        const val REQUEST_KEY = "SearchUploadedByDialog.REQUEST_KEY"

        fun show(fragmentManager: FragmentManager) {
            SearchUploadedByDialog().show(fragmentManager, TAG)
        }
    }
}
