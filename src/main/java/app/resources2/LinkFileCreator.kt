/*
 * Contract that creates a new link file from three path strings and returns a LinkFilePathData. It
 * may throw IOException.
 */
package app.resources2

import java.io.IOException

public interface LinkFileCreator {
    @Throws(IOException::class)
    fun createNewLinkFile(localFilePath: String, localDestinationFilePath: String, fileRowPath: String): LinkFilePathData
}
