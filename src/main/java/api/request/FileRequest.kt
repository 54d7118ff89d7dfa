/*
 * Bundles a file's id, path, access record, raw bytes and checksum as one value, with equality and
 * hashing that compare the byte array by content.
 */
package api.request

data class FileRequest
(
    val id: String,
    val path: String,
    val timestamp: String,
    val lastAccessedBy: String,
    val data: ByteArray,
    val checksum: String,
    val localEntryId: String,
) {
    // localEntryId is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileRequest

        if (id != other.id) return false
        if (path != other.path) return false
        if (timestamp != other.timestamp) return false
        if (lastAccessedBy != other.lastAccessedBy) return false
        // Array == would compare references, so two requests holding identical bytes would
        // otherwise be unequal.
        if (!data.contentEquals(other.data)) return false
        return checksum == other.checksum
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + lastAccessedBy.hashCode()
        // contentHashCode matches contentEquals above, so equal requests always produce the same
        // hash.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + checksum.hashCode()
        return result
    }
}
