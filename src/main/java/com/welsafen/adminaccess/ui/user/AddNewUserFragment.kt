/*
 * Shows a form that creates a user account or, when a stored user is passed in, edits that user.
 * The stored user comes from the fragment arguments and goes to AddNewUserViewModel. Text fields
 * are read straight from the views. The chosen account type, role, authentication, access and
 * expiry live in the ViewModel and come back through LiveData observers, which refresh the labels
 * and the save button. Chooser screens open through the activity-scoped AdminAccessViewModel and
 * send their pick back as a fragment result, which is passed to the matching ViewModel setter.
 * Save validates the form and calls updateUser or addNewUser; the page state that follows drives
 * the progress dialog, field errors, success message and return.
 */
package com.welsafen.adminaccess.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.applySlideLeftToRightTransition
import com.welsafen.adminaccess.changeMenuButtonState
import adminaccess.binding.AddUserBinding as FragmentAddUserBinding
import com.welsafen.adminaccess.formatFromEmailToUsername
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.UserListAction
import com.welsafen.adminaccess.ui.users.UserPageAction
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.adminaccessapi.formatForExtendedName
import com.welsafen.adminaccess.getUserExpiresSubtitle
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.viewbinding.viewBinding
import adminaccess.model.User as User3
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import types.ExpiryType
import types.UserType
import app.adminaccess.validation.nameValidationMessage
import app.adminaccess.validation.validateEmail
import app.adminaccess.validation.validateUsername

class AddNewUserFragment : Fragment(R.layout.fragment_add_user){

    private val binding by viewBinding(FragmentAddUserBinding::bind)
    /**
     * Read from the fragment arguments under EXTRA_MANAGED_USER. A null value puts the whole
     * screen in create mode, and a non-null value puts it in edit mode.
     */
    private val managedUser by extra<User3?>(EXTRA_MANAGED_USER)
    private val adminAccessViewModel: AdminAccessViewModel by activityViewModel()
    /**
     * The same managed user is handed to the ViewModel as a Koin parameter, so both sides agree on
     * whether this is create or edit mode.
     */
    private val viewModel: AddNewUserViewModel by viewModel {
        parametersOf(managedUser)
    }
    /** The form takes the stored user once: recreated on return from a chooser, it keeps the changes made. */
    private var formFilled = false
    /** Service-account value the switch was last set for, so a recreated view keeps the user's choice. */
    private var switchServiceAccount: Boolean? = null

