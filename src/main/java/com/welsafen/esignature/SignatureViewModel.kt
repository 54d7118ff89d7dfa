/*
 * Drives an e-signature flow: it checks which user owns the signing link, fetches agreement info,
 * confirms consent, loads form fields and the PDF, tracks field edits and submits the signed
 * document. handleEvent turns screen actions into state changes or one-off effects, or it launches
 * a use case. A helper collector takes that use case's result flow and calls back into setState,
 * fetchFormFields or downloadPdf. The steps run in order: info, user check, consent, form fields
 * (which set signatureReview), PDF download, then signing. signatureInfo is cast to non-null in
 * later steps, so it must be set by then.
 */
package com.welsafen.esignature

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.integrations.FileDownloadManager
import com.welsafen.commons.viewmodel.IntentViewModel
import com.welsafen.esignature.SignatureScreenEffect.AddSignatureScreen
import com.welsafen.esignature.SignatureScreenEffect.Finish
import com.welsafen.esignature.SignatureScreenEffect.LogIn
import com.welsafen.esignature.SignatureScreenEffect.RecentSignatureScreen
import com.welsafen.esignature.SignatureScreenEffect.ShowClearSignatureDialog
import com.welsafen.esignature.SignatureScreenEffect.ShowPrivacyPolicy
import com.welsafen.esignature.SignatureScreenEffect.ShowSnackbar
import esignature.model.SignatureInfo
import esignature.model.SignatureReview
import com.welsafen.esignature.api.usecase.ConfirmSignatureAgreementUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureFormFieldsUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase
import com.welsafen.esignature.api.usecase.SignDocumentUseCase
import com.welsafen.esignature.recent.database.SignatureDatabase
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.UserManager
import com.pspdfkit.signatures.Signature
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.common.util.NetworkStatus
import org.koin.core.component.inject
import app.esignature.model.SignatureStatus.COMPLETED
import userscope.UserScoped
import java.io.File

/**
 * Tied to a user scope through UserScoped. signatureModel supplies the agreement id, domain,
 * optional user token and completed flag used throughout.
 */
