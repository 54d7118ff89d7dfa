/*
 * Shows or hides the project-folder-location-detection row from a boolean flag.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.commons.ui.toVisibility
import welsafen.settings.binding.FragmentSettingsBinding

internal class ProjectFolderDetectionVisibility(
    private val binding: FragmentSettingsBinding,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The view's visibility is whatever toVisibility returns for the flag.
        binding.containerProjectFolderLocationDetection.visibility = enabled.toVisibility()
    }
}
