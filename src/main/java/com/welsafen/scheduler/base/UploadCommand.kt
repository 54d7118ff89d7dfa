/*
 * Upload command for one local file. It adds a mutable status string, source path, optional local
 * id, delete-after-scheduling flag and original path, and holds the server's ConflictInfo once
 * notify stores it.
 */
package com.welsafen.scheduler.base

import com.welsafen.mobile.api.model.ConflictInfo

abstract class UploadCommand(
    cloudParentPath: String,
    cloudFileName: String,
    cloudFullPath: String,
    sizeInBytes: Long,
    var status: String,
    var sourceFileFullPath: String,
    val localEid: String?,
    type: CommandType,
    parentJobId: Int = 0,
    val deleteSourceAfterScheduled: Boolean = false,
    val originalFilePath: String? = null
) : CloudFileCommand(cloudParentPath, cloudFileName, cloudFullPath, sizeInBytes, type, parentJobId) {
    var uploadResult: ConflictInfo ?= null
}
