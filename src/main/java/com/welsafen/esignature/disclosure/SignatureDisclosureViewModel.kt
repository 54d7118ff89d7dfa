/*
 * Loads the signature disclosure through an injected use case and turns each result it emits into
 * screen state: progress, success carrying the consent, or error. Loading starts when the view
 * model is built, and a Reload event starts it again so a failed screen can retry.
 */
package com.welsafen.esignature.disclosure

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.viewmodel.IntentViewModel
import com.welsafen.commons.viewmodel.UiEffect
import com.welsafen.esignature.api.usecase.FetchSignatureDisclosureUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureDisclosureUseCase.FetchDisclosureResult
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SignatureDisclosureViewModel(application: Application) :
    IntentViewModel<DisclosureState, DisclosureEvent, UiEffect>(application), KoinComponent {

    /**
     * Koin resolves this lazily on first use, which happens inside loadDisclosure during init.
     */
    private val fetchSignatureDisclosure: FetchSignatureDisclosureUseCase by inject()

    init {
        loadDisclosure()
    }

    /**
     * Runs in viewModelScope, so collection stops when the view model is cleared; each call starts
     * a new collection of the fetch flow.
     */
    private fun loadDisclosure() = viewModelScope.launch {
        fetchSignatureDisclosure.fetch().collect { result ->
            when (result) {
                FetchDisclosureResult.Progress -> setState {
                    DisclosureState.Progress
                }
                is FetchDisclosureResult.Success -> setState {
                    DisclosureState.Success(result.consent)
                }
                FetchDisclosureResult.Failure -> setState {
                    DisclosureState.Error
                }
            }
        }
    }

    /**
     * The state begins as progress, so the loading screen shows before the first emission arrives.
     */
    override fun createInitialState(): DisclosureState = DisclosureState.Progress

    override suspend fun handleEvent(event: DisclosureEvent) {
        when (event) {
            DisclosureEvent.Reload -> loadDisclosure()
        }
    }
}
