/*
 * Describes one chunk of an upload. The shared ChunkRequest properties are implemented by two data
 * classes: one for the first chunk, and one for later chunks that also carry an uploadId. Both
 * replace the generated equals and hashCode so that the ByteArray payload is compared by content,
 * which keeps two requests with equal bytes equal and hashed alike. Chunk index, count, size and
 * checksum default to zero or an empty string, and only NextChunkRequest requires lastChunk.
 */
package api.request

import com.welsafen.upload.api.empty

interface ChunkRequest {
    val id: String
    val path: String
    val timestamp: String
    val lastAccessedBy: String
    val data: ByteArray
    val localEntryId: String
    val chunk: Int
    val chunks: Int
    val chunkSize: Int
    val checksum: String
    val lastChunk: Boolean

    /**
     * Has no uploadId, and lastChunk defaults to false, so a first chunk is not marked last unless
     * the caller says so.
     */
    data class FirstChunkRequest(
        override val id: String,
        override val path: String,
        override val timestamp: String,
        override val lastAccessedBy: String,
        override val data: ByteArray,
        override val localEntryId: String,
        override val chunk: Int = 0,
        override val chunks: Int = 0,
        override val chunkSize: Int = 0,
        override val checksum: String = String.empty(),
        override val lastChunk: Boolean = false
    ) : ChunkRequest {
        // data is compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match means a FirstChunkRequest never equals a NextChunkRequest or
            // any subclass, even with identical shared fields.
            if (javaClass != other?.javaClass) return false

            other as FirstChunkRequest

            if (id != other.id) return false
            if (path != other.path) return false
            if (timestamp != other.timestamp) return false
            if (lastAccessedBy != other.lastAccessedBy) return false
            // Array == would compare references, while contentEquals lets two distinct arrays
            // holding the same bytes match.
            if (!data.contentEquals(other.data)) return false
            if (localEntryId != other.localEntryId) return false
            if (chunk != other.chunk) return false
            if (chunks != other.chunks) return false
            if (chunkSize != other.chunkSize) return false
            if (checksum != other.checksum) return false
            if (lastChunk != other.lastChunk) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + lastAccessedBy.hashCode()
            // Must hash by content to stay consistent with equals, so two separate arrays of the
            // same bytes yield the same contentHashCode.
            result = 31 * result + data.contentHashCode()
            result = 31 * result + localEntryId.hashCode()
            // Int fields are added directly: with a running result r, chunk 3 gives 31 * r + 3,
            // and it wraps on overflow like every step here.
            result = 31 * result + chunk
            result = 31 * result + chunks
            result = 31 * result + chunkSize
            result = 31 * result + checksum.hashCode()
            result = 31 * result + lastChunk.hashCode()
            return result
        }
    }

    /**
     * Adds uploadId, and lastChunk has no default, so each caller must state whether this is the
     * last chunk.
     */
    data class NextChunkRequest(
        override val id: String,
        val uploadId: String,
        override val path: String,
        override val timestamp: String,
        override val lastAccessedBy: String,
        override val data: ByteArray,
        override val localEntryId: String,
        override val chunk: Int = 0,
        override val chunks: Int = 0,
        override val chunkSize: Int = 0,
        override val checksum: String = String.empty(),
        override val lastChunk: Boolean
    ) : ChunkRequest {
        // data is compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as NextChunkRequest

            if (id != other.id) return false
            // Two later-chunk requests that differ only in uploadId are unequal, and hashCode
            // mixes it in second as well.
            if (uploadId != other.uploadId) return false
            if (path != other.path) return false
            if (timestamp != other.timestamp) return false
            if (lastAccessedBy != other.lastAccessedBy) return false
            if (!data.contentEquals(other.data)) return false
            if (localEntryId != other.localEntryId) return false
            if (chunk != other.chunk) return false
            if (chunks != other.chunks) return false
            if (chunkSize != other.chunkSize) return false
            if (checksum != other.checksum) return false
            if (lastChunk != other.lastChunk) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + uploadId.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + lastAccessedBy.hashCode()
            result = 31 * result + data.contentHashCode()
            result = 31 * result + localEntryId.hashCode()
            result = 31 * result + chunk
            result = 31 * result + chunks
            result = 31 * result + chunkSize
            result = 31 * result + checksum.hashCode()
            result = 31 * result + lastChunk.hashCode()
            return result
        }
    }
}
