/*
 * Serializable value holding a created link's URL and an email-sent flag.
 */
package com.welsafen.uploadlinks.usecase

import java.io.Serializable

data class UploadLink(
    val url: String,
    val emailSend: Boolean = false
): Serializable
