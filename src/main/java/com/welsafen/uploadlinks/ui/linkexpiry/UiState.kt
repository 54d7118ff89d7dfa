/*
 * The states the expiry screen moves through: loading, options loaded, expiry chosen.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import com.welsafen.uploadlinks.ui.LinkExpiry

sealed class UiState {
    class Success(val linkExpiryItems: List<LinkExpiryItem>) : UiState()
    class DateSelected(val expiryDate: LinkExpiry) : UiState()
    object Loading : UiState()
}
