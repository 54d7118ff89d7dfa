/*
 * Base ViewPager2 fragment adapter that keeps its own list of items, and subclasses build the
 * pages. The page count follows the list size, and update swaps the whole list before redrawing.
 */
package app.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class ItemListStateAdapter<Item> : FragmentStateAdapter {

    private val itemList = mutableListOf<Item>()

    val context: Context

    constructor(
        fragment: Fragment,
        items: List<Item> = emptyList()
    ) : super(fragment) {
        // requireContext throws if the fragment is not yet attached, so construct this adapter
        // only after attachment.
        context = fragment.requireContext()
        itemList.addAll(items)
    }

    constructor(
        activity: FragmentActivity,
        items: List<Item> = emptyList()
    ) : super(activity) {
        context = activity
        itemList.addAll(items)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * This is a read-only view of the internal list, so its contents change after update.
     */
    val items: List<Item>
        get() = itemList

    fun update(list: List<Item>) {
        itemList.clear()
        itemList.addAll(list)
        // This rebinds every page, because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
