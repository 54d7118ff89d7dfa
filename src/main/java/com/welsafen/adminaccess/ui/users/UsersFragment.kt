/*
 * Runs the admin's users list. It fills the seat counters, filter buttons and paged recycler from
 * the shared AdminAccessViewModel, and turns taps, filter results and dialog choices back into
 * view model calls. Three kinds of source meet here: observed values for selection mode, selected
 * users and seats; flows collected while started for layout state, filters and paging data; and
 * event streams for menu events, effects and user actions. Filter dialogs live in the child
 * fragment manager and answer to listeners set in onCreate, while ChooseFragment answers through
 * the activity's fragment manager.
 */
package com.welsafen.adminaccess.ui.users

import adminaccess.binding.FragmentUsersBinding
import adminaccess.model.User
import adminfilters.SortOrder
import adminfilters.UserStatus as StatusType
import adminfilters.UserType as UserPositionType
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.filter.SortByFilterDialog
import com.welsafen.adminaccess.filter.UserStatusFilterDialog
import com.welsafen.adminaccess.filter.UserTypeFilterDialog
import com.welsafen.adminaccess.maxUsersQuantity
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.adapter.UsersAdapter
import com.welsafen.adminaccess.ui.users.adapter.state.LoadStateAdapter
import com.welsafen.adminaccess.ui.users.dialog.prepareActionsForMultipleUsers
import com.welsafen.adminaccess.ui.users.dialog.prepareActionsForSingleUser
import com.welsafen.adminaccess.ui.users.dialog.prepareSelectActions
import com.welsafen.adminaccess.ui.users.dialog.showDeactivateUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showDeleteUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showResetPasswordDialog
import com.welsafen.adminaccess.ui.users.dialog.showUserActionsDialog
import com.welsafen.adminaccess.withCustomLoadStateFooter
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import types.UserType

/**
 * The admin's users list, the first screen of AdminAccessActivity: seats in use, filters, the
 * paged users and a selection mode for actions on several users. Written from its callers (the
 * click and result listeners, FragmentUsersBinding, AdminAccessViewModel and the actions sheet).
 */
class UsersFragment : Fragment(R.layout.fragment_users) {

    private val binding by viewBinding(FragmentUsersBinding::bind)
    /**
     * Shared with the activity, so the other screens of the admin flow see the same filter,
     * selection and user state.
     */
    internal val adminAccessViewModel: AdminAccessViewModel by sharedViewModel()

    /**
     * Lazy so that the retry lambda can refer to usersAdapter, which is also built on first use.
     */
    private val usersLoadStateAdapter by lazy {
        LoadStateAdapter { usersAdapter.retry() }
    }

    /**
     * Each row callback only forwards the user to the view model, which decides what happens next.
     */
    internal val usersAdapter by lazy {
        UsersAdapter(object : UserClickListener {
            override fun onUserClicked(user: User) {
                adminAccessViewModel.userItemClicked(user)
            }

            // A long click starts selection mode with this user selected.
            override fun onUserLongClicked(user: User) {
                adminAccessViewModel.selectClicked(user)
            }

            override fun onMoreMenuClicked(user: User) {
                adminAccessViewModel.userItemMoreMenuClicked(user)
            }
        })
    }

    /**
     * Read afresh from the view model on each access rather than cached.
     */
    private val selectedUsers: List<User> get() = adminAccessViewModel.selectedUsers.value

    /**
     * Wraps the adapter with the footer again and refreshes it, so paging restarts from the first
     * page.
     */
    private fun reset() {
        binding.recycler.adapter = usersAdapter.withCustomLoadStateFooter(footer = usersLoadStateAdapter)
        usersAdapter.refresh()
    }

    private fun showSnackbar(@StringRes stringRes: Int) {
        SnackbarUtils.showMessage(binding.root, stringRes)
    }

