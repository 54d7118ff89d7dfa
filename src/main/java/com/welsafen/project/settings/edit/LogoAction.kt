/*
 * Says what saving does to the logo; only Upload carries a uri and bytes.
 */
package com.welsafen.project.settings.edit

sealed class LogoAction(
    val uri: String?,
) {

    object Unchanged : LogoAction(null)

    object Delete : LogoAction(null)

    class Upload(uri: String, val imageBytes: ByteArray) : LogoAction(uri)
}
