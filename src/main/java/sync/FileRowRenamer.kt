package sync

import android.content.Context
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.user.User2
import java.io.File

/**
 * Moves a file's local row, and its local copy, to the path the server gave it.
 */
object FileRowRenamer {

    /**
     * Without [user] the current user's table is changed. Returns the local file at the new path,
     * or [localFile] itself when no row stands at the old path. A file not kept on the device has
     * no local file (null).
     */
    @JvmStatic
    @JvmOverloads
    fun renameRowLocally(
        row: FileRow?,
        newPath: String,
        dbHelper: DirectoryDbHelper,
        localFile: File?,
        local: Int,
        context: Context,
        user: User2? = null
    ): File? {
        if (row == null) return localFile
        val newName = newPath.substringAfterLast('/')
        val renamed = if (user == null) {
            dbHelper.updateRowName(newName, row.path, newPath, row.parentId)
            AppUtils.getLocalFile(context, local, newPath)
        } else {
            dbHelper.updateRowName(newName, row.path, newPath, row.parentId, user)
            AppUtils.getLocalFile(context, local, newPath, user)
        }
        if (localFile != null && localFile.exists() && localFile != renamed) {
            renamed.parentFile?.mkdirs()
            localFile.renameTo(renamed)
        }
        return renamed
    }
}
