/*
 * Sealed family of chunk upload replies that all expose a checksum; exhaustive when-expressions
 * over it must handle all three variants.
 */
package app.upload2

sealed interface ChunkResponse {
    val checksum: String

    data class NextChunkResponse(
        override val checksum: String
    ) : ChunkResponse

    /**
     * conflictResolutionPath is the only nullable field in these variants.
     */
    data class LastChunkResponse(
        override val checksum: String,
        val chunksChecksum: String,
        val path: String,
        val groupId: String,
        val entryId: String,
        val conflictResolutionPath: String?
    ) : ChunkResponse

    data class FirstChunkResponse(
        val uploadId: String,
        override val checksum: String
    ) : ChunkResponse

}
