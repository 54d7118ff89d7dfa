package com.welsafen.uploadlinks.ui

sealed class ExpiryAction {
    data class LinkExpiry(val expiryDate: ExpiryDate) : ExpiryAction()
    /**
     * LinkExpiry's date is non-null, so removing an expiry needs this separate action.
     */
    object ClearExpiry : ExpiryAction()
}
