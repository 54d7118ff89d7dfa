/*
 * Defines how a preview is opened. Implementations supply the path-based navigate, while the
 * default navigate(cloudId) clears the image pager rows and starts the preview activity with the
 * id as an extra. resolve joins a root path and a relative path by counting the '..' segments in
 * each.
 */
package com.welsafen.mobile.preview.navigation

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.routing.PreviewNavigator.makeIntentForPreview

interface PreviewNavigator {

    fun navigate(context: Context, cloudId: String) {
        WelsafenAppObj.setRowsForImgPager(ArrayList())
        val intent = makeIntentForPreview(
                0,
                null,
                false,
                context
        )
        intent.putExtra("com.welsafen.mobile.preview.PreviewRowsLoader.requestedId", cloudId)
        context.startActivity(intent)
    }

    /**
     * @param rootPath is something like '/folderName/item.ext'
     * @param relativePath is something like '../../Shared/item.ext'
     */
    fun navigate(
            context: Context,
            rootPath: String,
            relativePath: String,
            errorBlock: (String) -> Unit
    )

    fun resolve(
            rootPath: String,
            relativePath: String,
    ): String {
        val rootPathSplit = rootPath.splitPath()
        val rootPathDepth = rootPathSplit.depth()
        val relativePathSplit = relativePath.splitPath()
        val relativePathDepth = relativePathSplit.depth()

        // root path climbs more levels than the relative path: only the last segment is kept
        if (rootPathDepth > relativePathDepth) {
            return "/${relativePathSplit.last()}"
        }

        // Each '..' drops one trailing root segment, the file name counting as one. Root
        // '/a/b/c.txt' with '../d.txt' keeps [a, b] and gives '/a/b/d.txt'. The sample
        // '/folderName/item.ext' with '../../Shared/item.ext' keeps nothing and gives
        // '/Shared/item.ext'.
        val pathFromRoot = rootPathSplit.dropLast(relativePathDepth)
        // Both '..' and '.' segments are removed wherever they occur, not only at the start.
        val cleanedRelativePath = relativePathSplit.filterNot {
            it in SEPARATORS_TO_CLEAR
        }

        return "/${(pathFromRoot + cleanedRelativePath).joinToString("/")}"
    }

    private fun List<String>.depth(): Int {
        // Only exact '..' segments count, so '.' adds no depth.
        return this.filter { it == ".." }.size
    }

    private fun String.splitPath(): List<String> {
        // Empty pieces from leading, trailing or doubled slashes are dropped, so '/a//b/' splits
        // to [a, b].
        return this.split("/").filter { it.isNotEmpty() }
    }

}
