package app.sync.state

/**
 * Event posted when a file finished syncing: actionType "push" for an upload into parentPath,
 * isNew when the file did not stand in that folder before.
 */
public data class FileSyncEvent(
    public val actionType: String,
    public val parentPath: String,
    public val filename: String,
    public val isNew: Boolean
)