    /**
     * Enabled from construction, so every system back press goes through onBackPressed, which may
     * ask before discarding edits.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySlideLeftToRightTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against the view lifecycle, so the callback is only active while the form
        // view exists.
        requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }
            // The title and most of the layout changes below switch only on whether a managed user
            // was supplied.
            setTitle(if (managedUser != null) R.string.admin_access_edit_profile else R.string.admin_access_new_account)
            menu.addMenuItem(
                id = R.id.done,
                context = requireContext(),
                name = requireContext().getString(R.string.save),
                icon = R.drawable.ic_done,
                onClick = {
                    requireView().hideKeyboard()
                    if (validateDataBeforeSave()) {
                        // The argument delegate is copied into a local so the null check and the
                        // updateUser call use the same value.
                        val user = managedUser
                        // A finished update skips creating a new account
                        val updateJob = if (user != null) {
                            viewModel.updateUser(
                                user,
                                binding.textFirstName.text.toString(),
                                binding.textLastName.text.toString(),
                                binding.textEmail.text.toString(),
                                binding.textLdapUsername.text.toString(),
                                binding.switchTwoFactorAuthentication.isChecked
                            ).also { UserManagementEvents.onUpdateAccountSaveClicked() }
                        } else null
                        // A null job means there was no stored user, so a new account is created.
                        // In create mode this also sends the message text and username, which edit
                        // mode hides. A blank message is sent as null.
                        if (updateJob == null) {
                            viewModel.addNewUser(
                                firstName = binding.textFirstName.text.toString(),
                                lastName = binding.textLastName.text.toString(),
                                email = binding.textEmail.text.toString(),
                                userName = binding.textUsername.text.toString(),
                                message = binding.textMessage.text.toString().run { if (isBlank()) null else this },
                                ldapUserId = binding.textLdapUsername.text.toString()
                            )
                            UserManagementEvents.onNewAccountSaveClicked()
                        }
                    }
                }
            )
        }

        // In edit mode, save starts disabled. setAcceptButtonState enables it once
        // validateEditedUser finds any field that differs from the stored user.
        if (managedUser != null) changeAcceptButtonState(false)

        binding.layoutAccountType.setOnClickListener {
            viewModel.openChooseUserType()
        }
        binding.layoutEditAccountType.setOnClickListener {
            viewModel.openChooseUserType()
        }
        binding.layoutUserRole.setOnClickListener {
            viewModel.openChooseUserRole()
        }
        binding.layoutUserAuthType.setOnClickListener {
            viewModel.openChooseUserAuthType()
        }
        binding.layoutAccessType.setOnClickListener {
            viewModel.openChooseAccessType()
        }
        binding.layoutUserExpires.setOnClickListener {
            viewModel.openChooseUserExpires()
        }

        // Edit mode hides the username, message and privacy-policy fields, because they only apply
        // when creating. It also shows the two-factor switch, and each toggle of that switch
        // rechecks whether anything changed.
        if (managedUser != null) {
            binding.apply {
                textInputUsernameLayout.gone()
                textUsernameHint.gone()
                 textPrivacyPolicy.gone()
                textInputMessageLayout.gone()

                layoutTwoFactorAuth.show()
                textAccountType.setText(R.string.admin_access_user_type)
                layoutAccountType.gone()
                layoutEditAccountType.show()
                switchTwoFactorAuthentication.setOnCheckedChangeListener { _, _ -> setAcceptButtonState() }
            }
        }

        binding.textEmail.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !text.isNullOrEmpty()) {
                    val errorMessage = validateEmail(text.toString())
                    if (errorMessage != null) {
                        binding.textInputEmailLayout.error = getString(errorMessage)
                    } else {
                        binding.textInputEmailLayout.isErrorEnabled = false
                    }
                } else binding.textInputEmailLayout.isErrorEnabled = false
            }
            addTextChangedListener {
                setAcceptButtonState()
            }
        }
        binding.textUsername.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && text.isNullOrEmpty()) {
                    setText(binding.textEmail.text.toString().formatFromEmailToUsername())
                }
            }
            addTextChangedListener {
                usernameValidationMessage(it ?: "")
                setAcceptButtonState()
            }
        }
        binding.textFirstName.addTextChangedListener {
            validateFirstName(it ?: "")
            setAcceptButtonState()
        }
        binding.textLastName.addTextChangedListener {
            validateLastName(it ?: "")
            setAcceptButtonState()
        }
        // Asks the parent views not to intercept the gesture that starts on the message field.
        // Returning false still lets the field handle the touch itself.
        binding.textMessage.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.textPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_policy_link))
                )
            )
        }

        adminAccessViewModel.externalAuthEnabled.observe(viewLifecycleOwner) { externalAuthEnabled ->
            binding.textInputLdapUsernameLayout.isVisible = externalAuthEnabled
        }
        val currentUser = adminAccessViewModel.currentUser.value
        // The account-type arrow is shown only when the signed-in user is an ADMIN type. The role
        // check below can then override it.
        binding.imageAccountTypeArrow.visibility =
            if (currentUser.typeName.fromTypeName() == UserType.ADMIN) View.VISIBLE else View.GONE
        val currentRole = currentUser.role
        currentRole?.let {
            val isStandardManageAllowed = currentRole.canManageStandardUsers
            val isPowerManageAllowed = currentRole.canManagePowerUsers
            // Only power-user rights fixes the new account to a power user, and only standard-user
            // rights fixes it to a standard user; in both cases the type chooser is locked. With
            // both rights, or neither, the chooser stays open. With no role at all, nothing here
            // changes.
            if (isPowerManageAllowed && !isStandardManageAllowed) {
                binding.layoutAccountType.isClickable = false
                binding.imageAccountTypeArrow.visibility = View.GONE
                viewModel.setSelectedPowerUser()
            } else if (isStandardManageAllowed && !isPowerManageAllowed) {
                binding.layoutAccountType.isClickable = false
                binding.imageAccountTypeArrow.visibility = View.GONE
                viewModel.setSelectedStandardUser()
            } else {
                binding.layoutAccountType.isClickable = true
                binding.imageAccountTypeArrow.visibility = View.VISIBLE
            }
        }
        viewModel.selectedUserType.observe(viewLifecycleOwner) {
            binding.textSelectedAccountType.text = it.formatForExtendedName(requireContext())
            setAcceptButtonState()
        }
        viewModel.isServiceAccount.observe(viewLifecycleOwner) {
            // Service accounts hide the two-factor row. The role row stays visible for a service
            // account only when the selected type is POWER.
            binding.layoutTwoFactorAuth.isVisible = !it
            if (managedUser != null) {
                // The checked-change listener is detached while the switch is set from code, so
                // the programmatic change does not fire setAcceptButtonState midway.
                binding.switchTwoFactorAuthentication.setOnCheckedChangeListener(null)
                // The switch is reset only when the service-account value really changed since the
                // last run. A recreated view therefore keeps the user's own toggle. A service
                // account forces it off; otherwise it takes the stored tfaEnabled, or false when
                // that is missing.
                if (it != switchServiceAccount) binding.switchTwoFactorAuthentication.isChecked =
                        !it && managedUser?.tfaEnabled ?: false
                switchServiceAccount = it
                binding.switchTwoFactorAuthentication.setOnCheckedChangeListener { _, _ ->
                    setAcceptButtonState()
                }
            }
            binding.layoutUserRole.isVisible = !it || viewModel.selectedUserType.value == UserType.POWER
            setAcceptButtonState()
        }
        viewModel.selectedUserRole.observe(viewLifecycleOwner) {
            binding.textSelectedUserRole.text = it.title
            setAcceptButtonState()
        }
        viewModel.selectedUserAuthentication.observe(viewLifecycleOwner) {
            binding.textSelectedUserAuthType.text = it.formatForExtendedName(requireContext())
            setAcceptButtonState()
        }
        viewModel.selectedAccessType.observe(viewLifecycleOwner) {
            binding.textSelectedAccessType.text = it.formatForExtendedName(requireContext())
            setAcceptButtonState()
        }
        viewModel.selectedExpiryType.observe(viewLifecycleOwner) {
            // The expiry subtitle combines the expiry type with the date currently held in
            // selectedExpiryDateMillis.
            binding.textSelectedUserExpires.text = it.getUserExpiresSubtitle(requireContext(), viewModel.selectedExpiryDateMillis.value)
            setAcceptButtonState()
        }
        viewModel.addNewUserEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UserListAction.OpenChooseFragment -> adminAccessViewModel.openChooseFragment(
                    fragmentType = event.chooseFragmentType,
                    selectedId = event.selectedId,
                    user = event.user
                )
                is UserListAction.ShowSnackbar -> binding.root.showMessage(
                    event.message
                )
            }
        }
        // While the state is Retry, a progress dialog is shown once; any other state dismisses an
        // existing one. The getExisting check stops a second dialog from stacking on recomposition
        // or repeated emissions.
        viewModel.addNewUserState.collectWithLifecycle(viewLifecycleOwner) { state ->
            ProgressDialogHelper.apply {
                val existing = getExisting(requireActivity().supportFragmentManager)
                if (state is UserPageAction.Retry && existing == null) show(
                    requireActivity()
                ) else if (state !is UserPageAction.Retry && existing != null) existing.dismiss()
                when (state) {
                    is UserPageAction.Refresh -> binding.textInputEmailLayout.error =
                        getString(R.string.admin_access_email_in_use)
                    is UserPageAction.Back -> binding.textInputEmailLayout.error =
                        getString(R.string.admin_access_username_invalid_email)
                    is UserPageAction.Search -> viewModel.showSnackbar(getString(R.string.something_went_wrong))
                    is UserPageAction.Cancel -> {
                        adminAccessViewModel.newUserAddedMessage(getString(R.string.admin_access_new_account_created_successfully))
                        goBack()
                    }
                    is UserPageAction.Confirm -> {
                        // Only the update path sets RESULT to true for whoever listens on this
                        // fragment's result key, before leaving the screen.
                        setFragmentResult(
                            RESULT,
                            bundleOf(RESULT to true)
                        )
                        adminAccessViewModel.newUserAddedMessage(getString(R.string.admin_access_user_profile_updated_successfully))
                        goBack()
                    }
                    is UserPageAction.Dismiss -> binding.textInputUsernameLayout.error =
                        getString(R.string.admin_access_username_in_use)
                    else -> {}
                }
            }
        }
        viewModel.managedUser.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The stored user is copied into the form once. When the view is recreated, for
            // example on return from a chooser, the edits already made are not replaced.
            if (!formFilled) {
                prepareEditMode(it)
                binding.switchTwoFactorAuthentication.isChecked = it.tfaEnabled
                formFilled = true
            }
            // This runs on every emission, so the two-factor row follows the current type. It is
            // hidden for STANDARD type or for a stored service account.
            binding.layoutTwoFactorAuth.isVisible = viewModel.selectedUserType.value != UserType.STANDARD && !it.isServiceAccount
        }
        // The listener sits on the activity's fragment manager with this fragment as lifecycle
        // owner, because the chooser screens publish their pick there. A missing or non-ChooseItem
        // payload is ignored in every branch.
        requireActivity().supportFragmentManager.setFragmentResultListener("ChooseFragment.RESULT",
                this) { _, result ->
                    val fragmentType = result.getSerializable("ChooseFragment.RESULT_FRAGMENT_TYPE") as ChooseFragment.FragmentType
                    val selectedItem = result.getParcelable<Parcelable>("ChooseFragment.RESULT_ITEM") as? ChooseItem
                    when (fragmentType) {
                        ChooseFragment.FragmentType.ACCOUNT_TYPE ->{
                            selectedItem?.let {
                                viewModel.setSelectedUserTypeId(selectedItem)
                            }
                        }
                        ChooseFragment.FragmentType.USER_ROLE -> {
                            selectedItem?.let {
                                viewModel.setSelectedUserRole(selectedItem)
                            }
                        }
                        ChooseFragment.FragmentType.AUTHENTICATION -> {
                            selectedItem?.let {
                                viewModel.setSelectedUserAuthTypeId(selectedItem)
                            }
                        }
                        ChooseFragment.FragmentType.USER_EXPIRES -> {
                            selectedItem?.let {
                                viewModel.setSelectedExpiryType(selectedItem)
                            }
                        }
                        ChooseFragment.FragmentType.ACCESS_TYPE -> {
                            selectedItem?.let {
                                viewModel.setSelectedAccessType(selectedItem)
                            }
                        }
                        else -> {}
                    }
                }
    }

    /**
     * Finds the done item added in onViewCreated and restyles it as enabled or disabled. The menu
     * item must therefore exist before this is called.
     */
    private fun changeAcceptButtonState(enabled: Boolean) {
        binding.toolbar.menu.findItem(R.id.done)
                .changeMenuButtonState(requireContext(), enabled)
    }
	
