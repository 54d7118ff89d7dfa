/*
 * Runs the general section of a project form. It fills the name, visible id, customer and
 * description fields from either a launch argument or a prefilled model, but only on first
 * creation. It sets their length limits and keeps the logo area and a metadata warning in step
 * with flows from the shared viewModel. getUpdatedModel and validateFields both read the same four
 * bound text fields: one copies them into a ProjectData, the other checks their limits.
 */
package com.welsafen.project.settings.fragments.general

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.commons.ui.show
import com.welsafen.project.settings.form.FormValidation
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.projectdetails.R
import app.binding2.ProjectGeneralBinding as FragmentProjectGeneralBinding
import com.welsafen.uicomponents.text.isInCharacterLimit
import com.welsafen.uicomponents.text.setCharacterLimit
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import app.model.address.ProjectData
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class GeneralFragment : ProjectFormFragment(R.layout.fragment_project_general) {
    private val binding by viewBinding(FragmentProjectGeneralBinding::bind)

    private val picasso by inject<Picasso>()
    private val picassoNoEncryption by inject<Picasso>(named("picasso_no_encryption"))

    /**
     * Read from the arguments written by newInstance; it is null when no name was passed.
     */
    private val initialProjectName: String? by extra(EXTRA_INITIAL_PROJECT_NAME)

    companion object {
        fun newInstance(name: String? = null): GeneralFragment = GeneralFragment().apply {
            // The key is stored even for a null name, so initialProjectName simply reads back
            // null.
            arguments = bundleOf(EXTRA_INITIAL_PROJECT_NAME to name)
        }

        private const val EXTRA_INITIAL_PROJECT_NAME = "EXTRA_INITIAL_PROJECT_NAME"
    }

    /**
     * The four texts are passed by position as name, visible id, customer and description, so this
     * order must match copyProjectData's parameters.
     */
    override fun getUpdatedModel(model: ProjectData): ProjectData = model.copyProjectData(
        binding.textProjectName.text.toString(),
        binding.textProjectVisibleId.text.toString(),
        binding.textCustomer.text.toString(),
        binding.textProjectDescription.text.toString()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            with(root) {
                // The listener fires on both gaining and losing focus and ignores hasFocus, so the
                // keyboard is hidden either way.
                setOnFocusChangeListener(::hideKeyboardOnFocusLost)
            }

            // Skipped when savedInstanceState exists, so restored text is not overwritten by the
            // argument.
            initialProjectName
                ?.takeIf { savedInstanceState == null }
                ?.let {
                    textProjectName.setText(it)
                }

            // Runs after the initial name, so on first creation a prefilled model's name replaces
            // it.
            viewModel.prefilledModel
                ?.takeIf { savedInstanceState == null }
                ?.apply {
                    textProjectName.setText(name)
                    textProjectVisibleId.setText(projectVisibleId)
                    textCustomer.setText(customerName)
                    textProjectDescription.setText(description)
                }

            // Limits are name 64 (must not be empty), visible id 20, customer 100 and description
            // 200; validateFields checks these same four fields.
            textProjectName.setCharacterLimit(64, requireNotEmpty = true)
            textProjectVisibleId.setCharacterLimit(20)
            textCustomer.setCharacterLimit(100)
            textProjectDescription.setCharacterLimit(200)

            with(textProjectDescription) {
                setOnEditorActionListener(::onEditorAction)
            }

            // With a non-null url, layoutLogoAdded shows and layoutAddLogo hides. An http or https
            // url loads through the default Picasso, while any other value, null included, goes
            // through the no-encryption instance.
            viewModel.logoUrl.collectWithLifecycle(viewLifecycleOwner) { logoUrl ->
                layoutLogoAdded.isVisible = logoUrl != null
                layoutAddLogo.isGone = logoUrl != null

                // A null url still goes to Picasso so the logo view gets cleared
                if (URLUtil.isNetworkUrl(logoUrl)) {
                    picasso.load(logoUrl)
                } else {
                    picassoNoEncryption.load(logoUrl)
                }.into(imageLogo)
            }

            viewModel.metadataWarningMessage.collectWithLifecycle(viewLifecycleOwner) { message ->
                message?.let {
                    textWarningMetadataMessage.setText(getString(message))
                    textWarningMetadataMessage.show()
                }
            }

            buttonAddLogo.setOnClickListener(::onAddLogoClick)

            buttonEditLogo.setOnClickListener(::onEditLogoClick)

            ProjectSettingsEvents.onShown(ProjectSection.GENERAL.analyticsName)
        }
    }

    fun onAddLogoClick(view: View) {
        ProjectSettingsEvents.onLogoAddClicked()
        // Passes false, while onEditLogoClick passes true, so one dialog serves both buttons.
        ProjectLogoDialogFragment.show(childFragmentManager, false)
    }

    fun onEditLogoClick(view: View) {
        ProjectSettingsEvents.onLogoEditClicked()
        ProjectLogoDialogFragment.show(childFragmentManager, true)
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done is consumed: it clears focus and hides the keyboard. Other actions return
        // false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.textProjectDescription.clearFocus()
            hideKeyboard(view)
            return true
        } else {
            return false
        }
    }

    override fun validateFields(): FormValidation = with(binding) {
        // Receives one boolean per field, in the same order as the limits set in onViewCreated.
        FormValidation.verify(
            *booleanArrayOf(
                textProjectName.isInCharacterLimit(),
                textProjectVisibleId.isInCharacterLimit(),
                textCustomer.isInCharacterLimit(),
                textProjectDescription.isInCharacterLimit()
            )
        )
    }

    private fun hideKeyboardOnFocusLost(view: View, hasFocus: Boolean) {
        hideKeyboard(view)
    }
}