    // Applies the status or type picked in a filter dialog and reports it to analytics
    private fun onFilterDialogResult(requestKey: String, bundle: Bundle) {
        // The other filter fields are copied unchanged; only the one the dialog answered for is
        // replaced.
        val filter = adminAccessViewModel.adminAccessFilter.value
        when (requestKey) {
            UserTypeFilterDialog.REQUEST_KEY -> {
                // The cast throws if the result is missing or of another type.
                val resultType = bundle.getSerializable("FilterDialog.EXTRA_RESULT") as UserPositionType
                adminAccessViewModel.setFilter(filter.copy(userType = resultType))
                UserManagementEvents.onUsersFilterApplied(getString(resultType.resId))
            }
            UserStatusFilterDialog.REQUEST_KEY -> {
                val resultType = bundle.getSerializable("FilterDialog.EXTRA_RESULT") as StatusType
                adminAccessViewModel.setFilter(filter.copy(userStatus = resultType))
                UserManagementEvents.onUsersFilterApplied(getString(resultType.resId))
            }
        }
    }

    /**
     * Same pattern for sort order: a picked order replaces sortBy while userType and userStatus
     * stay as they were.
     */
    private fun onSortFilterResult(requestKey: String, bundle: Bundle) {
        val resultType = bundle.getSerializable("FilterDialog.EXTRA_RESULT") as SortOrder
        adminAccessViewModel.setFilter(adminAccessViewModel.adminAccessFilter.value.copy(sortBy = resultType))
        UserManagementEvents.onUsersFilterApplied(getString(resultType.resId))
    }

    private fun onChooseFragmentResult(requestKey: String, result: Bundle) {
        // No user id means the change is for the selected users.
        val id = result.getSerializable("ChooseFragment.RESULT_USER_ID") as Long?
        val type = result.getSerializable("ChooseFragment.RESULT_FRAGMENT_TYPE") as ChooseFragment.FragmentType
        // A missing item, or one that is not a ChooseItem, ends here without any change.
        val item = result.getParcelable<Parcelable>("ChooseFragment.RESULT_ITEM") as? ChooseItem ?: return
        // A null id from the result is passed on as it is; fragment types other than these two are
        // ignored.
        when (type) {
            ChooseFragment.FragmentType.ACCOUNT_TYPE -> adminAccessViewModel.changeUserType(id, item)
            ChooseFragment.FragmentType.USER_ROLE -> adminAccessViewModel.changeUserRole(id, item.id)
            else -> {}
        }
    }

    /**
     * Switches the toolbar between the users list (back, search, more) and selection mode (close,
     * the count of selected users, actions on them).
     */
    class SelectionModeObserver(private val fragment: UsersFragment) : (Boolean) -> Unit {

        /**
         * The menu is cleared first, so each flip rebuilds it from nothing instead of adding items
         * twice.
         */
        override fun invoke(selectionMode: Boolean): Unit = with(fragment) {
            binding.toolbar.menu.clear()
            if (selectionMode) {
                // Sets the title to the selected count at once, before any change to selectedUsers
                // arrives.
                updateSelectedCount()
                binding.toolbar.setNavigationOnClickListener(UsersClickListener(this, 4))
                binding.toolbar.menu.addMenuItem(
                    context = requireContext(),
                    name = getString(R.string.admin_access_selected),
                    icon = R.drawable.ic_more_menu
                ) {
                    // Group and role changes require the current user to be an admin; managing
                    // groups also needs a role with canManageGroups, and having no role counts as
                    // false.
                    val currentUser = adminAccessViewModel.currentUser.value
                    val isAdmin = currentUser.typeName.fromTypeName() == UserType.ADMIN
                    showUserActionsDialog(
                        fragment = this,
                        selectedUsersCount = selectedUsers.size,
                        actions = prepareActionsForMultipleUsers(
                            canChangeGroups = isAdmin,
                            canManageGroups = currentUser.role?.canManageGroups == true,
                            selectedUsers = selectedUsers,
                            canChangeRoles = isAdmin,
                        )
                    )
                }
            } else {
                // Leaving selection mode restores the plain title in place of the selected count.
                binding.toolbar.title = getString(R.string.admin_access_users)
                binding.toolbar.setNavigationOnClickListener(UsersClickListener(this, 5))
                binding.toolbar.menu.addMenuItem(
                    context = requireContext(),
                    name = getString(R.string.menu_search),
                    icon = androidx.appcompat.R.drawable.abc_ic_search_api_material
                ) { adminAccessViewModel.onSearchClick() }
                binding.toolbar.menu.addMenuItem(
                    context = requireContext(),
                    name = getString(R.string.menu_select),
                    icon = R.drawable.ic_more_menu
                ) { adminAccessViewModel.moreMenuClicked() }
            }
            Unit
        }

