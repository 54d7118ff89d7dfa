/*
 * Stores, lists, checks and removes saved signatures, with each operation kept separate per
 * SignatureMode so normal signatures and initials never mix.
 */
package com.welsafen.esignature.recent.database

import com.welsafen.esignature.SignatureMode
import com.pspdfkit.signatures.Signature

interface SignatureDatabase {
    suspend fun addSignature(signature: Signature, type: SignatureMode)
    suspend fun getSignatures(type: SignatureMode): List<SignatureWithId>
    suspend fun isEmpty(type: SignatureMode): Boolean
    suspend fun removeSignature(item: SignatureWithId, type: SignatureMode)
}
