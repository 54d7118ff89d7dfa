/*
 * Handles a pick from the delete-local-files list by storing the chosen period's value in
 * preferences and logging an analytics event.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.getDeleteLocalFilesCaption
import app.settings2.RetentionPeriod

internal class AutoPurgePeriodListener(
    private val settingsFragment: SettingsFragment,
    private val deleteLocalFilesList: List<RetentionPeriod>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must lie within deleteLocalFilesList. For example, index 0 stores
        // deleteLocalFilesList[0].value, while an out-of-range index throws before anything is
        // saved.
        settingsFragment.viewModel.updatePref(
            ApplicationPrefs.AutoPurgePeriodIndex,
            deleteLocalFilesList[index].value,
        )
        // The event caption is built from the index, not from the stored value.
        SettingsEvents.deleteLocalFilesTimesChange(
            getDeleteLocalFilesCaption(index, settingsFragment.requireContext()),
        )
            .log()
    }
}
