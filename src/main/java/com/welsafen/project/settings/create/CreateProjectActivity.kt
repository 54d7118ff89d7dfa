/*
 * Runs a step-by-step project creation form and returns the created project's name to the caller.
 * A ViewPager2 shows one ProjectFormFragment per ProjectSection, and the toolbar's single action
 * button moves forward only after the current fragment's fields validate. On the last section,
 * every fragment's changes are folded into one ProjectData, which is passed to the view model. The
 * activity then reacts to three view model streams: one toggles the intro panel, one shows or
 * hides a progress dialog, and one delivers one-off events such as errors, messages or the
 * finished result.
 */
package com.welsafen.project.settings.create

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.welsafen.analytics.events.ProjectFoldersEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.di.KoinScopeHostActivity
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.project.settings.create.launcher.CreateProjectAction
import com.welsafen.project.settings.form.FormValidation
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.getFragmentTag
import com.welsafen.uicomponents.goBack
import com.welsafen.uicomponents.goNext
import com.welsafen.uicomponents.showMessage
import app.binding2.ActivityCreateProjectBinding
import app.model.address.ProjectData
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import app.ids.ColorIds
import app.ids.DrawableIds
import app.ids.StringIds

class CreateProjectActivity : KoinScopeHostActivity() {

    /**
     * Names the Koin scope this activity hosts; the view model below is resolved from it.
     */
    override fun getScopeId(): String = "PROJECT_COMPONENT_SCOPE_ID"

    /**
     * Keys of the extras put on the result Intent when a project is created.
     */
    companion object {
        const val RESULT_PROJECT_NAME = "RESULT_PROJECT_NAME"
        const val RESULT_MARK_AS_PROJECT = "MARK_AS_PROJECT"
    }

