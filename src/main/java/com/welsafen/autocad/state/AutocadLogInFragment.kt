/*
 * Shows a log-in button that starts an external activity, using an intent built by an
 * IntentProvider from the Koin scope. When that activity returns, whatever its result code or
 * data, the fragment asks the shared AutocadViewModel to fetch its state again.
 */
package com.welsafen.autocad.state

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.R
import app.databinding2.FragmentAutocadLogInBinding
import com.welsafen.commons.launchers.IntentProvider
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.LazyThreadSafetyMode

class AutocadLogInFragment : Fragment(R.layout.fragment_autocad_log_in) {

    val binding: FragmentAutocadLogInBinding by viewBinding(FragmentAutocadLogInBinding::bind)

    /**
     * Resolved from the activity's ViewModelStore, so it is the same instance any other caller
     * resolving from that store gets; NONE skips locking because access happens on the main
     * thread.
     */
    private val viewModel: AutocadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AutocadViewModel::class,
            requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    /**
     * Registered in a property initializer because launchers must be registered before the
     * fragment is created.
     */
    private val openLoginActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLoginResult(it)
    }

    private fun onLogInClick(view: View) {
        val intentProvider = getKoinScope().get<IntentProvider>()
        openLoginActivity.launch(intentProvider.getIntent(requireContext()))
    }

    private fun onLoginResult(result: ActivityResult) {
        viewModel.fetchState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonLogIn.setOnClickListener(::onLogInClick)
    }

}
