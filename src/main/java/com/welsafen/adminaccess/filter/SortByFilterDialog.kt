/*
 * A radio-button dialog for choosing the admin list's sort order. show writes the current
 * SortOrder into the fragment arguments, and sortByType reads it back. radioOptions builds one
 * labelled option per SortOrder, and makeInitialCheck ticks the option matching the passed value.
 */
package com.welsafen.adminaccess.filter

import adminfilters.SortOrder
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import bundle.ext.bundleOf
import com.welsafen.adminaccess.R
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class SortByFilterDialog : AbstractFilterDialog<SortOrder>() {
    companion object {
        const val TAG = "SortByFilterDialog"
        const val REQUEST_KEY = "SortByFilterDialog.REQUEST_KEY"

        const val EXTRA_SORT_BY_TYPE = "SortByFilterDialog.EXTRA_SORT_BY_TYPE"

        /**
         * Passing the value through arguments rather than a field lets it come back when the
         * dialog fragment is recreated.
         */
        fun show(fragmentManager: FragmentManager, sortByType : SortOrder) {
            SortByFilterDialog().apply {
                arguments = bundleOf(
                    EXTRA_SORT_BY_TYPE to sortByType
                )
            }.show(fragmentManager, TAG)
        }
    }

    private val sortByType by extra<SortOrder>(EXTRA_SORT_BY_TYPE)

    override val title get() = getString(R.string.admin_access_filter_sort_by)

    override val requestKey get() = REQUEST_KEY

    /**
     * Options follow SortOrder declaration order, so reordering the enum reorders the radios.
     */
    override val radioOptions: List<Pair<SortOrder, String>> get() = SortOrder.values().map { it to getString(it.resId) }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, SortOrder>>) {
        // first stops at the first matching pair, so only one radio is checked. If no pair
        // matches, first throws NoSuchElementException.
        buttons.first { (radio, type) ->
            (type == sortByType).also {
                if (it) {
                    radio.isChecked = true
                }
            }
        }
    }
}
