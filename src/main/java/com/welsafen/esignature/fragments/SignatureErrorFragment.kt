/*
 * Fills an error screen from the current state of the activity-scoped SignatureViewModel. When the
 * view is created, the state is read once. A feature-unavailable state gets an open-in-browser
 * button, a signing error state is handled per error type by handleAgreementError, and any other
 * state gets only a reload button. Button taps do nothing themselves: each sends an action back to
 * the view model.
 */
package com.welsafen.esignature.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.esignature.binding.SignatureErrorBinding
import app.text.empty
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.esignature.DrawableIds
import com.welsafen.esignature.LayoutIds
import com.welsafen.esignature.SignatureScreen
import com.welsafen.esignature.SignatureScreenAction
import com.welsafen.esignature.SignatureViewModel
import com.welsafen.esignature.StringResourceIds
import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uicomponents.views.EmptyStateView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class SignatureErrorFragment : Fragment(LayoutIds.fragment_signature_error) {

    private val binding: SignatureErrorBinding by viewBinding(SignatureErrorBinding::bind)
    /**
     * Scoped to the host activity, so this fragment reads the same state and sends actions to the
     * same instance as other fragments of that activity that use activityViewModel.
     */
    private val viewModel: SignatureViewModel by activityViewModel()

    /**
     * Only INCORRECT_USER and INVALID_LINK set an image. NETWORK_ERROR and OTHER keep whatever
     * image the layout gives, and OTHER also keeps the layout's title and description.
     */
    private fun handleAgreementError(errorView: EmptyStateView, error: FetchSignatureInfoUseCase.ErrorType) {
        when (error) {
            FetchSignatureInfoUseCase.ErrorType.INCORRECT_USER -> {
                errorView.setImage(DrawableIds.ic_link_error)
                errorView.setTitle(StringResourceIds.incorrect_user)
                errorView.setDescription(StringResourceIds.incorrect_user_description)
                errorView.setButton(StringResourceIds.switch_account) {
                    // The analytics event is logged before ChangeAccount is sent, so it is
                    // recorded even if the account switch fails.
                    SignatureEvents.userSwitched()
                    viewModel.setEvent { SignatureScreenAction.ChangeAccount }
                }
            }

            FetchSignatureInfoUseCase.ErrorType.INVALID_LINK -> {
                errorView.setImage(DrawableIds.ic_link_error)
                errorView.setTitle(StringResourceIds.esignature_invalid_link)
                errorView.setDescription(StringResourceIds.esignature_invalid_link_description)
                // This is the only error type that passes null as the button and so gets no tap
                // handler.
                errorView.setButton(null)
            }

            FetchSignatureInfoUseCase.ErrorType.NETWORK_ERROR -> {
                errorView.setTitle(StringResourceIds.project_folder_no_internet)
                // Any description shown here is replaced with an empty string.
                errorView.setDescription(String.empty())
                errorView.setButton(StringResourceIds.reload) {
                    viewModel.setEvent { SignatureScreenAction.Reload }
                }
            }

            FetchSignatureInfoUseCase.ErrorType.OTHER -> {
                errorView.setButton(StringResourceIds.reload) {
                    viewModel.setEvent { SignatureScreenAction.Reload }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val errorView: EmptyStateView = binding.errorView

        super.onViewCreated(view, savedInstanceState)

        // The state is read through value only once, so a later state change does not update this
        // screen.
        when (val data = viewModel.state.value) {
            is SignatureScreen.FeatureUnavailableScreen -> {
                errorView.setTitle(StringResourceIds.feature_unavailable_title)
                errorView.setDescription(
                    if (data.isExternalUser) StringResourceIds.esignature_external_description
                    else StringResourceIds.feature_unavailable_description
                )
                errorView.setButton(StringResourceIds.open_in_browser) {
                    viewModel.setEvent { SignatureScreenAction.OpenInBrowser }
                }
            }

            is SignatureScreen.SigningScreen.SigningErrorState -> handleAgreementError(errorView, data.errorType)

            else -> {
                // Any state other than the two above gets only a reload button.
                errorView.setButton(StringResourceIds.reload) {
                    viewModel.setEvent { SignatureScreenAction.Reload }
                }
            }
        }
    }
}
