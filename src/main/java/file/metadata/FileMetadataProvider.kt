/*
 * Maps a path string to the FileMetadata of the entry there; the declared return type is non-null.
 */
package file.metadata

/**
 * 获取某个文件地址下的文件相关内容
 *
 */
interface FileMetadataProvider {
    fun from(path: String): FileMetadata
}
