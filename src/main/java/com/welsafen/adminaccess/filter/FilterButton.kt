/*
 * Shows the current admin filter choice on a button. Each setFrom overload marks the button active
 * unless the value is that filter's neutral default. When the value is the default, the label is
 * the filter's generic name; otherwise it is the chosen value's own string.
 */
package com.welsafen.adminaccess.filter

import adminfilters.SortOrder
import adminfilters.UserStatus
import adminfilters.UserType
import android.content.Context
import android.util.AttributeSet
import com.welsafen.adminaccess.R
import com.welsafen.uicomponents.filter.AbstractFilterButton

class FilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractFilterButton(context, attrs) {

    fun setFrom(status: UserStatus) {
        setFilterActive(status != UserStatus.ANY)
        setText(
            when(status){
                UserStatus.ANY -> R.string.admin_access_filter_status
                else -> status.resId
            }
        )
    }

    fun setFrom(userType: UserType) {
        setFilterActive(userType != UserType.ALL)
        setText(
            when(userType){
                UserType.ALL -> R.string.admin_access_filter_type
                else -> userType.resId
            }
        )
    }

    fun setFrom(sortBy: SortOrder) {
        // For sort order the neutral value is ASCENDING, so any other order lights the button and
        // shows its own label instead of the generic "sort by" text.
        setFilterActive(sortBy != SortOrder.ASCENDING)
        setText(
            when(sortBy){
                SortOrder.ASCENDING -> R.string.admin_access_filter_sort_by
                else -> sortBy.resId
            }
        )
    }
}
