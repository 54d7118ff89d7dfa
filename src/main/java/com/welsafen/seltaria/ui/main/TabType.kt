/*
 * Lists the main tabs in page order with their title strings.
 */
package com.welsafen.seltaria.ui.main

import androidx.annotation.StringRes
import app.dimens.StringIds

enum class TabType(@StringRes val titleId: Int) {
  SUGGESTIONS(StringIds.seltaria_suggestions),
  RECENT(StringIds.seltaria_recent);

  companion object Util {
    /**
     * Gives null for positions outside 0..1.
     */
    fun valueByOrdinal(ordinal: Int): TabType? = values().find { it.ordinal == ordinal }
  }
}
