package com.welsafen.project.dashboard

import com.welsafen.uicomponents.views.ChipColor
import app.ids.StringIds
import app.model.address.ProjectStatus

/**
 * Maps a [ProjectStatus] to the chip color and short label string resource used to display it.
 */
internal fun toChipData(status: ProjectStatus): Pair<ChipColor, Int> = when (status) {
    // There is no else branch, so a new ProjectStatus value fails to compile until it gets a chip
    // here.
    ProjectStatus.PENDING -> ChipColor.YELLOW to StringIds.project_pending_short
    ProjectStatus.IN_PROGRESS -> ChipColor.BLUE to StringIds.project_in_progress_short
    ProjectStatus.COMPLETED -> ChipColor.GREEN to StringIds.project_done_short
    ProjectStatus.ON_HOLD -> ChipColor.GREY to StringIds.project_on_hold_short
    ProjectStatus.CANCELED -> ChipColor.RED to StringIds.project_canceled_short
}