	 /**
	  * Fills the form from a stored user. Text goes straight into the fields, and each choice is
	  * wrapped in a selected ChooseItem and sent through the same ViewModel setters the choosers
	  * use, so the observers refresh the labels.
	  */
	 private fun prepareEditMode(user: User3) {
            val accountType = user.typeName.fromTypeName()
            val role = user.role
            val authType = user.authType
            val accessType = user.accessType
            val expiryType = user.expiryType
            binding.textLdapUsername.setText(user.ldapUserId)
            binding.textFirstName.setText(user.firstName)
            binding.textLastName.setText(user.lastName)
            binding.textEmail.setText(user.email)
            viewModel.setIsServiceAccount(user.isServiceAccount)
            // The expiry date is set before the expiry type, because the expiry-type observer
            // reads selectedExpiryDateMillis when it builds the subtitle.
            viewModel.setExpiryDateMillis(user.expiryValue)
            viewModel.setSelectedUserAuthTypeId(
                    ChooseItem(
                            id = authType.id.toString(),
                            title = authType.name,
                            selected = true
                    ))
            viewModel.setSelectedUserTypeId(
                    ChooseItem(
                            id = accountType.id.toString(),
                            title = accountType.name,
                            selected = true
                    )
            )
            viewModel.setSelectedAccessType(
                    ChooseItem(
                            id = accessType.id.toString(),
                            title = accessType.name,
                            selected = true
                    )
            )
            viewModel.setSelectedExpiryType(
                    ChooseItem(
                            id = expiryType.id.toString(),
                            title = expiryType.name,
                            selected = true
                    )
            )
            // A user without a role leaves the role selection untouched. validateEditedUser
            // likewise skips the role comparison in that case.
            if (role != null) {
                viewModel.setSelectedUserRole(ChooseItem(
                        id = role.id,
                        title = role.name,
                        selected = true
                ))
            }
    }

