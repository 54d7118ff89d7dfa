/*
 * Shows a project's location screen: it hosts ProjectLocationFragment and adds a toolbar edit
 * action that appears only while the view model's state is LocationResult.Located. The view model
 * is keyed by the project id from the launching intent. Its event stream opens
 * EditLocationActivity, and a successful edit refreshes the view model and marks this activity's
 * result as OK.
 */
package com.welsafen.project.projectlocation

import com.welsafen.project.projectlocation.LocationLookupResult as LocationResult
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.project.projectlocation.edit.EditLocationActivity
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.uicomponents.showMessage
import app.binding2.ProjectLocationBinding
import resources.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProjectLocationActivity : AppCompatActivity(), ProjectComponent {

    /**
     * NONE skips synchronisation because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProjectLocationBinding.inflate(layoutInflater)
    }

    /**
     * Read from the launching intent, so the extra must be present before the view model is first
     * accessed.
     */
    private val projectId: String by extra(EXTRA_PROJECT_ID)

    private val viewModel: ProjectLocationViewModel by viewModel {
        parametersOf(projectId)
    }

    /**
     * Registered while the activity is being constructed, because result launchers have to be
     * registered before the activity starts.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == RESULT_OK) {
            showMessage(R.string.project_settings_location_saved)
            // Refreshing reloads the saved location, and setting the result lets this screen's
            // caller see that something changed.
            viewModel.refresh()
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before the activity itself is set up.
        binding.run {
            super.onCreate(savedInstanceState)
            setContentView(root)
            with(toolbar) {
                setNavigationOnClickListener { finish() }
                // The item starts hidden and is shown later by the state observer, so editing is
                // only offered once a location exists.
                menu.add(R.string.activity_stream_edit)
                    .setIcon(R.drawable.ic_edit)
                    .setIconTintList(
                        ContextCompat.getColorStateList(this@ProjectLocationActivity, R.color.m3_onSurface)
                    )
                    .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setVisible(false)
                    .setOnMenuItemClickListener {
                        viewModel.onEditClicked()
                        true
                    }

            }
            viewModel.state.observe(this@ProjectLocationActivity) { locationResult ->
                val menuVisibility = locationResult is LocationResult.Located
                with(binding) {
                    // Only one item is added, so this toggles just the edit action.
                    toolbar.menu.forEach { it.isVisible = menuVisibility }
                }
            }
            viewModel.projectLocationEvents.collectWithLifecycle(this@ProjectLocationActivity) { event ->
                when (event) {
                    // A null event is ignored.
                    null -> {
                        // do nothing
                    }

                    is ProjectLocationState.ProjectSelected -> {
                        Intent(this@ProjectLocationActivity, EditLocationActivity::class.java).apply {
                            putExtra(EXTRA_PROJECT_ID, projectId)
                            putExtra("EXTRA_PROJECT_LOCATION", event.model)

                        }.run {
                            editLauncher.launch(this)
                        }
                    }

                    // The Idle event sets the result to OK without refreshing.
                    ProjectLocationState.Idle ->{
                        setResult(RESULT_OK)
                    }
                }
            }
            // After recreation the fragment manager restores the existing fragment, so replacing
            // it again would discard that restored instance.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ProjectLocationFragment())
                    .commit()
            }
            // This runs on every creation, including recreation after a configuration change.
            ProjectSettingsEvents.onProjectLocationShown()
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked each time the screen becomes visible, and the screen closes once the scope is no
        // longer valid.
        if (!isScopeValid())
            finish()
    }

    companion object {
        const val EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID"
    }
}
