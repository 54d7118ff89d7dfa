/*
 * Reports the result of a role change across several users: a summary for entries whose status
 * equals 200 and a list of all others with their first error. Factory.show puts the response into
 * the fragment arguments, and the extra delegate reads it back when onCreateDialog runs.
 * onCreateDialog splits the statuses into successes and failures, passes the failures to
 * ChangeRoleAdapter, and wraps the inflated view in a Material alert dialog whose OK button
 * dismisses it.
 */
package com.welsafen.adminaccess.ui.changerole

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import adminaccess.binding.DialogChangeRoleErrorBinding
import adminaccess.model.ChangeUserRoleStatus
import adminaccess.response.ChangeUsersRoleResponse

class ChangeRoleErrorDialog : DialogFragment() {
    /**
     * Read from the arguments under the key that show writes, so the dialog must be created
     * through show or given the same arguments.
     */
    private val changeUsersRoleResponse: ChangeUsersRoleResponse by extra(EXTRA_CHANGE_USERS_ROLE_RESPONSE)
    /**
     * Created on first use and kept for the fragment's lifetime, so the list submitted below stays
     * attached to the recycler.
     */
    private val adapter by lazy { ChangeRoleAdapter() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // Every status other than 200 counts as a failure and gets its own row.
        adapter.submitList(changeUsersRoleResponse.changeUserRoleStatuses.filter { it.status != CHANGE_ROLE_SUCCESS })
        val binding = DialogChangeRoleErrorBinding.inflate(layoutInflater).apply {
            val usersChangedSuccessfully = changeUsersRoleResponse.changeUserRoleStatuses.filter { it.status == CHANGE_ROLE_SUCCESS }
            // With no successes the summary is hidden, though its text is still computed.
            textMessageSuccess.isVisible = usersChangedSuccessfully.isNotEmpty()
            textMessageSuccess.text = getSuccessMessage(usersChangedSuccessfully)
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(requireContext())
        }
        dialogBuilder.setView(binding.root)
        dialogBuilder.setTitle(StringResourceIds.admin_access_change_role)
        dialogBuilder.setPositiveButton(StringResourceIds.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
        return dialogBuilder.create()
    }

    /**
     * Exactly one success names that user; any other count uses the plural message with the
     * number, e.g. 3 successes gives the count form with 3. A count of 0 also reaches the plural
     * branch, but the summary is hidden then.
     */
    private fun getSuccessMessage(usersChangedSuccessfully: List<ChangeUserRoleStatus>) =
        when {
            usersChangedSuccessfully.size == 1 -> {
                val user = usersChangedSuccessfully.first().user
                getString(StringResourceIds.admin_access_change_role_error_dialog_action_completed_for_one_user, user.fullName.ifBlank { user.userName })
            }
            else -> getString(StringResourceIds.admin_access_change_role_error_dialog_action_completed_for_users, usersChangedSuccessfully.size)
        }

    companion object Factory {
        const val TAG = "ChangeRoleErrorDialog.TAG"
        const val EXTRA_CHANGE_USERS_ROLE_RESPONSE = "EXTRA_CHANGE_USERS_ROLE_RESPONSE"
        /**
         * The value compared against each entry's status to decide success.
         */
        const val CHANGE_ROLE_SUCCESS = 200

        /**
         * Passes the response in the arguments rather than a constructor, so it is restored when
         * the fragment is recreated.
         */
        fun show(changeUsersRoleResponse: ChangeUsersRoleResponse, fragmentManager: FragmentManager) {
            ChangeRoleErrorDialog().apply {
                arguments = bundleOf(EXTRA_CHANGE_USERS_ROLE_RESPONSE to changeUsersRoleResponse)
            }.show(fragmentManager, TAG)
        }
    }
}
