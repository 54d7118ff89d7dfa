/*
 * Chooses between capturing a full signature or only initials.
 */
package com.welsafen.esignature

enum class SignatureMode {
    NORMAL, INITIALS
}
