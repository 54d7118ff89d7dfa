package com.welsafen.autocad.model

/**
 * Toolbar layout of AutocadActivity; a surface tap flips the visibility.
 */
data class AutocadHost(val toolbarVisibility: Boolean) {
    companion object {
        fun default() = AutocadHost(toolbarVisibility = true)
    }
}
