/*
 * Supplies an edit session's name, cloud path and cloud id from an EditPdfFile, saves to a PDF
 * file from CacheManager, and builds renamed paths by replacing the last path segment.
 */
package com.welsafen.mobile.preview.edit

import android.content.Context
import com.welsafen.mobile.documentscanner.list.utils.CacheManager

class CacheEditFileSource(private val editPdfFile: EditPdfFile, private val cacheManager: CacheManager = CacheManager()) : EditFileSource{

    override fun provideName(): String = editPdfFile.cloudFileName
    override fun providePath(): String = editPdfFile.cloudPath
    override fun provideCloudId(): String = editPdfFile.cloudId

    override fun provideFileToSavePath(context: Context): String {
        return cacheManager.createPdfCacheFile(provideName(), context).path
    }

    /**
     * Asks CacheManager for the cache file again on each call, then swaps that file's name for the
     * given one.
     */
    override fun buildNewFileToSavePath(context: Context, name: String): String {
        return buildNewPath(provideFileToSavePath(context), name)
    }

    override fun buildNewCloudPath(name: String): String {
        return buildNewPath(providePath(), name)
    }

    private fun buildNewPath(path: String, name: String) = buildString {
        append(removeFileFromPath(path))
        append(name)
    }

    /**
     * Keeps everything up to and including the last slash, so "docs/a.pdf" becomes "docs/"; with
     * no slash, lastIndexOf returns -1 and the result is empty, leaving only the new name.
     */
    private fun removeFileFromPath(path: String) = path.substring(0, path.lastIndexOf("/") + 1)

}
