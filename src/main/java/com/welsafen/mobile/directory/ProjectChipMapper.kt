/*
 * Maps each of the five project statuses to a chip color and string resource, always returning
 * Visible state with the given id and settings flag.
 */
package com.welsafen.mobile.directory

import com.welsafen.mobile.R
import com.welsafen.uicomponents.views.ChipColor
import app.model.address.ProjectStatus

private const val PERMISSIONS_DIALOG_OPENING_DEBOUNCE_THRESHOLD = 100L

internal fun ProjectStatus.toChipData(
    projectId: String,
    settingsEnabled: Boolean,
): ProjectChipState {
    // The when is exhaustive over the enum, so adding a status fails compilation here.
    val (color: ChipColor, text: Int) = when (this) {
        ProjectStatus.PENDING -> ChipColor.YELLOW to R.string.project_pending
        ProjectStatus.IN_PROGRESS -> ChipColor.BLUE to R.string.project_in_progress
        ProjectStatus.COMPLETED -> ChipColor.GREEN to R.string.project_done
        ProjectStatus.ON_HOLD -> ChipColor.GREY to R.string.project_on_hold
        ProjectStatus.CANCELED -> ChipColor.RED to R.string.project_canceled
    }
    return ProjectChipState.Visible(projectId, color, text, settingsEnabled)
}
