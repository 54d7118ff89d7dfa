package com.welsafen.mobile.utils

import androidx.viewpager.widget.ViewPager

/**
 * Simplifies the [ViewPager.OnPageChangeListener] interface
 * a little if you don't care about one of the callbacks.
 *
 * All callbacks except [onPageSelected] do nothing by default.
 */
abstract class SimpleOnPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Stays abstract, so a subclass cannot compile without handling page selection.
     */
    abstract override fun onPageSelected(position: Int)

    override fun onPageScrollStateChanged(state: Int) {}
}