internal class SignatureViewModel(
    application: Application,
    private val signatureModel: SignatureUrlModel,
) : IntentViewModel<SignatureScreen, SignatureScreenAction, SignatureScreenEffect>(application),
    UserScoped {

    /**
     * Resolved from the scope on every access rather than stored once.
     */
    private val signatureStorage: SignatureDatabase get() = scope.get()
    /**
     * Koin's inject delegates resolve these lazily, on first access.
     */
    private val fetchSignatureInfo by inject<FetchSignatureInfoUseCase>()
    private val confirmSignatureAgreement by inject<ConfirmSignatureAgreementUseCase>()
    private val fetchSignatureFormFields by inject<FetchSignatureFormFieldsUseCase>()
    private val signDocument by inject<SignDocumentUseCase>()
    private val userManager by inject<UserManager>()
    private val fileDownloadManager by inject<FileDownloadManager>()
    private val prefs by inject<CurrentUserPrefsManager>()

    /**
     * Hands the clicked field and its chosen signature to the view.
     */
    private val _signatureSelectedEvent =
        EventFlow<Pair<FormField.SignatureFormField, Signature>>()
    val signatureSelectedEvent: Flow<Pair<FormField.SignatureFormField, Signature>>
        get() = _signatureSelectedEvent.asFlow()
    /**
     * Emits the id of a field whose signature the view should clear.
     */
    private val _clearSignatureEvent = EventFlow<String>()
    val clearSignatureEvent: Flow<String>
        get() = _clearSignatureEvent.asFlow()
    /**
     * handleNewUser rechecks this info when it is present instead of fetching it again.
     */
    internal var signatureInfo: SignatureInfo? = null
    /**
     * Set by SignatureEventCollector when form fields load. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var signatureReview: SignatureReview
    /**
     * Id of the last field counted for analytics, so repeated edits to one field log fieldFilled
     * once in a row.
     */
    private var lastUpdatedFormId: String? = null
    private var signatureFlagJob: Job? = null
    /**
     * Field from the latest SignatureFormClick. A later signature result applies to it.
     */
    private var signatureField: FormField.SignatureFormField? = null

    init {
        // Runs in viewModelScope, so watching for user changes stops when the view model is
        // cleared.
        viewModelScope.launch {
            handleNewUser()
            val stateFlow = userManager.state
            // The current user was handled above; only later user changes are handled here
            stateFlow.drop(1).collect { handleNewUser() }
        }
        SignatureEvents.launch()
    }

    /**
     * The safe cast yields null for states other than PdfScreen, so a downloaded PDF is deleted
     * only when the final state holds one.
     */
    override fun onCleared() {
        (state.value as? SignatureScreen.SignDocumentScreen.PdfScreen)?.file?.delete()

        super.onCleared()
    }

    override fun createInitialState(): SignatureScreen = SignatureScreen.SigningScreen.SigningProgressState

    @Suppress("CyclomaticComplexMethod")
    override suspend fun handleEvent(action: SignatureScreenAction) {
        when (action) {
            // Runs in its own coroutine, so handleEvent returns while consent is being confirmed.
            SignatureScreenAction.AgreementAccepted -> {
                viewModelScope.launch { confirmConsent() }
            }

            // The Finish effect carries whether a close dialog should be shown for the current
            // state.
            SignatureScreenAction.Close -> setEffect { Finish(shouldShowCloseDialog()) }
            SignatureScreenAction.Disclosure -> setEffect(DefaultEffectProvider)

            SignatureScreenAction.PrivacyPolicy -> setEffect {
                // Without a network, a snackbar is shown instead of the privacy policy.
                if (!NetworkStatus.isAvailable(app)) {
                    ShowSnackbar(StringResourceIds.need_network_msg)
                } else {
                    ShowPrivacyPolicy
                }
            }

            SignatureScreenAction.Reload -> resolveReload()
            SignatureScreenAction.ChangeAccount -> setEffect {
                LogIn(signatureModel.domain)
            }

            SignatureScreenAction.OpenInBrowser -> {
                val url = signatureModel.generateUrl()
                setEffect(OpenUrlEffectProvider(url))
            }

            is SignatureScreenAction.SignatureFormClick -> {
                // Stored before the effect is chosen, so the later SignatureResult knows which
                // field it belongs to.
                signatureField = action.signatureField
                // A filled field offers to clear its signature. Otherwise, an empty store for this
                // signature type opens the add screen, and stored signatures open the recent list.
                val effect = with(action.signatureField.type) {
                    when {
                        action.isFilled -> {
                            ShowClearSignatureDialog(action.signatureField.id, this)
                        }

                        signatureStorage.isEmpty(this) -> {
                            AddSignatureScreen(
                                this
                            )
                        }

                        else -> RecentSignatureScreen(this)
                    }
                }
                setEffect { effect }
            }

            is SignatureScreenAction.RemoveSignatureClick -> {
                _clearSignatureEvent.emit(action.id)
            }

            is SignatureScreenAction.SignatureResult -> resolveSignatureActivityContract(action.state)
            is SignatureScreenAction.FormUpdated -> resolveFormUpdated(action)
            SignatureScreenAction.Sign -> {
                // Valid only on PdfSignScreen; the cast throws in any other state. If formsToFill
                // returns any field, nothing is sent.
                val pdf = state.value as SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
                if (pdf.formsToFill().isNotEmpty()) {
                    setEffect(RequiredFieldsEffectProvider)
                } else {
                    SignatureEvents.submit()
                    signDocument(signatureInfo as SignatureInfo, pdf)
                }
            }
        }
    }

    /**
     * UseCaseResultCollector maps the result to progress or error states and, on success,
     * continues with fetchFormFields.
     */
    private suspend fun confirmConsent() {
        confirmSignatureAgreement.confirm(signatureModel.id).collect(UseCaseResultCollector(this))
    }

    /**
     * Uses only the first document. With no document, or a failed download, the state becomes
     * SignDocumentError holding onSuccess, so Reload can retry with the same callback. On success,
     * onSuccess receives the file and sets the next state itself.
     */
    internal suspend fun downloadPdf(info: SignatureInfo, onSuccess: (File) -> Unit) {
        val document = info.documents.firstOrNull()
        if (document == null) {
            setState { SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentError(onSuccess) }
            return
        }
        setState { SignatureScreen.SigningScreen.SigningStatus.SigningStatusProgress }
        val fileDownload = SignatureFileDownload(
            fileName = document.fileName,
            downloadUrl = "https://${signatureModel.domain}/${document.downloadLink}",
        )
        val result = fileDownloadManager.download(fileDownload)
        if (result.isSuccess) {
            onSuccess(result.getOrThrow())
        }
        if (result.isFailure) {
            setState { SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentError(onSuccess) }
        }
    }

    /**
     * Requires signatureInfo to be set. SignatureEventCollector turns the results into progress,
     * error or PDF states.
     */
    internal suspend fun fetchFormFields() {
        val info = signatureInfo as SignatureInfo
        fetchSignatureFormFields.fetch(info.agreementId).collect(SignatureEventCollector(this, info))
    }

    private suspend fun fetchInfo() {
        fetchSignatureInfo.fetch(signatureModel.id).collect(UseCaseEventCollector<Unit>(this))
    }

    /**
     * A user token in the model takes priority and sets the state directly. Otherwise, stored info
     * is rechecked against the current user; with neither, the info is fetched.
     */
    internal suspend fun handleNewUser() {
        when {
            signatureModel.userToken != null -> {
                setState(TrueStateProvider)
            }

            signatureInfo != null -> {
                signatureInfo?.let { resolveAgreementData(it) }
            }

            else -> fetchInfo()
        }
    }

    internal suspend fun resolveAgreementData(signatureInfo: SignatureInfo) {
        val user = userManager.current()
        // No signed-in user, or a uid that differs from the link owner's, gives the incorrect-user
        // state.
        if (user == null || user.uid != signatureInfo.linkOwner.userId) {
            setState(IncorrectUserStateProvider)
        } else {
            // For the link owner, the ESignatureEnabled flag decides whether the agreement is
            // resolved further.
            if (prefs.get(GeneralFlag.ESignatureEnabled)) {
                resolveCorrectUser(signatureInfo)
            } else {
                setState(FalseStateProvider)
            }
        }
    }

    private fun resolveFormUpdated(action: SignatureScreenAction.FormUpdated) {
        val pdf: SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen =
            state.value as SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
        val formField = pdf.formFields.find { it.id == action.id }
        // A fill is counted only if the id differs from the last one counted, the value is filled
        // and the field isn't a date field. An id with no matching field logs no event but is
        // still recorded.
        if (action.id != lastUpdatedFormId && action.value.isFilled && formField !is FormField.DateFormField) {
            formField?.let {
                SignatureEvents.fieldFilled(it.label)
            }
            lastUpdatedFormId = action.id
        }
        if (action.value is FieldValue.TextValue) {
            val value = action.value.filledValue
            // A text value of 100 or more characters shows the limit snackbar; 99 does not. Either
            // way, the value is still stored below.
            if (value != null && value.length >= 100) {
                setEffect(MaxCharactersErrorProvider)
            }
        }
        // Works on a copy, so the previous state's map is left unchanged.
        val map = pdf.formFieldsValue.toMutableMap()
        map[action.id] = action.value
        setState(FormFieldsUpdateProvider(pdf, map))
    }

    /**
     * Retries the step whose error the current state shows. Any other state throws
     * IllegalStateException inside the launched coroutine.
     */
    private fun resolveReload(): Job = viewModelScope.launch {
        SignatureEvents.reloadClicked()
        when (val state = state.value) {
            is SignatureScreen.SigningScreen.SigningErrorState -> fetchInfo()
            SignatureScreen.SigningScreen.SigningStatus.SigningStatusError -> confirmConsent()
            is SignatureScreen.SignDocumentScreen.SignDocumentStatus.SignDocumentError -> downloadPdf(
                signatureInfo as SignatureInfo,
                state.onSuccess
            )

            SignatureScreen.SignDocumentScreen.SignDocumentResult.SignDocumentResultError -> fetchFormFields()
            else -> error("Handle proper reload state")
        }
    }

    private suspend fun resolveSignatureActivityContract(
        result: SignatureResultContract.SignatureResultContractResult
    ) {
        // Does nothing unless a field was clicked first. AddNew opens the add-signature screen for
        // that field's type.
        signatureField?.let {
            when (result) {
                is SignatureResultContract.SignatureResultContractResult.Result -> {
                    _signatureSelectedEvent.emit(it to result.signature)
                }

                is SignatureResultContract.SignatureResultContractResult.AddNew -> {
                    setEffect(ErrorTypeStateProvider(it))
                }
            }
        }
    }

    private fun shouldShowCloseDialog(): Boolean {
        val value = state.value
        // Returns false for completed, signed, PDF-completed or unavailable screens, and true for
        // every other state.
        return !when {
            value == SignatureScreen.CompletedScreen -> true
            value == SignatureScreen.SignDocumentScreen.SignedConfirmationState -> true
            value is SignatureScreen.SignDocumentScreen.PdfScreen.PdfCompletedScreen -> true
            value is SignatureScreen.FeatureUnavailableScreen -> true
            else -> false
        }
    }

    /**
     * Builds the request from signatureReview and the current field values. SubmitResultCollector
     * then drives the button progress and the final state.
     */
    private fun signDocument(
        signatureInfo: SignatureInfo,
        pdf: SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
    ): Job = viewModelScope.launch {
        val agreementId = signatureInfo.agreementId
        val request =
            signatureReview.toSignatureSignDocument(pdf.formFieldsValue)
        signDocument.sign(agreementId, request).collect(SubmitResultCollector(this@SignatureViewModel, pdf))
    }

    private suspend fun resolveCorrectUser(
        info: SignatureInfo
    ) {
        val status = info.agreementStatus
        // The PDF is downloaded only when the agreement and the model both report completion.
        // Otherwise, the link owner's own signing status chooses CompletedScreen or
        // SigningOkState.
        if (status == COMPLETED && signatureModel.completed) {
            downloadPdf(info) { file -> setState(FileResultProvider(file)) }
        } else {
            if (info.linkOwner.signingStatus == COMPLETED) {
                setState(ReadyStateProvider)
            } else {
                setState(ErrorStateProvider)
            }
        }
    }
}
