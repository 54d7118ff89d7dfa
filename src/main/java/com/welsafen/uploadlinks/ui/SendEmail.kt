/*
 * Holds two flags for the email send control, whether it is shown and whether it is enabled, both
 * false by default.
 */
package com.welsafen.uploadlinks.ui

data class SendEmail(
    val showSend: Boolean = false,
    val sendEnabled: Boolean = false,
)
