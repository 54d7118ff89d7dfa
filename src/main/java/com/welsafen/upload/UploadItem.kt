/*
 * Describes one file to upload and maps it field for field onto UploadItemRequest, with localEid
 * becoming localEntryId.
 */
package com.welsafen.upload

import app.transfer.UploadItemRequest

internal data class UploadItem(
  val originPath: String,
  val targetPath: String,
  val fileSize: Long,
  val localEid: String
) {

  fun asUploadItemRequest() =
    UploadItemRequest(
      originPath = originPath,
      targetPath = targetPath,
      fileSize = fileSize,
      localEntryId = localEid
    )
}
