/*
 * Holds a cloud PDF's id, path, local copy and backup flag for editing, and is Serializable.
 */
package com.welsafen.mobile.preview.edit

import com.welsafen.commons.file.FileOperations
import com.welsafen.commons.file.getFilenameFromPath
import java.io.File
import java.io.Serializable

data class EditPdfFile(val cloudId : String, val cloudPath: String, private val localCloudFile: File, val fromBackup: Boolean) : Serializable {
    val cloudFileName = cloudPath.getFilenameFromPath()
    /**
     * Made on first access by duplicating localCloudFile as a temporary file, so editing works on
     * a copy.
     */
    val operationalFile by lazy { FileOperations.duplicateAsTemporaryFile(localCloudFile) }
}
