package com.welsafen.mobile

import android.view.View

/**
 * Lays a tab's view out again after a configuration change (rotation, tablet split width), so
 * sizes taken from the configuration are measured anew. A null view (no view yet) is ignored.
 */
object TabletLayoutHelper {
    @JvmStatic
    fun handle(view: View?) {
        view?.requestLayout()
    }
}
