/*
 * Callback through which the adapter reports the folder details of a tapped row.
 */
package com.welsafen.seltaria.ui.recentfoldernavigation

interface RecentFolderNavigationListener {

    fun onItemClicked(smartFolderDetails: RecentFolderNavigationAdapter.SmartFolderDetails)
}
