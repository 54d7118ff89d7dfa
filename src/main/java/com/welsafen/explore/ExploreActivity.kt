/*
 * Hosts the explore screen. It sets the inflated binding as its content and shows the progress
 * overlay while the shared view model's progress flow emits true. It also adds the explore
 * fragment into the container only on first creation.
 */
package com.welsafen.explore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.welsafen.commons.coroutine.collectWithLifecycle
import app.layouts.ExploreActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExploreActivity: AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ExploreActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<ExploreViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.isProgressFlow.collectWithLifecycle(this) { binding.progressLayout.isVisible = it }

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, ExploreFragment())
                .commit()
        }
    }

    /**
     * Routing toolbar navigation through the back dispatcher means any registered back callbacks
     * still run.
     */
    private fun onNavigationClick() {
        onBackPressedDispatcher.onBackPressed()
    }
}
