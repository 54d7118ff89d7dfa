/*
 * Classifies a preview selection of file rows. The image and PDF checks hold only when exactly one
 * row is present, and they inspect that row.
 */
package com.welsafen.mobile.preview

import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.model.FileRow

class PreviewFileChecks {

    fun isImage(fileRows: List<FileRow>?): Boolean {
        return hasSingleFileRow(fileRows) && fileRows!![0].isImage
    }

    /**
     * Also true for null, empty or multi-row lists, not just for single non-image files.
     */
    fun isNotImage(fileRows: List<FileRow>?): Boolean {
        return !isImage(fileRows)
    }

    fun isPdf(fileRows: List<FileRow>?): Boolean {
        return hasSingleFileRow(fileRows) && fileRows!![0].isPdf
    }

    fun isPdfPreview(fileRows: List<FileRow>?): Boolean {
        return hasSingleFileRow(fileRows) && (fileRows!![0].isPdf || PreviewService.isPreviewable(fileRows[0]))
    }

    fun hasSingleFileRow(fileRows: List<FileRow>?): Boolean {
        return fileRows != null && fileRows.size == 1
    }
}
