/*
 * Shows one managed user's profile and routes the admin's actions on that user. The user passed in
 * the arguments seeds a per-screen UserProfileViewModel, while an activity-scoped
 * AdminAccessViewModel carries out the operations and emits shared effects and dialog actions.
 * onViewCreated builds the toolbar menu and subscribes to several streams tied to the view
 * lifecycle. The managed-user LiveData redraws the profile. The profile event and state flows
 * drive the menu, the dialogs and which content panel shows. The shared streams drive the progress
 * dialog, snackbars and confirmation dialogs. Selections made on the choose screen come back as a
 * fragment result and are applied through the shared view model.
 */
package com.welsafen.adminaccess.ui.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welsafen.adminaccess.AdminAccessViewIds
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.AppColors
import com.welsafen.adminaccess.Layout
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.applySlideLeftToRightTransition
import com.welsafen.adminaccess.getUserExpiresSubtitle
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.UserAction
import com.welsafen.adminaccess.ui.users.UserMenuAction
import com.welsafen.adminaccess.ui.users.UsersEffect
import com.welsafen.adminaccess.ui.users.UsersScreenEvent
import com.welsafen.adminaccess.ui.users.dialog.prepareActionsForSingleUser
import com.welsafen.adminaccess.ui.users.dialog.showDeactivateUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showDeleteUsersDialog
import com.welsafen.adminaccess.ui.users.dialog.showResetPasswordDialog
import com.welsafen.adminaccess.ui.users.dialog.showUserActionsDialog
import com.welsafen.adminaccessapi.formatForExtendedName
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.text.setClickablePart
import com.welsafen.uicomponents.viewbinding.viewBinding
import adminaccess.binding.FragmentUserProfileBinding
import app.menu.ListMenuAction
import adminaccess.model.User
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import types.AuthType
import types.UserStatus
import types.UserType

class UserProfileFragment : Fragment(Layout.fragment_user_profile) {

    /**
     * Koin builds this view model with the user from the arguments as its constructor parameter,
     * so the user delegate must resolve before first access.
     */
    private val viewModel: UserProfileViewModel by viewModel {
        parametersOf(user)
    }
    /**
     * Scoped to the hosting activity, so the operations and effect streams are shared with the
     * other admin screens.
     */
    private val adminAccessViewModel: AdminAccessViewModel by sharedViewModel()
    /**
     * Read from the arguments bundle under EXTRA_USER, which newInstance fills.
     */
    private val user: User by extra(EXTRA_USER)
    /**
     * Lazy because it needs a context; the first read happens in onViewCreated, after the fragment
     * is attached.
     */
    private val toolbarColor by lazy { ContextCompat.getColor(requireContext(), AppColors.m3_surface) }

