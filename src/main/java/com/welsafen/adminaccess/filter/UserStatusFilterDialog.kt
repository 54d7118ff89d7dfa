/*
 * A dialog listing every UserStatus as a radio option, with the caller's current status
 * preselected. show stores that status in the fragment arguments under EXTRA_STATUS_TYPE, and
 * statusType reads it back from there. makeInitialCheck pairs each radio with its status and
 * checks the one that matches.
 */
package com.welsafen.adminaccess.filter

import adminfilters.UserStatus
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import bundle.ext.bundleOf
import com.welsafen.adminaccess.R
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.filter.AbstractFilterDialog

class UserStatusFilterDialog : AbstractFilterDialog<UserStatus>() {
    companion object {
        const val TAG = "UserStatusFilterDialog"
        const val REQUEST_KEY = "UserStatusFilterDialog.REQUEST_KEY"

        const val EXTRA_STATUS_TYPE = "UserStatusFilterDialog.EXTRA_STATUS_TYPE"

        /**
         * Call this instead of the constructor so the arguments carry the status that
         * makeInitialCheck compares against.
         */
        fun show(fragmentManager: FragmentManager, statusType : UserStatus) {
            UserStatusFilterDialog().apply {
                arguments = bundleOf(
                    EXTRA_STATUS_TYPE to statusType
                )
            }.show(fragmentManager, TAG)
        }
    }
    
    private val statusType by extra<UserStatus>(EXTRA_STATUS_TYPE)

    override val title get() = getString(R.string.admin_access_filter_status)

    override val requestKey get() = REQUEST_KEY

    /**
     * Every UserStatus value becomes an option, including ANY, which FilterButton treats as "no
     * filter".
     */
    override val radioOptions: List<Pair<UserStatus, String>> get() = UserStatus.values().map { it to getString(it.resId) }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, UserStatus>>) {
        // Only the first equal entry is checked, and a missing match makes first throw rather than
        // leave all radios unchecked.
        buttons.first { (radio, type) ->
            (type == statusType).also {
                if (it) {
                    radio.isChecked = true
                }
            }
        }
    }
}
