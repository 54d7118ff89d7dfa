/*
 * Shows a bottom sheet listing the MenuAction entries passed to newInstance. The entries travel in
 * the fragment arguments under MENU_ACTIONS, are read back through actions, and go into the
 * adapter in onViewCreated. Tapping an entry sends that entry's action() to the shared
 * NotificationsViewModel through setEvent and then dismisses the sheet. The view model belongs to
 * the parent's parent fragment, so this fragment has to be shown from a fragment that is nested
 * one level inside that host.
 */
package com.welsafen.notifications.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.setInitialCollapsedAppearance
import com.welsafen.notifications.ColorResourceIds
import com.welsafen.notifications.LayoutResourceIds
import com.welsafen.notifications.NotificationsViewModel
import com.welsafen.notifications.databinding.FragmentNotificationsMenuBinding
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bundle key that is written by newInstance and read back by actions.
 */
private const val MENU_ACTIONS = "NotificationsMenuDialogFragment.MENU_ACTIONS"

class NotificationsMenuDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "NotificationsMenuDialogFragment.TAG"

        /**
         * Passing the list through arguments lets the fragment rebuild the same menu after it is
         * recreated.
         */
        fun newInstance(menuActions: List<MenuAction>) = NotificationsMenuDialogFragment().apply {
            arguments = bundleOf(MENU_ACTIONS to menuActions)
        }
    }

    private val binding by viewBinding(FragmentNotificationsMenuBinding::bind)
    /**
     * Lazy because dialog exists only after the fragment creates it; the first access is in
     * onViewCreated.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    // Shared with the grandparent fragment that hosts the notifications screen
    val viewModel by sharedViewModel<NotificationsViewModel>(
        owner = { ViewModelOwner.from(requireParentFragment().requireParentFragment()).storeOwner },
    )
    private val actions: List<MenuAction> by extra(MENU_ACTIONS)
    /**
     * One adapter is kept for the fragment's lifetime, and it is created on first use in
     * onViewCreated.
     */
    private val adapter by lazy {
        MenuAdapter {
            // The event is built from the chosen entry's action(), which for MarkAllAsRead is the
            // expanded state.
            viewModel.setEvent { it.action() }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(LayoutResourceIds.fragment_notifications_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDefaultBackground()
        // The navigation bar takes the same surface colour as the sheet.
        dialog?.window?.navigationBarColor = requireContext().getColor(ColorResourceIds.m3_surfaceContainerLow)
        // The sheet's collapsed appearance is set from the full screen height in pixels.
        behavior.setInitialCollapsedAppearance(resources.displayMetrics.heightPixels)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NotificationsMenuDialogFragment.adapter
        }
        // Shows the entries in the order newInstance received them.
        adapter.submitList(actions)
    }
}
