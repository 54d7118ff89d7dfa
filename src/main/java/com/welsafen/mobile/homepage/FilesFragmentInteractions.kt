/*
 * Callbacks a parent fragment implements to receive a selected path or a deeplinked folder load.
 */
package com.welsafen.mobile.homepage

internal interface FilesFragmentInteractions {
    fun onPathSelected(path: String?)
    fun toDeeplinkedFolderLoadContentFromDb(path: String?)
}
