/*
 * Lets the admin pick a UserType from radio options, opening with the caller's current type
 * checked. show packs the type into the fragment arguments, userType unpacks it, and
 * makeInitialCheck checks the matching radio. Title and request key are exposed to the base dialog
 * through the overridden properties.
 */
package com.welsafen.adminaccess.filter

import adminfilters.UserType
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import bundle.ext.bundleOf
import com.welsafen.adminaccess.R
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class UserTypeFilterDialog : AbstractFilterDialog<UserType>() {
    companion object {
        const val TAG = "UserTypeFilterDialog"
        const val REQUEST_KEY = "UserTypeFilterDialog.REQUEST_KEY"

        const val EXTRA_USER_TYPE = "UserTypeFilterDialog.EXTRA_USER_TYPE"

        /**
         * The type travels in the arguments bundle, so it is still available if the fragment is
         * rebuilt.
         */
        fun show(fragmentManager: FragmentManager, userType : UserType) {
            UserTypeFilterDialog().apply {
                arguments = bundleOf(
                    EXTRA_USER_TYPE to userType
                )
            }.show(fragmentManager, TAG)
        }
    }

    private val userType by extra<UserType>(EXTRA_USER_TYPE)

    override val title get() = getString(R.string.admin_access_filter_type)

    override val requestKey get() = REQUEST_KEY

    /**
     * Labels come from each value's resId. ALL is listed too, and FilterButton treats it as the
     * unfiltered state.
     */
    override val radioOptions: List<Pair<UserType, String>> get() = UserType.values().map { it to getString(it.resId) }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, UserType>>) {
        // The predicate returns the match flag and checks that radio as a side effect. first halts
        // on the first hit, or throws if nothing matches.
        buttons.first { (radio, type) ->
            (type == userType).also {
                if (it) {
                    radio.isChecked = true
                }
            }
        }
    }
}
