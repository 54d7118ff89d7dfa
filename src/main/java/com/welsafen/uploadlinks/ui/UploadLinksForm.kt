/*
 * Holds the upload-link form's values; a new form has an empty path and message, no emails, and a
 * one-month expiry.
 */
package com.welsafen.uploadlinks.ui

import app.text.empty

data class UploadLinksForm(
    val path: String = String.empty(),
    val createSeparateFolder: Boolean = false,
    val expiryDate: LinkExpiry = LinkExpiry.MonthExpiry,
    val emails: List<String> = emptyList(),
    val emailMessage: String = String.empty(),
    val copyMe: Boolean = false,
)
