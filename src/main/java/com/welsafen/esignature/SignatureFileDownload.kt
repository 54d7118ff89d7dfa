/*
 * Describes a signature file download whose externalDir flag is always false.
 */
package com.welsafen.esignature

import com.welsafen.commons.integrations.DownloadRequest

internal class SignatureFileDownload(fileName: String, downloadUrl: String) : DownloadRequest(fileName, downloadUrl) {
    override val externalDir: Boolean
        get() = false
}