    /**
     * Pops the activity's back stack, the same fragment manager used for the chooser results and
     * dialogs.
     */
    private fun goBack() {
        requireActivity().supportFragmentManager.also { manager ->
            manager.popBackStack()
        }
    }

    /**
     * Edit mode hides the username, so it always passes. An empty username sets its own error
     * here. Any other invalid username returns false without setting an error here; the text
     * listener has already shown the message from validateUsername.
     */
    private fun checkUsername(username: String): Boolean {
        return with(binding) {
            when {
                managedUser != null -> true
                username.isEmpty() -> {
                    textInputUsernameLayout.error =
                            getString(R.string.admin_access_username_cannot_be_empty)
                    false
                }
                validateUsername(username) == null -> true
                else -> false
            }
        }
    }

    /**
     * Only edit mode changes the save button. In create mode it keeps its default state, and
     * problems are caught by validateDataBeforeSave when save is pressed.
     */
    internal fun setAcceptButtonState() {
        if (managedUser != null) {
            changeAcceptButtonState(validateEditedUser())
        }
    }

    private fun showDiscardDialog() {
        SimpleDialogFragment.Builder(requireContext())
                .setTitle(R.string.admin_access_discard_title)
                .setMessage(R.string.admin_access_discard_message)
                .setNegativeBtnText(R.string.cancel)
                .setPositiveBtnText(R.string.discard)
                .setPositiveButton(requireActivity().supportFragmentManager, this) { goBack() }
                .build()
                .show(requireActivity().supportFragmentManager)
    }

