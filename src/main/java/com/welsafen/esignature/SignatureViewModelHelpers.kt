/*
 * Provides the flow collectors and small state or effect factories that SignatureViewModel hands
 * to its use cases and to setState or setEffect. Each collector maps one use case's Progress,
 * Failure and Success results to screen states. On success it calls the next view-model step:
 * consent leads to fetchFormFields, and form fields store the review and call downloadPdf, whose
 * callback builds the PdfSignScreen. The provider classes are function objects returning a fixed
 * or copied state or effect, so they fit wherever a lambda is expected. Two Koin providers resolve
 * use cases from a component's scope.
 */
package com.welsafen.esignature

import app.esignature.model.SignatureStatus.COMPLETED
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.esignature.api.usecase.ConfirmSignatureAgreementUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureFormFieldsUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase
import com.welsafen.esignature.api.usecase.SignDocumentUseCase
import com.welsafen.user.UserManager
import esignature.model.SignatureInfo
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Receives the agreement info directly. It writes signatureReview before calling downloadPdf, so
 * the download callback can read it.
 */
internal class SignatureEventCollector(
    private val viewModel: SignatureViewModel,
    private val signatureInfo: SignatureInfo
) :
    FlowCollector<FetchSignatureFormFieldsUseCase.FetchFormFieldsResult> {
    override suspend fun emit(value: FetchSignatureFormFieldsUseCase.FetchFormFieldsResult) {
        when (value) {
            FetchSignatureFormFieldsUseCase.FetchFormFieldsResult.Failure -> viewModel.setState {
                SignatureScreen.SignDocumentScreen.SignDocumentResult.SignDocumentResultError
            }
            FetchSignatureFormFieldsUseCase.FetchFormFieldsResult.Progress -> viewModel.setState {
                SignatureScreen.SignDocumentScreen.SignDocumentResult.SignDocumentResultProgress
            }
            is FetchSignatureFormFieldsUseCase.FetchFormFieldsResult.Success -> {
                viewModel.signatureReview = value.review
                viewModel.downloadPdf(signatureInfo) { pdfFile ->
                    viewModel.setState {
                        // A review with no document, data or form fields gives an empty field
                        // list.
                        val formFields =
                            viewModel.signatureReview.getDocument()?.data?.formFields?.map {
                                it.toPdfFormField()
                            }
                                ?: emptyList()
                        SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen(
                            pdfFile,
                            signatureInfo,
                            formFields
                        )
                    }
                    // The consent-screen event is skipped once the link owner has completed
                    // signing. The sign-screen event fires each time the PDF screen is shown.
                    if (signatureInfo.linkOwner.signingStatus != COMPLETED) {
                        SignatureEvents.consentScreenShown()
                    }
                    SignatureEvents.signScreenShown()
                }
            }
        }
    }
}

// Resolves the use case from the component's own scope when it has one, otherwise from the root container.
internal class SignatureUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> FetchSignatureInfoUseCase {
    override fun invoke(): FetchSignatureInfoUseCase {
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
    }
}

// Resolves the use case from the component's own scope when it has one, otherwise from the root container.
internal class DocumentUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ConfirmSignatureAgreementUseCase {
    override fun invoke(): ConfirmSignatureAgreementUseCase {
        return ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
    }
}

/**
 * fetchFormFields runs inside emit, so collecting the consent flow suspends until the form-field
 * flow completes.
 */
internal class UseCaseResultCollector(private val viewModel: SignatureViewModel) :
    FlowCollector<ConfirmSignatureAgreementUseCase.ConfirmResult> {
    override suspend fun emit(value: ConfirmSignatureAgreementUseCase.ConfirmResult) {
        when (value) {
            ConfirmSignatureAgreementUseCase.ConfirmResult.Failure -> viewModel.setState {
                SignatureScreen.SigningScreen.SigningStatus.SigningStatusError
            }
            ConfirmSignatureAgreementUseCase.ConfirmResult.Progress -> viewModel.setState {
                SignatureScreen.SigningScreen.SigningStatus.SigningStatusProgress
            }
            ConfirmSignatureAgreementUseCase.ConfirmResult.Success -> viewModel.fetchFormFields()
        }
    }
}

