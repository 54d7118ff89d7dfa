/*
 * Runs the passcode-lock settings screen. It binds switch rows and a list dialog to LiveData from
 * the shared SettingsViewModel, writes user choices back through updatePref, and launches the
 * passcode screen that SecuritySettings builds. Server-driven flags lock some switches and can
 * force the matching prefs on. onViewCreated wires the click listeners first, then fingerprint
 * visibility, then the observers. Sticky MessageHolder events arrive over EventBus only between
 * onStart and onStop, and each is removed once its message has been shown.
 */
package com.welsafen.settings.ui.passcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.holder.MessageHolder
import app.permissions2.hasPermissions
import app.settings2.SyncDelay
import com.welsafen.analytics.events.PasscodeEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.R
import com.welsafen.settings.getOnOffSettingCaptionText
import com.welsafen.settings.getRequirePasscodeText
import com.welsafen.settings.ui.settingsfragment.SettingsViewModel
import com.welsafen.settings.ui.settingview.SettingItemView
import com.welsafen.uicomponents.ListDialogFragment
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.showMessageWithAction
import com.welsafen.uicomponents.viewbinding.viewBinding
import welsafen.settings.binding.FragmentPasscodeSettingsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import settings.SecuritySettings

class PasscodeLockFragment : Fragment(R.layout.fragment_passcode_settings) {

    private val binding by viewBinding(FragmentPasscodeSettingsBinding::bind)
    private val viewModel by sharedViewModel<SettingsViewModel>()
    private val settingsController: SecuritySettings by inject()