    private fun onBackPressed() {
        requireView().hideKeyboard()
        // validateEditedUser is false in create mode, so back there always leaves at once. In edit
        // mode, any difference from the stored user brings up the discard dialog first.
        if (validateEditedUser()) showDiscardDialog() else goBack()
    }

    /**
     * Checks the fields needed for save. An empty email sets an error here. A malformed email
     * fails without a new message, relying on the focus listener's error.
     */
    private fun validateDataBeforeSave(): Boolean {
        var emailValid = false
        var firstNameValid = true
        var lastNameValid = true
        binding.apply {
            val firstName = textFirstName.text.toString()
            val lastName = textLastName.text.toString()
            val email = textEmail.text.toString()
            emailValid = when {
                email.isEmpty() -> {
                    textInputEmailLayout.error =
                            getString(R.string.admin_access_email_cannot_be_empty)
                    false
                }
                validateEmail(email) == null -> true
                else -> false
            }
            // Names over 45 characters block saving. For example, a 46-character first name makes
            // firstNameValid false, while validateFirstName has already shown the length error as
            // the user typed.
            if (firstName.length > 45) firstNameValid = false
            if (lastName.length > 45) lastNameValid = false
        }

        // Because && short-circuits, checkUsername runs only after email and names pass. The
        // empty-username error therefore appears only once the other fields are valid.
        return emailValid && firstNameValid && lastNameValid &&
                checkUsername(binding.textUsername.text.toString())
    }

