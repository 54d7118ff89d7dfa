/*
 * Builds the settings screen: click listeners on each row write preferences through the view model
 * and log analytics events, while view-model LiveData values are pushed back into the rows through
 * separate observer classes. Passcode and encryption changes go through one activity-result
 * launcher. Three boolean flags record which flow launched it, and onPasscodeViewResultOk reads
 * and clears them when the result is OK. List and confirmation dialogs come from two helpers that
 * pass the callbacks through adapter objects. The fragment is registered with EventBus between
 * onStart and onStop, so sticky MessageHolder events appear as snackbars.
 */
package com.welsafen.settings.ui.settingsfragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welsafen.adminaccess.AdminAccessActivity
import com.welsafen.analytics.events.AutoFolderUpdateEvents
import com.welsafen.analytics.events.PrivacyPolicyEvents
import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.BuildInfo
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.LayoutRes
import com.welsafen.settings.StringResourceIds
import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getDeleteLocalFileFromServer
import com.welsafen.settings.getStringList
import com.welsafen.settings.ui.passcode.PasscodeMode
import com.welsafen.uicomponents.ListDialogFragment
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.launch
import app.holder.MessageHolder
import app.common.util.NetworkStatus
import app.settings2.DataLimit
import app.settings2.NetworkPreference
import app.settings2.RetentionPeriod
import app.settings2.StorageQuota
import app.settings2.SyncLimit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SecuritySettings

/**
 * The layout id given to the Fragment constructor is inflated by the framework. The binding is
 * read from the listeners and observers set up in onViewCreated and from the launcher callback.
 */
class SettingsFragment : Fragment(LayoutRes.fragment_settings) {

  private val binding by viewBinding(FragmentSettingsBinding::bind)

  /**
   * Internal rather than private, so classes elsewhere in the module can reach it through the
   * fragment.
   */
  internal val viewModel: SettingsViewModel by viewModel()

  private val appInfo: BuildInfo by inject()
  /**
   * Supplies the passcode intents, the encryption-change check, file store cleanup and location
   * setup used by the listeners below.
   */
  internal val settingsController: SecuritySettings by inject()
  /**
   * Set only when encryption is being turned off while a passcode exists, so that an OK
   * verification result then applies encryption off.
   */
  private var checkPasscodeForEncryption = false
  /**
   * Set when the passcode row is tapped while a passcode exists, so that an OK verification result
   * opens the passcode lock screen.
   */
  private var openPasscodeView = false
  /**
   * Set when the passcode switch launches passcode setup, so that an OK result keeps the new
   * passcode.
   */
  private var settingPasscode = false

