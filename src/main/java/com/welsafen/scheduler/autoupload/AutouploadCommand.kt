/*
 * Describes one auto-upload of a local file to a cloud path: an UploadCommand typed as AUTOUPLOAD
 * that also records whether the source file is encrypted.
 */
package com.welsafen.scheduler.autoupload

import com.welsafen.scheduler.base.CommandType
import com.welsafen.scheduler.base.UploadCommand

class AutouploadCommand(cloudParentPath: String,
                        cloudFileName: String,
                        cloudFullPath: String,
                        size: Long,
                        localEid: String,
                        sourceFileFullPath: String,
                        val sourceFileIsEncrypted: Boolean,
                        status: String) : UploadCommand(cloudParentPath, cloudFileName, cloudFullPath, size, status, sourceFileFullPath, localEid, CommandType.AUTOUPLOAD) {
    /**
     * Lists the three cloud paths, the source path and the encryption flag; size, status and
     * localEid are left out.
     */
    override fun generateImportants(): List<Any> {
        return listOf(cloudParentPath, cloudFileName, cloudFullPath, sourceFileFullPath, sourceFileIsEncrypted)
    }
}
