/*
 * Pairs a stored signature with the backend-specific id used to remove it.
 */
package com.welsafen.esignature.recent.database

import com.pspdfkit.signatures.Signature

data class SignatureWithId(
    val id: String,
    val signature: Signature
)
