package com.welsafen.autocad.model

import androidx.annotation.IdRes
import com.welsafen.autocad.R

/**
 * Visibility of one toolbar menu entry of AutocadActivity.
 */
data class AutocadMenuItem(val visible: Boolean, val menu: Menu) {
    enum class Menu(@IdRes val resId: Int) {
        OPEN_IN(R.id.menu_open_with),
        DOWNLOAD_FILE(R.id.menu_download)
    }
}
