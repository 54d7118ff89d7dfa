package app.details

import app.logging.ItemDetails

/**
 * Stand-in: the first commit has no copy of this class. The fields are those FileRow.toDetailsItem
 * fills; the details screen hands it on wherever an ItemDetails is expected, so isLocal and
 * provideLocal read local and previewLocalRevEid as FileRow does.
 */
data class DetailsItem(
    val eid: String?,
    private val previewLocalRevEid: String?,
    val cloudId: String?,
    val name: String?,
    val owner: String?,
    val mimeType: String?,
    val path: String?,
    val permission: String?,
    val local: Int,
    private val actionPermission: Int?,
    val image: Boolean,
    val video: Boolean,
    val folder: Boolean,
    val file: Boolean,
    val serverTimestamp: Long,
    val localTimestamp: Long,
    val size: Long,
    val searchSize: String?,
    val notesCount: Int,
    val versionsCount: Int,
    val lockCollaboration: String?,
    val lock: Boolean,
    val thumbnailUrl: String?,
    val isDocumentRoomFolder: Boolean,
    val isProjectFolder: Boolean,
    private val isViewerOnlyPermission: Boolean,
) : ItemDetails {

    fun isFile(): Boolean = file

    override fun getPreviewLocalRevEid(): String? = previewLocalRevEid

    override fun getActionPermission(): Int? = actionPermission

    override fun isViewerOnlyPermission(): Boolean = isViewerOnlyPermission

    override fun isLocal(): Boolean = local != 0 || !previewLocalRevEid.isNullOrEmpty()

    override fun getProvideLocal(): Int = local

    /**
     * Local when the local flag is 1 or a local preview revision exists, as in the file listing.
     */
    val isFileLocal: Boolean
        get() = local == 1 || !previewLocalRevEid.isNullOrEmpty()

    /**
     * Null and empty both mean no collaboration lock, as in FileRow.
     */
    val isLockCollaboration: Boolean
        get() = !lockCollaboration.isNullOrEmpty()

    companion object {
        /**
         * An item with no data, held until the details screen is given its item.
         */
        fun empty() = DetailsItem(
            eid = null, previewLocalRevEid = null, cloudId = null, name = null, owner = null,
            mimeType = null, path = null, permission = null, local = 0, actionPermission = null,
            image = false, video = false, folder = false, file = false, serverTimestamp = 0L,
            localTimestamp = 0L, size = 0L, searchSize = null, notesCount = 0, versionsCount = 0,
            lockCollaboration = null, lock = false, thumbnailUrl = null, isDocumentRoomFolder = false,
            isProjectFolder = false, isViewerOnlyPermission = false,
        )
    }
}
