/*
 * Orders sizes by their longer side, counting a null size as 0, so 4000x3000 ranks above
 * 3000x3000.
 */
package com.welsafen.mobile.documentscanner.camera

import android.util.Size

import java.util.Comparator

class SizeAreaComparator : Comparator<Size> {

    override fun compare(a: Size?, b: Size?): Int {
        val maxA = Math.max(a?.width ?: 0, a?.height ?: 0)
        val maxB = Math.max(b?.width ?: 0, b?.height ?: 0)
        return maxA compareTo maxB
    }
}
