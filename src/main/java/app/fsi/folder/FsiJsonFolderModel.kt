/*
 * Models one folder as a kotlinx.serialization subtype of FsiJsonBaseModel, tagged "folder",
 * alongside its child contents, room restrictions and display flags. Nested Contents holds
 * children typed as the base model, so a folder can contain further folders and build a tree.
 */
package app.fsi.folder

import com.welsafen.listing.model.FolderType
import com.welsafen.listing.model.LinkAccess
import com.welsafen.listing.model.Permission2 as Permission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * visualIndicators has a default, so a missing key yields all-false flags. contents and
 * documentRoomRestrictions are nullable but have no default, so under default Json settings the
 * key must still be present, even if its value is null.
 */
@Serializable
@SerialName("folder")
data class FsiJsonFolderModel(
    override val id: String,
    override val type: FolderType,
    override val path: String,
    override val name: String,
    override val linkAccessType: List<LinkAccess>,
    override val lastModifiedTimestamp: Long,
    override val parentId: String?,
    val permission: Permission,
    val hasSubfolders: Boolean,
    val contents: Contents?,
    val folderDescription: String,
    val createdTimestamp: Long,
    val bookmarked: Boolean,
    val documentRoomRestrictions: DocumentRoomRestrictions?,
    val visualIndicators: VisualIndicators = VisualIndicators(),
) : FsiJsonBaseModel() {

    /**
     * results holds FsiJsonBaseModel items, so each entry is decoded by its own serial name, and
     * folders can nest.
     */
    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FsiJsonFolderModel.Contents")
    data class Contents(
        val count: Int,
        val totalFileCount: Int,
        val totalFolderCount: Int,
        val results: List<FsiJsonBaseModel>
    )

    /**
     * Neither flag has a default, so both keys must appear whenever this object is present.
     */
    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FsiJsonFolderModel.DocumentRoomRestrictions")
    data class DocumentRoomRestrictions(
        val canChangeWatermarkingSetting: Boolean,
        val allowedToManageDocumentRoom: Boolean
    )

    /**
     * Every flag defaults to false, so an empty object or a partial one still decodes.
     */
    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FsiJsonFolderModel.VisualIndicators")
    data class VisualIndicators(
        val documentRoomFolder: Boolean = false,
        val projectFolder: Boolean = false,
        val standardUserAccess: Boolean = false
    )
}
