/*
 * Supplies the fragments for a ViewPager2 from a list of MasterTabType values and tracks which tab
 * is shown. submitList replaces the list and notifies the adapter; the page count, item ids and
 * fragment creation all read that list. Fragments are found again by class through the activity's
 * fragment manager. saveState and restoreState carry the current tab across recreation, and the
 * restored value serves as a fallback until the pager's position is valid.
 */
package com.welsafen.mobile.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Pager adapter for the master tabs. Item ids are the tab ordinals, so a page keeps
 * its identity when the list of tabs changes and tabs move to new positions.
 */
class MasterViewPagerAdapter(private val fragmentActivity: FragmentActivity,
                                      private val viewPager: ViewPager2) :
        FragmentStateAdapter(fragmentActivity) {

    private val items = mutableListOf<MasterTabType>()

    val currentTabType: MasterTabType?
        get() = if (viewPager.currentItem in 0 until items.size) {
            items[viewPager.currentItem]
        } else {
            currentMasterTabType
        }

    private var currentMasterTabType: MasterTabType? = null

    fun saveState(outState: Bundle) {
        outState.putSerializable(CURRENT_MASTER_TAB_TYPE_KEY, currentTabType)
    }

    fun restoreState(savedState: Bundle) {
        // The safe cast leaves null when the key is missing or holds another type.
        currentMasterTabType = savedState.getSerializable(CURRENT_MASTER_TAB_TYPE_KEY) as? MasterTabType
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // A tab whose createFragment() returns null gets an empty Fragment.
        return items[position].createFragment() ?: Fragment()
    }

    override fun getItemId(position: Int): Long = items[position].ordinal.toLong()

    /**
     * FragmentStateAdapter calls this after notifyDataSetChanged. A tab dropped from the list
     * returns false, so its fragment is removed.
     */
    override fun containsItem(itemId: Long): Boolean = items.firstOrNull { it.ordinal == itemId.toInt() } != null

    fun getItems(): List<MasterTabType> {
        return items.toList()
    }

    val currentFragment: Fragment?
        get() = currentTabType?.let { getFragment(it) }

    fun getFragment(key: MasterTabType): Fragment? {
        // Matches the exact class, so a subclass does not match, and returns the first such
        // fragment.
        return fragmentActivity.supportFragmentManager.fragments.firstOrNull { key.fragmentClass == it.javaClass }
    }

    fun getFragment(position: Int): Fragment? =
            if (items.size > 0 && position >= 0 && position < items.size) getFragment(items[position]) else null

    fun setCurrentFragment(key: MasterTabType) {
        val fragment = getFragment(key)
        val position = items.indexOf(key)

        // The tab's fragment must already exist and the tab must be in the list. The jump is not
        // animated, and currentMasterTabType changes only when the page changes.
        if (fragment != null && viewPager.currentItem != position && position >= 0) {
            viewPager.setCurrentItem(position, false)
            currentMasterTabType = key
        }
    }

    fun submitList(keys: List<MasterTabType>) {
        items.clear()
        items.addAll(keys)
        // Always notifies, even when the list is unchanged.
        notifyDataSetChanged()
    }

    companion object {
        const val CURRENT_MASTER_TAB_TYPE_KEY = "MasterViewPagerAdapter.CURRENT_MASTER_TAB_TYPE"
    }

}