    // Restores the switch to the stored state when the passcode screen did not finish successfully
    private val passcodeViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK resets the switch to hasPasscode's value, so a cancelled
        // passcode flow leaves no stale check.
        if (it.resultCode != Activity.RESULT_OK) {
            binding.containerPasscodeLock.isChecked(viewModel.hasPasscode.value)
        }
    }

    /**
     * Because the event is sticky, one posted while this fragment was stopped is still delivered
     * when onStart registers it. MAIN delivery lets showMessage touch the UI.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageHolder) {
        event.message?.let {
            showMessage(it)
            // Removing the event stops it from showing again on the next onStart. An event whose
            // message is null is never removed.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with onStart, so no events are delivered while the fragment is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        setupViews()
        // This runs before the observers attach, so a fingerprint pref cleared here is what
        // unlockWithFingerprint then reports.
        setupFingerprint()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() = viewModel.apply {
        serverEnablePasscode.observe(viewLifecycleOwner) {
            binding.containerPasscodeLock.apply {
                // While the server enforces a passcode, the toggle is disabled and unclickable, so
                // the user cannot delete the passcode.
                setSwitchEnabled(!it)
                isClickable = !it
            }
        }

        hasPasscode.observe(viewLifecycleOwner) { hasPass ->
            binding.containerPasscodeLock.apply {
                subtitle = getOnOffSettingCaptionText(hasPass, requireContext())
            }
            // The dependent passcode options are shown only while a passcode exists.
            binding.containerPasscodeItems.visibility = if (hasPass) View.VISIBLE else View.GONE
            binding.containerPasscodeLock.isChecked(hasPass)
        }

        requirePasscodeTimeIndex.observe(viewLifecycleOwner) {
            binding.containerRequirePasscode.apply {
                subtitle = getRequirePasscodeText(it, requireContext())
            }
        }

        passcodeServerRequireWhenOffline.observe(viewLifecycleOwner) {
            // A server requirement forces the local pref to true as well as locking the switch.
            if (it) {
                viewModel.updatePref(ApplicationPrefs.RequirePasscodeOffline, true)
            }
            binding.containerRequireWhenOffline.apply {
                setSwitchEnabled(!it)
                isClickable = !it
            }
        }

        passcodeRequireWhenOffline.observe(viewLifecycleOwner) {
            binding.containerRequireWhenOffline.isChecked(it)
        }

        unlockWithFingerprint.observe(viewLifecycleOwner) {
            binding.containerUnlockWithFingerprint.apply {
                isChecked(it)
                subtitle = getOnOffSettingCaptionText(it, requireContext())
            }
        }

        eraseDataAfter10Tries.observe(viewLifecycleOwner) {
            binding.containerPasscodeEraseData.isChecked(it)
        }

        enableLocalStorage.observe(viewLifecycleOwner) {
            // Erase-data is editable only when local storage is on and the server does not mandate
            // purging. For example, storage on with a server mandate gives false, so the switch is
            // locked.
            changeEraseDataState(it && !viewModel.serverRequirePurgeAfterMaxTries.value)
        }

        serverRequirePurgeAfterMaxTries.observe(viewLifecycleOwner) {
            // This mirrors the enableLocalStorage observer, with the server flag as the trigger. A
            // mandate also forces the pref to true.
            if (it) viewModel.updatePref(ApplicationPrefs.EraseDataAfter10Tries, true)
            changeEraseDataState(!it && viewModel.enableLocalStorage.value)
        }
    }

    private fun setupFingerprint() {
        binding.containerUnlockWithFingerprint.visibility =
            if (settingsController.isFingerprintSupported(requireContext())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Clears the stored fingerprint preference when no fingerprints are enrolled, so unlocking
        // cannot rely on fingerprints that do not exist.
        if (!settingsController.hasFingerprintsEnrolled(requireContext())) {
            viewModel.updatePref(ApplicationPrefs.FingerprintEnabled, false)
        }
    }

    private fun changeEraseDataState(isEnabled: Boolean): SettingItemView =
        binding.containerPasscodeEraseData.apply {
            // The checked state is re-read on every call, because this runs from two observers
            // independent of eraseDataAfter10Tries.
            isChecked(viewModel.eraseDataAfter10Tries.value)
            setSwitchEnabled(isEnabled)
            isClickable = isEnabled
        }

    /**
     * Keeps the first limit SyncDelay entries in declaration order.
     */
    private fun prepareRequirePasscodeList(limit: Int): List<SyncDelay> =
        SyncDelay.values().take(limit)

    private fun setupViews() = with(binding) {
        containerPasscodeLock.apply {
            setOnClickListener {
                // The current state decides the action: unchecked opens the passcode screen to
                // create one, and checked deletes the existing passcode.
                if (!isChecked) {
                    passcodeViewLauncher.launch(
                        settingsController.authenticatePasscode(requireActivity(), PasscodeMode.SETTING_OPTIONAL)
                    )
                } else {
                    viewModel.deletePasscode()
                }
            }
        }
        changePassword.setOnClickListener {
            passcodeViewLauncher.launch(
                settingsController.authenticatePasscode(requireContext(), PasscodeMode.SETTING_OPTIONAL)
            )
        }
        containerUnlockWithFingerprint.apply {
            setOnClickListener {
                if (!isChecked) {
                    // Only the path with the permission granted and fingerprints enrolled stores
                    // true and returns. With none enrolled, it prompts to open security settings,
                    // unchecks the row and falls through to store false. Missing permission or an
                    // already-checked row also stores false.
                    if (requireContext().hasPermissions("android.permission.USE_FINGERPRINT")) {
                        if (settingsController.hasFingerprintsEnrolled(requireContext())) {
                            viewModel.updatePref(ApplicationPrefs.FingerprintEnabled, true)
                            return@setOnClickListener
                        }
                        showMessageWithAction(
                            getString(R.string.fingerprints_not_enrolled_msg),
                            getString(R.string.settings)
                        ) {
                            startActivity(Intent("android.settings.SECURITY_SETTINGS"))
                        }
                        containerUnlockWithFingerprint.isChecked(false)
                    }
                }
                viewModel.updatePref(ApplicationPrefs.FingerprintEnabled, false)
            }
        }
        containerRequireWhenOffline.apply {
            setOnClickListener {
                // Stores the inverse of the current check, and the passcodeRequireWhenOffline
                // observer then updates the switch.
                viewModel.updatePref(ApplicationPrefs.RequirePasscodeOffline, !isChecked)
                PasscodeEvents.requireOfflineChange().log()
            }
        }
        containerPasscodeEraseData.apply {
            setOnClickListener {
                // Same toggle pattern, and the eraseDataAfter10Tries observer re-checks the row.
                viewModel.updatePref(ApplicationPrefs.EraseDataAfter10Tries, !isChecked)
                PasscodeEvents.eraseDataChange().log()
            }
        }
        containerRequirePasscode.setOnClickListener {
            val requirePasscodeList =
                prepareRequirePasscodeList(viewModel.serverRequirePasscodeTimeIndex.value + 1)
            ListDialogFragment.Builder(requireContext())
                .setTitle(R.string.require_passcode)
                .setNegativeBtnText(R.string.cancel)
                .setPositiveBtnText(R.string.save)
                .setOptionList(
                    requirePasscodeList.map { getString(it.nameRes) },
                    requirePasscodeList.indexOfFirst { it.value == viewModel.requirePasscodeTimeIndex.value }
                )
                .setIntPositiveButton(requireActivity().supportFragmentManager, viewLifecycleOwner) { index ->
                    viewModel.updatePref(
                        ApplicationPrefs.RequirePasscodeTimeIndex,
                        requirePasscodeList[index].value
                    )
                    // Logged only after a positive choice, not on cancel.
                    PasscodeEvents.timeChange().log()
                }
                .setMD3Style()
                .build()
                .show(requireActivity().supportFragmentManager)
        }
    }
}
