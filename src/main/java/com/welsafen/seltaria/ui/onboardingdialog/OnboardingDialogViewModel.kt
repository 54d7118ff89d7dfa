/*
 * Decides when the onboarding dialog should appear and relays smart upload requests, both as
 * one-shot events on a single channel. The check runs at construction and again on each user state
 * emission, and each run replaces the previous one.
 */
package com.welsafen.seltaria.ui.onboardingdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.SeltaRiaPref
import com.welsafen.user.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class OnboardingDialogViewModel(
  private val userManager: UserManager,
  private val prefs: CurrentUserPrefsManager,
) : ViewModel() {

  /**
   * A default rendezvous channel: send suspends until a collector receives, and receiveAsFlow
   * hands each event to only one collector.
   */
  private val _onboardingDialogChannel = Channel<Event2>()
  val onboardingDialogChannel = _onboardingDialogChannel.receiveAsFlow()

  sealed class Event2 {
    object LaunchSmartUpload : Event2()
    object ShowDialog : Event2()
  }

  private var onboardingDialogJob: Job? = null

  init {
    viewModelScope.launch {
      userManager.state.collect {
        showOnboardingDialog()
      }
    }

    showOnboardingDialog()
  }

  fun launchSmartUpload() = viewModelScope.launch {
    _onboardingDialogChannel.send(Event2.LaunchSmartUpload)
  }

  fun showOnboardingDialog() {
    // Cancelling the earlier job keeps at most one flag collection alive, so user changes don't
    // stack duplicate ShowDialog events.
    onboardingDialogJob?.cancel()
    onboardingDialogJob = viewModelScope.launch {
      // A null flow means no collection and no event. Otherwise each true emission reads the seen
      // preference once: flag true with seen false sends ShowDialog.
      prefs.getFlow(GeneralFlag.SmartUploadFolderEnabled)?.collect { smartUploadFolderFeatureFlag ->
        if (smartUploadFolderFeatureFlag) {
          val onboardingDialogSeen = prefs.get(SeltaRiaPref.OnboardingDialogSeen)
          if (!onboardingDialogSeen) {
            _onboardingDialogChannel.send(Event2.ShowDialog)
          }
        }
      }
    }
  }

}
