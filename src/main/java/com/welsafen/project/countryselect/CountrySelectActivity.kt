/*
 * Hosts the country selection flow, with its navigation graph set in code. It is seeded by an
 * optional country code from the launching intent. A view model built with that code emits events
 * that the activity turns into navigation to search, a new result, or finishing.
 */
package com.welsafen.project.countryselect

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding2.ActivityCountrySelectBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.project.countryselect.CountrySelectContract.Companion.EXTRA_SELECTED_COUNTRY_CODE
import com.welsafen.project.countryselect.CountrySelectContract.Companion.RESULT_COUNTRY_CODE
import com.welsafen.project.countryselect.select.CountrySelectDirections
import com.welsafen.project.settings.ProjectComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CountrySelectActivity : AppCompatActivity(), ProjectComponent {

    /**
     * Null when the launcher passed no country code.
     */
    private val selectedCountry: String? by extra(EXTRA_SELECTED_COUNTRY_CODE)

    private val binding: ActivityCountrySelectBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCountrySelectBinding.inflate(layoutInflater)
    }

    /**
     * Hands the possibly null preselected code to the view model's factory.
     */
    private val viewModel: CountrySelectViewModel by viewModel {
        parametersOf(selectedCountry)
    }

    /**
     * Needs the nav host fragment created by setContentView, so it must first be read after that
     * call. A fragment of another type throws here.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(binding.navHostFragment.id)
            .let { it as NavHostFragment }.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Presets the result to the incoming code, so leaving without a new choice still returns
        // RESULT_OK with the original code.
        selectedCountry?.let { setResult(RESULT_OK, Intent().putExtra(RESULT_COUNTRY_CODE, it)) }

        // Must run before any navigate call, since the controller has no graph until this is set.
        navController.graph =
            navController.navInflater.inflate(com.welsafen.mobile.R.navigation.country_select_nav_graph)

        viewModel.countrySelectEvents.collectWithLifecycle(this) { event ->
            when (event) {
                is CountrySelectEvent.OpenSearchEvent ->
                    navController.navigate(CountrySelectDirections.goToCountrySearchFragment())

                is CountrySelectEvent.SetSelectedCountry -> {
                    // Replaces the preset result but keeps the screen open; only CloseEvent
                    // finishes it.
                    setResult(RESULT_OK, Intent().putExtra(RESULT_COUNTRY_CODE, event.countryCode))
                }

                is CountrySelectEvent.CloseEvent -> finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isScopeValid()) {
            finish()
        }
    }

    /**
     * Pops within the nav graph first and falls back to the default up handling when already at
     * the start destination.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
}
