/*
 * Shows the signature disclosure in a dialog whose views follow the states of a dialog-scoped view
 * model. Progress, error and consent each map to one of the three states, so exactly one is
 * visible at a time, and the consent text is filled on success. The error button asks that view
 * model to reload, and the back button sends Close to the activity-shared view model.
 */
package com.welsafen.esignature.disclosure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welsafen.esignature.LayoutIds
import com.welsafen.esignature.SignatureScreenAction
import com.welsafen.esignature.SignatureViewModel
import app.esignature.binding.SignatureDisclosureDialogBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureDisclosureDialog : DialogFragment(LayoutIds.dialog_signature_disclosure) {

    private val binding by viewBinding(SignatureDisclosureDialogBinding::bind)
    /**
     * This instance is shared with the host activity, so Close goes to the screen-level view model
     * and not to one owned by this dialog.
     */
    private val viewModel by activityViewModel<SignatureViewModel>()
    /**
     * This instance is scoped to this dialog, so its disclosure state belongs to the dialog alone.
     */
    private val disclosureViewModel by viewModel<SignatureDisclosureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener(::handleBackClick)
        binding.error.setButtonAction { disclosureViewModel.setEvent { DisclosureEvent.Reload } }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is started: stopping cancels the collection and
            // starting begins it again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                disclosureViewModel.state.collect { state ->
                    binding.progress.visibility = if (state == DisclosureState.Progress) View.VISIBLE else View.GONE
                    binding.error.visibility = if (state == DisclosureState.Error) View.VISIBLE else View.GONE
                    binding.consentContainer.visibility = if (state is DisclosureState.Success) View.VISIBLE else View.GONE
                    // The text is null for any state other than Success, which clears consent text
                    // shown earlier.
                    binding.consent.text = (state as? DisclosureState.Success)?.consent?.description
                }
            }
        }
    }

    private fun handleBackClick(view: View) {
        viewModel.setEvent { SignatureScreenAction.Close }
    }

    companion object {
        const val TAG = "SignatureDisclosureDialog.TAG"
    }
}
