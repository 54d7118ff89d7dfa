/*
 * Checks that RealmFolder.fromFsi turns the server model's visual indicators into the folder's
 * list. With only standardUserAccess set to true, the list must hold exactly STANDARD_USER_ACCESS.
 * The folder is built in memory and no Realm is opened.
 */
package com.welsafen.listing.db.model

import app.fsi.folder.FsiJsonFolderModel
import com.welsafen.listing.model.FolderType
import com.welsafen.listing.model.Permission2
import com.welsafen.listing.model.VisualIndicator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The visual indicators a folder from the server keeps (an unmanaged object: no Realm is opened). */
class RealmFolderTest {

    @Test
    fun standardUserAccessFollowsItsOwnFlag() {
        // Every other field gets a neutral value (empty list, zero timestamps, nulls, false), so
        // only the one indicator flag can add to the list.
        val model = FsiJsonFolderModel(
            id = "6f1c2b1e-8d3a-4c55-9a7e-2b7d9e4f0a11",
            type = FolderType.FOLDER,
            path = "/Shared/Team",
            name = "Team",
            linkAccessType = emptyList(),
            lastModifiedTimestamp = 0L,
            parentId = null,
            permission = Permission2.EDITOR,
            hasSubfolders = false,
            contents = null,
            folderDescription = "",
            createdTimestamp = 0L,
            bookmarked = false,
            documentRoomRestrictions = null,
            visualIndicators = FsiJsonFolderModel.VisualIndicators(standardUserAccess = true),
        )
        // Comparing against a one-item list also fails if any other indicator appears.
        assertEquals(listOf(VisualIndicator.STANDARD_USER_ACCESS), RealmFolder.fromFsi(model).visualIndicators)
    }
}
