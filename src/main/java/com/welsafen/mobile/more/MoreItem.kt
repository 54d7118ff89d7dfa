package com.welsafen.mobile.more

import com.welsafen.mobile.main.MasterTabType

/**
 * One row per tab type; the adapter identifies rows by tabType alone.
 */
data class MoreItem(val tabType: MasterTabType) {
    /**
     * Property for holding correct indicator value, shown as number
     */
    var indicatorCount: Int = 0

    /**
     * Property for holding correct indicator visibility
     */
    var indicatorVisibility = false
}
