package folder.paths

import android.text.TextUtils

object FolderPathValidator {

    /**
     * determines if the path is the 'Private' folder path.
     * *
     * @param path   the path of the folder that the question is asked about
     * @return true if the path is the private folder path, false otherwise.
     */
    private fun isPrivate(path: String): Boolean  = FolderNames.getPrivate(FolderNames.SEPARATOR) == path

/**
 * A plain prefix test against "/Private", so it also matches the folder itself.
 */
@JvmName("isInPrivate")
fun isInPrivate(path: String): Boolean  = path.startsWith( FolderNames.getPrivate(FolderNames.SEPARATOR))

    /**
     * Returns true if [path] may be used for a new folder. A path containing "/" is rejected
     * when it is the private folder path or [isRestricted] is set.
     */
    @JvmName("isNewFolderPathValid")
    fun isNewFolderPathValid(path: String, isRestricted: Boolean): Boolean {
        // Extra limits apply only to paths with "/". A bare "Private" skips them and is allowed,
        // because isPrivate compares against "/Private".
        if (path.contains("/")) {
            if (isPrivate(path)) {
                return false
            }
            if (isRestricted) {
                return false
            }
        }

        // An empty path is always rejected.
        return !TextUtils.isEmpty(path) && !isPrivate(path)
    }

    /**
     * determines if the path is the 'Shared' folder path.
     * *
     * @param path   the path of the folder that the question is asked about
     * @return true if the path is the shared folder path, false otherwise.
     */
    fun isShared(path: String): Boolean  {
        return FolderNames.getShared(FolderNames.SEPARATOR) == path
    }

    @JvmName("isUploadPathValid")
    fun isUploadPathValid(path: String, isRestricted: Boolean): Boolean {

        // Unlike new folders, uploads also reject the "/Shared" folder itself. A restricted caller
        // may upload only to a name without "/".
        if (path.contains("/")) {
            if (isPrivate(path)) {
                return false
            }
            if (isShared(path)) {
                return false
            }
            if (isRestricted) {
                return false
            }
        }
        return !TextUtils.isEmpty(path) && !isPrivate(path)

    }
}
