/*
 * Maps each input mode to its same-named analytics type. The exhaustive when forces new modes to
 * be mapped.
 */
package com.welsafen.esignature.add

import com.welsafen.analytics.events.SignatureEvents

fun SignatureInputMode.toMixpanelType(): SignatureEvents.SignatureType =
    when (this) {
        SignatureInputMode.DRAW -> SignatureEvents.SignatureType.DRAW
        SignatureInputMode.TYPE -> SignatureEvents.SignatureType.TYPE
        SignatureInputMode.UPLOAD -> SignatureEvents.SignatureType.UPLOAD
    }
