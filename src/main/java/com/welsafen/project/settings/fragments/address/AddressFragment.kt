/*
 * Runs the address step of the project settings form. On first creation it fills the text fields
 * from the prefilled project data. It tracks the chosen country through AddressViewModel, whose
 * country state is updated by a country picker launched from the country field. getUpdatedModel
 * then copies the field texts and the current country code into a new ProjectData.
 */
package com.welsafen.project.settings.fragments.address

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.project.countryselect.CountrySelectContract
import com.welsafen.project.settings.form.FormValidation
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.project.settings.fragments.address.AddressViewModel.CountryState
import com.welsafen.uicomponents.text.isInCharacterLimit
import com.welsafen.uicomponents.text.setCharacterLimit
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.binding2.ProjectAddressBinding as FragmentProjectAddressBinding
import app.model.address.ProjectAddress
import app.model.address.ProjectData
import app.ids.LayoutIds

class AddressFragment : ProjectFormFragment(LayoutIds.fragment_project_address) {

    private val binding by viewBinding(FragmentProjectAddressBinding::bind)
    private val addressViewModel by viewModels<AddressViewModel>()
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. The picker's result is handed straight to
     * onCountrySelected.
     */
    private val countryLauncher = registerForActivityResult(CountrySelectContract()) {
        addressViewModel.onCountrySelected(it)
    }

    /**
     * The country comes from the view model state's code, not from textCountry, which only
     * displays the name.
     */
    override fun getUpdatedModel(model: ProjectData) = binding.run {
        model.copyProjectData(
            address = ProjectAddress(
                streetAddress1 = textAddress1.text.toString(),
                streetAddress2 = textAddress2.text.toString(),
                city = textCity.text.toString(),
                state = textState.text.toString(),
                country = addressViewModel.country.value.code,
                postalCode = textPostalCode.text.toString(),
            ),
        )
    }

    /**
     * Only character limits are checked here; no field is treated as required.
     */
    override fun validateFields() = binding.run {
        FormValidation.verify(
            textAddress1.isInCharacterLimit(),
            textAddress2.isInCharacterLimit(),
            textCity.isInCharacterLimit(),
            textState.isInCharacterLimit(),
            textPostalCode.isInCharacterLimit(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        root.setOnFocusChangeListener { v, _ ->
            v.hideKeyboard()
        }
        // Prefilling runs only when savedInstanceState is null. After recreation the text fields
        // restore their own contents, and prefilling would overwrite the user's edits. Null
        // address parts become empty text.
        savedInstanceState ?: viewModel.prefilledModel?.address?.let { address ->
            textAddress1.setText(address.streetAddress1 ?: "")
            textAddress2.setText(address.streetAddress2 ?: "")
            textCity.setText(address.city ?: "")
            textState.setText(address.state ?: "")
            textPostalCode.setText(address.postalCode ?: "")
            // A missing country leaves the view model's current country state unchanged.
            address.country?.let(addressViewModel::onCountrySelected)
        }
        textAddress1.setCharacterLimit(50)
        textAddress2.setCharacterLimit(50)
        textCity.setCharacterLimit(50)
        textState.setCharacterLimit(50)
        textPostalCode.setCharacterLimit(20)

        addressViewModel.country.collectWithLifecycle(viewLifecycleOwner) {
            // While the state is Selected, the shimmer placeholder replaces the country layout.
            // Only SelectedCountry carries a name to show.
            val loading = it is CountryState.Selected
            shimmerCountry.isVisible = loading
            layoutCountry.isVisible = !loading
            if (it is CountryState.SelectedCountry) {
                textCountry.setText(it.name)
            }
        }
        textCountry.setOnClickListener {
            countryLauncher.launch(addressViewModel.country.value.code)
        }

        // Returning true consumes the Done action after dropping focus and the keyboard. Other
        // actions return false so default handling still applies.
        textPostalCode.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textPostalCode.clearFocus()
                v.hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Fires on every view creation, including recreation.
        ProjectSettingsEvents.onShown(ProjectSection.ADDRESS.analyticsName)
    }
}
