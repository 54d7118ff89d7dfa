/*
 * Maps the newUpload flag to UploadType: true gives NEW_UPLOAD, false gives OLD_UPLOAD.
 */
package com.welsafen.analytics.events

internal fun toType(newUpload: Boolean) = when (newUpload) {
    true -> UploadType.NEW_UPLOAD
    false -> UploadType.OLD_UPLOAD
}
