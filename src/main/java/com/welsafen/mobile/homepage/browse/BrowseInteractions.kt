/*
 * Callback for a folder tapped in the browse grid.
 */
package com.welsafen.mobile.homepage.browse

interface BrowseInteractions {

    fun onFolderClicked(item: BrowseItem)
}
