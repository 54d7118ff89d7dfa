/*
 * Immutable event value holding only a path, with data-class equality.
 */
package com.welsafen.upload.legacy

data class LegacyUploadCancelEvent(val path: String)
