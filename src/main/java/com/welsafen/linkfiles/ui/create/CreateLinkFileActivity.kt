/*
 * Hosts a form fragment for creating or editing a link file and returns the finished file to the
 * caller. The view model is built from the intent extras, and the activity reacts to each state it
 * emits. The toolbar's done item starts disabled and is switched on or off by Validated states.
 * Pressing done sends the fragment's validated form data to the view model, and back sends its raw
 * data. The view model's reply then shows a dialog, an error message, or finishes the activity,
 * with a RESULT_OK intent once the file is ready.
 */
package com.welsafen.linkfiles.ui.create

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.linkfile.binding.ActivityCreateLinkFileBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import app.linkfile.LinkFileState
import linkfiles.ColorResourceIds
import linkfiles.DrawableResourceIds
import app.resources2.FileSelectionRequest
import app.resources2.Named
import app.resources2.StringResourceIds
import app.resources2.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.core.content.ContextCompat as ColorResources

class CreateLinkFileActivity : AppCompatActivity() {
    companion object {
        const val LINK_FILE = "LINK_FILE"

        const val FILE_LISTING_EXTRA = "FILE_LISTING_EXTRA"
        const val FILE_LISTING_PATH_EXTRA = "FILE_LISTING_PATH_EXTRA"
        const val EDIT_MODE_EXTRA = "EDIT_MODE_EXTRA"
        const val LINK_FILE_ROW_EXTRA = "LINK_FILE_ROW_EXTRA"
    }

    /**
     * Uses LazyThreadSafetyMode.NONE because the binding is only touched on the main thread; it is
     * inflated on first access in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCreateLinkFileBinding.inflate(layoutInflater) }

    /**
     * These four extras are read through the extra delegate and only feed the view model's
     * FileListing parameter.
     */
    private val fileListing by extra<List<Named>>(FILE_LISTING_EXTRA)
    private val fileListingPath by extra<String>(FILE_LISTING_PATH_EXTRA)
    private val editMode by extra<Boolean>(EDIT_MODE_EXTRA)
    private val linkFileRow by extra<FileSelectionRequest>(LINK_FILE_ROW_EXTRA)

    /**
     * Koin runs this parameter block only when no view model is already stored, so after
     * recreation the existing instance keeps its original listing.
     */
    private val viewModel: CreateLinkFileViewModel by viewModel {
        parametersOf(
            CreateLinkFileViewModel.FileListing(
                path = fileListingPath,
                fileRows = fileListing,
                editMode = editMode,
                linkFileRow = linkFileRow
            )
        )
    }

    /**
     * Looked up on every access instead of cached, so it finds the fragment the manager restores
     * after recreation; the cast throws if the container holds something else.
     */
    private val fragment: CreateLinkFileFragment
        get() = supportFragmentManager.findFragmentById(
            ViewIds.fragment_container
        ) as CreateLinkFileFragment

    /**
     * Every back press, including the toolbar's navigation click, goes through onQuit instead of
     * finishing directly.
     */
    private fun handleOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onQuit()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOnBackPressed()
        setContentView(binding.root)
        binding.toolbar.apply {
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // This is the only menu item, so the Validated branch can reach it with getItem(0); it
            // stays disabled until a valid state arrives.
            menu.add(getString(StringResourceIds.link_files_done))
                .setIcon(DrawableResourceIds.ic_done)
                .setIconTintList(
                    ColorResources.getColorStateList(
                        context,
                        ColorResourceIds.m3_surfaceDim
                    )
                )
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setVisible(true)
                .setEnabled(false)
                .setOnMenuItemClickListener {
                    KeyboardUtils.hideKeyboard(binding.root)
                    onDone()
                    true
                }
            if (editMode) title = getString(StringResourceIds.link_files_edit_title)
        }
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and replacing it again would discard the restored form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, CreateLinkFileFragment.newInstance())
                .commit()
        }
        viewModel.state()
            .collectWithLifecycle(this) {
                when (it) {
                    is LinkFileState.Cancelled -> SnackbarUtils.showMessage(
                        this,
                        getString(StringResourceIds.link_files_edit_parsing_error)
                    )

                    is LinkFileState.Validated -> binding.toolbar.apply {
                        // For example, valid=false disables the done item and tints it
                        // outline-variant, while valid=true enables it with the on-surface tint.
                        val colorId =
                            if (it.valid) ColorResourceIds.m3_onSurface else ColorResourceIds.m3_outlineVariant
                        menu.getItem(0).isEnabled = it.valid
                        menu.getItem(0)
                            .iconTintList = ColorResources.getColorStateList(
                            context,
                            colorId
                        )
                    }

                    LinkFileState.Skipped -> showDismissDialog()
                    LinkFileState.Started -> finish()
                    is LinkFileState.Failed -> SnackbarUtils.showMessage(this, it.message)
                    is LinkFileState.FileReady -> {
                        // The caller reads the created link file from the LINK_FILE extra.
                        setResult(RESULT_OK, Intent().putExtra(LINK_FILE, it.linkFile))
                        finish()
                    }

                    else -> {}
                }
            }
    }

    private fun onDone() {
        // A null result means the form failed validation, so the user gets a message and the view
        // model is not called.
        val linkFileFormData = fragment.createValidatedLinkFileFormData()
        if (linkFileFormData != null) {
            viewModel.createLinkFile(linkFileFormData)
        } else {
            SnackbarUtils.showMessage(
                this,
                getString(StringResourceIds.link_files_validation_error)
            )
        }
    }

    private fun onQuit() {
        // Passes the unvalidated contents, so even an incomplete form reaches the view model; its
        // resulting state decides the outcome, with Skipped showing the discard dialog and Started
        // finishing.
        val linkFileFormData = fragment.createRawLinkFileFormData()
        viewModel.onQuit(linkFileFormData)
    }

    private fun showDismissDialog() {
        // Discard notifies the view model and then closes the activity; cancel only notifies the
        // view model, so the form stays open.
        SimpleDialogFragment.Builder(this)
            .setTitle(StringResourceIds.link_files_discard_title)
            .setMessage(StringResourceIds.link_files_discard_message)
            .setPositiveBtnText(StringResourceIds.discard)
            .setPositiveButton(supportFragmentManager, this) {
                viewModel.onDiscard()
                finish()
            }
            .setNegativeBtnText(StringResourceIds.cancel)
            .setNegativeButton(supportFragmentManager, this) { viewModel.onDiscardCanceled() }
            .build()
            .show(supportFragmentManager)
    }
}
