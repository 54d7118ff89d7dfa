package com.welsafen.mobile.actionpanel.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.welsafen.commons.ui.isTablet
import com.welsafen.mobile.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * On tablets the sheet becomes a full-height panel on the end edge, its width taken from
 * itemWidth. Phones keep the default bottom sheet layout.
 */
class TabletBottomSheetDialog(
    context: Context,
    theme: Int,
    private val itemWidth : () -> Int = { context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_width_tablet) },
) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.let {
            if (it.isTablet) {
                // itemWidth is called here rather than at construction.
                window?.setLayout(itemWidth.invoke(), ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setGravity(Gravity.END)
            }
        }
    }
}
