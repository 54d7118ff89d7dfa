/*
 * Shows a paged list of groups for the users passed in the arguments, lets the admin tick groups,
 * and saves the choice through the Done menu item. Clicks, the Done action and swipe-refresh go to
 * AddToGroupViewModel. That view model answers through layoutState, groupsToChange and a stream of
 * GroupEvent values, which drive the progress dialog, the paging adapter, snackbars and closing
 * the screen. Result messages go to the activity-scoped AdminAccessViewModel before
 * closeAddToGroup is called. The arguments must be set before the view model is first used,
 * because its factory reads the users list.
 */
package com.welsafen.adminaccess.ui.group

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.AdminAccessViewIds
import com.welsafen.adminaccess.AppColors
import com.welsafen.adminaccess.DrawableRes
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.ui.group.adapter.AddToGroupAdapter
import com.welsafen.adminaccess.ui.group.adapter.state.LoadStateFooterAdapter
import adminaccess.binding.FragmentAddToGroupBinding
import adminaccess.model.Group2
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.changeMenuButtonState
import com.welsafen.adminaccess.withCustomLoadStateFooter
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.flow.collectLatest
import items.GroupItem
import ids.UserId
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddToGroupFragment : Fragment(R.layout.fragment_add_to_group) {

    companion object Factory {
        const val EXTRA_USERS = "AddToGroupFragment.EXTRA_USERS"

        /**
         * The list must hold at least one user, because the single-user texts read users.first()
         * and that throws on an empty list.
         */
        fun newInstance(users: List<UserId>): AddToGroupFragment {
            return AddToGroupFragment().apply {
                arguments = bundleOf(
                    EXTRA_USERS to users
                )
            }
        }

        const val TAG = "AddToGroupFragment"

    }

    /**
     * Read from the fragment arguments under EXTRA_USERS, the key that newInstance writes.
     */
    private val users by extra<List<UserId>>(EXTRA_USERS)

    private val binding by viewBinding(FragmentAddToGroupBinding::bind)

    /**
     * Koin passes the raw ids from UserId::id to the view model definition, so the first access to
     * viewModel also reads the arguments.
     */
    private val viewModel by viewModel<AddToGroupViewModel> {
        parametersOf(users.map(UserId::id))
    }

    /**
     * Scoped to the host activity, so finished-action messages go to a model that outlives this
     * fragment instead of this fragment's root view.
     */
    private val adminAccessViewModel by sharedViewModel<AdminAccessViewModel>()

    /**
     * Row clicks go only to the view model; the checked mark comes back later as a GroupChecked
     * event that calls checkGroup.
     */
    private val addToGroupAdapter by lazy { AddToGroupAdapter(object : GroupClickListener {
        override fun onGroupClicked(group: GroupItem) {
            viewModel.groupClicked(group)
        }
    }) }
    private val addToGroupLoadStateAdapter by lazy {
        LoadStateFooterAdapter(retry = { addToGroupAdapter.retry() })
    }
    /**
     * Lazy because requireContext needs an attached fragment; it is first resolved in
     * onViewCreated.
     */
    private val toolbarColor by lazy {
        ContextCompat.getColor(requireContext(), AppColors.m3_surface)
    }

    /**
     * Builds a new ConcatAdapter on each call; only reset uses it, so the load-state footer is
     * attached only after a reset.
     */
    private fun bindAdapters(): ConcatAdapter {
        return addToGroupAdapter.withCustomLoadStateFooter(
            footer = addToGroupLoadStateAdapter
        )
    }

    /**
     * For example, a non-null group with addToGroup true gives the added-to-group text filled with
     * group.name, while a null group gives the plural groups text with no arguments.
     */
    private fun getGroupMessageForMultipleUsers(group: Group2?, addToGroup: Boolean): String {
        return group?.let {
            getString(if (addToGroup) StringResourceIds.admin_access_users_added_to_group
            else StringResourceIds.admin_access_users_removed_from_group, group.name)
        } ?: getString(if (addToGroup) StringResourceIds.admin_access_users_added_to_groups
        else StringResourceIds.admin_access_users_removed_from_groups)

    }

    /**
     * Fills the text with the first user's email, plus group.name when a group is given.
     */
    private fun getGroupMessageForOneUser(group: Group2?, addToGroup: Boolean): String {
        return group?.let {
            getString(if (addToGroup) StringResourceIds.admin_access_user_added_to_group else
                StringResourceIds.admin_access_user_removed_from_group,
                users.first().email, group.name)
        } ?: getString(if (addToGroup) StringResourceIds.admin_access_user_added_to_groups else
            StringResourceIds.admin_access_user_removed_from_groups, users.first().email)
    }

    /**
     * Swaps in the groups-plus-footer adapter before refreshing, so the new load states have a
     * footer to show in.
     */
    private fun reset() {
        binding.recycler.adapter = bindAdapters()
        addToGroupAdapter.refresh()
    }

    /**
     * The message is built before closeAddToGroup is called, with the text chosen by user count:
     * more than one user uses the multi-user wording.
     */
    private fun showAddToGroupSnackbar(group: Group2?) {
        val addedToGroupMessage =
            if (users.size > 1) getGroupMessageForMultipleUsers(group, true)
            else getGroupMessageForOneUser(group, true)

        adminAccessViewModel.showSnackbarMessage(addedToGroupMessage)
        viewModel.closeAddToGroup()
    }

    private fun showDeleteFromGroupSnackbar(group: Group2?) {
        val deletedFromGroupMessage =
            if (users.size > 1) getGroupMessageForMultipleUsers(group, false)
            else getGroupMessageForOneUser(group, false)

        adminAccessViewModel.showSnackbarMessage(deletedFromGroupMessage)
        viewModel.closeAddToGroup()
    }

    /**
     * Unlike the add and delete results, these messages are shown on this fragment's own root
     * view.
     */
    private fun showSnackbar(message: String) {
        SnackbarUtils.showMessage(binding.root, message)
    }

    /**
     * Runs inside with(binding), so toolbar, recycler and the layouts are views of the binding;
     * the expression body returns Unit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the status bar the same surface colour as the toolbar background set below.
        requireActivity().window.statusBarColor = toolbarColor

        toolbar.menu.addMenuItem(
            AdminAccessViewIds.done,
            requireContext(),
            getString(StringResourceIds.done),
            DrawableRes.ic_done
        ) {
            // Saves first, then logs the analytics event.
            viewModel.proceedWithGroups()
            UserManagementEvents.onAddToGroupSaveClicked()
        }
        toolbar.apply {
            setBackgroundColor(toolbarColor)
            setNavigationOnClickListener {
                // Uses the same back path as the Dismiss event.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // For example, three users give the users-info text with 3, and one user gives fullName
        // (or username if fullName is blank) with the email.
        textUserInfo.text = if (users.size > 1) getString(
            StringResourceIds.admin_access_add_to_group_users_info,
            users.size
        ) else {
            with(users.first()) {
                getString(
                    StringResourceIds.admin_access_add_to_group_one_user_info,
                    fullName.ifBlank { username }, email
                )
            }
        }

        recycler.run {
            // Set without the footer; bindAdapters adds the footer only on reset.
            adapter = addToGroupAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }
        // Collection pauses below STARTED, and collectLatest drops a pending submitData when newer
        // paging data arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .groupsWithLoadStates(addToGroupAdapter)
                .collectLatest { data ->
                    addToGroupAdapter.submitData(data)
                }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each flag toggles its view independently; nothing here keeps them mutually
            // exclusive.
            viewModel.layoutState.collect { state ->
                swipeRefresh.isRefreshing = state.swipeRefresh
                layoutEmpty.isVisible = state.empty
                layoutNoInternet.isVisible = state.noInternet
                containerGroups.isVisible = state.groups
            }
        }
        // Collected from CREATED on, so events are handled in a wider lifecycle window than the
        // two flows above.
        viewModel.addToGroupEvents.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            // The progress dialog stays on screen only while a Refresh event is the latest one
            val showLoader = event is GroupEvent.Refresh
            // Checking for an existing dialog prevents a second one, and any non-Refresh event
            // dismisses the one shown.
            val dialog = ProgressDialogHelper.getExisting(requireActivity().supportFragmentManager)
            if (showLoader && dialog == null) {
                ProgressDialogHelper.show(requireActivity())
            } else if (!showLoader && dialog != null) {
                dialog.dismiss()
            }
            when (event) {
                GroupEvent.LoadNextPage -> addToGroupAdapter.refresh()
                GroupEvent.LoadPreviousPage -> reset()
                GroupEvent.Cancel -> addToGroupAdapter.retry()
                GroupEvent.Done -> recycler.scrollToPosition(0)
                is GroupEvent.GroupChecked -> addToGroupAdapter.checkGroup(event.group)
                is GroupEvent.UpdateFooter -> { addToGroupLoadStateAdapter.loadState = event.state }
                GroupEvent.Dismiss -> requireActivity().onBackPressedDispatcher.onBackPressed()
                is GroupEvent.ShowSnackbar -> showSnackbar(event.message)
                is GroupEvent.AddedToGroup -> showAddToGroupSnackbar(event.group)
                is GroupEvent.DeleteFromGroup -> showDeleteFromGroupSnackbar(event.group)
                // Only informs the user; retrying is left to the no-internet button or the footer.
                GroupEvent.Retry -> showSnackbar(getString(StringResourceIds.no_network_connection))
                // Refresh needs no work here beyond keeping the progress dialog shown above.
                GroupEvent.Refresh -> {}
            }
        }
        // Done stays enabled only while at least one group change is pending.
        viewModel.groupsToChange.observe(viewLifecycleOwner) { list ->
            toolbar.menu.findItem(AdminAccessViewIds.done).changeMenuButtonState(
                requireContext(),
                isEnabled = list.isNotEmpty()
            )
        }
        // The spinner is cleared only through layoutState.swipeRefresh, not here.
        swipeRefresh.setOnRefreshListener { addToGroupAdapter.refresh() }
        // Retries the failed paging load without resetting the list.
        layoutNoInternet.setButtonAction {
            addToGroupAdapter.retry()
        }
    }
}
