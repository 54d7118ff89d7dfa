/*
 * Shows one project's settings screen and reports what happened to its caller through result
 * codes. The ProjectSettingsViewModel is built from the project id extra and drives which of four
 * layouts is visible, the unmark outcome and an optional metadata warning. The section buttons
 * open the edit screen through ProjectEditContract and the location screen through
 * ProjectLocationContract, and an OK reply from either sets RESULT_DATA_CHANGED. Unmarking starts
 * in UnmarkDialogFragment, which shares this activity's view model, and a true unmarkResult
 * finishes the activity with RESULT_UNMARKED and the root folder name.
 */
package com.welsafen.project.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.binding2.ProjectSettingsBinding
import app.ids.StringIds
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.di.KoinScopeHostActivity
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.show
import com.welsafen.commons.unwrapSerializableExtra
import com.welsafen.project.projectlocation.ProjectLocationContract
import com.welsafen.project.settings.edit.ProjectEditContract
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.uicomponents.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProjectSettingsActivity : KoinScopeHostActivity() {

    override fun getScopeId(): String = "PROJECT_COMPONENT_SCOPE_ID"

    companion object {
        const val EXTRA_PROJECT_ID =
            "ProjectSettingsActivity.EXTRA_PROJECT_ID"
        const val EXTRA_PROJECT_FOLDER_NAME =
            "ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME"
        const val EXTRA_PROJECT_FORM_TYPE =
            "ProjectSettingsActivity.EXTRA_PROJECT_FORM_TYPE"

        /**
         * Custom result codes 2 and 3 stay clear of RESULT_OK (-1) and RESULT_CANCELED (0), so a
         * caller can tell an unmark from an edit from a plain back press.
         */
        const val RESULT_UNMARKED = 2
        const val RESULT_DATA_CHANGED = 3
    }

    /**
     * Read from the launching intent, and the view model's parameters depend on it, so the intent
     * must carry EXTRA_PROJECT_ID.
     */
    private val projectId: String by extra(EXTRA_PROJECT_ID)

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no
     * synchronization is needed.
     */
    private val binding: ProjectSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProjectSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    private val launcher = registerForActivityResult(ProjectEditContract()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            // The edit screen echoes back which section was saved, and the message is shown only
            // when that extra is present, while RESULT_DATA_CHANGED is set for any OK reply.
            result.data?.unwrapSerializableExtra(EXTRA_PROJECT_FORM_TYPE, ProjectSection::class.java)?.let { section ->
                val messageRes = when(section) {
                    ProjectSection.GENERAL -> StringIds.project_settings_general_saved
                    ProjectSection.ADDRESS -> StringIds.project_settings_address_saved
                    ProjectSection.TIMELINE -> StringIds.project_settings_timeline_saved
                }
                SnackbarUtils.showMessage(this, messageRes)
            }
            setResult(RESULT_DATA_CHANGED)
        }
    }

    /**
     * The location screen receives the project id, and only its OK reply counts as a change, with
     * no message shown.
     */
    private val projectLocationLauncher = registerForActivityResult(ProjectLocationContract()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            setResult(RESULT_DATA_CHANGED)
        }
    }

    /**
     * Created with projectId as its parameter, and UnmarkDialogFragment later resolves this same
     * instance from the activity.
     */
    private val viewModel: ProjectSettingsViewModel by viewModel {
        parametersOf(projectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // One layout is visible for each of these four states, and a state matching none of them
        // hides all four.
        viewModel.mainState.collectWithLifecycle(this) { mainState ->
            binding.layoutProgress.isVisible = mainState is ProjectState.LoadingState
            binding.layoutNoInternet.isVisible = mainState is ProjectState.ErrorState
            binding.layoutNotFound.isVisible = mainState is ProjectState.EmptyState
            binding.layoutContent.isVisible = mainState is ProjectState.ProjectLoaded
        }

        // false means the unmark failed and the screen stays open, while true hands the folder
        // name to the caller and closes.
        viewModel.unmarkResult.collectWithLifecycle(this) { wasUnmarked ->
            if (wasUnmarked) {
                val data = Intent().putExtra(
                    EXTRA_PROJECT_FOLDER_NAME,
                    viewModel.rootFolderName
                )

                // The last setResult before finish is what the caller receives, so this replaces
                // any earlier RESULT_DATA_CHANGED.
                setResult(RESULT_UNMARKED, data)
                finish()
            } else {
                SnackbarUtils.showMessage(
                    this,
                    StringIds.no_network_connectivity
                )
            }
        }
        
        // A null message leaves the warning as it was, so once shown it is not hidden here.
        viewModel.metadataWarningMessage.collectWithLifecycle(this) { warningMessage ->
            warningMessage?.let { messageRes ->
                binding.textWarningMetadataMessage.text = getString(messageRes)
                binding.textWarningMetadataMessage.show()
            }
        }

        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClick)
            buttonGeneral.setOnClickListener(::onGeneralClick)
            buttonTimeline.setOnClickListener(::onTimelineClick)
            buttonAddress.setOnClickListener(::onAddressClick)
            buttonSmartUpload.setOnClickListener(::onProjectLocationClick)
            buttonUnmarkProject.setOnClickListener(::onUnmarkClick)
        }

        // Logged on every onCreate, including recreation after a configuration change.
        ProjectSettingsEvents.onSettingsShown()
    }

    fun onBackClick(view: View) {
        // Goes through the dispatcher so any registered back callbacks run before the activity
        // closes.
        onBackPressedDispatcher.onBackPressed()
    }

    fun onGeneralClick(view: View){
        launcher.launch(ProjectSection.GENERAL)
    }

    fun onTimelineClick(view: View) {
        launcher.launch(ProjectSection.TIMELINE)
    }

    fun onAddressClick(view: View) {
        launcher.launch(ProjectSection.ADDRESS)
    }

    fun onProjectLocationClick(view: View) {
        projectLocationLauncher.launch(projectId)
    }

    fun onUnmarkClick(view: View) {
        // Only opens the dialog, and the unmark request itself is made from the dialog's confirm
        // button.
        UnmarkDialogFragment.show(supportFragmentManager)
        ProjectSettingsEvents.onUnmarkClick()
    }
}
