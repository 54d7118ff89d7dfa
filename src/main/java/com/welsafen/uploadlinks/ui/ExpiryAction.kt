/*
 * Closed set of expiry edits, setting a new LinkExpiry or clearing it; Kotlin when-expressions
 * over it can be exhaustive.
 */
package com.welsafen.uploadlinks.ui

sealed class ExpiryAction {
    data class LinkExpiry(val expiryDate: com.welsafen.uploadlinks.ui.LinkExpiry) : ExpiryAction()
    /**
     * Holds no data, so one shared instance serves every clear.
     */
    object ClearExpiry : ExpiryAction()
}
