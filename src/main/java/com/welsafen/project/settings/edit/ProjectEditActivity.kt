/*
 * Hosts a project form fragment chosen by the form-type extra and connects it to the edit view
 * model. The toolbar's save action validates the fragment's fields and passes its updated model to
 * the view model. The close icon and system back go to the view model's quit handling. The view
 * model replies through an event flow, which the activity turns into dialogs, messages or a finish
 * with or without a result. The fragment must already sit in the container before save or back
 * run, because both read it from there.
 */
package com.welsafen.project.settings.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.project.settings.edit.ProjectEditViewModel.ProjectEditEvent as EventsFlow
import com.welsafen.project.settings.form.FormValidation
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.showMessage
import app.binding2.ProjectFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ids.DrawableIds
import app.ids.StringIds

/**
 * Hosts any of [ProjectFormFragment] subclasses. Resulting data
 * is handled via [onSaveMenuClicked].
 * Shows a [SimpleDialogFragment] asking whether changes should be discarded
 * when the view model requests it after the back button is clicked.
 * @see ProjectEditViewModel for specific business logic.
 */
class ProjectEditActivity :
    AppCompatActivity(),
    ProjectComponent {

    /**
     * Inflated once on first access with no locking, so it must only be touched from the main
     * thread; setContentView and every later view lookup share this instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProjectFormBinding.inflate(layoutInflater) }

    /** Describes which form type (set of fields) should be displayed. */
    private val formType by extra<ProjectSection>("ProjectSettingsActivity.EXTRA_PROJECT_FORM_TYPE")
    /** Koin binds the edit view model as the form's, which the form fragments share. */
    private val formViewModel: ProjectFormViewModel by viewModel { parametersOf(formType) }
    /**
     * Assumes Koin supplies a ProjectEditViewModel for the form view model; any other
     * implementation makes this cast throw.
     */
    private val viewModel: ProjectEditViewModel get() = formViewModel as ProjectEditViewModel
    /**
     * Looked up again on every access, so it only works once the transaction in onCreate has
     * placed a ProjectFormFragment in the container.
     */
    private val formFragment: ProjectFormFragment
        get() = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as ProjectFormFragment

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the activity also closes
        // if isScopeValid reports false later.
        if (!isScopeValid()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding.toolbar) {
            setTitle(formType.title)
            setNavigationIcon(DrawableIds.close_icon)
            setNavigationOnClickListener(::onNavigationClicked)
            menu.add(StringIds.save).apply {
                setIcon(DrawableIds.ic_done)
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener(::onSaveMenuClicked)
            }
        }
        // This callback is always enabled, so back never finishes the activity directly; the view
        // model decides whether to show the discard dialog or emit FINISH_CANCEL.
        onBackPressedDispatcher.addCallback {
            viewModel.onQuitClicked(formFragment.getUpdatedModel(viewModel.prefilledModel))
        }
        viewModel.isProgress.collectWithLifecycle(this) { onProgressChanged(it) }
        // Collected with Lifecycle.State.CREATED passed in, unlike isProgress, which uses the
        // helper's default state.
        viewModel.eventsFlow.collectWithLifecycle(this, Lifecycle.State.CREATED) {
            when (it) {
                EventsFlow.SHOW_DISCARD_DIALOG -> showDiscardDialog()
                EventsFlow.FINISH_CANCEL -> finishWithoutResult()
                EventsFlow.FINISH_SUCCESS -> finishWithResult()
                EventsFlow.SAVE_ERROR -> showSaveError()
                EventsFlow.LOGO_IMAGE_UNSUPPORTED_ERROR -> showLogoUnsupportedErrorDialog()
                EventsFlow.LOGO_IMAGE_NOT_FOUND_ERROR -> showLogoNotFoundErrorDialog()
            }
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would drop the values already entered.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, formType.fragmentClass.newInstance())
                .commit()
        }
    }

    /**
     * Sends the close icon through the dispatcher so it takes the same path as the system back
     * button.
     */
    private fun onNavigationClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Always returns true to consume the click. A valid form is saved, and a ValidationError shows
     * its message. Any other validation result does nothing.
     */
    private fun onSaveMenuClicked(item: MenuItem): Boolean {
        ProjectSettingsEvents.onSaveClicked(formType.analyticsName)
        binding.root.hideKeyboard()
        val validation = formFragment.validateFields()
        if (validation == FormValidation.ValidationValid) {
            viewModel.onSaveClicked(formFragment.getUpdatedModel(viewModel.prefilledModel))
        } else if (validation is FormValidation.ValidationError) {
            binding.root.showMessage(validation.erorrMessage)
        }
        return true
    }

    private fun showDiscardDialog() {
        SimpleDialogFragment.Builder(this)
            .setTitle(StringIds.project_settings_discard_title)
            .setMessage(StringIds.project_settings_discard_message)
            .setNegativeBtnText(StringIds.cancel)
            .setNegativeButton(supportFragmentManager, this) {}
            .setPositiveBtnText(StringIds.discard)
            .setPositiveButton(supportFragmentManager, this) {
                // Discarding logs the event and then finishes as canceled; the negative button has
                // no action of its own.
                ProjectSettingsEvents.onDiscardClicked(formType.analyticsName)
                finishWithoutResult()
            }
            .build()
            .show(supportFragmentManager)
    }

    private fun onProgressChanged(progress: Boolean) {
        // The dialog is found through the fragment manager, so a repeated true value, or one
        // arriving after recreation, does not add a second dialog.
        val progressDialog = ProgressDialogHelper.getExisting(supportFragmentManager)
        if (progress && progressDialog == null) {
            ProgressDialogHelper.show(this)
        } else if (!progress) {
            // A false value dismisses whichever progress dialog exists, if any.
            progressDialog?.dismiss()
        }
    }

    private fun finishWithResult() {
        // Returns the form type under the same key it was read from, so the caller can tell which
        // section was saved.
        setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra("ProjectSettingsActivity.EXTRA_PROJECT_FORM_TYPE", formType) }
        )
        finish()
    }

    private fun finishWithoutResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showSaveError() {
        // Every save failure is shown as a connectivity message, whatever its cause.
        showMessage(StringIds.no_network_connectivity)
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
     * Shared by both logo errors. The dialog has only a close button, and the activity stays open
     * so the user can pick another logo.
     */
    private fun showLogoErrorDialog(title: Int, message: Int) {
        SimpleDialogFragment.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeBtnText(StringIds.close)
            .setNegativeButton(supportFragmentManager, this@ProjectEditActivity) {}.build()
            .show(supportFragmentManager)
    }
}
