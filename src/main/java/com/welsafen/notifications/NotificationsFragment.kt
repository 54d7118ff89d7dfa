/*
 * Shows the paged notification list for a view model shared with the parent fragment, and turns
 * that model's flows into UI. User input from the rows, the swipe-to-refresh gesture, the footer
 * retry and the toolbar menu all go back as events through setEvent. Three flows are collected:
 * the paging stream, which feeds the adapter; layout and toolbar state, which set view visibility
 * and the menu; and one-shot effects, which drive the adapter, navigation, dialogs and snackbars.
 * The paging adapter and its footer outlive each view, so each new view reattaches them and
 * onDestroyView detaches them.
 */
package com.welsafen.notifications

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.comments.CommentsIntentProvider
import app.loadstate.ui.RetryLoadStateAdapter
import com.welsafen.commons.ui.adapter.MarginItemDecoration
import com.welsafen.notifications.databinding.FragmentNotificationsBinding
import com.welsafen.notifications.menu.NotificationsMenuDialogFragment
import com.welsafen.notifications.menu.show
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.notifications.paging.adapter.NotificationsAdapter
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationsFragment : Fragment(R.layout.fragment_notifications) {

    /**
     * Get the instance of [NotificationsViewModel] kept in the parent fragment's view model store
     */
    val viewModel: NotificationsViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()).storeOwner })

    /**
     * Created from the inflated layout; only valid between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    private val notificationLauncher: CommentsIntentProvider by inject()

    /**
     * Lazy and tied to the fragment instance, so one adapter, with its loaded pages, is reused
     * whenever the view is recreated.
     */
    private val adapter by lazy {
        NotificationsAdapter(object : NotificationEventListener {
            // Row actions are sent to the view model unchanged, wrapped in the lambda that
            // setEvent expects.
            override fun onEvent(event: NotificationState.NotificationActionState) { viewModel.setEvent { event } }
        })
    }

    private val loadStateAdapter by lazy {
        // Clicking retry in the footer sends EmptyState rather than calling adapter.retry
        // directly, so the view model decides what happens next.
        RetryLoadStateAdapter {
            viewModel.setEvent { NotificationState.EmptyState }
        }
    }
    
    /**
     * Added and removed from the activity by both the toolbarMenuState collector and the
     * SetVisibility effect.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.notifications_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returns true only for the more item, so other items are left to other menu
            // providers; only that item sends CollapsedState.
            return (menuItem.itemId == R.id.menu_notifications_more).also {
                if (it) viewModel.setEvent { NotificationState.CollapsedState }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the current context so the adapter can update its rows for the new configuration.
        adapter.refreshNotificationsUi(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerNotifications.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bindAdapter()
            // A fresh RecyclerView comes with each view, so adding the decoration here does not
            // stack duplicates.
            addItemDecoration(MarginItemDecoration(R.dimen.app_margin_half, R.dimen.app_margin))
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.setEvent { NotificationState.LoadingState }
        }

        // Uses plain launch, not launchWhenStarted, so paging keeps collecting while the view
        // exists. collectLatest is needed because submitData suspends; a newer PagingData cancels
        // the previous submission instead of waiting behind it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notificationsWithLoadStates(adapter).collectLatest {
                adapter.submitData(it)
            }
        }

        // launchWhenStarted pauses this collector while the fragment is stopped, and the same
        // holds for the two below.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.toolbarMenuState.collect { menu ->
                when {
                    // Passing viewLifecycleOwner makes the activity drop the provider by itself
                    // when this view is destroyed.
                    menu.visible -> requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
                    else -> requireActivity().removeMenuProvider(menuProvider)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.layoutState.collect { state ->
                with(binding) {
                    // Each flag sets one view, so the state object decides which views show at the
                    // same time.
                    swipeRefresh.isRefreshing = state.swipeRefresh
                    layoutEmpty.isVisible = state.empty
                    layoutNoInternet.isVisible = state.noInternet
                    recyclerNotifications.isVisible = state.notifications
                }
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { action ->
                when (action) {
                    is NotificationAction.ShowMessage -> showSnackbar(action.stringRes)
                    is NotificationAction.SetItemState -> adapter.updateNotification(action.id, action.state)
                    is NotificationAction.SetState -> adapter.updateNotifications(action.state)
                    is NotificationAction.ShowFile -> startActivity(notificationLauncher.getCommentsIntent(requireContext(), action.file.name, action.file.groupId, action.file.parentPath))
                    is NotificationAction.OpenUri -> startActivity(Intent(Intent.ACTION_VIEW).apply { data = action.uri })
                    // Dismiss rebinds the adapter with its footer before refreshing, so the list
                    // restarts from the first page.
                    NotificationAction.Dismiss -> reset()
                    // Retry only repeats failed loads, and Refresh reloads from the first page,
                    // and neither one reattaches the adapter.
                    NotificationAction.Retry -> adapter.retry()
                    NotificationAction.Refresh -> adapter.refresh()
                    is NotificationAction.ShowActions -> NotificationsMenuDialogFragment.newInstance(menuActions = action.actions).show(childFragmentManager)
                    // Close only scrolls the list back to its top.
                    NotificationAction.Close -> binding.recyclerNotifications.scrollToTop()
                    is NotificationAction.SetSyncState -> loadStateAdapter.loadState = action.state
                    is NotificationAction.SetVisibility -> {
                        when (action.visible) {
                            true -> requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
                            false -> requireActivity().removeMenuProvider(menuProvider)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onViewCreated and reset, so the recycler view always gets the same paging and
     * footer adapters, combined once for the fragment's lifetime.
     */
    private val combinedAdapter by lazy { adapter withCustomLoadStateFooter loadStateAdapter }

    /**
     * Always hands back the same combined instance, so reattaching never builds a new adapter.
     */
    private fun bindAdapter() = combinedAdapter

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the old RecyclerView before the view goes, so the
        // adapter no longer keeps that view reachable.
        view?.let { FragmentNotificationsBinding.bind(it).recyclerNotifications.adapter = null }
        super.onDestroyView()
    }

    /**
     * The adapter must be rebound before refresh so the reload reports into the footer.
     */
    private fun reset() {
        binding.recyclerNotifications.adapter = bindAdapter()
        adapter.refresh()
    }

    private fun showSnackbar(stringRes: Int) {
        // The message is anchored to the fragment's root view.
        showMessage(binding.root, stringRes)
    }
}
