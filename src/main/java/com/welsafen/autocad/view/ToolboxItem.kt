/*
 * An ImageView used as a toolbox entry. Its padding is given in dp and converted to pixels. The
 * active flag turns a white-tinted rounded background on or off.
 */
package com.welsafen.autocad.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import com.welsafen.autocad.ColorRes
import com.welsafen.autocad.DrawableRes
import ui.dimension.dp

class ToolboxItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var isActive: Boolean = false
        set(value) {
            // Resource 0 clears the background. The tint set in init stays on the view and colours
            // the rounded shape whenever it is set.
            setBackgroundResource(if(value){DrawableRes.rounded_rect_24dp}else{0})
            field = value
        }

    init {
        val paddingH = 16.dp().toPx(context)
        val paddingV = 8.dp().toPx(context)
        setPadding(paddingH, paddingV, paddingH, paddingV)
        backgroundTintList = ColorStateList.valueOf(context.getColor(ColorRes.white_1))
        // Runs the setter, so each item starts with its background cleared.
        isActive = false
    }
}
