package app.sync

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.filesync.database.cloudFullPath
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.UploadFileResolver
import com.welsafen.mobile.utils.LocalRowDeleter
import com.welsafen.user.User2
import java.io.File
import sync.FileRowRenamer

/**
 * Handles local database mutations of files being synced.
 */
class SyncFileHandler(
  private val context: Context,
  private val filesHelper: UploadFileResolver,
) {
  /**
   * Deletes the local database row of a locked file.
   */
  fun handleFileLocked(jaldaNex: JaldaNex, user: User2) {
    val dbHelper = WelsafenAppObj.get(context).directoryDbHelper
    // The row is matched by the file's cloud full path, not by its local source path.
    LocalRowDeleter.deleteLocalRowByPath(
      jaldaNex.cloudFullPath(),
      dbHelper, context, user
    )
  }

  /**
   * Renames the local row of [jaldaNex] to the conflicting path reported by [uploadResult].
   */
  fun renameRowLocally(jaldaNex: JaldaNex, uploadResult: ConflictInfo, user: User2): File? {
    // The file is built from the local source path, while the row below is found by its cloud
    // path.
    val sourceFile = filesHelper.createFileFromPath(jaldaNex.sourcePath)
    val dbHelper = WelsafenAppObj.get(context).directoryDbHelper
    // The row at the cloud path is moved to the conflicting path reported in the upload result,
    // and the resulting File is returned.
    return FileRowRenamer.renameRowLocally(
      dbHelper.getRowAtAbsolutePath(jaldaNex.cloudFullPath(), user),
      uploadResult.conflictingPath, dbHelper, sourceFile, 1,
      context, user
    )
  }

}
