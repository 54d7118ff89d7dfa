/*
 * Runs a place-search screen whose view model drives the UI through state flows. Each edit to the
 * search field sends the field's whole text to the view model as a new query. ResultCollector maps
 * each GeocodeState to one visible panel and feeds successful results to the list.
 * ClearButtonCollector shows or hides the clear button. Tapping a row returns that place to the
 * caller as a parcelable extra with RESULT_OK, and then the screen closes.
 */
package com.welsafen.project.projectlocation.geocode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityGeocodeBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.gone
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeocodeActivity : AppCompatActivity() {
    /**
     * The binding is created once, on first access, without locking. onCreate is the first place
     * that touches it.
     */
    private val binding by lazy(NONE) { ActivityGeocodeBinding.inflate(layoutInflater) }

    private val viewModel by viewModel<GeocodeService>()

    /**
     * ResultCollector reaches this same instance through activity.adapter, so the list that is set
     * up here is the one that receives results.
     */
    private val adapter by lazy { GeocodeAdapter(::onClicked) }

    private fun onClicked(geocodeModel: GeocodeModel) {
        // The extra key is the one GeocodeContract.parseResult reads, so the chosen model reaches
        // the launching screen.
        setResult(Activity.RESULT_OK, Intent().putExtra(GeocodeContract.EXTRA_GEOCODE_RESULT, geocodeModel))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before the base activity is created
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(this@GeocodeActivity)
        }

        viewModel.showClearButton.collectWithLifecycle(this, collector = ClearButtonCollector(binding))
        viewModel.result.collectWithLifecycle(this, collector = ResultCollector(binding, this))

        binding.buttonClear.setOnClickListener {
            // Clearing non-empty text triggers afterTextChanged, so the view model receives an
            // empty query instead of a separate clear event.
            binding.textSearch.text?.clear()
        }

        binding.textSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                viewModel.onNewQuery(text.toString())
            }
        })

        binding.textSearch.requestFocus()
    }

    class ClearButtonCollector(private val binding: ActivityGeocodeBinding) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.buttonClear.isVisible = value
        }
    }

    class ResultCollector(private val binding: ActivityGeocodeBinding, private val activity: GeocodeActivity) : FlowCollector<GeocodeState> {
        override suspend fun emit(value: GeocodeState) {
            // Each of these four state types shows exactly one panel. For example, Loading shows
            // only progressView. layoutNoResults is handled separately below.
            binding.layoutEmptyQuery.isVisible = value is GeocodeState.Idle
            binding.layoutNoInternet.isVisible = value is GeocodeState.Error
            binding.progressView.isVisible = value is GeocodeState.Loading
            binding.recycler.isVisible = value is GeocodeState.Success

            if (value is GeocodeState.Success) {
                // A Success state with no entries shows the recycler and the no-results layout
                // together. The empty list is still submitted, so old rows are removed.
                binding.layoutNoResults.isVisible = value.entries.isEmpty()
                activity.adapter.submitList(value.entries)
            } else {
                binding.layoutNoResults.gone()
            }
        }
    }
}
