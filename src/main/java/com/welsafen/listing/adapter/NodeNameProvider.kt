/*
 * Turns node paths and names into display labels for breadcrumbs and folder listings, using small
 * path-to-label rule maps. The root and all-private-folders rules are fixed at construction. The
 * current user's private-folder rule is filled in later by a background coroutine that follows the
 * user's full-name preference and restarts whenever the user state changes.
 */
package com.welsafen.listing.adapter

import android.content.Context
import com.welsafen.commons.file.getFileNameNoExtension
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.listing.StringResourceIds
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import com.welsafen.listing.repository.WelsafenNodeRepository
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.User
import com.welsafen.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class NodeNameProvider(
    private val context: Context,
    private val prefs: UserPrefsStore,
    private val userManager: UserManager
) {

    private var prefsListenerJob: Job? = null

    private val rootFolderRule: Pair<String, String> =
        "/" to context.getString(StringResourceIds.root_dir)

    /**
     * Stays null until a non-blank full name arrives, so listOfNotNull drops it and the private
     * folder keeps its plain name.
     */
    private var userPrivateFolderRule: Pair<String, String>? = null

    private val allPrivateFoldersRule: Pair<String, String> =
        "/Private" to context.getString(StringResourceIds.root_dir_all_private_folders)

    /**
     * The maps are rebuilt on each call so they pick up the latest user rule.
     */
    private fun getBreadCrumbReplaceRules() = listOfNotNull(rootFolderRule, userPrivateFolderRule).toMap()
    private fun getListingReplaceRules() = listOfNotNull(allPrivateFoldersRule, userPrivateFolderRule).toMap()

    init {
        // Set up the current user and redo it on every user state change
        CoroutineScope(Dispatchers.Default).launch {
            // Covers a user who is already present before any state emission.
            userManager.current()?.run { setupUser(this@launch, this) }

            userManager.state.collect {
                // A state with no current user leaves the previous rule in place.
                val user = userManager.current() ?: return@collect
                setupUser(this@launch, user)
            }
        }
    }

    private fun setupUser(scope: CoroutineScope, user: User) {
        prefsListenerJob?.cancel()
        // The fresh Job() parent detaches this coroutine from the collector, so only the cancel
        // above stops it.
        prefsListenerJob = scope.launch(Job()) {
            val userName = prefs.get(user, UserPrefs.UserName)
            prefs.getFlow(user, UserPrefs.FullName)
                .filter { it.isNotBlank() }
                .collect {
                    userPrivateFolderRule = WelsafenNodeRepository.getPrivatePath(userName) to it
                }
        }
    }

    /**
     * For example, "/" gives the root label, and any unmatched path gives its last path segment.
     */
    fun breadcrumbFolderName(path: String) = getBreadCrumbReplaceRules()[path] ?: path.getFilenameFromPath()

    /**
     * Non-folders and unmatched folders reach null here, and the elvis then falls back to
     * node.name.
     */
    fun listingDisplayName(node: WelsafenNode) = if (node is WelsafenFile && node.mimeType.shouldHideExtension) {
        node.name.getFileNameNoExtension()
    } else {
        if (node is WelsafenFolder) getListingReplaceRules()[node.path] ?: node.name else null
    } ?: node.name

}
