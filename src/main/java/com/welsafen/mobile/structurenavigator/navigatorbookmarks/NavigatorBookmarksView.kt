/*
 * Callback through which the presenter enables or disables the go-to-selected button.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

interface NavigatorBookmarksView {
    fun setGoToSelectedBookmarkButtonEnabled(isEnabled: Boolean)
}
