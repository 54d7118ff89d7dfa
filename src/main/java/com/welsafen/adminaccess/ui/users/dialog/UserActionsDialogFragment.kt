/*
 * Bottom sheet that lists actions for one user or for a group of selected users. The chosen action
 * goes to the shared AdminAccessViewModel, and then the sheet closes. show() packs the actions,
 * the optional user and the optional count into the fragment arguments. The extra delegates read
 * them back, so a recreated dialog gets the same data. onViewCreated picks which header to show
 * and fills the action list.
 */
package com.welsafen.adminaccess.ui.users.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.R
import adminaccess.binding.FragmentUserActionsDialogBinding
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.setInitialCollapsedAppearance
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.getstream.avatarview.coil.loadImage
import adminaccess.model.UserAvatarInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class UserActionsDialogFragment : BottomSheetDialogFragment(R.layout.fragment_user_actions_dialog) {

    private val binding by viewBinding(FragmentUserActionsDialogBinding::bind)
    /**
     * The user and the count may be absent, but the action list is always supplied by show().
     */
    private val selectedUser by extra<UserAvatarInfo>(EXTRA_SELECTED_USER)
    private val selectedUsersCount: Int? by extra(EXTRA_SELECTED_USERS_COUNT)
    private val actions: List<UserAction> by extra(EXTRA_MENU_ACTIONS)
    /**
     * Lazy because the dialog exists only once the fragment has created it. The cast assumes a
     * BottomSheetDialog.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }
    private val viewModel by sharedViewModel<AdminAccessViewModel>()
    /**
     * On a click, the value of action() for the clicked UserAction is handed to the view model
     * shared with the host, and then the sheet closes.
     */
    private val adapter by lazy {
        UserActionsAdapter {
            viewModel.setUserDialogAction(it.action())
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.navigationBarColor =
            requireContext().getColor(R.color.m3_surfaceContainerLow)
        behavior.setInitialCollapsedAppearance(resources.displayMetrics.heightPixels)
        // Example: with a user and no count, the info container and the count text are hidden and
        // the user card is shown. With neither, only the info container is shown.
        containerDialogInfo.visibility =
            if (selectedUser == null && selectedUsersCount == null) View.VISIBLE else View.GONE
        containerUserData.visibility = if (selectedUser != null) View.VISIBLE else View.GONE
        textSelectedUsersCount.visibility = if (selectedUsersCount == null) View.GONE else View.VISIBLE

        selectedUser?.let {
            // The avatar is reset and then shows initials. If a URL exists, the initials are
            // cleared once that image load completes.
            avatar.loadImage(null)
            avatar.setAvatarInitials(it.initials)
            it.avatarUrl?.let { avatarUrl ->
                avatar.loadImage(
                    avatarUrl,
                    onComplete = { avatar.setAvatarInitials(null) }
                )
            }

            // An empty full name falls back to the username.
            textUserName.text = it.fullName.ifEmpty { it.userName }
            textUserEmail.text = it.email
        }
        selectedUsersCount?.let {
            // The count is formatted into the string resource as its argument.
            textSelectedUsersCount.text = getString(R.string.admin_access_users_selected, it)
        }

        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // Actions are submitted on every view creation, and ListAdapter diffs them against what is
        // already shown.
        adapter.submitList(actions)
    }

    companion object {

        /**
         * The tag the dialog is shown under, so callers can find it in the FragmentManager.
         */
        const val TAG = "UserActionsDialogFragment.TAG"
        private const val EXTRA_SELECTED_USER = "UserActionsDialogFragment.EXTRA_SELECTED_USER"
        private const val EXTRA_SELECTED_USERS_COUNT =
            "UserActionsDialogFragment.EXTRA_SELECTED_USERS_COUNT"
        private const val EXTRA_MENU_ACTIONS = "UserActionsDialogFragment.EXTRA_MENU_ACTIONS"

        /**
         * Both the user and the count default to null. Passing neither shows only the info
         * container above the actions.
         */
        fun show(
            fragmentManager: FragmentManager,
            selectedUser: UserAvatarInfo? = null,
            selectedUsersCount: Int? = null,
            menuActions: List<UserAction>
        ) {
            UserActionsDialogFragment()
                .apply {
                    arguments = bundleOf(
                        EXTRA_MENU_ACTIONS to menuActions,
                        EXTRA_SELECTED_USER to selectedUser,
                        EXTRA_SELECTED_USERS_COUNT to selectedUsersCount
                    )
                }
                .show(fragmentManager, TAG)
        }
    }
}
