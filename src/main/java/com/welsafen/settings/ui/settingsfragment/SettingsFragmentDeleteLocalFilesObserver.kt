/*
 * Observer for a pair of ints that shows a caption built from the first value and, when the first
 * value is below the value derived from the second, writes that derived value to the auto-purge
 * index pref.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.getDeleteLocalFileFromServer
import com.welsafen.settings.getDeleteLocalFilesCaption
import welsafen.settings.binding.FragmentSettingsBinding

class SettingsFragmentDeleteLocalFilesObserver(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingsFragment,
    private val viewModel: SettingsViewModel,
) : Function1<Pair<Int, Int>, Unit> {
    override fun invoke(deleteInfo: Pair<Int, Int>) {
        binding.containerDeleteLocalFiles.setSubtitle(
            getDeleteLocalFilesCaption(
                deleteInfo.first,
                fragment.requireContext(),
            ),
        )
        // For example, with a first value of 1 and a derived value of 3, the pref is raised to 3.
        // Equal or larger values leave it unchanged.
        if (deleteInfo.first < getDeleteLocalFileFromServer(deleteInfo.second).value) {
            viewModel.updatePref(ApplicationPrefs.AutoPurgePeriodIndex, getDeleteLocalFileFromServer(deleteInfo.second).value)
        }
    }
}
