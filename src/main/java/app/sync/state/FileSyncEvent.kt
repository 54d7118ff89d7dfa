package app.sync.state

/**
 * Event posted when a file has been synced with the cloud
 */
public data class FileSyncEvent(
    public val actionType: String,
    public val parentPath: String,
    public val filename: String,
    public val isNew: Boolean
) {
    public val fullPath: String
        get() = "$parentPath/$filename"
}