  /**
   * Registered in a field initializer because registerForActivityResult must be called before the
   * fragment is created. Any non-OK result puts both switches back to the view model's current
   * values.
   */
  private val passcodeViewLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK) {
        onPasscodeViewResultOk()
      } else {
        // Both LiveData values must already be set; a null value makes !! throw a
        // NullPointerException.
        binding.containerPasscodeLock.isChecked(viewModel.hasPasscode.value!!)
        binding.containerLocalStorageEncryption.isChecked(viewModel.localStorageEncryption.value!!)
      }
    }

  /**
   * The isRegistered check matters because EventBus throws when the same subscriber is registered
   * twice.
   */
  override fun onStart() {
    super.onStart()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onStop() {
    super.onStop()
    // While the fragment is unregistered, EventBus keeps any posted sticky MessageHolder and
    // delivers it again on the next register in onStart.
    EventBus.getDefault().unregister(this)
  }

  /**
   * Because the subscription is sticky, the latest MessageHolder is delivered as soon as the
   * fragment registers, on the main thread. A message with text is shown once and then removed, so
   * the next onStart does not show it again. An event whose message is null is left in place.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onEvent(event: MessageHolder) {
    val message = event.message
    if (message != null) {
      SnackbarUtils.showMessage(this, message)
      EventBus.getDefault().removeStickyEvent(event)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Leaving by the toolbar records the passcode timestamp through the view model before
    // finishing the whole activity.
    binding.toolbar.setNavigationOnClickListener {
      viewModel.updateLastOnStopTimestampPassCode()
      requireActivity().finish()
    }

    // Click listeners are attached first, and the observers registered next then drive the same
    // rows from view-model state.
    setupViews()
    setupViewModelObservers()
  }

  //region observers

  private fun setupViewModelObservers() = with(binding) {
    // Inside with(binding), this is the binding; this@SettingsFragment is passed to the observers
    // that also need the fragment.
    viewModel.progress.observe(viewLifecycleOwner, SettingsFragmentProgressObserver(binding))

    viewModel.showAdminAccessSetting.observe(viewLifecycleOwner, AdminAccessVisibility(this))
    viewModel.sessionTimeoutValue.observe(viewLifecycleOwner, SessionTimeoutSubtitleUpdater(this, this@SettingsFragment))
    viewModel.pushNotifications.observe(viewLifecycleOwner, PushNotificationsChanged(this, this@SettingsFragment))
    viewModel.folderNameSuggestions.observe(viewLifecycleOwner, FolderNameSuggestionsChanged(this, this@SettingsFragment))
    viewModel.canRememberMe.observe(viewLifecycleOwner, RememberMeEnabledChanged(this, viewModel, this@SettingsFragment))
    viewModel.rememberMe.observe(viewLifecycleOwner, RememberMeChanged(viewModel, this, this@SettingsFragment))
    viewModel.serverEnablePasscode.observe(viewLifecycleOwner, PasscodeLockEnabler(this))
    viewModel.hasPasscode.observe(viewLifecycleOwner, PasscodeLockChanged(this, this@SettingsFragment))
    viewModel.allowThirdPartyAppAccess.observe(viewLifecycleOwner, EncryptionSwitchLocker(this))
    viewModel.serverRequireEncryption.observe(viewLifecycleOwner, LocalStorageEncryptionChanged(viewModel, this))
    viewModel.localStorageEncryption.observe(viewLifecycleOwner, LocalStorageEncryptionSubtitle(this, this@SettingsFragment))
    viewModel.addLocationInformation.observe(viewLifecycleOwner, AddLocationInformationChanged(this, this@SettingsFragment))
    viewModel.showProjectFolderLocationDetection.observe(viewLifecycleOwner, ProjectFolderDetectionVisibility(this))
    viewModel.projectFolderLocationDetection.observe(viewLifecycleOwner, ProjectFolderDetectionChanged(this, this@SettingsFragment))
    viewModel.serverAllowLocalStorage.observe(viewLifecycleOwner, LocalStorageEnabledChanged(this, this@SettingsFragment))
    viewModel.enableLocalStorage.observe(viewLifecycleOwner, LocalStorageEnabledSubtitle(this, this@SettingsFragment))
    viewModel.autoSave.observe(viewLifecycleOwner, AutoSaveChanged(this, this@SettingsFragment))
    viewModel.localStorageAllocation.observe(viewLifecycleOwner, SettingsFragmentLocalStorageObserver(this, this@SettingsFragment))
    viewModel.deleteLocalFilesCombined.observe(viewLifecycleOwner, SettingsFragmentDeleteLocalFilesObserver(this, this@SettingsFragment, viewModel))
    viewModel.fileSizeCellNetwork.observe(viewLifecycleOwner, CellFileSizeWarningSubtitle(this, this@SettingsFragment))
    viewModel.fileSizeWiFiNetwork.observe(viewLifecycleOwner, WifiFileSizeWarningSubtitle(this, this@SettingsFragment))
    viewModel.folderAutoUpdateType.observe(viewLifecycleOwner, FolderAutoUpdateSubtitle(this, this@SettingsFragment))
    viewModel.folderAutoUpdateCellNetwork.observe(viewLifecycleOwner, CellAutoUpdateSubtitle(this, this@SettingsFragment))
    viewModel.folderAutoUpdateWiFiNetwork.observe(viewLifecycleOwner, WifiAutoUpdateSubtitle(this, this@SettingsFragment))
    viewModel.structureNavigator.observe(viewLifecycleOwner, StructureNavigatorToggle(this, this@SettingsFragment))
    viewModel.debugSectionVisible.observe(viewLifecycleOwner, BetaFeaturesVisibility(this))
    viewModel.newUpload.observe(viewLifecycleOwner, NewUploadToggle(this, this@SettingsFragment, viewModel))
    // Handled inline because setupLargeFileUpload both sets visibility and attaches the row
    // listener, and it attaches the listener only when the value is true.
    viewModel.largeFileUploadEnabled.observe(viewLifecycleOwner) {
      setupLargeFileUpload(show = it)
    }
    viewModel.largeFileUpload.observe(viewLifecycleOwner, LargeFileUploadToggle(this, this@SettingsFragment))
    viewModel.betaFeatures.observe(viewLifecycleOwner, BetaFeaturesContainerVisibility(this))

    // The version caption is set once here and is not observed.
    containerAppVersion.setSubtitle(prepareAppVersionCaption())
  }

  //endregion

  //region general settings

  private fun setupGeneralSection() = with(binding) {
    containerPushNotifications.apply {
      // Tapping the row opens the notification settings; only the switch writes the preference.
      setOnClickListener {
        SettingsEvents.showPushNotificationsSettings().log()
        findNavController().navigate(SettingsFragmentDirections.goToNotificationsSettingsFragment())
      }
      // This listener writes isChecked as is, whereas the row listeners elsewhere write its
      // inverse. Turning notifications on also logs the comments and mentions events with checkAll
      // and true.
      setSwitchOnClickListener {
        viewModel.updatePref(ApplicationPrefs.PushNotifications, isChecked)
        SettingsEvents.pushNotificationsChange("switch", isChecked).log()
        if (isChecked) {
          SettingsEvents.pushNotificationsCommentsChange("checkAll", true).log()
          SettingsEvents.pushNotificationsMentionsChange("checkAll", true).log()
        }
      }
    }
    containerFolderNameSuggestions.apply {
      setOnClickListener {
        // The inverse of the shown state is both written and logged.
        viewModel.updatePref(ApplicationPrefs.FolderNameSuggestion, !isChecked)
        SettingsEvents.folderNameSuggestionsChange(!isChecked).log()
      }
    }
  }

  //endregion

  //region security

  private fun changeLocalStorageEncryption(value: Boolean) {
    // Writes the encryption preference and logs the change. It is reached from the direct dialog
    // path and after a passcode check that turned encryption off.
    binding.apply {
      viewModel.updatePref(ApplicationPrefs.LocalFilesEncrypt, value)
    }
    SettingsEvents.encryptionChange(value).log()
  }

  private fun setupSecuritySection() = with(binding) {
    containerRememberMe.setOnClickListener {
      // The row writes the inverse of its shown state, and the event logs that same value.
      viewModel.updatePref(ApplicationPrefs.RememberMe, !containerRememberMe.isChecked)
      SettingsEvents.rememberMeChange(!containerRememberMe.isChecked).log()
    }
    containerPasscodeLock.apply {
      setOnClickListener {
        // When a passcode exists, the row first asks for optional verification and sets
        // openPasscodeView so that the OK result navigates. Without a passcode it goes straight to
        // the passcode lock screen.
        if (viewModel.hasPasscode.value!!) {
          openPasscodeView = true
          passcodeViewLauncher.launch(
            settingsController.authenticatePasscode(requireActivity(), PasscodeMode.VERIFYING_OPTIONAL)
          )
        } else {
          findNavController().navigate(SettingsFragmentDirections.goToPasscodeLockFragment())
        }
      }
      // Checking the switch launches passcode setup, and unchecking launches verification. Only
      // setup sets a flag, so an OK result after verification falls through to deletePasscode.
      setSwitchOnClickListener {
        settingPasscode = isChecked
        passcodeViewLauncher.launch(
          settingsController.authenticatePasscode(
            requireActivity(),
            when (isChecked) {
              true -> PasscodeMode.SETTING_OPTIONAL
              false -> PasscodeMode.VERIFYING_OPTIONAL
            }
          )
        )
      }
    }
    containerLocalStorageEncryption.setOnClickListener {
      // Passes the requested new state, which is the inverse of what the row shows.
      onEncryptionChange(!containerLocalStorageEncryption.isChecked)
    }
    textPrivacyPolicy.setOnClickListener { showPrivacyPolicy() }
  }

  /**
   * The flags are checked in order and each is cleared when used. With no flag set, as after
   * verification from the switch, an OK result deletes the passcode.
   */
  private fun onPasscodeViewResultOk() {
    // Example: tapping the passcode row while a passcode exists sets openPasscodeView, so OK
    // navigates and leaves the other flags untouched. Checking the switch sets settingPasscode, so
    // OK only clears it and keeps the new passcode.
    if (openPasscodeView) {
      openPasscodeView = false
      findNavController().navigate(SettingsFragmentDirections.goToPasscodeLockFragment())
    } else if (checkPasscodeForEncryption) {
      checkPasscodeForEncryption = false
      changeLocalStorageEncryption(false)
    } else if (settingPasscode) {
      settingPasscode = false
    } else
      viewModel.deletePasscode()
  }

  private fun onEncryptionChange(checked: Boolean) = with(binding) {
    // When the server requires encryption or third-party app access is off, the preference is
    // written at once, with no dialog and no file store cleanup.
    if (viewModel.serverRequireEncryption.value!! || !viewModel.allowThirdPartyAppAccess.value!!) {
      viewModel.updatePref(ApplicationPrefs.LocalFilesEncrypt, checked)
    } else {
      // Otherwise onEncryptionChanged is awaited in lifecycleScope, and its Boolean, whether
      // auto-updated folders are present, picks the dialog text. True gives the re-download
      // warning and false gives the plain confirmation.
      lifecycleScope.launch {
        val isAutoUpdateFoldersPresent = settingsController.onEncryptionChanged(requireContext())
        showSimpleDialog(
          title = StringResourceIds.local_storage_encryption,
          message = when (isAutoUpdateFoldersPresent) {
            true -> StringResourceIds.changing_this_setting_will_result_in_re_downloading_auto_updated_folders_and_removing_other_offline_files_
            false -> StringResourceIds.encryption_disabled_confirmation_msg
          },
          onPositiveClick = EncryptionChangeConfirm(
            this@SettingsFragment,
            checked,
            isAutoUpdateFoldersPresent
          ),
          onNegativeClick = EncryptionToggleRevert(
            this@with,
            checked
          )
        )
      }
    }
  }

  /**
   * Handles the positive button of the encryption dialog. Turning encryption off while a passcode is set
   * asks for the passcode first; otherwise the change is applied and the current file stores are cleaned up.
   */
  internal fun onEncryptionChangeDialogPositiveButton(checked: Boolean, isAutoUpdateFoldersPresent: Boolean) {
    // Example: with a passcode set and checked false, verification is launched with
    // VERIFYING_REQUIRED and the preference waits for the OK result. With no passcode, or when
    // turning encryption on, the change, the cleanup and the optional auto-update event all happen
    // here.
    if (viewModel.hasPasscode.value!! && !checked) {
      checkPasscodeForEncryption = true
      passcodeViewLauncher.launch(
        settingsController.authenticatePasscode(
          requireContext(),
          PasscodeMode.VERIFYING_REQUIRED
        )
      )
    } else {
      changeLocalStorageEncryption(checked)
      // The cleanup is handed the fragment's lifecycleScope.
      settingsController.cleanUpAllCurrentFilestores(lifecycleScope)
      if (isAutoUpdateFoldersPresent) {
        AutoFolderUpdateEvents.encryptionChange().log()
      }
    }
  }

  private fun showPrivacyPolicy() {
    // Without a network the method returns after the snackbar, so the privacy-policy event is
    // logged only when the link is about to open.
    if (!NetworkStatus.isAvailable(requireContext())) {
      SnackbarUtils.showMessage(requireActivity(), StringResourceIds.need_network_msg)
      return
    }
    PrivacyPolicyEvents.show().log()
    // The link comes from a string resource and is opened with ACTION_VIEW from the activity.
    requireActivity().startActivity(Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(getString(StringResourceIds.privacy_policy_link))
    })
  }

  private fun setupLocationSection() = with(binding) {
    containerAddLocationInformation.apply {
      setOnClickListener {
        // The preference write is followed by location initialisation tagged with SOURCE_SETTINGS;
        // the event logs the same inverse value.
        viewModel.updatePref(ApplicationPrefs.AddLocationInformation, !containerAddLocationInformation.isChecked)
        settingsController.initializeLocation(SOURCE_SETTINGS)
        SettingsEvents.locationInformationChange(!containerAddLocationInformation.isChecked).log()
      }
    }

    containerProjectFolderLocationDetection.apply {
      setOnClickListener {
        // This preference goes through its own view-model method instead of updatePref.
        viewModel.updateProjectFolderDetectionPref(!containerProjectFolderLocationDetection.isChecked)
      }
    }
  }

  //endregion

  //region Local storage

  private fun setupLocalStorageSection() = with(binding) {
    containerEnableLocalStorage.apply {
      setOnClickListener {
        // Disabling needs confirmation: the positive handler gets the fragment and the row, and
        // the negative handler gets only the row. Enabling writes directly; in that branch the row
        // is unchecked, so true is written and true is logged.
        if (containerEnableLocalStorage.isChecked) {
          showSimpleDialog(
            title = StringResourceIds.disable_local_storage,
            message = StringResourceIds.disable_local_storage_msg,
            onPositiveClick = LocalStorageDisable(this@SettingsFragment, this),
            onNegativeClick = LocalStorageCheck(this),
          )
        } else {
          viewModel.updatePref(ApplicationPrefs.AllowLocalStorage, !containerEnableLocalStorage.isChecked)
          SettingsEvents.localStorageChange(true).log()
        }
      }
    }

    containerAutoSave.setOnClickListener {
      viewModel.updatePref(ApplicationPrefs.AutoSync, !containerAutoSave.isChecked)
      SettingsEvents.autoSaveChange(containerAutoSave.isChecked).log()
    }

    containerLocalStorageAllocation.setOnClickListener {
      // The stored allocation is used directly as the selected position, so it is an index into
      // the order of StorageQuota.values().
      showListDialog(
        StringResourceIds.local_storage_allocation,
        StorageQuota.values().getStringList(requireContext()),
        viewModel.localStorageAllocation.value!!,
        onPositiveClick = StorageCapChange(this@SettingsFragment),
      )
    }

    containerDeleteLocalFiles.setOnClickListener {
      // The server setting yields an index, and only the retention periods from that index on are
      // offered.
      val itemList = prepareDeleteLocalFilesList(
        getDeleteLocalFileFromServer(viewModel.serverDeleteLocalFiles.value!!).value
      )
      val deleteLocalFiles = StringResourceIds.delete_local_files
      val map = itemList.map { getString(it.nameRes) }
      // The selected position is the first offered period whose value equals the stored one;
      // indexOfFirst gives -1 when the stored value is not among them.
      val indexOfFirst = itemList.indexOfFirst {
        it.value == viewModel.deleteLocalFiles.value!!
      }
      // The handler is given the trimmed list, whose positions match those of the dialog.
      val onPositiveClick = AutoPurgePeriodListener(this@SettingsFragment, itemList)
      showListDialog(
        deleteLocalFiles,
        map,
        indexOfFirst,
        StringResourceIds.settings_delete_local_files_summary,
        onPositiveClick
      )
    }
  }

  /**
   * takeLast(size - index) keeps the entries from position index on. Example: with five values and
   * index 2, takeLast(3) keeps positions 2 to 4, and index 0 keeps all of them. An index above the
   * size makes the count negative, and takeLast then throws IllegalArgumentException.
   */
  private fun prepareDeleteLocalFilesList(index: Int): List<RetentionPeriod> =
    RetentionPeriod.values().takeLast(RetentionPeriod.values().size - index)

  /**
   * The value argument controls the auto-save, allocation and delete rows; the encryption row
   * follows its own rule below.
   */
  internal fun setLocalStorageSectionBehavior(value: Boolean) {
    binding.apply {
      var allowLocalStorage = viewModel.serverAllowLocalStorage.value!!
      // Starting from the server value, the encryption row is forced off if local storage is
      // disabled, if third-party access is off or if the server requires encryption. Example:
      // server true, enabled true, third-party true and require false keeps it true. A server
      // value of false always stays false.
      if (allowLocalStorage == viewModel.enableLocalStorage.value!!.not()
        || allowLocalStorage == viewModel.allowThirdPartyAppAccess.value!!.not()
        || allowLocalStorage == viewModel.serverRequireEncryption.value!!
      ) {
        allowLocalStorage = false
      }
      containerLocalStorageEncryption.apply {
        setSwitchEnabled(allowLocalStorage)
        isClickable = allowLocalStorage
      }
      containerAutoSave.apply {
        setSwitchEnabled(value)
        isClickable = value
      }
      // The allocation and delete rows lose only their clickability, since they have no switch to
      // disable.
      containerLocalStorageAllocation.isClickable = value
      containerDeleteLocalFiles.isClickable = value
    }
  }

  //endregion

  //region file size warning

  private fun setupFileSizeWarningsSection() = with(binding) {
    // Both network dialogs list the DataLimit values and use the stored value as the selected
    // position; only the title and the positive handler differ.
    containerFileSizeCellNetwork.setOnClickListener {
      showListDialog(
        StringResourceIds.cell_network,
        DataLimit.values().getStringList(requireActivity()),
        viewModel.fileSizeCellNetwork.value!!,
        onPositiveClick = CellFileSizeWarningChange(this@SettingsFragment),
      )
    }
    containerFileSizeWifiNetwork.setOnClickListener {
      showListDialog(
        StringResourceIds.wifi_network,
        DataLimit.values().getStringList(requireActivity()),
        viewModel.fileSizeWiFiNetwork.value!!,
        onPositiveClick = WifiFileSizeWarningChange(this@SettingsFragment),
      )
    }
  }

  //endregion

  //region folder auto update

  private fun setupFolderAutoUpdateSection() = with(binding) {
    // The network type uses NetworkPreference, while the two size limits below share the SyncLimit
    // list with separate stored positions.
    containerFolderAutoUpdate.setOnClickListener {
      showListDialog(
        StringResourceIds.folder_autoupdate,
        NetworkPreference.values().getStringList(requireActivity()),
        viewModel.folderAutoUpdateType.value!!,
        onPositiveClick = AutoUpdateNetworkTypeChange(this@SettingsFragment),
      )
    }
    containerFolderAutoUpdateCellNetwork.setOnClickListener {
      showListDialog(
        StringResourceIds.cell_network,
        SyncLimit.values().getStringList(requireActivity()),
        viewModel.folderAutoUpdateCellNetwork.value!!,
        onPositiveClick = AutoUpdateCellSizeChange(this@SettingsFragment),
      )
    }
    containerFolderAutoUpdateWifiNetwork.setOnClickListener {
      showListDialog(
        StringResourceIds.wifi_network,
        SyncLimit.values().getStringList(requireActivity()),
        viewModel.folderAutoUpdateWiFiNetwork.value!!,
        onPositiveClick = AutoUpdateWifiSizeChange(this@SettingsFragment),
      )
    }
  }

  //endregion

  //region navigator section

  private fun setupNavigatorSection() = binding.containerStructureNavigator.apply {
    setOnClickListener {
      // Writes the inverse of the shown state.
      viewModel.updatePref(ApplicationPrefs.StructureNavigator, !isChecked)
      SettingsEvents.structureNavigatorChange(isChecked).log()
    }
  }

  //endregion

  //region new upload

  private fun setupNewUpload() = binding.containerNewUpload.apply {
    setOnClickListener {
      viewModel.updatePref(ApplicationPrefs.ForceNewUploadEnabled, !isChecked)
      SettingsEvents.newUploadChange(isChecked).log()
    }
  }

  //endregion

  //region large file upload

  private fun setupLargeFileUpload(show: Boolean) = binding.apply {
    // The separator and the row follow show together. The listener is attached only when shown,
    // and each true emission attaches a fresh listener that replaces the previous one.
    containerLargeFileUploadSeparation.isVisible = show
    containerLargeFileUpload.isVisible = show
    if (show) {
      containerLargeFileUpload.setOnClickListener {
        viewModel.updatePref(ApplicationPrefs.ForceLargeFileUploadEnabled, !containerLargeFileUpload.isChecked)
        SettingsEvents.largeFileUploadChange(containerLargeFileUpload.isChecked).log()
      }
    }
  }

  //endregion

  //region admin access

  private fun setupAdminAccessSection() = binding.containerAdminAccess.apply {
    binding.run {
      // Only the users text gets a listener; the container's visibility is set by the
      // AdminAccessVisibility observer.
      textUsers.setOnClickListener {
        startActivity(Intent(requireActivity(), AdminAccessActivity::class.java))
        UserManagementEvents.onUserManagementClicked()
      }
    }
  }

  //endregion

  //region beta section

  private fun setupBetaSection() = binding.containerBetaFeatures.apply {
    this.setOnClickListener {
      findNavController().navigate(SettingsFragmentDirections.goToBetaFeaturesFragment())
    }
  }

  //endregion

  private fun prepareAppVersionCaption(): String {
    return requireContext().getString(
      StringResourceIds.app_version_caption,
      appInfo.versionNameWithSourceInfo,
      requireContext().getString(StringResourceIds.copyright)
    )
  }

  /**
   * Large file upload is absent here because its listener is attached by its observer.
   */
  private fun setupViews() {
    setupAdminAccessSection()
    setupGeneralSection()
    setupSecuritySection()
    setupLocationSection()
    setupLocalStorageSection()
    setupFileSizeWarningsSection()
    setupFolderAutoUpdateSection()
    setupNavigatorSection()
    setupNewUpload()
    setupBetaSection()
  }

  private fun showListDialog(
    title: Int,
    list: List<String>,
    selectedItemPosition: Int,
    message: Int? = null,
    onPositiveClick: (Int) -> Unit,
  ): ListDialogFragment.Builder {
    // The Cancel and Save labels are fixed, while list and selectedItemPosition set the choices
    // and the preselected entry.
    val dialogBuilder = ListDialogFragment.Builder(requireContext())
      .setTitle(title)
      .setNegativeBtnText(StringResourceIds.cancel)
      .setPositiveBtnText(StringResourceIds.save)
      .setOptionList(list, selectedItemPosition)
    // The positive handler is given an Int through IntPositiveClickAdapter and is registered on
    // the activity's fragment manager with the view lifecycle owner.
    return dialogBuilder
      .setIntPositiveButton(
        requireActivity().supportFragmentManager,
        viewLifecycleOwner,
        IntPositiveClickAdapter(onPositiveClick)
      )
      .setMD3Style()
      .apply {
        // The optional message is added before build, and the dialog is shown immediately; the
        // callers here do not use the returned builder.
        if (message != null)
          setMessage(message)
        build()
          .show(requireActivity().supportFragmentManager)
      }
  }

  private fun showSimpleDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
  ) {
    // Builds an OK and Cancel dialog and passes each callback through its own adapter on the
    // activity's fragment manager with the view lifecycle owner. The dialog is then shown
    // immediately.
    SimpleDialogFragment.Builder(requireContext())
      .setTitle(title)
      .setMessage(message)
      .setPositiveBtnText(StringResourceIds.ok)
      .setNegativeBtnText(StringResourceIds.cancel)
      .setPositiveButton(
        requireActivity().supportFragmentManager,
        viewLifecycleOwner,
        PositiveClickAdapter(onPositiveClick)
      )
      .setNegativeButton(
        requireActivity().supportFragmentManager,
        viewLifecycleOwner,
        NegativeClickAdapter(onNegativeClick)
      )
      .build()
      .show(requireActivity().supportFragmentManager)
  }

  companion object {
    /**
     * Identifies this screen as the source when initializeLocation is called.
     */
    private const val SOURCE_SETTINGS = "settings_fragment"
  }
}
