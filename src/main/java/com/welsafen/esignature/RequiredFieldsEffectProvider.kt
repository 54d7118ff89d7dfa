/*
 * Yields a snackbar effect asking the user to complete all required fields.
 */
package com.welsafen.esignature

object RequiredFieldsEffectProvider : () -> SignatureScreenEffect {
    override operator fun invoke() =
        SignatureScreenEffect.ShowSnackbar(StringResourceIds.signature_complete_all_required_fields)
}
