package com.welsafen.autocad.model

import app.download.FileDownload
import cloud.galtavel.FileRow2
import java.io.Serializable

/**
 * The drawing AutocadActivity shows: a row of the user's files, or a preview file known only by
 * its download link. Serializable, since it travels as an intent extra.
 */
data class AutocadFile(
    val fileRow: FileRow2? = null,
    val previewAutocadFile: FileDownload? = null
) : Serializable {
    val name: String
        get() = fileRow?.name ?: previewAutocadFile?.fileName.orEmpty()

    /**
     * A row can always be fetched; a preview file only with a download link.
     */
    val isAvailableToDownload: Boolean
        get() = fileRow != null || !previewAutocadFile?.downloadUrl.isNullOrBlank()
}
