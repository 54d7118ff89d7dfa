/*
 * Wraps the receiver signature together with the given id.
 */
package com.welsafen.esignature.recent.database

import com.pspdfkit.signatures.Signature

fun Signature.withId(id: String): SignatureWithId {
    return SignatureWithId(id, this)
}
