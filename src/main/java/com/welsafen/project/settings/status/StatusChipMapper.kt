/*
 * Maps a project status, or null for none, to a chip color and the resource id of its short label.
 */
package com.welsafen.project.settings.status

import app.ids.StringIds
import app.model.address.ProjectStatus
import com.welsafen.uicomponents.views.ChipColor

fun toChipData(status: ProjectStatus?): Pair<ChipColor, Int> = when (status) {
    // Null and ON_HOLD share grey, so only the label tells them apart.
    null -> ChipColor.GREY to StringIds.project_no_status
    ProjectStatus.PENDING -> ChipColor.YELLOW to StringIds.project_pending_short
    ProjectStatus.IN_PROGRESS -> ChipColor.BLUE to StringIds.project_in_progress_short
    ProjectStatus.COMPLETED -> ChipColor.GREEN to StringIds.project_done_short
    ProjectStatus.ON_HOLD -> ChipColor.GREY to StringIds.project_on_hold_short
    ProjectStatus.CANCELED -> ChipColor.RED to StringIds.project_canceled_short
}
