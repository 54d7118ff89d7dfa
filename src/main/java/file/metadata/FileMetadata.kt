/*
 * Describes one file system entry: creation and modification times and size as Long values, plus
 * flags for directory or file.
 */
package file.metadata

/**
 * 某个文件地址下的文件详情
 *
 */
interface FileMetadata {
    val creationTime: Long
    val fileSize: Long
    val modifiedTime: Long
    val isDirectory: Boolean
    val isFile: Boolean
}
