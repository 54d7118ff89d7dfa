/*
 * Supplies the navigator pager's pages and tab titles from NavigatorTab, treating each position as
 * an enum ordinal. The page count equals the number of enum values, each page is created with
 * newInstance, and titles come from each tab's string resource.
 */
package com.welsafen.mobile.structurenavigator

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.NavigatorBookmarksFragment
import com.welsafen.structurenavigator.navigator.StructureNavigatorFragment

class NavigatorPagerAdapter(val context: Context, fragmentManager: FragmentManager, behaviour: Int) : FragmentStatePagerAdapter(fragmentManager, behaviour) {

    override fun getCount() = NavigatorTab.values().size

    /**
     * Any position other than the two known ordinals throws.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        NavigatorTab.STRUCTURE_NAVIGATOR.ordinal -> StructureNavigatorFragment.newInstance()
        NavigatorTab.BOOKMARKS.ordinal -> NavigatorBookmarksFragment.newInstance()
        else -> throw IllegalStateException("No fragment at position $position in NavigatorPagerAdapter")
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(NavigatorTab.values()[position].titleResId)
    }
}
