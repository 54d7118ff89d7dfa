package app.sync.state

/**
 * Event carrying the upload progress of a file: bytes sent so far and the whole-file percentage
 */
public data class ChunkProgressEvent(
    public val id: String,
    public val chunkSize: Long,
    public val totalSize: Long,
    public val path: String,
    public val percentage: Int
)
