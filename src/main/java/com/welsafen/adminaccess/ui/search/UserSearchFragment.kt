/*
 * Shows a searchable, paged list of users for administration, with status and type filter buttons
 * and per-user action dialogs. Typed text reaches UserSearchViewModel after a delay, and that view
 * model also holds the current filter. Its filter, layout-state and paging flows are collected in
 * onViewCreated to drive the filter bar, which layouts are visible, and the UsersAdapter. User
 * clicks go to the shared AdminAccessViewModel, whose effect and dialog-action flows come back
 * here as dialogs, snackbars, adapter refreshes and further view model calls. Filter dialogs
 * answer through child fragment results registered in onCreate, and choice screens answer through
 * an activity-level result registered in onViewCreated.
 */
package com.welsafen.adminaccess.ui.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.afterTextChangedDelayed
import com.welsafen.adminaccess.applySlideDownToUpTransition
import com.welsafen.adminaccess.withCustomLoadStateFooter
import adminaccess.binding.FragmentUserSearchBinding
import adminfilters.UserStatus as StatusType
import adminfilters.UserType as UserPositionType
import com.welsafen.adminaccess.filter.UserStatusFilterDialog
import com.welsafen.adminaccess.filter.UserTypeFilterDialog
import adminaccess.model.User
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.UserAction
import com.welsafen.adminaccess.ui.users.UserClickListener
import com.welsafen.adminaccess.ui.users.UsersEffect
import com.welsafen.adminaccess.ui.users.UsersViewEvent
import com.welsafen.adminaccess.ui.users.adapter.UsersAdapter
import com.welsafen.adminaccess.ui.users.adapter.state.LoadStateAdapter
import com.welsafen.adminaccess.ui.users.dialog.prepareActionsForSingleUser
import com.welsafen.adminaccess.ui.users.dialog.showDeactivateUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showDeleteUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showResetPasswordDialog
import com.welsafen.adminaccess.ui.users.dialog.showUserActionsDialog
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import androidx.core.content.ContextCompat as ColorResources
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import types.UserType

/**
 * The Fragment constructor inflates the given layout, and the binding delegate binds to that
 * inflated view.
 */
class UserSearchFragment : Fragment(R.layout.fragment_user_search) {

    private val binding by viewBinding(FragmentUserSearchBinding::bind)
    private val viewModel: UserSearchViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of the
     * same activity share its state and event flows.
     */
    internal val adminAccessViewModel: AdminAccessViewModel by sharedViewModel()

    /**
     * The footer's retry button calls retry on the users adapter. Both adapters are lazy fields,
     * so the same instances are reused each time bindAdapters runs.
     */
    private val usersLoadStateAdapter by lazy {
        LoadStateAdapter { usersAdapter.retry() }
    }

    /**
     * All three callbacks hide the keyboard first. Long click and the more-menu button make the
     * same view model call, so both are handled the same way downstream.
     */
    internal val usersAdapter by lazy {
        UsersAdapter(object : UserClickListener {
            override fun onUserClicked(user: User) {
                hideKeyboard()
                adminAccessViewModel.userItemClicked(user)
            }

            override fun onUserLongClicked(user: User) {
                hideKeyboard()
                adminAccessViewModel.userItemMoreMenuClicked(user)
            }

            override fun onMoreMenuClicked(user: User) {
                hideKeyboard()
                adminAccessViewModel.userItemMoreMenuClicked(user)
            }
        })
    }

    /**
     * Lazy because requireContext throws before the fragment is attached. The colour is read once
     * and reused for the status bar and the toolbar.
     */
    private val toolbarColor by lazy {
        ColorResources.getColor(requireContext(), R.color.m3_surfaceContainerHigh)
    }

    /**
     * One listener serves both filter request keys, and onFilterDialogResult tells them apart by
     * key.
     */
    private val dialogResultListener =
        FragmentResultListener { requestKey: String, bundle: Bundle ->
            onFilterDialogResult(requestKey, bundle)
        }

    /**
     * Wraps the users adapter with the load-state footer. reset calls this again, so the recycler
     * gets a new wrapper around the same two adapters.
     */
    private fun bindAdapters() =
        usersAdapter.withCustomLoadStateFooter(footer = usersLoadStateAdapter)

    private fun refreshUsers() {
        usersAdapter.refresh()
    }

    private fun clearSearchQuery() {
        binding.textSearch.text.clear()
    }

