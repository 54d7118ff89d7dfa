/*
 * Builds paths under the app cache directory for PDF backups and fetches database file rows by
 * cloud id.
 */
package com.welsafen.backup.pdf

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.persistance.DirectoryDbHelper

class BackupStorageHelper(
  private val context: Context,
  private val dbHelper: DirectoryDbHelper = WelsafenAppObj.get(context).directoryDbHelper,
) {

  val backupPath: String
    get() = "${context.cacheDir}/pdf_backup"

  fun buildFileBackupPath(key: String): String {
    return "${backupPath}/${key}"
  }

  /**
   * A missing row yields the shared default row instead of null.
   */
  fun getRowByCloudId(key: String): FileRow = dbHelper.getRowByCloudId(key) ?: PdfBackupDefaults.DEFAULT_FILE_ROW
}
