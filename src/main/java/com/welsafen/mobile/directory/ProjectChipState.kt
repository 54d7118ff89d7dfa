/*
 * Chip UI state: hidden, or visible with project id, color, string resource and settings flag.
 */
package com.welsafen.mobile.directory

import com.welsafen.uicomponents.views.ChipColor

sealed class ProjectChipState {
    object Hidden : ProjectChipState()
    data class Visible(
        val projectId: String,
        val color: ChipColor,
        val text: Int,
        val settingsEnabled: Boolean,
    ) : ProjectChipState()
}
