/*
 * One expiry option, with a changeable selected flag and footnote text.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

data class LinkExpiryItem(
    val id: String,
    val expiryDateType: ExpiryDateType,
    var selected: Boolean = false,
    var selectedDate: String = "",
)
