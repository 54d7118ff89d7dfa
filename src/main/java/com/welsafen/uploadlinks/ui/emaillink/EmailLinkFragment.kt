/*
 * Collects recipient addresses as chips plus an optional message and passes them to the shared
 * view model, which creates the upload link. Typed text is checked on a trailing space, on the IME
 * Next action and on focus loss. Valid addresses that are not already listed become chips and are
 * added to emailLinkViewModel.selectedEmails, and that list is what onResume rebuilds the chips
 * from. The local view model's state drives the field's error display and the shared send action.
 * sendEmail stores the options before it asks for the link.
 */
package com.welsafen.uploadlinks.ui.emaillink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.RequestFilesEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uploadlinks.R
import app.viewbinding.FragmentEmailLinkBinding
import com.welsafen.uploadlinks.ui.UploadLinksViewModel
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailLinkFragment : Fragment(R.layout.fragment_email_link) {
    private val binding by viewBinding(FragmentEmailLinkBinding::bind)

    private val sharedViewModel: UploadLinksViewModel by sharedViewModel()
    private val emailLinkViewModel: EmailLinkViewModel by viewModel()

    /**
     * Enabled from creation but registered without a lifecycle owner, so onDestroyView must remove
     * it, or it keeps catching back presses after the view is gone.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Hides and disables the send action before leaving, so it does not stay visible on
            // the previous screen.
            sharedViewModel.changeSendEmail(false, false)
            goBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.changeToolbar(R.drawable.ic_back_arrow, R.string.upload_links_email_link)

        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // Only the Invalid state shows an error; every state also pushes its showSend and
        // sendEnabled flags to the shared toolbar action.
        emailLinkViewModel.uiState().collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.textEmailLinkEmails.setEmailValidation(state !is EmailLinkUiState.Invalid)
            sharedViewModel.changeSendEmail(state.showSend, state.sendEnabled)
        }

        // A trailing space commits the typed address as a chip.
        binding.textEmailLinkEmails.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                if (text != null && text.endsWith(' ')) {
                    validateEmailText(text.trim().toString()) { email ->
                        addEmail(email)
                    }
                }
            }
        )

        binding.textEmailLinkEmails.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val text = binding.textEmailLinkEmails.text
                validateEmailText(text?.trim().toString()) { email ->
                    addEmail(email)
                }
            }
            // Returning false leaves the action unconsumed, so the default handling for the action
            // still runs.
            false
        }

        binding.textEmailLinkEmails.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = binding.textEmailLinkEmails.text
                // Focus loss only updates the error display; the empty callback means no chip is
                // added here.
                validateEmailText(text?.trim().toString()) { _ -> }
            }
        }

        binding.textEmailLinkMessage.setOnEditorActionListener { _, _, _ ->
            view.hideKeyboard()
            false
        }
    }

    fun sendEmail() {
        sharedViewModel.changeEmailOptions(
            emails = emailLinkViewModel.selectedEmails,
            message = binding.textEmailLinkMessage.text.toString(),
            uploadInSeparateFolder = binding.switchUploadLinksSeparateFolderOption.isChecked
        )
        // The analytics event records only whether a message was typed, not its text.
        RequestFilesEvents.sendEmailLink(binding.textEmailLinkMessage.text?.isNotEmpty() == true)

        // Must follow changeEmailOptions so the link request sees the current recipients, message
        // and folder choice.
        sharedViewModel.createUploadLink()
    }

    /**
     * Clearing the field fires the text listener with empty text, which has no trailing space, so
     * nothing is committed twice.
     */
    private fun addEmail(email: String) {
        addChip(email)
        emailLinkViewModel.addEmail(email)
        binding.textEmailLinkEmails.text = null
        emailLinkViewModel.isReadyToSend(isFormValid())
    }

    private fun addChip(chipText: String) {
        (LayoutInflater.from(requireContext())
            .inflate(R.layout.view_email_chip, binding.chipGroup, false) as Chip).apply {
            // A fresh id per chip keeps ChipGroup children distinct.
            id = View.generateViewId()
            text = chipText
            isCloseIconVisible = true

            setOnCloseIconClickListener {
                removeChip(this)
            }

            chipIcon = TextCircleDrawable(
                chipText.first().toString().uppercase(),
                textColor = ContextCompat.getColor(requireContext(), R.color.m3_onPrimaryContainer)
            )

            binding.chipGroup.addView(this)
        }
    }

    private fun removeChip(chip: Chip) {
        // Removal matches by the chip's text, which is the same string that was added to the list.
        emailLinkViewModel.removeEmail(chip.text.toString())
        binding.chipGroup.removeView(chip)
        emailLinkViewModel.isReadyToSend(isFormValid())
    }

    private fun goBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()

        // Clearing first stops chips doubling on repeated resumes; the list in the view model is
        // the source.
        binding.chipGroup.removeAllViews()
        emailLinkViewModel.selectedEmails.forEach { email ->
            addChip(email)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onBackPressedCallback.remove()
    }

    companion object {

        const val TAG = "EmailLinkFragmentTag"

        fun newInstance(): EmailLinkFragment = EmailLinkFragment()
    }

    /**
     * An empty list is never ready to send, even though all() on it would be true.
     */
    private fun isFormValid(): Boolean {
        return emailLinkViewModel.selectedEmails.isNotEmpty() &&
            emailLinkViewModel.selectedEmails.all { email ->
                email.containsValidEmail()
            }
    }

    private fun validateEmailText(
        email: String,
        onValid: (String) -> Unit
    ) {
        // Blank input is fine once at least one chip exists: the error is cleared and nothing is
        // added. Blank input with no chips goes on to the checks below.
        if (email.isEmpty() && emailLinkViewModel.selectedEmails.isNotEmpty()) {
            binding.textEmailLinkEmails.setEmailValidation(true)
            return
        }

        val isEmailValid = email.containsValidEmail()
        val isEmailDuplicate = emailLinkViewModel.selectedEmails.contains(email)

        if (isEmailValid && !isEmailDuplicate) {
            binding.textEmailLinkEmails.setEmailValidation(true)
            onValid(email)
        } else if (isEmailValid && isEmailDuplicate) {
            // A valid address that is already listed is flagged, and the duplicate flag is passed
            // on so the field can tell it apart from a malformed address.
            binding.textEmailLinkEmails.setEmailValidation(false, isEmailDuplicate)
        } else {
            binding.textEmailLinkEmails.setEmailValidation(
                emailLinkViewModel.selectedEmails.isNotEmpty() && email.containsValidEmail()
            )
        }
    }
}
