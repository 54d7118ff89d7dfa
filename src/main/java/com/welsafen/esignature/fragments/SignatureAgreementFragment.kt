/*
 * Hosts the agreement step of the signature flow, where three buttons each log an analytics event
 * and then send one action to the signature view model. That view model is scoped to the host
 * activity, so these fragments share one instance, and it decides what each action opens next.
 */
package com.welsafen.esignature.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.esignature.LayoutIds
import com.welsafen.esignature.SignatureScreenAction
import com.welsafen.esignature.SignatureViewModel
import app.esignature.binding.SignatureAgreementFragmentBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class SignatureAgreementFragment :
    Fragment(LayoutIds.fragment_signature_agreement) {

    private val binding by viewBinding(SignatureAgreementFragmentBinding::bind)
    private val viewModel by activityViewModel<SignatureViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            policyButton.setOnClickListener {
                SignatureEvents.policyView(SignatureEvents.PolicyType.PRIVACY)
                viewModel.setEvent { SignatureScreenAction.PrivacyPolicy }
            }
            disclosureButton.setOnClickListener {
                SignatureEvents.policyView(SignatureEvents.PolicyType.DISCLOSURE)
                viewModel.setEvent { SignatureScreenAction.Disclosure }
            }
            // Continue logs a confirmation event instead of a policy view, then reports the
            // agreement as accepted.
            continueButton.setOnClickListener {
                SignatureEvents.policyConfirm()
                viewModel.setEvent { SignatureScreenAction.AgreementAccepted }
            }
        }
    }
}
