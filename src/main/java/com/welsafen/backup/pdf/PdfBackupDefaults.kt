/*
 * Holds one FileRow instance, used as a fallback when lookups miss.
 */
package com.welsafen.backup.pdf

import com.welsafen.mobile.model.FileRow

object PdfBackupDefaults {
  val DEFAULT_FILE_ROW = FileRow()
}
