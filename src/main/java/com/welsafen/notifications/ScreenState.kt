/*
 * Screen states as boolean flags: one set for the layout areas, one for toolbar menu visibility.
 */
package com.welsafen.notifications

sealed class ScreenState {
  data class Layout(
      val swipeRefresh: Boolean,
      val empty: Boolean,
      val noInternet: Boolean,
      val notifications: Boolean
  ) : ScreenState()

  data class ToolbarMenu(val visible: Boolean) : ScreenState()
}
