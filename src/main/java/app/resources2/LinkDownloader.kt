/*
 * Suspending contract that turns a file selection request into a file row.
 */
package app.resources2

import cloud.galtavel.FileRow2 as FileRowContract

public interface LinkDownloader {
    suspend fun download(request: FileSelectionRequest): FileRowContract
}
