/*
 * A RecyclerView that adds one inset divider decoration when it is built. The divider's start and
 * end margins come from styled attributes, and each falls back to 8dp converted to pixels. Its
 * orientation is read from the same layout-manager attributes that RecyclerView reads from XML, so
 * the dividers follow the orientation declared there.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.uicomponents.StyleableRes
import recyclerview.decor.InsetItemDecoration
import ui.dimension.dp
import util.TypedArrayReader

class DividedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    RecyclerView(
    context,
    attrs,
    defStyleAttr
) {

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.DividedRecyclerView,
            defStyleAttr,
            0
        )
        // This value is used for whichever margin attribute is unset.
        val defaultMargin = 8.dp().toPx(context)
        val marginStart = TypedArrayReader.getDimension(array, StyleableRes.DividedRecyclerView_dividerMarginStart, defaultMargin)
        val marginEnd = TypedArrayReader.getDimension(array, StyleableRes.DividedRecyclerView_dividerMarginEnd, defaultMargin)
        // The orientation comes from LayoutManager.getProperties on the same attrs and
        // defStyleAttr, not from a layout manager instance.
        val itemDecoration = InsetItemDecoration(
            context = context,
            orientation = RecyclerView.LayoutManager.getProperties(
                context,
                attrs,
                defStyleAttr,
                0
            ).orientation,
            marginStart = marginStart,
            marginEnd = marginEnd,
        )
        addItemDecoration(itemDecoration)
        array.recycle()
    }
}
