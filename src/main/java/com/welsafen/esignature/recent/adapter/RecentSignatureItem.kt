/*
 * Pairs a recent signature with an extra string identifier for list display.
 */
package com.welsafen.esignature.recent.adapter

import com.pspdfkit.signatures.Signature

data class RecentSignatureItem(val extraId: String, val signature: Signature)
