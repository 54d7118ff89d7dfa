/*
 * Builds the main screen's tab pages by mapping each pager position to a new suggestions or
 * recent-uploads fragment, and supplies tab titles from the adapter's items.
 */
package com.welsafen.seltaria.ui.main

import androidx.fragment.app.Fragment
import app.pager.ItemListStateAdapter
import com.welsafen.seltaria.ui.main.recent.RecentUploadFragment
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsFragment

class MainPagerAdapter(fragment: Fragment) : ItemListStateAdapter<TabType>(fragment) {
  override fun createFragment(position: Int): Fragment =
    when (TabType.valueByOrdinal(position)) {
      TabType.SUGGESTIONS -> SuggestionsFragment.Factory.newInstance()
      TabType.RECENT -> RecentUploadFragment.Factory.newInstance()
      else -> throw IllegalStateException("Unsupported tab type, position=$position")
    }

  fun getTitle(position: Int): String {
    // Titles come from items[position] while pages come from the enum ordinal, so the two agree
    // only if items lists the tabs in declaration order.
    return context.getString(items[position].titleId)
  }
}
