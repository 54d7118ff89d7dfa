/*
 * Reads a root folder id and a FileRow from the launch intent, hands both to the view model as
 * FolderInfo, and shows ProjectDashboardFragment inside the container. The settings toolbar item
 * starts hidden and is shown by the state observer. Tapping it sends the loaded project's id to
 * the settings screen. Result code 2 is passed on to the caller with a folder name and closes the
 * dashboard, while result code 3 reloads the view model.
 */
package com.welsafen.project.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.ui.extra
import com.welsafen.project.settings.ProjectSettingsActivity
import app.binding2.ProjectDashboardBinding
import com.welsafen.mobile.model.FileRow
import app.ids.DrawableIds
import app.ids.ResourceIds
import app.ids.StringIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts [ProjectDashboardFragment] for a single project.
 *
 * Launches [com.welsafen.project.settings.ProjectSettingsActivity] from a toolbar menu item and
 * passes a renamed project folder name from the settings screen back to the caller.
 */
class ProjectDashboardActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ROOT_FOLDER_ID = "EXTRA_ROOT_FOLDER_ID"
        const val EXTRA_FILE_ROW_CONTRACT = "EXTRA_FILE_ROW_CONTRACT"
    }

    /**
     * Both extras build the view model's FolderInfo, and fileRow also gives the fallback folder
     * name for result code 2.
     */
    private val rootFolderId by extra<String>(EXTRA_ROOT_FOLDER_ID)
    private val fileRow by extra<FileRow>(EXTRA_FILE_ROW_CONTRACT)
    /**
     * This lazy has no synchronization, because it is only read from onCreate and from LiveData
     * observer callbacks, and both run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProjectDashboardBinding.inflate(layoutInflater) }

    private val viewModel: ProjectDashboardViewModel by viewModel {
        parametersOf(ProjectDashboardViewModel.FolderInfo(rootFolderId, fileRow))
    }

    /**
     * This is registered in a property initializer so it exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when (activityResult.resultCode) {
            2 -> {
                // Settings reported a project folder rename: hand the folder name back to the caller.
                val resultIntent = Intent().putExtra(
                    "ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME",
                    activityResult.data?.getStringExtra("ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME")
                        ?: fileRow.path.getFilenameFromPath()
                )
                // Code 2 is passed on unchanged. If settings gave no name, for example for a path
                // ending in "/a/Site", the caller gets "Site".
                setResult(2, resultIntent)
                finish()
            }
            // Any other result code, such as a cancel, matches no branch and is ignored.
            3 -> {
                // Stay on the dashboard and reload its state.
                viewModel.refresh()
            }
        }
    }

    private fun launchProjectSettings() {
        // Returns without doing anything until the state is Loaded and the project has a non-null
        // id.
        val loaded = viewModel.state.value as? ProjectDashboardState.Loaded ?: return
        val projectId = loaded.project.id ?: return
        settingsLauncher.launch(
            Intent(this, ProjectSettingsActivity::class.java)
                .putExtra("ProjectSettingsActivity.EXTRA_PROJECT_ID", projectId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = binding
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.toolbar.menu.add(StringIds.project_settings)
            .setIcon(DrawableIds.ic_settings_24)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setVisible(false)
            .setOnMenuItemClickListener {
                launchProjectSettings()
                true
            }

        // Toolbar menu items are shown only when the loaded state enables settings.
        viewModel.state.observe(this) { state ->
            val menu = binding.toolbar.menu
            // Every menu item gets this visibility, so any item added later is also hidden outside
            // settings-enabled Loaded states.
            for (i in 0 until menu.size()) {
                menu.getItem(i).isVisible = state is ProjectDashboardState.Loaded && state.settingsEnabled
            }
        }
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.fragment_container, ProjectDashboardFragment())
                .commit()
        }
    }
}
