/*
 * Shows one user's username in an editable field and sends a trimmed new name to
 * ChangeUsernameViewModel when Save is tapped. The view model, created with the user id from the
 * arguments, reports back through changeUsernameEvents: loading opens a shared progress dialog, a
 * name already in use shows as an error under the field, other failures and being offline show a
 * snackbar, and success or close pops the back stack.
 */
package com.welsafen.adminaccess.ui.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import adminaccess.binding.ChangeUsernameBinding
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import bundle.ext.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Renames one user's login. The field starts with the current username; saving sends the new one,
 * and the screen closes once the server has taken it.
 */
class ChangeUsernameFragment : Fragment(R.layout.fragment_change_username) {

    private val binding by viewBinding(ChangeUsernameBinding::bind)

    /**
     * Read from the arguments that newInstance sets; requireArguments throws if none were set.
     */
    private val userId: Long
        get() = requireArguments().getLong(EXTRA_USER_ID)

    /**
     * Koin hands the user id to the view model's definition, so this view model is tied to this
     * one user.
     */
    private val viewModel: ChangeUsernameViewModel by viewModel {
        parametersOf(userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first creation fills the field, so a name being typed survives recreation.
        if (savedInstanceState == null) {
            binding.textUsername.setText(requireArguments().getString(EXTRA_USERNAME))
        }
        binding.toolbar.apply {
            setTitle(R.string.admin_access_change_username)
            // Back is reported to the view model instead of popping the stack directly.
            setNavigationOnClickListener { viewModel.closeChangeUsername() }
            menu.addMenuItem(
                id = R.id.done,
                context = requireContext(),
                name = getString(R.string.save),
                icon = R.drawable.ic_done,
            ) {
                KeyboardUtils.hideKeyboard(binding.textUsername)
                // The previous in-use error is cleared before each attempt; for example, a typed "
                // jdoe " is sent as "jdoe".
                binding.textInputUsernameLayout.error = null
                viewModel.changeUsername(binding.textUsername.text.toString().trim())
            }
        }

        // Collected against viewLifecycleOwner, the view's lifecycle rather than the fragment's.
        viewModel.changeUsernameEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            // The progress dialog is up only while a request runs.
            val progressDialog = ProgressDialogHelper.getExisting(requireActivity().supportFragmentManager)
            if (event is ChangeUsernameEvent.LoadingEvent) {
                // Checking for an existing dialog keeps repeated loading events from stacking
                // dialogs.
                if (progressDialog == null) ProgressDialogHelper.show(requireActivity())
            } else {
                progressDialog?.dismiss()
            }
            when (event) {
                ChangeUsernameEvent.LoadingEvent -> {}
                ChangeUsernameEvent.OfflineEvent ->
                    SnackbarUtils.showMessage(this@ChangeUsernameFragment, R.string.no_internet_connection)
                is ChangeUsernameEvent.ErrorEvent.UsernameInUseEvent ->
                    binding.textInputUsernameLayout.error = event.message
                is ChangeUsernameEvent.ErrorEvent.GenericErrorEvent ->
                    SnackbarUtils.showMessage(this@ChangeUsernameFragment, event.message ?: getString(R.string.something_went_wrong))
                // Both events end the screen by popping the activity's fragment back stack.
                ChangeUsernameEvent.SuccessEvent,
                ChangeUsernameEvent.CloseEvent -> requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "ChangeUsernameFragment.EXTRA_USER_ID"
        private const val EXTRA_USERNAME = "ChangeUsernameFragment.EXTRA_USERNAME"

        /**
         * Both values go into the arguments bundle, so they survive recreation of the fragment.
         */
        fun newInstance(userId: Long, username: String) = ChangeUsernameFragment().apply {
            arguments = bundleOf(
                EXTRA_USER_ID to userId,
                EXTRA_USERNAME to username
            )
        }
    }
}
