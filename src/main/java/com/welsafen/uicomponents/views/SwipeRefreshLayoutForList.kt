/*
 * Swipe-to-refresh container whose spinner colors follow the theme, Material 3 or not, and whose
 * pull gesture starts only when listView, if set, cannot scroll further up.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsafen.uicomponents.ColorRes
import theme.isMaterial3

/**
 * Customized view which extends [SwipeRefreshLayout] and uses [listView] to decide whether the content can scroll up
 */
open class SwipeRefreshLayoutForList(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    var listView: View? = null

    init {
        context.theme.also {
            if (it.isMaterial3()) {
                setColorSchemeResources(ColorRes.m3_primary)
                setProgressBackgroundColorSchemeResource(ColorRes.m3_surface)
            } else {
                setColorSchemeResources(ColorRes.colorAccent)
                setProgressBackgroundColorSchemeResource(ColorRes.colorCardBackground)
            }
        }
    }

    override fun canChildScrollUp(): Boolean {
        // Direction -1 asks whether listView can scroll up; with no listView, the default check of
        // SwipeRefreshLayout applies.
        return listView?.canScrollVertically(UP) ?: super.canChildScrollUp()
    }

    companion object {
        private const val UP = -1
    }
}
