/*
 * Runs a single admin-access screen that swaps fragments in one container in response to events
 * collected from its view model. Each navigation event replaces the current fragment and adds the
 * change to the back stack. Back therefore pops to the previous fragment until the stack is empty,
 * and then finishes the activity. Other events show a snackbar, finish the screen, or report a
 * role change's outcome as either a success message or an error dialog.
 */
package com.welsafen.adminaccess

import adminaccess.binding.ActivityAdminAccessBinding
import adminaccess.model.Role
import adminaccess.response.ChangeUsersRoleResponse
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsafen.adminaccess.ui.change.ChangeUsernameFragment
import com.welsafen.adminaccess.ui.changerole.ChangeRoleErrorDialog
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.group.AddToGroupFragment
import com.welsafen.adminaccess.ui.profile.UserProfileFragment
import com.welsafen.adminaccess.ui.search.UserSearchFragment
import com.welsafen.adminaccess.ui.user.AddNewUserFragment
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.uicomponents.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AdminAccessActivity : AppCompatActivity() {

    private val binding: ActivityAdminAccessBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAdminAccessBinding.inflate(layoutInflater) }
    private val viewModel: AdminAccessViewModel by viewModel()

    /**
     * The callback is enabled from creation, so it handles back presses while the activity is
     * started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // For example, after two fragment replacements the count is 2. Two back presses pop
            // both entries, and a third finishes the activity.
            when (supportFragmentManager.backStackEntryCount) {
                0 -> finish()
                else -> supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        viewModel.adminAccessEvents.collectWithLifecycle(this) { adminEvent ->
            when (adminEvent) {
                AdminEvent.NavigateBack -> finish()
                is AdminEvent.ShowSnackbar -> SnackbarUtils.showMessage(this, adminEvent.message)
                is AdminEvent.OpenAddNewUserFragment -> replaceFragment(AddNewUserFragment.newInstance(adminEvent.managedUser), "AddNewUserFragment")
                is AdminEvent.OpenChooseFragment -> replaceFragment(ChooseFragment.newInstance(adminEvent.fragmentType, adminEvent.selectedId, adminEvent.user), "ChooseFragment")
                is AdminEvent.OpenChangeUsernameFragment -> replaceFragment(ChangeUsernameFragment.newInstance(adminEvent.userId, adminEvent.username), "ChangeUsernameFragment")
                is AdminEvent.OpenAddToGroupFragment -> replaceFragment(AddToGroupFragment.newInstance(adminEvent.usersIds), "AddToGroupFragment")
                is AdminEvent.OpenUserProfileFragment -> replaceFragment(UserProfileFragment.newInstance(adminEvent.user), "UserProfileFragment")
                is AdminEvent.ShowChangeUsersRoleDialog -> showChangeUsersRoleDialog(adminEvent.changeUsersRoleResponse, adminEvent.role)
                // Up pushes a fresh search fragment onto the back stack instead of popping back to
                // an earlier one.
                AdminEvent.NavigateUp -> replaceFragment(UserSearchFragment.newInstance(), "UserSearchFragment")
            }
        }
    }

    private fun replaceFragment(newInstance: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(binding.fragmentContainer.id, newInstance, tag)
            // Each replace adds one unnamed back-stack entry, and this is the count the back
            // callback checks.
            addToBackStack(null)
            commit()
        }
    }

    private fun showChangeUsersRoleDialog(changeUsersRoleResponse: ChangeUsersRoleResponse, role: Role) {
        // The change counts as a success when no statuses came back or every status is 200. For
        // example, statuses 200 and 403 open the error dialog instead.
        if (changeUsersRoleResponse.changeUserRoleStatuses.isEmpty() || changeUsersRoleResponse.changeUserRoleStatuses.all { it.status == 200 }) {
            SnackbarUtils.showMessage(
                this,
                getString(StringResourceIds.admin_access_user_role_has_been_changed, role.name)
            )
        } else {
            ChangeRoleErrorDialog.show(changeUsersRoleResponse, supportFragmentManager)
        }
    }

}
