/*
 * Declares suspending checks that report, as a Boolean, whether given paths are draft folders or
 * items inside draft folders.
 */
package com.welsafen.commons.folder.draft

interface DraftFolderChecker {
    suspend fun checkForDraftFolder(path: String): Boolean
    suspend fun checkForDraftFolder(path: List<String>): Boolean
    suspend fun checkForItemInDraftFolder(folderPath: String): Boolean
    suspend fun checkForItemsInDraftFolder(folderPaths: List<String>): Boolean
}
