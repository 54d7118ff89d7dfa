/*
 * Filter chip that can show one of four kinds of search filter. Each setFrom overload sets that
 * kind's icon and marks the chip active whenever the value is not the kind's unrestricted default.
 * It then shows either a generic label or the value's own string resource. Calling another
 * overload later replaces the icon, the active state and the text.
 */
package com.welsafen.search.ui.filter

import android.content.Context
import android.util.AttributeSet
import app.res2.DrawableIds
import app.res2.StringIds
import app.search.SearchFileType
import app.search.SearchLocation
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import com.welsafen.uicomponents.filter.AbstractFilterButton

class FilterButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AbstractFilterButton(context, attrs) {

    fun setFrom(status: SearchLocation, folderName: String? = null) {
        defaultIconResId = DrawableIds.ic_filetree
        setFilterActive(status != SearchLocation.ANY_LOCATION)
        // The when covers both locations. folderName only fills the format argument of the
        // current-folder string, so it matters just for CURRENT_FOLDER.
        text = when (status) {
            SearchLocation.ANY_LOCATION -> context.getString(StringIds.search_filter_location)
            SearchLocation.CURRENT_FOLDER -> context.getString(StringIds.search_filter_current_folder, folderName)
        }
    }

    fun setFrom(status: SearchFileType) {
        defaultIconResId = DrawableIds.ic_file
        setFilterActive(status != SearchFileType.ALL)
        // Example: ALL leaves the chip inactive with the generic type label, while any other type
        // activates it and shows that type's resId.
        setText(
            when (status) {
                SearchFileType.ALL -> StringIds.search_filter_type
                else -> status.resId
            }
        )
    }

    fun setFrom(status: UpdatedTimeFilter) {
        defaultIconResId = DrawableIds.ic_calendar
        setFilterActive(status != UpdatedTimeFilter.ANY_TIME)
        setText(
            when (status) {
                UpdatedTimeFilter.ANY_TIME -> StringIds.search_filter_updated
                else -> status.resId
            }
        )
    }

    fun setFrom(status: UpdatedByFilter) {
        defaultIconResId = DrawableIds.ic_outline_person
        setFilterActive(status != UpdatedByFilter.ANYONE)
        setText(
            when (status) {
                UpdatedByFilter.ANYONE -> StringIds.search_filter_updated_by
                else -> status.resId
            }
        )
    }

}
