/*
 * Supplies the upload screen's pages. With thirdParty set there are two: a destination browser at
 * position 0 and the upload page at position 1. Otherwise there is only the upload page, at
 * position 0.
 */
package com.welsafen.mobile.upload

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welsafen.mobile.utils.CrashUtils

class UploadPagerAdapter(
    private val thirdParty: Boolean,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private fun isBrowserFragment(position: Int): Boolean {
        return position == 0 && thirdParty
    }

    private fun isUploadFragment(position: Int): Boolean {
        return if (thirdParty) {
            position == 1
        } else {
            position == 0
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (isBrowserFragment(position)) {
            UploadDestBrowserFrag()
        } else if (isUploadFragment(position)) {
            UploadFragment()
        } else {
            // Only positions outside getItemCount reach this branch, and the result of logOrCrash
            // is cast to Fragment.
            CrashUtils.logOrCrash("no fragment matches position :$position", null) as Fragment
        }
    }

    override fun getItemCount(): Int {
        return if (thirdParty) {
            2
        } else {
            1
        }
    }
}
