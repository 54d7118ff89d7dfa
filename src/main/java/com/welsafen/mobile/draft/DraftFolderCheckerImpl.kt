/*
 * Decides whether paths are draft folders or items inside one, and answers false whenever drafts
 * are switched off. Each public check first tests the paths, then keeps that answer only if both
 * the general and the documents DraftsEnabled flags read true from the user prefs. The single-path
 * overloads wrap their argument in a list, and an empty list yields false.
 */
package com.welsafen.mobile.draft

import com.welsafen.commons.folder.draft.DraftFolderChecker
import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import org.koin.core.component.KoinComponent

class DraftFolderCheckerImpl(val prefs: CurrentUserPrefsManager) : DraftFolderChecker, KoinComponent {

    override suspend fun checkForDraftFolder(folderChecked: String): Boolean =
        checkForDraftFolder(listOf(folderChecked))

    override suspend fun checkForItemsInDraftFolder(folderChecked: List<String>): Boolean {
        val result = folderChecked.isAnyInDraftFolder()
        // The path test runs even when the flags are off; takeIf then turns a disabled feature
        // into null, and the elvis maps that to false.
        return result.takeIf { isDraftFeatureAvailable() } ?: false
    }

    override suspend fun checkForItemInDraftFolder(path: String): Boolean =
        checkForItemsInDraftFolder(listOf(path))

    override suspend fun checkForDraftFolder(foldersChecked: List<String>): Boolean {
        val result = foldersChecked.isAnyDraftFolder()
        return result.takeIf { isDraftFeatureAvailable() } ?: false
    }
    
    private suspend fun isDraftFeatureAvailable(): Boolean {
        val generalFlag = prefs.get(GeneralFlag.DraftsEnabled)
        if (!generalFlag) {
            return false
        }
        return prefs.get(DocumentsFlag.DraftsEnabled)
    }

    private fun List<String>.isAnyDraftFolder(): Boolean {
        return any { isDraft(it) }
    }

    private fun List<String>.isAnyInDraftFolder(): Boolean {
        return any { isInDraft(it) }
    }

    // A draft folder path has exactly three segments: Private/*/Drafts
    private fun isDraft(path: String): Boolean {
        // Empty segments are dropped, so "/Private/x/Drafts/" gives [Private, x, Drafts] and
        // passes, while "Private/Drafts" fails with two segments.
        val parts = path.split("/").filter { it.isNotEmpty() }
        if (parts.size != 3) {
            return false
        }
        val first = parts.first()
        val last = parts.last()
        return first == "Private" && last == "Drafts"
    }

    // An item in a draft folder lies below Private/*/Drafts
    private fun isInDraft(path: String): Boolean {
        val parts = path.split("/")
            .filter { it.isNotEmpty() }
        // Exactly three segments is the folder itself, so "Private/x/Drafts" is false here but
        // "Private/x/Drafts/a.txt" is true.
        if (parts.size <= 3) {
            return false
        }
        val firstThree = parts.take(3)
        
        val first = firstThree.first()
        val last = firstThree.last()
        
        return first == "Private" && last == "Drafts"
    }
}
