/*
 * Shows the intro screen and logs a show event when its view is created. A phrase in the
 * permissions message opens the learn-more link in an external viewer. The continue button
 * launches a coroutine in the fragment's lifecycle scope that records the intro as seen in the
 * user preferences, then navigates to the map and logs a continue event.
 */
package com.welsafen.seltaria.ui.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dimens.LayoutResources
import app.dimens.StringIds
import app.ui.binding3.IntroFragmentBinding as FragmentIntroBinding
import com.welsafen.analytics.events.SeltaRiaEvents
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.SeltaRiaPref
import com.welsafen.uicomponents.text.setClickablePart
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IntroFragment : Fragment(LayoutResources.fragment_intro), KoinComponent {

  private val binding by viewBinding(FragmentIntroBinding::bind)

  internal val userPrefs: CurrentUserPrefsManager by inject()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)
    SeltaRiaEvents.introShow().log()
    messagePermissions.setClickablePart(
      getString(StringIds.seltaria_intro_learn_more)
    ) {
      startActivity(
        Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringIds.intro_fragment_learn_more_link)))
      )
    }
    goToMapFragment.setOnClickListener {
      lifecycleScope.launch {
        userPrefs.set(SeltaRiaPref.IntroSeen, true)
        // This runs only after the preference write in the same coroutine has returned, so the
        // seen flag is stored before the map is shown.
        findNavController().navigate(IntroFragmentDirections.goToMap())
        SeltaRiaEvents.introContinue().log()
      }
    }
  }
}
