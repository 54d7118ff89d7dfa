/*
 * A small text label whose background tint follows a ChipColor. The constructor sets fixed text
 * styling and a rounded background, then reads the chip color from the layout attributes. It falls
 * back to grey when the attribute is absent or holds an unknown code.
 */
package com.welsafen.listing.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import util.TypedArrayReader as TypedArrayValues
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.DrawableResources
import com.welsafen.uicomponents.StyleIds
import com.welsafen.uicomponents.StyleableRes

class MimeTypeChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var chipColor = ChipColor.GREY
        set(value) {
            field = value
            // Tints the background rather than replacing it, so the rounded shape set in init
            // stays in place. The initial GREY value skips this setter; the assignment in init
            // applies the first tint.
            backgroundTintList = ColorStateList.valueOf(context.getColor(value.backgroundColor))
        }

    init {
        setTextAppearance(StyleIds.TextLabel_Small)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setBackgroundResource(DrawableResources.rounded_rect_6dp)
        setTextColor(context.getColor(ColorRes.m3_white))
        gravity = Gravity.CENTER_HORIZONTAL

        // Must follow setBackgroundResource, because the tint applied through chipColor's setter
        // acts on that drawable. The default 0 passed here matches no ChipColor, so a missing
        // attribute ends up as GREY. The typed array is recycled once read.
        context.theme.obtainStyledAttributes(attrs, StyleableRes.MimeTypeChip, defStyleAttr, 0)
            .apply { chipColor = ChipColor.invoke(TypedArrayValues.getInt(this, StyleableRes.MimeTypeChip_mimeChipBackground, 0)) ?: ChipColor.GREY }
            .recycle()
    }
}