/**
 * Copies the PdfSignScreen captured when signing started, so each result state keeps that screen's
 * field values.
 */
internal class SubmitResultCollector(
    private val viewModel: SignatureViewModel,
    private val state: SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
) :
    FlowCollector<SignDocumentUseCase.SignResult> {
    override suspend fun emit(value: SignDocumentUseCase.SignResult) {
        when (value) {
            // On failure, the button progress is cleared and the network snackbar is shown.
            SignDocumentUseCase.SignResult.Failure -> viewModel.setState { state.copy(signButtonProgress = false) }.also {
                viewModel.setEffect { SignatureScreenEffect.ShowSnackbar(StringResourceIds.need_network_msg) }
            }
            SignDocumentUseCase.SignResult.Progress -> viewModel.setState { state.copy(signButtonProgress = true) }
            // submitSuccess is logged while the new state is built; signScreenSubmitted and
            // submissionResult are logged after it is set.
            SignDocumentUseCase.SignResult.Success -> viewModel.setState {
                SignatureEvents.submitSuccess()
                SignatureScreen.SignDocumentScreen.SignedConfirmationState
            }.also {
                SignatureEvents.signScreenSubmitted()
                SignatureEvents.submissionResult(match = true)
            }
        }
    }
}

/**
 * Used when a signature result asks for a new signature; it opens the add screen for the field's
 * type.
 */
internal class ErrorTypeStateProvider(val formField: FormField.SignatureFormField) :
    () -> SignatureScreenEffect {
    override fun invoke(): SignatureScreenEffect =
        SignatureScreenEffect.AddSignatureScreen(formField.type)
}

/**
 * Yields SigningOkState; resolveCorrectUser uses it when the link owner hasn't completed signing.
 */
internal object ErrorStateProvider : () -> SignatureScreen {
    override fun invoke(): SignatureScreen = SignatureScreen.SigningScreen.SigningOkState
}

/**
 * Snackbar for the 100-character limit checked in resolveFormUpdated.
 */
internal object MaxCharactersErrorProvider : () -> SignatureScreenEffect {
    override fun invoke(): SignatureScreenEffect =
        SignatureScreenEffect.ShowSnackbar(StringResourceIds.reached_max_number_of_characters)
}

/**
 * Yields a SignDocumentError that carries the callback a later reload passes back to downloadPdf.
 */
internal class SuccessFileStateProvider(val onSuccess: (File) -> Unit) :
    () -> SignatureScreen {
    override fun invoke(): SignatureScreen =
        SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentError(onSuccess)
}

/**
 * Builds the same state as SuccessFileStateProvider.
 */
internal class SuccessFileStateFactory(val onSuccess: (File) -> Unit) :
    () -> SignatureScreen {
    override fun invoke(): SignatureScreen =
        SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentError(onSuccess)
}

internal object EmptyStateProvider : () -> SignatureScreen {
    override fun invoke(): SignatureScreen =
        SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentProgress
}

/**
 * Replaces only formFieldsValue; the file, info and field list of the captured screen stay as they
 * were.
 */
internal class FormFieldsUpdateProvider(
    private val currentState: SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen,
    private val updatedFormFields: Map<String, FieldValue<*>>
) : () -> SignatureScreen {
    override fun invoke(): SignatureScreen =
        currentState.copy(formFieldsValue = updatedFormFields)
}

/**
 * Passes on only Login states from upstream and drops every other value.
 */
internal class TransformingFlowCollector(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

    private class FilterIsInstanceCollector(private val downstream: FlowCollector<Any>) :
        FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is UserManager.LoginState.Login) downstream.emit(value)
        }
    }
}

internal object ReadyStateProvider : () -> SignatureScreen {
    override fun invoke() = SignatureScreen.CompletedScreen
}

/**
 * On each login it first asks the view to check the session, then reruns the view model's user
 * resolution.
 */
internal class UserFlowCollector(private val viewModel: SignatureViewModel) :
    FlowCollector<UserManager.LoginState.Login> {
    override suspend fun emit(value: UserManager.LoginState.Login) {
        viewModel.setEffect { SignatureScreenEffect.CheckSession }
        viewModel.handleNewUser()
    }
}
