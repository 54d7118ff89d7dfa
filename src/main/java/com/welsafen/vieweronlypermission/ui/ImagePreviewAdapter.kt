/*
 * Feeds a ViewPager2 with one ImagePreviewFragment per URL in items, so the page count equals the
 * list size.
 */
package com.welsafen.vieweronlypermission.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ImagePreviewAdapter(
    fragment: Fragment,
    val items: List<String> = listOf()
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The pager asks only for positions below getItemCount, which keeps this index in range.
        return ImagePreviewFragment.create(url = items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
