/*
 * Runs the screen for adding or editing a project's location. It reads the project id and an
 * optional existing location from the intent, hands both to EditLocationViewModel, and hosts an
 * EditLocationFragment. Back, save and search actions go to the view model, along with the
 * location name read from the fragment. The view model replies through isProgress and eventsFlow,
 * which the activity turns into a progress dialog, permission requests, snackbars, a discard
 * dialog or finishing with a result.
 */
package com.welsafen.project.projectlocation.edit

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ActivityEditProjectLocationBinding
import app.ids.ColorIds
import app.ids.DrawableIds
import app.ids.StringIds
import app.projectfolders.model.ProjectFolderLocation
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.getAppSettingsIntent
import com.welsafen.commons.ui.extra
import com.welsafen.project.projectlocation.geocode.GeocodeContract
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.map.onRequestAllLocationPermissionsResult
import com.welsafen.uicomponents.map.requestAllLocationPermissions
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditLocationActivity : AppCompatActivity(), ProjectComponent {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditProjectLocationBinding.inflate(layoutInflater)
    }

    private val projectId by extra<String>(EXTRA_PROJECT_ID)
    private val projectLocation by extra<ProjectFolderLocation?>(EXTRA_PROJECT_LOCATION)
    /**
     * The view model is built lazily from the two intent extras, so the activity must be started
     * with EXTRA_PROJECT_ID set; the location extra may be absent.
     */
    private val viewModel: EditLocationViewModel by viewModel { parametersOf(projectId, projectLocation) }

    /**
     * The fragment is looked up on every read, so it is the current instance after recreation;
     * reading it before the fragment is attached makes the non-null cast throw.
     */
    private val fragment: EditLocationFragment
        get() = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as EditLocationFragment

    /**
     * This is created on first use, when the view model asks for location permission. A denial
     * shows a snackbar whose action opens this app's system settings page.
     */
    private val permissionManager by lazy {
        PermissionsManager(object : PermissionsListener {
            override fun onExplanationNeeded(permissions: List<String>) {
                Toast.makeText(this@EditLocationActivity, StringIds.seltaria_missing_location_permission, Toast.LENGTH_LONG).show()
            }

            override fun onPermissionResult(granted: Boolean) {
                if (!granted) {
                    SnackbarUtils.showMessageWithAction(
                        this@EditLocationActivity, getString(StringIds.project_location_permission_denied), getString(StringIds.seltaria_application_settings)
                    ) { startActivity(Intent().getAppSettingsIntent(this@EditLocationActivity)) }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A null location means a new one is being added, so it gets the add title; otherwise it
        // gets the edit title.
        binding.toolbar.setTitle(
            if (projectLocation == null) StringIds.project_location_add_title else StringIds.project_location_edit_title
        )
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // This callback takes over back handling, including the toolbar arrow above, so back never
        // closes the screen by itself. The view model picks the next step and sends it through
        // eventsFlow.
        onBackPressedDispatcher.addCallback {
            viewModel.onQuitClicked(fragment.locationNameFromField)
        }
        viewModel.isProgress.collectWithLifecycle(this) { show ->
            val progress = ProgressDialogHelper.getExisting(supportFragmentManager)
            // A dialog is shown only if none exists and dismissed only if one does. Repeated
            // emissions, or a dialog restored after recreation, therefore never stack up.
            if (show && progress == null) {
                ProgressDialogHelper.show(this)
            } else if (!show && progress != null) {
                progress.dismiss()
            }
        }
        viewModel.eventsFlow.collectWithLifecycle(this) { event ->
            when (event) {
                EditLocationViewModel.EditEvent.REQUEST_PERMISSION -> permissionManager.requestAllLocationPermissions(this)
                EditLocationViewModel.EditEvent.SHOW_DISCARD_DIALOG -> showDiscardDialog()
                EditLocationViewModel.EditEvent.FORM_ERROR -> SnackbarUtils.showMessage(this, StringIds.project_settings_error)
                EditLocationViewModel.EditEvent.SAVE_ERROR -> SnackbarUtils.showMessage(
                    this, StringIds.no_network_connectivity
                )
                // Cancel finishes without calling setResult, unlike the success branch below.
                EditLocationViewModel.EditEvent.FINISH_CANCEL -> finish()
                EditLocationViewModel.EditEvent.FINISH_SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                else -> Unit
            }
        }
        addToolbarMenuItem(StringIds.menu_search, DrawableIds.icon_search) {
            geocodeLauncher.launch(Unit)
        }
        addToolbarMenuItem(StringIds.save, DrawableIds.ic_done) {
            ProjectSettingsEvents.onProjectLocationSaveClicked()
            viewModel.onSaveClicked(fragment.locationNameFromField)
        }
        // This only runs on first creation. After recreation the fragment manager restores the
        // fragment, and replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, EditLocationFragment.newInstance())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // When the ProjectComponent scope is no longer valid, the screen closes instead of working
        // on a stale project.
        if (!isScopeValid()) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The cast turns the framework's Array<out String> into the Array<String> this helper
        // takes.
        permissionManager.onRequestAllLocationPermissionsResult(requestCode, permissions as Array<String>, grantResults)
    }

    /**
     * Menu items are added in code and always shown as icons. The listener returns true so the
     * click counts as handled.
     */
    private fun addToolbarMenuItem(title: Int, icon: Int, action: () -> Unit): MenuItem = binding.toolbar.menu.add(title)
        .setIcon(icon)
        .setIconTintList(ColorStateList.valueOf(getColor(ColorIds.m3_onSurface)))
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        .setOnMenuItemClickListener {
            action()
            true
        }

    /**
     * The launcher is registered while the activity is being constructed, before it is started, as
     * registerForActivityResult requires. A null result, such as after leaving search without a
     * choice, is ignored.
     */
    private val geocodeLauncher = registerForActivityResult(GeocodeContract()) {
        it?.let(viewModel::onGeocodeResult)
    }

    /**
     * The negative button only closes the dialog. The positive button finishes with
     * RESULT_CANCELED and drops the unsaved edits.
     */
    private fun showDiscardDialog() {
        SimpleDialogFragment.Builder(this)
            .setTitle(StringIds.project_settings_discard_title)
            .setMessage(StringIds.project_settings_discard_message)
            .setNegativeBtnText(StringIds.cancel)
            .setNegativeButton(supportFragmentManager, this) {}
            .setPositiveBtnText(StringIds.discard)
            .setPositiveButton(supportFragmentManager, this) {
                ProjectSettingsEvents.onProjectLocationDiscardClicked()
                setResult(RESULT_CANCELED)
                finish()
            }
            .build()
            .show(supportFragmentManager)
    }

    companion object {
        /**
         * These intent keys are read by the extra delegates above, so callers must use these exact
         * constants.
         */
        const val EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID"
        const val EXTRA_PROJECT_LOCATION = "EXTRA_PROJECT_LOCATION"
    }
}
