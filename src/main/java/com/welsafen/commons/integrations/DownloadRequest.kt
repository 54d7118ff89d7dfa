/*
 * Serializable description of a file to download; subclasses may override externalDir.
 */
package com.welsafen.commons.integrations

import java.io.Serializable

open class DownloadRequest(
    val fileName: String,
    val downloadUrl: String,
) : Serializable {
    open val externalDir: Boolean = true
}
