/*
 * A text view styled as a fast-scroller popup label, with its color, background, centering and
 * padding set in the constructor, so callers only need to set its text.
 */
package com.welsafen.fastscroller.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welsafen.fastscroller.ColorRes
import com.welsafen.fastscroller.DrawableRes
import ui.dimension.dp

class ScrollerPopupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setTextColor(context.getColor(ColorRes.black_6))
        setBackgroundResource(DrawableRes.scroller_popup_bg)
        gravity = Gravity.CENTER
        val paddingHorizontal = 12.dp.toPx(context)
        val paddingVertical = 10.dp.toPx(context)
        // End padding (17) is larger than start padding (12), so the centered text sits 5 units
        // nearer the start side of the background.
        val paddingEnd = 17.dp.toPx(context)
        setPadding(paddingHorizontal, paddingVertical, paddingEnd, paddingVertical)

        // isInEditMode is true only in the layout editor preview, so the sample text shows there
        // but never at runtime.
        if (isInEditMode) {
            text = "Sample text"
        }
    }
}
