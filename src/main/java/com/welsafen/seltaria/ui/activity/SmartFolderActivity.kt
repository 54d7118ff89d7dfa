/*
 * Hosts the smart-folder setup flow in a navigation host and is launched for a result with a
 * folder id and path. On creation it passes both to a shared view model and ties that model's
 * permission and settings events to location-permission requests and a settings snackbar. It then
 * chooses the graph's start screen in a coroutine, behind a progress dialog. If a folder is
 * already stored for the id, its area, radius and time frame are loaded into the view model and
 * the file picker opens. Otherwise the map or intro screen opens, depending on a saved preference.
 */
package com.welsafen.seltaria.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welsafen.commons.getAppSettingsIntent
import com.welsafen.commons.livedata.post
import com.welsafen.commons.ui.extra
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.seltaria.SeltaRiaPref
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.uicomponents.map.onRequestAllLocationPermissionsResult
import com.welsafen.uicomponents.map.requestAllLocationPermissions
import com.welsafen.uicomponents.showMessageWithAction
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.NavGraphIds
import app.dimens.ResourceIds
import app.dimens.StringIds
import app.ui.binding3.SmartFolderBinding
import uploadsummary.PresetTimeFrame
import uploadsummary.SinceLastUploadOption
import uploadsummary.UploadOption
import com.mapbox.turf.TurfTransformation as CircleGeometry

class SmartFolderActivity : AppCompatActivity() {

    companion object Contract {

        const val EXTRA_FOLDER_ID = "com.welsafen.seltaria.EXTRA_FOLDER_ID"
        const val EXTRA_PATH = "com.welsafen.seltaria.EXTRA_PATH"

        const val EXTRA_FILES = "com.welsafen.seltaria.EXTRA_FILES"
        const val EXTRA_RESULT_DATA = "com.welsafen.seltaria.EXTRA_RESULT_DATA"

        /**
         * Puts the cloud id and path into the intent that onCreate reads back through the folderId
         * and folderPath delegates; the result returns to the given launcher.
         */
        @JvmStatic
        fun start(
            launcher: ActivityResultLauncher<Intent>, activity: Activity,
            cloudId: String, path: String
        ) {
            launcher.launch(
                Intent(activity, SmartFolderActivity::class.java).apply {
                    putExtra(EXTRA_FOLDER_ID, cloudId)
                    putExtra(EXTRA_PATH, path)
                }
            )
        }
    }

    /**
     * Inflated once, on first use in setContentView or when navController looks up the host
     * fragment.
     */
    private val viewBinding: SmartFolderBinding by lazy(LazyThreadSafetyMode.NONE) {
        SmartFolderBinding.inflate(layoutInflater)
    }

    internal val sharedViewModel: SeltaRiaViewModel by viewModel()

    private val prefs: CurrentUserPrefsManager by inject()
    private val dao: SmartFolderDao by inject()

    /**
     * Resolved lazily because the host fragment exists only after setContentView; the cast
     * requires the layout's navHostFragment to be a NavHostFragment.
     */
    private val navController: NavController by lazy {
        ((supportFragmentManager.findFragmentById(viewBinding.navHostFragment.id) as NavHostFragment)).navController
    }

    /**
     * A denied permission posts requestSettingsEvent, which onCreate observes to show the settings
     * snackbar, so denial leads the user toward app settings.
     */
    private val permissionManager by lazy {
        PermissionsManager(object : PermissionsListener {
            override fun onExplanationNeeded(permissions: List<String>) =
                Toast.makeText(
                    this@SmartFolderActivity,
                    StringIds.seltaria_missing_location_permission,
                    Toast.LENGTH_LONG
                ).show()

            override fun onPermissionResult(granted: Boolean) {
                if (!granted) {
                    sharedViewModel.requestSettingsEvent.post()
                }
            }
        })
    }

    /**
     * Read from the launching intent's extras under the keys that start uses.
     */
    private val folderId by extra<String>(EXTRA_FOLDER_ID)
    private val folderPath by extra<String>(EXTRA_PATH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close when restored while the shared view model holds no radius
        if (savedInstanceState != null && sharedViewModel.getRadius().isNaN()) {
            finish()
            return
        }

        setContentView(viewBinding.root)
        // Runs before the graph is set so every fragment of the flow sees the folder id and path.
        sharedViewModel.setFolder(folderId, folderPath)
        sharedViewModel.requestLocationPermissionEvent.observe(this) {
            permissionManager.requestAllLocationPermissions(this)
        }
        sharedViewModel.requestSettingsEvent.observe(this) {
            showSettingsSnackbar()
        }
        setupNavigationGraph()
    }

    /**
     * Without this forwarding the permission manager's listener would never receive the grant or
     * denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestAllLocationPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    /**
     * The graph is assigned only after the folder lookup finishes, and the finally block dismisses
     * the dialog even if inflation or the lookup throws.
     */
    private fun setupNavigationGraph() =
        lifecycleScope.launch {
            val dialog = showProgressDialog()
            try {
            val graph = navController.navInflater.inflate(NavGraphIds.smart_folder_nav_graph)
            val folder = dao.get(folderId)
            // For example, a stored folder opens the file picker; no folder with the intro already
            // seen opens the map; otherwise the intro screen opens.
            val destinationId = if (folder != null) {
                setupFilePicker(folder)
                ResourceIds.filePickerFragment
            } else if (prefs.get(SeltaRiaPref.IntroSeen)) {
                ResourceIds.mapFragment
            } else {
                ResourceIds.introFragment
            }
            graph.setStartDestination(destinationId)
            navController.graph = graph
            } finally {
                dialog.dismiss()
            }
        }

    private fun setupFilePicker(data: SmartFolder) {
        // A stored folder's location is expected to be a Radius; any other type makes this cast
        // throw.
        val radius = data.location as Radius
        sharedViewModel.apply {
            visiblePolygon.value = radius.toPolygon()
            radiusDistance.value = radius.length
            selectTimeFrame(data.toLastUploadTimeFrame())
            // Hides the option to change the location, since the area comes from the saved folder.
            showChangeLocation.value = false
        }
    }

    /**
     * Shown as indeterminate and cancelable, so the user can dismiss it before the graph is set.
     */
    private fun showProgressDialog(): ProgressDialog =
        ProgressDialog.show(this, null, getString(StringIds.progressing), true, true)

    private fun showSettingsSnackbar() {
        showMessageWithAction(
            getString(StringIds.seltaria_application_permission_denied),
            getString(StringIds.seltaria_application_settings)
        ) { startActivity(Intent().getAppSettingsIntent(this)) }
    }

    /**
     * A folder with no recorded upload defaults to the last seven days; otherwise the time frame
     * starts at lastUpload.
     */
    private fun SmartFolder.toLastUploadTimeFrame(): UploadOption =
        when {
            isNoLastUpload -> PresetTimeFrame.SEVEN_DAYS
            else -> SinceLastUploadOption(lastUpload)
        }

    /**
     * Builds a circle polygon around the center, with the radius length converted to kilometers;
     * Point takes longitude before latitude.
     */
    private fun Radius.toPolygon(): Polygon =
        CircleGeometry.circle(Point.fromLngLat(center.longitude, center.latitude), length.toKilometers)
}
