/*
 * Contract that turns a file row and an isLocal flag into a Result.
 */
package app.resources2

import cloud.galtavel.FileRow2 as FileRowContract

public interface FileProvider {
    fun provide(isLocal: Boolean, fileRowContract: FileRowContract): Result<Any>
}
