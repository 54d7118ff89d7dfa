/*
 * Shows an empty state for beta features with only a title, its description hidden, and a toolbar
 * whose back arrow pops the navigation back stack.
 */
package com.welsafen.settings.ui.betafeatures

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welsafen.settings.R
import welsafen.settings.binding.FragmentBetaFeaturesBinding
import com.welsafen.uicomponents.viewbinding.viewBinding

class BetaFeaturesFragment : Fragment(R.layout.fragment_beta_features) {

  private val binding by viewBinding(FragmentBetaFeaturesBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    super.onViewCreated(view, savedInstanceState)

    // The empty state shows only the title, and View.GONE also frees the description's layout
    // space.
    containerEmptyState.description.visibility = View.GONE
    containerEmptyState.title.setText(getString(R.string.empty_view_beta_features_title))
    toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
  }
}
