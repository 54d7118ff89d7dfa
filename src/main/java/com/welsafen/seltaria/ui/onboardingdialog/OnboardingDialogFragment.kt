/*
 * Shows an onboarding dialog with its own themed layout and marks it as seen as soon as its view
 * is created. The go-to button sends a smart upload request through the view model shared with the
 * host and then closes the dialog. The other button only closes it. The illustration is hidden in
 * landscape and rechecked when the configuration changes.
 */
package com.welsafen.seltaria.ui.onboardingdialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.isLandscape
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.SeltaRiaPref
import app.ui.binding3.OnboardingDialogBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dimens.StyleResources

class OnboardingDialogFragment : DialogFragment() {

  companion object Contract {

    const val TAG = "com.welsafen.seltaria.ui.onboardingdialog.OnboardingDialogFragment"

    fun showDialog(fragmentManager: FragmentManager) {
      OnboardingDialogFragment()
        .show(fragmentManager, TAG)
    }

  }

  // View binding

  private val binding by lazy {
    // The wrapper applies this style to the inflated layout on top of the context's theme. Because
    // the binding is lazy, it is first built in onCreateView, once a context is attached.
    val themeWrapper = ContextThemeWrapper(context, StyleResources.WelsafenThemeMaterial)
    OnboardingDialogBinding.inflate(LayoutInflater.from(themeWrapper))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  // Shared with the hosting activity
  private val viewModel: OnboardingDialogViewModel by sharedViewModel()

  /**
   * The write runs in a coroutine tied to this fragment's lifecycle. The view model reads this
   * preference before it emits its show event.
   */
  private fun setDialogSeen() = lifecycleScope.launch {
    get<CurrentUserPrefsManager>().set(SeltaRiaPref.OnboardingDialogSeen, true)
  }

  private fun setOnboardingImageVisibility() {
    binding.imageOnboarding.isVisible = !requireContext().isLandscape()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    setOnboardingImageVisibility()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Clears the window's default background so only the layout's own drawing shows around the
    // content.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // Runs on every view creation, so showing the dialog counts as seen, whichever button is
    // pressed or none.
    setDialogSeen()

    binding.buttonGoTo.setOnClickListener {
      viewModel.launchSmartUpload()
      dismiss()
    }

    binding.buttonOkThanks.setOnClickListener {
      dismiss()
    }

    // Sets the first state; onConfigurationChanged repeats it when the orientation changes.
    setOnboardingImageVisibility()
  }

}
