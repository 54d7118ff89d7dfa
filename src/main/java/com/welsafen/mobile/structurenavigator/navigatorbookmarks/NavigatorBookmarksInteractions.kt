/*
 * Callbacks the host activity supplies: opening a bookmark path, and network state with its
 * listener.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

interface NavigatorBookmarksInteractions {
    fun onGoToSelectedBookmark(path: String)
    fun addNetworkChangeListener(networkChangeListener: (isConnected: Boolean) -> Unit)
    fun isNetworkAvailable(): Boolean
    fun removeNetworkChangeListener()
}