    private val binding by viewBinding(FragmentUserProfileBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySlideLeftToRightTransition()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user each time the screen returns to the foreground, for example after a
        // child screen has changed the user.
        viewModel.refreshUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            requireActivity().window.statusBarColor = toolbarColor
            toolbar.setBackgroundColor(toolbarColor)
            // Adds one menu item per enum value; values other than EDIT and MORE get an item whose
            // click does nothing.
            ListMenuAction.values().forEach { item ->
                toolbar.menu.addMenuItem(requireContext(), item) {
                    when (item) {
                        ListMenuAction.EDIT -> viewModel.editClicked()
                        ListMenuAction.MORE -> viewModel.moreMenuClicked()
                        else -> {}
                    }
                }
            }
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            layoutNoInternet.setButtonAction { viewModel.refreshUser() }
            viewModel.managedUser.observe(viewLifecycleOwner) { user ->
                val menu = toolbar.menu
                // A blank user name hides both edit and more, so no actions can be started on that
                // user.
                menu.findItem(AdminAccessViewIds.edit).isVisible = !user.userName.isBlank()
                menu.findItem(AdminAccessViewIds.more).isVisible = !user.userName.isBlank()
                prepareViews(user)
            }

            viewModel.userProfileEvents.collectWithLifecycle(viewLifecycleOwner) {
                when (it) {
                    is UserMenuAction.EditUser -> {
                        // Passes the latest value of managedUser rather than the argument, so
                        // edits start from the refreshed copy.
                        adminAccessViewModel.openAddNewUser(viewModel.managedUser.value)
                    }
                    UserMenuAction.DismissMenu -> viewModel.getUser()
                    is UserMenuAction.Reset2FactorAuth -> adminAccessViewModel.reset2FactorAuth(viewModel.managedUser.value)
                    is UserMenuAction.ResendConfirmationEmail -> adminAccessViewModel.resendInvitation(listOf(viewModel.managedUser.value))
                    is UserMenuAction.OpenMoreMenu -> {
                        // The offered actions depend on both the signed-in admin and the managed
                        // user.
                        showUserActionsDialog(
                            this@UserProfileFragment,
                            viewModel.managedUser.value,
                            actions = prepareActionsForSingleUser(adminAccessViewModel.currentUser.value, viewModel.managedUser.value)
                        )
                    }

                    is UserMenuAction.ShowSnackbarMessage -> showSnackbar(it.message)
                }
            }

            viewModel.userProfileState.collectWithLifecycle(viewLifecycleOwner) {
                // Each state makes at most one of these four views visible. A state that is not
                // one of these four types hides all of them.
                progressView.isVisible = it is UsersScreenEvent.OnStop
                containerUserProfileInfo.isVisible = it is UsersScreenEvent.OnRefresh
                layoutNoInternet.isVisible = it is UsersScreenEvent.OnStart
                layoutEmpty.isVisible = it is UsersScreenEvent.OnResume
            }

            adminAccessViewModel.usersFragmentEvents.collectWithLifecycle(viewLifecycleOwner) {
                // The existing-dialog lookup keeps a second progress dialog from stacking.
                // OpenSearch shows the dialog, and any other effect closes one that is already
                // shown.
                val progressDialog = ProgressDialogHelper.getExisting(requireActivity().supportFragmentManager)
                if (it is UsersEffect.OpenSearch && progressDialog == null) {
                    ProgressDialogHelper.show(requireActivity())
                } else if (it !is UsersEffect.OpenSearch && progressDialog != null) {
                    progressDialog.dismiss()
                }
                when (it) {
                    is UsersEffect.ShowSnackbarResource -> showSnackbar(it.stringRes)
                    UsersEffect.ScrollToTop -> showSnackbar(StringResourceIds.no_network_connection)
                    is UsersEffect.ClearFilters -> viewModel.refreshUser()
                    else -> {}
                }
            }

            // Actions chosen for a single user. Reset password, deactivate and delete first show a
            // confirmation dialog, and the shared view model is called only from that dialog's
            // callback.
            adminAccessViewModel.userDialogActions.collectWithLifecycle(viewLifecycleOwner){ action ->
                when (action) {
                    is UserAction.ActivateUser -> adminAccessViewModel.activateUsers(listOf(action.user))
                    is UserAction.AddUserToGroup -> adminAccessViewModel.openAddToGroupFragment(action.user)
                    // The no-argument form opens the group screen without passing a specific user.
                    UserAction.AddUsersToGroup -> adminAccessViewModel.openAddToGroupFragment()
                    is UserAction.ChangeUserRole -> adminAccessViewModel.openChooseFragment(ChooseFragment.FragmentType.USER_ROLE, action.user.role?.id, action.user)
                    is UserAction.ChangeUsername -> adminAccessViewModel.openChangeUsernameFragment(action.user.id, action.user.userName)
                    is UserAction.ChangeUserType -> adminAccessViewModel.openChooseFragment(ChooseFragment.FragmentType.ACCOUNT_TYPE, fromTypeName(action.user.typeName).id.toString(), action.user)
                    is UserAction.ResendUserInvitation -> adminAccessViewModel.resendInvitation(listOf(action.user))
                    is UserAction.ResetPassword -> showResetPasswordDialog(this@UserProfileFragment, action.user) {
                        // Receives the value that the reset-password dialog hands back, not
                        // action.user directly.
                        adminAccessViewModel.resetPassword(it)
                    }
                    is UserAction.UnlockUser -> adminAccessViewModel.unlockUsers(listOf(action.user))
                    is UserAction.DeactivateUser -> showDeactivateUsersDialog(this@UserProfileFragment, emptyList(), action.user) { adminAccessViewModel.deactivateUsers(it) }
                    is UserAction.DeleteUser -> showDeleteUsersDialog(this@UserProfileFragment, emptyList(), action.user) { adminAccessViewModel.deleteUsers(it) }
                    else -> {}
                }
            }
        }
    }


    /**
     * Accepts a string resource id. The String overload below shows text that is already resolved.
     */
    private fun showSnackbar(stringRes: Int) {
        binding.root.showMessage(stringRes)
    }

    private fun showSnackbar(message: String) {
        binding.root.showMessage(message)
    }

    /**
     * Runs on every managedUser emission, so each field is rewritten from the latest user.
     */
    private fun prepareViews(user: User) = binding.run {
        val userType = fromTypeName(user.typeName)
        textFirstName.text = user.firstName
        textLastName.text = user.lastName
        textEmail.text = user.email
        textUserType.text = fromTypeName(user.typeName).formatForExtendedName(requireContext())
        // Service accounts hide the two-factor section.
        layoutTwoFactorAuth.isVisible = !user.isServiceAccount
        if (user.role != null) {
            // The role-based access row is made visible and filled only when a role is present.
            layoutMapDriveWeb.isVisible = true
            textMapDriveWeb.text = user.accessType.formatForExtendedName(requireContext())
        }
        // For example, a STANDARD user sees the expiry row and skips the authentication-type
        // branch. Any other type hides expiry and shows the authentication type instead.
        layoutUserExpires.isVisible = userType == UserType.STANDARD
        if (userType != UserType.STANDARD) {
            layoutAuthType.isVisible = true
            textAuthType.text = user.authType.formatForExtendedName(requireContext())
            // The LDAP user name row appears only for AuthType.AD, although its text is set for
            // every non-standard user.
            layoutLdapUsername.isVisible = user.authType == AuthType.AD
            textLdapUsername.text = user.ldapUserId
        } else {
            textUserExpires.text = user.expiryType.getUserExpiresSubtitle(requireContext(), user.expiryValue)
        }
        textPendingValidationInfo.apply {
            // The validation notice appears only for PENDING or DEACTIVATED users. Its text embeds
            // the user's email.
            isVisible = user.status == UserStatus.PENDING || user.status == UserStatus.DEACTIVATED
            text = getString(StringResourceIds.admin_access_user_profile_pending_validation_info, user.email)
        }
        val textSpannableResend = getString(StringResourceIds.admin_access_resend_confirmation_email)
        // Makes the resend phrase inside the notice tappable, and the tap is forwarded to the
        // profile view model.
        textPendingValidationInfo.setClickablePart(textSpannableResend) { viewModel.resendConfirmationEmailClicked() }

        textTwoFactorAuthenticationInfo.apply {
            // The switch shows the user's current two-factor state.
            switchTwoFactorAuthentication.isChecked = user.tfaEnabled
        }
        val textSpannableReset = getString(StringResourceIds.admin_access_reset_two_factor_auth)
        // The reset phrase inside the two-factor text is made tappable in the same way as the
        // resend phrase.
        textTwoFactorAuthenticationInfo.setClickablePart(textSpannableReset) {
            viewModel.reset2FactorAuthClicked()
        }
        // Receives the selection made in ChooseFragment for this user
        requireActivity().supportFragmentManager
            .setFragmentResultListener("ChooseFragment.RESULT", this@UserProfileFragment) { requestKey, result ->
                onChooseResult(user, requestKey, result)
            }
    }

    /**
     * Dispatches on the fragment type echoed back in the result. If the item is missing or is not
     * a ChooseItem, nothing is changed.
     */
    internal fun onChooseResult(user: User, requestKey: String, result: Bundle) {
        val itemType = result.getSerializable("ChooseFragment.RESULT_FRAGMENT_TYPE") as ChooseFragment.FragmentType
        val item = result.getParcelable<Parcelable>("ChooseFragment.RESULT_ITEM") as? ChooseItem
        item?.let {
            when (itemType) {
                ChooseFragment.FragmentType.ACCOUNT_TYPE -> {
                    // An account-type change passes the whole chosen item, while a role change
                    // passes only its id.
                    adminAccessViewModel.changeUserType(user.id, item)
                }
                ChooseFragment.FragmentType.USER_ROLE -> adminAccessViewModel.changeUserRole(user.id, item.id)
                else -> {}
            }
        }
    }

    private fun onNavigationClick(view: View) {
        // Routes through the dispatcher so that any registered back callbacks run, as they do for
        // a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private const val EXTRA_USER = "UserProfileFragment.EXTRA_USER"
        const val TAG = "UserProfileFragment"

        /**
         * Stores the user in the arguments under EXTRA_USER, where the user delegate reads it back
         * after the fragment is recreated.
         */
        fun newInstance(user: User) = UserProfileFragment()
            .apply { arguments = bundleOf(EXTRA_USER to user) }
    }
}