        companion object {
            @JvmStatic
            fun onClearSelectionClick(fragment: UsersFragment, view: View) {
                // The view argument is not read; the signature fits a click callback that passes
                // the fragment and the clicked view.
                fragment.adminAccessViewModel.clearSelection()
            }

            @JvmStatic
            fun onFinishAdminAccessClick(fragment: UsersFragment, view: View) {
                fragment.adminAccessViewModel.finishAdminAccess()
            }
        }
    }

    private fun updateSelectedCount() {
        // Outside selection mode the title is left alone, so a change to selectedUsers cannot
        // overwrite the plain title.
        if (adminAccessViewModel.selectionMode.value) {
            binding.toolbar.title = getString(R.string.admin_access_users_selected, selectedUsers.size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results arrive while the fragment is at least started, also after its view was recreated.
        listOf(UserStatusFilterDialog.REQUEST_KEY, UserTypeFilterDialog.REQUEST_KEY).forEach { key ->
            childFragmentManager.setFragmentResultListener(key, this, UsersFragmentRefreshListener(this, 0))
        }
        // Registered with the fragment itself as lifecycle owner, on the same child manager that
        // onSortFilterClick shows the sort dialog in.
        childFragmentManager.setFragmentResultListener(SortByFilterDialog.REQUEST_KEY, this, UsersFragmentRefreshListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutActiveUsers.buttonAddNewUser.setOnClickListener(UsersClickListener(this, 0))
        binding.layoutFiltersBar.apply {
            buttonSortByFilter.setOnClickListener(UsersClickListener(this@UsersFragment, 1))
            buttonStatusFilter.setOnClickListener(UsersClickListener(this@UsersFragment, 2))
            buttonTypeFilter.setOnClickListener(UsersClickListener(this@UsersFragment, 3))
        }
        binding.swipeRefresh.setOnRefreshListener(UsersFragmentRefreshListener(this, 0))
        // The no-internet button retries the failed load instead of refreshing the whole list.
        binding.layoutNoInternet.setButtonAction { usersAdapter.retry() }
        // Rows and footer are attached together through withCustomLoadStateFooter; reset rebuilds
        // the same pairing.
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = usersAdapter.withCustomLoadStateFooter(footer = usersLoadStateAdapter)
        }

        // These observers use viewLifecycleOwner, so they stop with the view and are added again
        // for each new view.
        adminAccessViewModel.selectionMode.observe(viewLifecycleOwner, SelectionModeObserver(this))
        // The title's count follows every change to the selected users.
        adminAccessViewModel.selectedUsers.observe(viewLifecycleOwner) { updateSelectedCount() }
        adminAccessViewModel.workGroupUsers.observe(viewLifecycleOwner) { seats ->
            binding.layoutActiveUsers.apply {
                // Null seats mean the counts are still loading: the spinner shows and nothing else
                // is filled.
                progressbarActiveUsers.isVisible = seats == null
                seats ?: return@observe
                textUsersQuantity.text = getString(
                    R.string.admin_access_active_users_quantity,
                    seats.currentAllUsersQuantity, seats.maxUsersQuantity()
                )
                // Each counter reads current/max; for example, 3 of 5 power users shows "3/5".
                textPowerUsersQuantity.text = "${seats.currentPowerUsersQuantity}/${seats.maxPowerUsersQuantity}"
                textStandardUsersQuantity.text = "${seats.currentStandardUsersQuantity}/${seats.maxStandardUsersQuantity}"
            }
        }

        // Applied only while the view is at least started; each layout state sets the refresh
        // spinner and the three section visibilities together.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adminAccessViewModel.layoutState.collect { layoutState ->
                binding.swipeRefresh.isRefreshing = layoutState.swipeRefresh
                binding.layoutEmpty.isVisible = layoutState.empty
                binding.layoutNoInternet.isVisible = layoutState.noInternet
                binding.containerUsers.isVisible = layoutState.users
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adminAccessViewModel.adminAccessFilter.collect { filter ->
                binding.layoutFiltersBar.apply {
                    // The buttons mirror the current filter, so a value set from a dialog result
                    // shows here as soon as the flow emits it.
                    buttonSortByFilter.setFrom(filter.sortBy)
                    buttonStatusFilter.setFrom(filter.userStatus)
                    buttonTypeFilter.setFrom(filter.userType)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the previous submitData call when new paging data arrives, so
            // the adapter follows the newest stream.
            adminAccessViewModel.usersWithLoadStates(usersAdapter).collectLatest { usersAdapter.submitData(it) }
        }

        adminAccessViewModel.usersMenuEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                UserListEvent.OpenDetails -> adminAccessViewModel.openSearchFragment()
                UserListEvent.RefreshList -> showUserActionsDialog(fragment = this, actions = prepareSelectActions())
                UserListEvent.ToggleSelectAll -> adminAccessViewModel.openAddNewUser()
                is UserListEvent.SelectUser -> usersAdapter.selectUser(event.user)
                UserListEvent.LoadMore -> usersAdapter.deselectUsers()
                UserListEvent.DismissSelection -> usersAdapter.selectAllUsers()
                UserListEvent.ClearSelection -> usersAdapter.clearSelection()
            }
        }

        adminAccessViewModel.usersFragmentEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            // Only OpenSearch (a request going out) shows the progress dialog; any other event
            // dismisses it.
            val progressDialog = ProgressDialogHelper.getExisting(requireActivity().supportFragmentManager)
            val shouldShow = event is UsersEffect.OpenSearch
            // The existing dialog is looked up first, so a second show does not stack on an open
            // one, and dismiss runs only when one is open.
            if (shouldShow && progressDialog == null) ProgressDialogHelper.show(requireActivity())
            else if (!shouldShow && progressDialog != null) progressDialog.dismiss()

            when (event) {
                // A plain refresh keeps the current adapter; it reloads the pages without
                // rebuilding the footer pairing that reset does.
                UsersEffect.ClearFilters -> usersAdapter.refresh()
                UsersEffect.ExportUsers -> reset()
                UsersEffect.DismissDialog -> { binding.swipeRefresh.isRefreshing = false }
                UsersEffect.NavigateBack -> binding.recycler.scrollToPosition(0)
                UsersEffect.RetryLoad -> usersAdapter.selectUser()
                is UsersEffect.ShowSnackbarResource -> showSnackbar(event.stringRes)
                is UsersEffect.UpdateFooter -> { usersLoadStateAdapter.loadState = event.state }
                is UsersEffect.ShowUserItemMoreMenu -> showUserActionsDialog(
                    fragment = this,
                    user = event.user,
                    actions = prepareActionsForSingleUser(adminAccessViewModel.currentUser.value, event.user)
                )
                UsersEffect.ScrollToTop -> showSnackbar(R.string.no_network_connection)
                else -> {}
            }
        }

        // Bulk actions take selectedUsers; the single-user variants wrap their user in a one-item
        // list and reach the same view model calls.
        adminAccessViewModel.userDialogActions.collectWithLifecycle(viewLifecycleOwner) { action ->
            val viewModel = adminAccessViewModel
            when (action) {
                UserAction.Select -> {
                    UserManagementEvents.onSelectClicked()
                    viewModel.selectClicked()
                }
                UserAction.SelectAll -> {
                    UserManagementEvents.onSelectAllClicked()
                    // Select all takes its users from the adapter's current items, after logging
                    // the tap to analytics.
                    viewModel.selectAllClicked(usersAdapter.items().map { it.user })
                }
                // Actions that need another screen ask the view model to open it; the others call
                // it directly.
                UserAction.AddUsersToGroup -> viewModel.openAddToGroupFragment()
                UserAction.ChangeToPowerUser -> viewModel.changeUserType(UserType.POWER)
                UserAction.ChangeToStandardUser -> viewModel.changeUserType(UserType.STANDARD)
                UserAction.ChangeUserRoles -> viewModel.openChooseFragment(ChooseFragment.FragmentType.USER_ROLE, null)
                UserAction.ActivateUsers -> viewModel.activateUsers(selectedUsers)
                // Deactivate and delete open a dialog first, and only the dialog's callback calls
                // the view model, with the value the dialog passes.
                UserAction.DeactivateUsers -> showDeactivateUsersDialog(this, selectedUsers) { viewModel.deactivateUsers(it) }
                UserAction.UnlockUsers -> viewModel.unlockUsers(selectedUsers)
                UserAction.DeleteUsers -> showDeleteUsersDialog(this, selectedUsers) { viewModel.deleteUsers(it) }
                UserAction.ResendInvitation -> viewModel.resendInvitation(selectedUsers)
                is UserAction.ActivateUser -> viewModel.activateUsers(listOf(action.user))
                is UserAction.AddUserToGroup -> viewModel.openAddToGroupFragment(action.user)
                is UserAction.ChangeUserRole -> viewModel.openChooseFragment(
                    ChooseFragment.FragmentType.USER_ROLE, action.user.role?.id, action.user
                )
                is UserAction.ChangeUsername -> viewModel.openChangeUsernameFragment(action.user.id, action.user.userName)
                is UserAction.ChangeUserType -> viewModel.openChooseFragment(
                    ChooseFragment.FragmentType.ACCOUNT_TYPE, fromTypeName(action.user.typeName).id.toString(), action.user
                )
                is UserAction.ResendUserInvitation -> viewModel.resendInvitation(listOf(action.user))
                is UserAction.ResetPassword -> showResetPasswordDialog(this, action.user) { viewModel.resetPassword(it) }
                is UserAction.UnlockUser -> viewModel.unlockUsers(listOf(action.user))
                is UserAction.DeactivateUser -> showDeactivateUsersDialog(this, emptyList(), action.user) { viewModel.deactivateUsers(it) }
                is UserAction.DeleteUser -> showDeleteUsersDialog(this, emptyList(), action.user) { viewModel.deleteUsers(it) }
            }
        }

        // ChooseFragment posts its result to the activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ChooseFragment.RESULT",
            viewLifecycleOwner,
            ::onChooseFragmentResult
        )
    }

    companion object {

        const val TAG = "UsersFragment"

        fun newInstance() = UsersFragment()

        @JvmStatic
        fun onAddNewUserButtonClick(fragment: UsersFragment, view: View) {
            // Logs the tap with the active users card as its source before asking the view model
            // to add a user.
            UserManagementEvents.onAddNewUserClicked(UserManagementEvents.AddNewUserSource.ACTIVE_USER_CARD)
            fragment.adminAccessViewModel.onAddNewUserClick()
        }

        /**
         * Each filter dialog opens on the child manager with the current value, and its result
         * comes back to the listeners set in onCreate.
         */
        @JvmStatic
        fun onSortFilterClick(fragment: UsersFragment, view: View) =
            SortByFilterDialog.show(fragment.childFragmentManager, fragment.adminAccessViewModel.adminAccessFilter.value.sortBy)

        @JvmStatic
        fun onUserStatusFilterClick(fragment: UsersFragment, view: View) =
            UserStatusFilterDialog.show(fragment.childFragmentManager, fragment.adminAccessViewModel.adminAccessFilter.value.userStatus)

        @JvmStatic
        fun onUserTypeFilterClick(fragment: UsersFragment, view: View) =
            UserTypeFilterDialog.show(fragment.childFragmentManager, fragment.adminAccessViewModel.adminAccessFilter.value.userType)

        /**
         * These public wrappers let code outside the class reach the private result handlers.
         */
        @JvmStatic
        fun onFilterDialogResult(fragment: UsersFragment, requestKey: String, bundle: Bundle) =
            fragment.onFilterDialogResult(requestKey, bundle)

        @JvmStatic
        fun onSortFilterResult(fragment: UsersFragment, requestKey: String, bundle: Bundle) =
            fragment.onSortFilterResult(requestKey, bundle)

        @JvmStatic
        fun onRefreshRequested(fragment: UsersFragment) {
            // Refreshes paging without rebuilding the recycler's adapter.
            fragment.usersAdapter.refresh()
        }
    }
}
