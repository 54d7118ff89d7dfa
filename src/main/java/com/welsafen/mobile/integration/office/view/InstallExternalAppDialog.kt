/*
 * Shows a bottom sheet listing the OfficeApp entries it was given; tapping one closes the sheet
 * and passes the entry to MicrosoftAppInstaller.installMsftIntent. The companion show() stores the
 * list in the arguments bundle under ExtraId, and the apps delegate reads it back with the same
 * key. onViewCreated then attaches the adapter and a vertical layout manager and submits that
 * list.
 */
package com.welsafen.mobile.integration.office.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.ui.extra
import com.welsafen.mobile.R
import com.welsafen.mobile.actionpanel.fileactions.MicrosoftAppInstaller
import com.welsafen.mobile.databinding.FragmentExternalAppInstallBinding
import com.welsafen.mobile.integration.office.OfficeApp
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InstallExternalAppDialog : BottomSheetDialogFragment() {
    private val binding: FragmentExternalAppInstallBinding by viewBinding(FragmentExternalAppInstallBinding::bind)
    private val apps by extra<List<OfficeApp>>(ExtraId)

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is created again.
     */
    private val installAppAdapter by lazy {
        AppListAdapter { appItem ->
            dismiss()
            MicrosoftAppInstaller.installMsftIntent(context = requireContext(), type = appItem)
        }
    }

    companion object {
        const val TAG = "InstallExternalAppDialog.TAG"
        private const val ExtraId = "InstallExternalAppDialog.APPS_EXTRA"

        fun show(fragmentManager: FragmentManager, apps: List<OfficeApp>) {
            InstallExternalAppDialog().apply {
                // Keeping the list in arguments lets it be read again when the fragment is
                // recreated.
                arguments = bundleOf(ExtraId to apps)
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_app_install, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideDefaultBackground()

        with(binding.recyclerInstallApp) {
            adapter = installAppAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // ListAdapter diffs the list through AppItemCallback before updating the rows.
        installAppAdapter.submitList(apps)
    }
}
