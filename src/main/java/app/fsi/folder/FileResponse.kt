package app.fsi.folder

import com.welsafen.listing.model.FolderType
import com.welsafen.listing.model.LinkAccess
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file as the fsi endpoints return it; serial name "file" identifies it among the folder
 * contents. The lock, notes and revisions objects may be absent and then take their defaults.
 */
@Serializable
@SerialName("file")
data class FileResponse(
    override val id: String,
    override val type: FolderType,
    override val path: String,
    override val name: String,
    override val linkAccessType: List<LinkAccess> = emptyList(),
    override val lastModifiedTimestamp: Long,
    override val parentId: String?,
    val entryId: String,
    val size: Long,
    val checksum: String,
    val lastModified: String,
    val owner: Owner? = null,
    val notes: Count = Count(),
    val revisions: Count = Count(),
    val lock: Lock = Lock(),
    val sensitive: Boolean = false,
    val previewableOnWebUI: Boolean = false,
) : FsiJsonBaseModel() {

    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FileResponse.Count")
    data class Count(val count: Int = 0)

    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FileResponse.Owner")
    data class Owner(val username: String = "", val firstName: String = "", val lastName: String = "")

    /**
     * collaboration is set only while the file is locked for editing.
     */
    @Serializable
    @SerialName("com.welsafen.listing.fsi.api.model.FileResponse.Lock")
    data class Lock(
        val isLocked: Boolean = false,
        val collaboration: String? = null,
        val lockCreatedTimestamp: Long = 0L,
        val lockExpiresTimestamp: Long = 0L,
    )
}
