/*
 * Identifies which revision of a file row is wanted; hasLocalFile requires a local file plus the
 * subclass's own test that this local copy is the wanted revision.
 */
package com.welsafen.legacy.mark.offline

import cloud.galtavel.FileRow2
import com.welsafen.mobile.common.model.FileRowUtils
import java.io.Serializable

sealed class FileVersion(
  val fileRow: FileRow2,
) : Serializable {
  abstract fun isFileAvailable(): Boolean

  fun hasLocalFile(): Boolean {
    return FileRowUtils.hasLocalFile(fileRow.local) && isFileAvailable()
  }

  class SpecificVersion(
    fileRow: FileRow2,
    val entryId: String,
    val fileSize: Long,
  ) : FileVersion(fileRow) {
    override fun isFileAvailable(): Boolean {
      // Available only when the locally stored revision id equals the requested entry id.
      return fileRow.localRevEid == entryId
    }
  }

  class MostRecent(
    fileRow: FileRow2,
  ) : FileVersion(fileRow) {
    override fun isFileAvailable(): Boolean {
      return fileRow.isUpToDate
    }
  }
}
