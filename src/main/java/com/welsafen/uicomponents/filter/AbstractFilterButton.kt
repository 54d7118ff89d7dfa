/*
 * Draws a filter button in one of two looks chosen by setFilterActive. Active shows a done icon on
 * an accent-tinted fill with a transparent stroke. Inactive shows defaultIconResId with a
 * secondary-text-colored stroke on a transparent fill. A drop-down arrow always sits at the end,
 * and layout previews show the active look.
 */
package com.welsafen.uicomponents.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.welsafen.uicomponents.AttrRes
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.DrawableResources
import com.google.android.material.button.MaterialButton
import ui.dimension.dp

/**
 * Filter button that shows through its icon, stroke and tint whether its filter is active.
 */
abstract class AbstractFilterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs, AttrRes.filterButtonStyle) {
    /**
     * Start icon for the inactive look. Changing it redraws nothing until setFilterActive runs
     * again, and 0 leaves no start icon.
     */
    @get:DrawableRes
    var defaultIconResId: Int = 0

    init {
        if (isInEditMode) {
            setFilterActive(true)
        }
    }

    fun setFilterActive(active: Boolean) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (active) DrawableResources.ic_done else defaultIconResId, 0,
            DrawableResources.ic_arrow_drop_down, 0
        )
        strokeWidth = dp(1).toPx(context)
        setStrokeColorResource(if (active) ColorRes.transparent else ColorRes.textColorSecondary)
        backgroundTintList = ColorStateList.valueOf(
            context.getColor(
                if (active) ColorRes.colorAccentSecondary else ColorRes.transparent
            )
        )
    }
}
