/*
 * States a link creation can report: loading, offline, disabled, an error message, or a successful
 * link.
 */
package com.welsafen.uploadlinks.usecase

sealed class UploadLinkResult {
    data class Error(val message: String): UploadLinkResult()
    data class Success(val uploadLink: UploadLink): UploadLinkResult()
    object Loading: UploadLinkResult()
    object Offline: UploadLinkResult()
    object Disabled: UploadLinkResult()
}
