/*
 * Builds a signing error screen whose error type is INCORRECT_USER, as a new object on each call.
 */
package com.welsafen.esignature

import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase

internal object IncorrectUserStateProvider : () -> SignatureScreen {
    override operator fun invoke(): SignatureScreen =
        SignatureScreen.SigningScreen.SigningErrorState(FetchSignatureInfoUseCase.ErrorType.INCORRECT_USER)
}
