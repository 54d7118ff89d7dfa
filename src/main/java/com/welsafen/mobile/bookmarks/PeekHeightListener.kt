/*
 * Callback that receives a new peek height from the action panel.
 */
package com.welsafen.mobile.bookmarks

interface PeekHeightListener {
    fun peekHeightChanged(height: Int)
}