    // Applies the filter picked in a filter dialog and reports it to analytics
    private fun onFilterDialogResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "UserTypeFilterDialog.REQUEST_KEY" -> {
                // This is a non-null cast, so a missing value or one of another type throws
                // instead of being ignored.
                val resultType = bundle.getSerializable("FilterDialog.EXTRA_RESULT") as UserPositionType
                // copy keeps the other field. For example, changing the type leaves the chosen
                // status in place.
                viewModel.setFilter(viewModel.searchFilter.value.copy(userType = resultType))
                UserManagementEvents.onSearchFilterApplied(getString(resultType.resId))
            }
            "UserStatusFilterDialog.REQUEST_KEY" -> {
                val resultType = bundle.getSerializable("FilterDialog.EXTRA_RESULT") as StatusType
                viewModel.setFilter(viewModel.searchFilter.value.copy(userStatus = resultType))
                UserManagementEvents.onSearchFilterApplied(getString(resultType.resId))
            }
        }
    }

    internal fun hideKeyboard() = KeyboardUtils.hideKeyboard(binding.textSearch)

    private fun onChooseFragmentResult(requestKey: String, result: Bundle) {
        // The id may be absent, and it is passed on as null in that case.
        val id = result.getSerializable("ChooseFragment.RESULT_USER_ID") as Long?
        val type = result.getSerializable("ChooseFragment.RESULT_FRAGMENT_TYPE") as ChooseFragment.FragmentType
        // Without a ChooseItem in the bundle, the result is dropped without any change.
        val item = result.getParcelable<Parcelable>("ChooseFragment.RESULT_ITEM") as? ChooseItem ?: return
        when (type) {
            ChooseFragment.FragmentType.ACCOUNT_TYPE -> {
                adminAccessViewModel.changeUserType(id, item)
            }
            ChooseFragment.FragmentType.USER_ROLE -> {
                adminAccessViewModel.changeUserRole(id, item.id)
            }
            else -> {}
        }
    }

    /**
     * The unused View parameter lets this function serve as a View click listener reference.
     */
    fun onBackClicked(view: View) {
        hideKeyboard()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Passes the filter's current type value to the dialog. The dialog's answer arrives through
     * dialogResultListener.
     */
    fun openUserTypeFilter(view: View) =
        UserTypeFilterDialog.show(childFragmentManager, viewModel.searchFilter.value.userType)

    fun openUserStatusFilter(view: View) =
        UserStatusFilterDialog.show(childFragmentManager, viewModel.searchFilter.value.userStatus)

    /**
     * Reattaches a freshly wrapped adapter to the recycler and then reloads the data from the
     * start.
     */
    private fun reset() {
        binding.recycler.adapter = bindAdapters()
        usersAdapter.refresh()
    }

    private fun showSnackbar(@StringRes stringRes: Int) {
        SnackbarUtils.showMessage(binding.root, stringRes)
    }

    private fun showSnackbar(message: String) {
        SnackbarUtils.showMessage(binding.root, message)
    }

    /**
     * The listeners are registered on the child fragment manager, because both filter dialogs are
     * shown there. They use this fragment as lifecycle owner, so results are delivered only while
     * it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listOf(
            "UserStatusFilterDialog.REQUEST_KEY",
            "UserTypeFilterDialog.REQUEST_KEY"
        ).forEach { key ->
            childFragmentManager.setFragmentResultListener(
                key,
                this, dialogResultListener
            )
        }
        applySlideDownToUpTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Changes the window's status bar colour. Nothing in this fragment restores it.
        requireActivity().window.statusBarColor = toolbarColor

        binding.toolbar.apply {
            // The clear item only empties the field. The delayed text watcher then forwards the
            // empty query to the view model.
            menu.addMenuItem(
                id = R.id.clear_search,
                context = requireContext(),
                name = getString(R.string.search_filters_clear),
                icon = R.drawable.ic_close
            ) {
                clearSearchQuery()
            }
            setBackgroundColor(toolbarColor)
            setNavigationOnClickListener(::onBackClicked)
        }
        binding.layoutFiltersBar.apply {
            buttonStatusFilter.setOnClickListener(::openUserStatusFilter)
            buttonTypeFilter.setOnClickListener(::openUserTypeFilter)
        }
        binding.layoutNoInternet.setButtonAction {
            usersAdapter.retry()
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bindAdapters()
        }

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.layoutState.collect { layoutState ->
                binding.swipeRefresh.isRefreshing = layoutState.swipeRefresh
                binding.layoutEmpty.isVisible = layoutState.empty
                binding.layoutNoInternet.isVisible = layoutState.noInternet
                binding.containerUsers.isVisible = layoutState.users
                // The heading above the results appears only while the list is visible and the
                // query is not blank.
                binding.textTopSearch.isVisible =
                    layoutState.users && !binding.textSearch.text.isBlank()
            }
        }

        // Each emitted filter updates the label of both filter buttons, including the first value
        // at start.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.searchFilter.collect { filters ->
                binding.layoutFiltersBar.apply {
                    buttonStatusFilter.setFrom(filters.userStatus)
                    buttonTypeFilter.setFrom(filters.userType)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The adapter is passed so the view model can observe its load states. collectLatest
            // cancels the previous submitData when new PagingData arrives.
            val usersFlow = viewModel.usersWithLoadStates(usersAdapter)
            usersFlow.collectLatest { usersAdapter.submitData(it) }
        }

        viewModel.searchFragmentEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                UsersViewEvent.DismissView -> reset()
                is UsersViewEvent.UpdateFooterState -> { usersLoadStateAdapter.loadState = event.state }
                is UsersViewEvent.ShowSnackbarRes -> showSnackbar(event.stringRes)
            }
        }
        adminAccessViewModel.usersFragmentEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            // The progress dialog stays up only while the current event asks for it
            val progressDialog = ProgressDialogHelper.getExisting(requireActivity().supportFragmentManager)
            val shouldShow = event is UsersEffect.OpenSearch
            // Checking for an existing dialog keeps repeated events from stacking dialogs or
            // dismissing one that is not there.
            if (shouldShow && progressDialog == null) ProgressDialogHelper.show(requireActivity())
            else if (!shouldShow && progressDialog != null) progressDialog.dismiss()

            when (event) {
                UsersEffect.ClearFilters -> usersAdapter.refresh()
                UsersEffect.ExportUsers -> reset()
                UsersEffect.DismissDialog -> usersAdapter.retry()
                UsersEffect.NavigateBack -> binding.recycler.scrollToPosition(0)
                is UsersEffect.ShowSnackbarResource -> showSnackbar(event.stringRes)
                is UsersEffect.UpdateFooter -> { usersLoadStateAdapter.loadState = event.state }

                is UsersEffect.ShowUserItemMoreMenu -> showUserActionsDialog(
                    fragment = this,
                    user = event.user,
                    actions = prepareActionsForSingleUser(
                        currentUser = adminAccessViewModel.currentUser.value,
                        user = event.user
                    )
                )
                UsersEffect.ScrollToTop -> showSnackbar(R.string.no_network_connection)
                else -> {}
            }
        }

        // Each dialog action becomes either a direct view model call or a confirmation dialog, and
        // the dialog receives the view model call as its callback.
        adminAccessViewModel.userDialogActions.collectWithLifecycle(viewLifecycleOwner) { action ->
            when (action) {
                is UserAction.ActivateUser -> adminAccessViewModel.activateUsers(listOf(action.user))
                is UserAction.AddUserToGroup -> adminAccessViewModel.openAddToGroupFragment(action.user)
                UserAction.AddUsersToGroup -> adminAccessViewModel.openAddToGroupFragment()
                is UserAction.ChangeUserRole -> adminAccessViewModel.openChooseFragment(
                    fragmentType = ChooseFragment.FragmentType.USER_ROLE,
                    selectedId = action.user.role?.id,
                    user = action.user,
                )

                // No selected id and no user are passed here, unlike the single-user variant
                // above.
                UserAction.ChangeUserRoles -> adminAccessViewModel.openChooseFragment(
                    fragmentType = ChooseFragment.FragmentType.USER_ROLE,
                    selectedId = null,
                )

                // Only the target type is passed, and no user.
                UserAction.ChangeToPowerUser -> adminAccessViewModel.changeUserType(UserType.POWER)
                UserAction.ChangeToStandardUser -> adminAccessViewModel.changeUserType(UserType.STANDARD)
                is UserAction.ChangeUsername -> adminAccessViewModel.openChangeUsernameFragment(
                    userId = action.user.id,
                    username = action.user.userName,
                )

                is UserAction.ChangeUserType -> adminAccessViewModel.openChooseFragment(
                    fragmentType = ChooseFragment.FragmentType.ACCOUNT_TYPE,
                    selectedId = fromTypeName(action.user.typeName).id.toString(),
                    user = action.user,
                )

                is UserAction.ResendUserInvitation -> adminAccessViewModel.resendInvitation(listOf(action.user))
                is UserAction.ResetPassword -> showResetPasswordDialog(this, action.user) { user ->
                    adminAccessViewModel.resetPassword(user)
                }

                is UserAction.UnlockUser -> adminAccessViewModel.unlockUsers(listOf(action.user))
                is UserAction.DeactivateUser -> showDeactivateUsersDialog(
                    fragment = this,
                    users = listOf(),
                    selectedUser = action.user,
                ) { users -> adminAccessViewModel.deactivateUsers(users) }

                is UserAction.DeleteUser -> showDeleteUsersDialog(
                    fragment = this,
                    users = listOf(),
                    selectedUser = action.user
                ) { toDelete -> adminAccessViewModel.deleteUsers(toDelete) }

                else -> {}
            }
        }

        binding.layoutNoInternet.setButtonAction {
            usersAdapter.retry()
        }
        // Opens the keyboard on the search field as soon as the view is ready.
        KeyboardUtils.showKeyboard(binding.textSearch)

        // setSearchQuery receives the text only after the delay, so typing does not call it for
        // every keystroke.
        binding.textSearch.afterTextChangedDelayed(
            scope = lifecycleScope,
            afterTextChanged = viewModel::setSearchQuery
        )

        // Paging refresh reloads from the first page. The spinner is turned off by
        // layoutState.swipeRefresh, not here.
        binding.swipeRefresh.setOnRefreshListener(::refreshUsers)

        // The choice screen's result is listened for on the activity's fragment manager.
        // Registering again for the same key replaces the earlier listener, so a recreated view
        // does not add a duplicate.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ChooseFragment.RESULT",
            this,
            ::onChooseFragmentResult
        )
    }

    companion object Factory {

        /**
         * Tag string that callers can use when adding or finding this fragment.
         */
        const val TAG = "UserSearchFragment"

        /**
         * Takes no arguments and sets none, so the search starts with the view model's initial
         * query and filter.
         */
        fun newInstance() = UserSearchFragment()
    }
}
