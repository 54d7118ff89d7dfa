package com.welsafen.esignature.recent.database

import com.pspdfkit.signatures.Signature

/**
 * Data class, so equality and hashCode cover both id and signature.
 */
data class SignatureWithId(val id: String, val signature: Signature)
