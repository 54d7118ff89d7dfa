/*
 * Declares blocking and suspending checks of whether a file id is accessible at a permission
 * level.
 */
package app.access

import com.welsafen.commons.file.PermissionLevel

interface AccessChecker {

    fun blockingCanBeAccessed(level : PermissionLevel, fileId: String) : Boolean

    suspend fun canBeAccessed(level : PermissionLevel, fileId: String) : Boolean
}
