/*
 * Builds the browse list from the root folder rows. It reads the rows with parent id 0, passes
 * them to two private-folder access checks, then wraps each row with its mapped display name.
 */
package com.welsafen.mobile.homepage.browse

import com.welsafen.mobile.common.PrivateFoldersValidator
import com.welsafen.mobile.persistance.DirectoryDbHelper

class BrowseDataCreator(
    private val databaseProvider: () -> DirectoryDbHelper,
    private val displayNameMapping: DisplayNameMapping,
    private val rootFoldersValidation: PrivateFoldersValidator
) {

    /**
     * databaseProvider is called on every create, so the helper is fetched again each time.
     */
    fun create(): List<BrowseItem> {
        // Root folders are the rows with parent id 0
        val rows = databaseProvider().getRowsByPID(0)
        rootFoldersValidation.validatePrivateFoldersAccessByUsertype(rows)
        rootFoldersValidation.validatePrivateFoldersAccessByFlags(rows)
        return rows.map {
            BrowseItem.from(fileRow = it, displayName = displayNameMapping.map(it))
        }
    }
}
