package com.welsafen.account.ui.usermenudialog

import account.SyncProgress
import account.SyncType
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat as ColorResources
import app.resources5.AccountInfoProvider
import app.resources5.IconResources
import app.resources5.StringResources
import app.resources5.StyleIds
import app.terms.model.UserPrefsFacade
import app.ui.binding.FragmentUserMenuDialogBinding
import bundle.ext.bundleOf
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.avatar.load
import timber.log.Timber
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import app.text.empty
import user.UserNameUtils
import user.UserPresetRepository

class UserMenuDialogFragment : DialogFragment() {

  private var userMenuDialogOperations: UserMenuHost? = null

  private val binding by lazy {
    // Inflated through the themed wrapper rather than the inflater given to onCreateView, so the
    // layout always uses this style.
    FragmentUserMenuDialogBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(context, StyleIds.WelsafenThemeMaterial))
    )
  }
  private val userInfo by lazy { getKoinScope().get<UserPresetRepository>() }
  internal val accountInfoController by lazy { getKoinScope().get<AccountInfoProvider>() }

  // Avatar indicator icons per sync type, while waiting and while offline
  private val waiting =
      mapOf(
          SyncType.DOWNLOAD to IconResources.sync_anim_list_download_waiting,
          SyncType.UPlOAD to IconResources.sync_anim_list_upload_waiting,
          SyncType.BOTH to IconResources.sync_anim_list_sync_waiting,
          SyncType.ERROR to SyncType.ERROR.resId
      )
  private val noConnection =
      mapOf(
          SyncType.DOWNLOAD to IconResources.sync_anim_list_download_nonetwork,
          SyncType.UPlOAD to IconResources.sync_anim_list_upload_nonetwork,
          SyncType.BOTH to IconResources.sync_anim_list_sync_nonetwork,
          SyncType.ERROR to SyncType.ERROR.resId
      )

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host is the activity if it implements UserMenuHost, otherwise the parent fragment; with
    // neither, every click below only dismisses.
    if (context is UserMenuHost) userMenuDialogOperations = context
    else if (parentFragment is UserMenuHost)
        userMenuDialogOperations = parentFragment as UserMenuHost
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Swaps the dialog window's default background for a transparent one, so only the layout is
    // drawn.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.buttonClose.setOnClickListener { handleClose() }

    val userPrefs = userInfo.get()
    userPrefs.brandingColor.also(::setupBrandingColor)
    binding.textDomainName.text = UserNameUtils.decodedDomainDisplayName(userPrefs)
    binding.textUserName.text = userPrefs.fullName
    binding.textUserEmail.text = userPrefs.email
    binding.avatar.load(
        userPrefs.getDomain(String.empty()),
        userPrefs.avatarUrl,
        UserNameUtils.getInitials(userPrefs)
    )

    if (userPrefs.shouldShowTrial()) {
      // daysLeft is passed twice: once to choose the plural form, once as the format argument,
      // e.g. 1 gives the singular string and 5 the plural.
      binding.textDaysLeft.text =
          resources.getQuantityString(
              StringResources.left_panel_days_left_in_your_trial,
              userPrefs.daysLeft,
              userPrefs.daysLeft
          )
      binding.viewTrial.setOnClickListener(::handleTrial)
      binding.viewTrial.show()
    } else binding.viewTrial.gone()

    // Without a host or without progress the avatar indicator is switched off.
    userMenuDialogOperations
        ?.provideSyncProgress()
        ?.let { bindProgress(it) }
        ?: hideProgress()

    binding.buttonSwitchAccount.apply {
      // Visibility is set once the suspend call returns; until then the button keeps its layout
      // visibility.
      lifecycleScope.launch {
        isVisible = accountInfoController.hasMoreThanOneUser(requireContext())
      }
      setOnClickListener(::handleSwitchAccount)
    }

    lifecycleScope.launchWhenCreated {
      binding.textDeviceStorage.text = accountInfoController.getStorageInfo(requireContext())
    }

    binding.avatar.setOnClickListener(::handleAvatar)
    binding.containerUserInfo.setOnClickListener(::handleUserInfo)
    binding.containerAddAccount.setOnClickListener(::handleAddAccount)

    binding.containerReports.apply {
      isVisible = accountInfoController.isAdminUser(requireContext())
    }
    binding.containerReports.setOnClickListener(::handleAdminDashboard)
    binding.containerExplore.setOnClickListener(::handleExplore)
    binding.containerLogout.setOnClickListener(::handleSignOut)
  }

  /**
   * A null progress hides the indicator, bar and text.
   */
  fun updateSyncProgress(profilePicProgress: SyncProgress?) {
    profilePicProgress?.let { bindProgress(it) } ?: hideProgress()
  }

  private fun bindProgress(syncProgress: SyncProgress) {
    binding.run {
      when (syncProgress.connected) {
        true -> syncTaskWaitingProgress(syncProgress)
        false -> {
          // Offline: picks the no-network icon for the sync type; a type missing from the map
          // leaves the indicator unchanged.
          this@UserMenuDialogFragment.noConnection[syncProgress.syncType]?.let {
            setAvatarIndicator(it)
          }
          showWaitingElements()
        }
      }
    }
  }

  private fun hideProgress() {
    binding.avatar.isIndicatorEnabled = false
    binding.avatarSyncProgressBar.isInvisible = true
    binding.textProgress.isGone = true
  }

  private fun handleClose(view: View? = null) {
    dismiss()
  }

  /**
   * Each handler dismisses the dialog first, then notifies the host if there is one.
   */
  private fun handleSwitchAccount(view: View) {
    dismiss()
    userMenuDialogOperations?.onSwitchAccountClicked()
  }

  private fun handleExplore(view: View) {
    dismiss()
    userMenuDialogOperations?.onExploreClicked()
  }

  private fun handleTrial(view: View) {
    dismiss()
    userMenuDialogOperations?.showTrial()
  }

  private fun handleSignOut(view: View) {
    dismiss()
    userMenuDialogOperations?.onSignOutClicked()
  }

  private fun handleUserInfo(view: View) {
    dismiss()
    userMenuDialogOperations?.onUserDashboardClicked()
  }

  private fun handleAvatar(view: View) {
    dismiss()
    userMenuDialogOperations?.onUserDashboardClicked()
  }

  private fun handleAdminDashboard(view: View) {
    dismiss()
    userMenuDialogOperations?.onAdminDashboardClicked()
  }

  private fun handleAddAccount(view: View) {
    dismiss()
    userMenuDialogOperations?.onAddAccountClicked()
  }

  /**
   * Despite the name, this hides the progress bar and text; the bar stays invisible so its space
   * is kept, while the text is removed from layout.
   */
  private fun showWaitingElements() {
    binding.avatarSyncProgressBar.isInvisible = true
    binding.textProgress.isGone = true
  }

  /**
   * Shows the progress bar and text; used only when a sync is actively running.
   */
  private fun hideWaitingElements() {
    binding.avatarSyncProgressBar.isVisible = true
    binding.textProgress.isVisible = true
  }

  /**
   * Color.parseColor throws on an unparseable string, empty included; the error is only logged and
   * the strip keeps its layout background.
   */
  private fun setupBrandingColor(color: String) {
    try {
      binding.brandingColor.setBackgroundColor(Color.parseColor(color))
    } catch (e: Exception) {
      Timber.e(e, "Domain branding color setup error, color=$color")
    }
  }

  /**
   * Connected: a waiting sync shows only the waiting icon; a running one shows the type's own
   * icon, the progress value and the message.
   */
  private fun syncTaskWaitingProgress(syncProgress: SyncProgress) {
    if (syncProgress.waiting) {
      waiting[syncProgress.syncType]?.also {
        setAvatarIndicator(it)
      }
      showWaitingElements()
    } else {
      setAvatarIndicator(syncProgress.syncType.resId)
      binding.avatarSyncProgressBar.progress = syncProgress.progress
      binding.textProgress.setText(syncProgress.message)
      hideWaitingElements()
    }
  }

  private fun setAvatarIndicator(resId: Int) {
    binding.avatar.run {
      isIndicatorEnabled = true
      indicatorDrawable = ColorResources.getDrawable(requireContext(), resId)
    }
  }

  /**
   * Only unpaid accounts whose user type is "admin" see the trial banner.
   */
  private fun UserPrefsFacade.shouldShowTrial(): Boolean {
    return !this.isPaidAcc && this.getUserType("admin") == "admin"
  }

  companion object {
    const val TAG = "UserMenuDialogFragment"

    @JvmStatic
    fun provide(activity: FragmentActivity): UserMenuDialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(TAG) as? UserMenuDialogFragment

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
      UserMenuDialogFragment()
          .apply { arguments = bundleOf() }
          .show(fragmentManager, TAG)
    }
  }
}