    /**
     * Resolved lazily from this activity's Koin scope with folderData as its parameter, then cast
     * to CreateProjectViewModel.
     */
    private val viewModel: CreateProjectViewModel by lazy {
        resolveViewModel(
            ProjectFormViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(folderData) }
        ) as CreateProjectViewModel
    }

    /**
     * The launch action read from the starting Intent; both the view model and the pager adapter
     * receive it.
     */
    private val folderData by extra<CreateProjectAction>("EXTRA_CREATE_FOLDER_DATA")

    /**
     * The lazy is unsynchronised; the binding is only touched from lifecycle and UI callbacks
     * here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCreateProjectBinding.inflate(layoutInflater) }

    private val adapter by lazy { ProjectPagerAdapter(this, folderData) }

    /**
     * Applies each section fragment in page order to the builder receiver; with fragments A, B and
     * C the result is C.getUpdatedModel(B.getUpdatedModel(A.getUpdatedModel(this))).
     */
    private fun buildProjectModel(): ProjectData = ProjectData.buildProjectData {
        adapter.getItems().fold(this) { updatedFolder, fragment -> fragment.getUpdatedModel(updatedFolder) }
    }

    /**
     * Finds the fragment for the visible page with the same tag helper the adapter's getItems
     * uses.
     */
    private val currentFragment: ProjectFormFragment
        get() {
            val tag = adapter.getFragmentTag(binding.pager.currentItem)
            return supportFragmentManager.findFragmentByTag(tag) as ProjectFormFragment
        }

    /**
     * The negative button's handler is empty, so the dialog offers no action beyond closing.
     */
    private fun showLogoErrorDialog(title: Int, message: Int) {
        SimpleDialogFragment.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeBtnText(StringIds.close)
            .setNegativeButton(supportFragmentManager, this) {}
            .build()
            .show(supportFragmentManager)
    }

    private fun showLogoNotFoundErrorDialog() {
        showLogoErrorDialog(
            StringIds.project_settings_something_went_wrong_error,
            StringIds.project_settings_logo_not_found_error_description
        )
    }

    private fun showLogoUnsupportedErrorDialog() {
        showLogoErrorDialog(
            StringIds.project_settings_logo_error,
            StringIds.project_settings_logo_unsupported_error_description
        )
    }

    /**
     * Called on every page change, because the title, nav icon, action icon and the click listener
     * all depend on the current position.
     */
    private fun updateToolbar() {
        with(binding) {
            val position = pager.currentItem
            val section = ProjectSection(position)
            // With, say, four sections, only position 3 counts as last and shows the done icon,
            // and only position 0 shows the close icon.
            val isLastSection = position == ProjectSection.values().lastIndex
            val isFirstSection = position == 0

            toolbar.setTitle(section.titleCreate)
            val navIconId = if (isFirstSection) DrawableIds.close_icon else DrawableIds.ic_arrow_back_24
            toolbar.setNavigationIcon(navIconId)

            // Item 0 is the action added in onCreate; its listener is replaced on each page so the
            // captured isLastSection matches the page shown.
            toolbar.menu.getItem(0)
                .setIcon(if (isLastSection) DrawableIds.ic_done else DrawableIds.ic_arrow_forward_grey_24dp)
                .setOnMenuItemClickListener {
                    root.hideKeyboard()
                    // Validation errors are shown and keep the user on the current page; any other
                    // result lets the flow proceed.
                    when (val validation = currentFragment.validateFields()) {
                        is FormValidation.ValidationError -> {
                            showMessage(binding.root, validation.erorrMessage)
                        }

                        else -> {
                            if (isLastSection) {
                                // The analytics event is logged before the create request is sent.
                                ProjectFoldersEvents.createProjectFolder()
                                viewModel.createProject(buildProjectModel())
                            } else {

                                pager.goNext()
                                // Resets the shared scroll view so the next section starts at its
                                // top.
                                scrollView.smoothScrollTo(0, 0)
                            }
                        }
                    }

                    // Returning true marks the click as handled.
                    return@setOnMenuItemClickListener true
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated on first access inside this block, and setContentView attaches
        // its root.
        binding.apply {
            super.onCreate(savedInstanceState)
            setContentView(root)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            // Back steps to the previous section and finishes only from the first one; the toolbar
            // navigation button routes through this same callback.
            onBackPressedDispatcher.addCallback {
                if (pager.currentItem > 0) {
                    pager.goBack()
                } else {
                    finish()
                }
            }

            // Adds the single action that updateToolbar later configures as next or done.
            toolbar.menu.add(StringIds.next)
                .also { it.iconTintList = ColorStateList.valueOf(getColor(ColorIds.m3_onSurface)) }
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

            containerIntro.buttonContinue.setOnClickListener { viewModel.onContinueClicked() }

            containerIntro.buttonNotNow.setOnClickListener { viewModel.onNotNowClicked() }

            // Swiping is off, so pages change only through the validated action button or back.
            pager.isUserInputEnabled = false
            pager.adapter = adapter
            // Keeps up to two pages on each side of the current one laid out, instead of the
            // ViewPager2 default.
            pager.offscreenPageLimit = 2

            pager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updateToolbar()
                    }
                }
            )

            // The intro panel and the form container are shown one at a time.
            viewModel.showIntro.collectWithLifecycle(this@CreateProjectActivity) { showIntro ->
                containerIntro.root.isVisible = showIntro
                containerCreateProject.isVisible = !showIntro
            }

            // Checks for an existing dialog first, so a repeated true value does not stack a
            // second progress dialog.
            viewModel.isProgress.collectWithLifecycle(this@CreateProjectActivity) { show ->
                val dialog = ProgressDialogHelper.getExisting(supportFragmentManager)

                if (show && dialog == null) {
                    ProgressDialogHelper.show(this@CreateProjectActivity)
                } else if (!show) {
                    dialog?.dismiss()
                }
            }

            viewModel.createProjectEvents.collectWithLifecycle(this@CreateProjectActivity) { event ->
                when (event) {
                    CreateProjectEvent.LogoNotFound -> {
                        showLogoNotFoundErrorDialog()
                    }

                    CreateProjectEvent.LogoUnsupported -> {
                        showLogoUnsupportedErrorDialog()
                    }

                    CreateProjectEvent.Finish -> {
                        finish()
                    }

                    is CreateProjectEvent.ShowMessage -> {
                        showMessage(this@CreateProjectActivity, event.message)
                    }

                    is CreateProjectEvent.ProjectCreated -> {
                        // Returns the project name and the mark-existing flag to the caller before
                        // closing.
                        setResult(
                            RESULT_OK, Intent()
                                .putExtra(RESULT_PROJECT_NAME, event.projectName)
                                .putExtra(RESULT_MARK_AS_PROJECT, event.isMarkExisting)
                        )
                        finish()
                    }
                }
            }
        }
    }
}
