/*
 * Renders a small centered label with a rounded background, caption text appearance and fixed
 * padding, colored from a ChipColor chosen by the chipColor XML attribute.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welsafen.uicomponents.DrawableResources
import com.welsafen.uicomponents.StyleIds
import com.welsafen.uicomponents.StyleableRes
import ui.dimension.dp
import util.TypedArrayReader

class StatusChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The setter applies both the background tint and the text color. The initial BLUE skips the
     * setter; init sets the property through it.
     */
    var chipColor: ChipColor = ChipColor.BLUE
        set(value) {
            field = value
            backgroundTintList = ColorStateList.valueOf(context.getColor(value.backgroundColor))
            setTextColor(context.getColor(value.textColor))
        }

    init {
        setTextAppearance(StyleIds.WelsafenTextCaption2)
        setBackgroundResource(DrawableResources.rounded_rect_4dp)
        gravity = Gravity.CENTER

        // Padding is 4dp left and right and 2dp top and bottom, converted to pixels.
        setPadding(dp(4).toPx(context), dp(2).toPx(context), dp(4).toPx(context), dp(2).toPx(context))

        context.theme.obtainStyledAttributes(attrs, StyleableRes.StatusChip, defStyleAttr, 0)
            .run {
                val chipType = TypedArrayReader.getInt(this, StyleableRes.StatusChip_chipColor, 0)
                // A missing attribute reads as 0, which matches no ChipColor, so BLUE is used; a
                // value of 4 gives RED.
                chipColor = ChipColor(chipType) ?: ChipColor.BLUE
                recycle()
            }
    }
}
