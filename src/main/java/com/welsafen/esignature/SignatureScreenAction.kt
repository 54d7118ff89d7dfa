/*
 * Defines the closed set of events the signature screen can send as UiEvent subtypes. Actions
 * without data are singleton objects. Actions with a payload are data classes, so equal payloads
 * compare equal. Because the class is sealed, a `when` over it can be exhaustive without an else
 * branch.
 */
package com.welsafen.esignature

import com.welsafen.commons.viewmodel.UiEvent

sealed class SignatureScreenAction : UiEvent {
    /**
     * Each object's toString returns exactly its own name.
     */
    data object Sign : SignatureScreenAction() {
        override fun toString(): String = "Sign"
    }

    data object AgreementAccepted : SignatureScreenAction() {
        override fun toString(): String = "AgreementAccepted"
    }

    data object Disclosure : SignatureScreenAction() {
        override fun toString(): String = "Disclosure"
    }

    data object PrivacyPolicy : SignatureScreenAction() {
        override fun toString(): String = "PrivacyPolicy"
    }

    /**
     * Wraps the result of SignatureResultContract, so the outcome of signature capture arrives
     * through the same event stream as taps.
     */
    data class SignatureResult(val state: SignatureResultContract.SignatureResultContractResult) : SignatureScreenAction()

    data class RemoveSignatureClick(val id: String) : SignatureScreenAction()


    /**
     * Carries whether the field already holds a value together with the field itself.
     */
    data class SignatureFormClick(
        val signatureField: FormField.SignatureFormField,
        val isFilled: Boolean
    ) : SignatureScreenAction()

    /**
     * The star projection lets one action carry a value of any type, keyed by field id.
     */
    data class FormUpdated(val id: String, val value: FieldValue<*>) : SignatureScreenAction()

    data object OpenInBrowser : SignatureScreenAction() {
        override fun toString(): String = "OpenInBrowser"
    }

    data object Reload : SignatureScreenAction() {
        override fun toString(): String = "Reload"
    }

    data object ChangeAccount : SignatureScreenAction() {
        override fun toString(): String = "ChangeAccount"
    }

    data object Close : SignatureScreenAction() {
        override fun toString(): String = "Close"
    }
}