    /**
     * Returns true when any field in the form differs from managedUser, and false when nothing
     * differs or in create mode. Each flag below is true when its value differs, whatever its name
     * says.
     */
    private fun validateEditedUser(): Boolean {
        if (managedUser == null) return false
        val firstName = binding.textFirstName.text.toString()
        val lastName = binding.textLastName.text.toString()
        val email = binding.textEmail.text.toString()
        with(managedUser) {
            val isFirstNameTheSame = this?.firstName != firstName
            val isLastNameTheSame = this?.lastName != lastName
            val isEmailTheSame = this?.email != email
            val isTwoFactorAuthDifferent = this?.tfaEnabled != binding.switchTwoFactorAuthentication.isChecked
            val isAccountTypeTheSame = this?.typeName?.fromTypeName() != viewModel.selectedUserType.value
            val isAccessTypeTheSame = this?.accessType != viewModel.selectedAccessType.value
            val isExpiryTypeTheSame = this?.expiryType != viewModel.selectedExpiryType.value
            // A changed expiry date counts only when the stored expiry type is not NEVER. For
            // example, a stored NEVER user with any selected date gives false for this flag.
            val isExpiryDateTheSame = this?.expiryType != ExpiryType.NEVER &&
                    this?.expiryValue != viewModel.selectedExpiryDateMillis.value
            // The authentication comparison is skipped for users stored as STANDARD, so changing
            // it for such a user does not mark the form as changed.
            val isUserAuthTheSame =
                    if (this?.typeName?.fromTypeName() != UserType.STANDARD) this?.authType?.id != viewModel.selectedUserAuthentication.value.id else false
            val isServiceAccountChanged = this?.isServiceAccount != viewModel.isServiceAccount.value
            val isUserRoleTheSame =
                    if (this?.role != null) this?.role?.id != viewModel.selectedUserRole.value.id else false
            return listOf(
                    isFirstNameTheSame, isLastNameTheSame, isEmailTheSame, isAccountTypeTheSame, isUserAuthTheSame,
                    isUserRoleTheSame, isExpiryTypeTheSame, isExpiryDateTheSame, isAccessTypeTheSame, isTwoFactorAuthDifferent, isServiceAccountChanged
            )
                    .any { it }
        }
    }

    /**
     * validateUsername returns a string resource id for an error, or null when the name is
     * accepted. Null disables the error display instead of leaving an empty one.
     */
    private fun usernameValidationMessage(username: CharSequence) {
        val isUsernameValid = validateUsername(username)
        if (isUsernameValid != null) {
            binding.textInputUsernameLayout.error = getString(isUsernameValid)
        } else binding.textInputUsernameLayout.isErrorEnabled = false
    }

    /**
     * A null result from nameValidationMessage sets the layout error to null, which clears any
     * earlier message.
     */
    private fun validateFirstName(fistName: CharSequence) {
        binding.textInputFirstName.error =
                nameValidationMessage(fistName, R.string.admin_access_first_name_lenght_error)
                        ?.let { getString(it) }
    }

    private fun validateLastName(lastName: CharSequence) {
        binding.textInputLastName.error =
                nameValidationMessage(lastName, R.string.admin_access_last_name_lenght_error)
                        ?.let { getString(it) }
    }

    /**
     * newInstance is the entry point: passing null opens create mode, and passing a user opens
     * edit mode for that user.
     */
    companion object Factory {

        const val TAG = "AddNewUserFragment"
        /**
         * Key of the fragment result, and of its boolean entry, that is sent after a confirmed
         * profile update.
         */
        const val RESULT = "AddNewUserFragment.RESULT"
        const val RESULT_USER_EDITED = "AddNewUserFragment.RESULT"
        private const val EXTRA_MANAGED_USER = "AddNewUserFragment.EXTRA_MANAGED_USER"

        fun newInstance(user: User3?) = AddNewUserFragment().apply {
            arguments = bundleOf(EXTRA_MANAGED_USER to user)
        }
    }
}
