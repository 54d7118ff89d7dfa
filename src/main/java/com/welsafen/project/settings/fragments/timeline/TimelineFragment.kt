/*
 * Shows and edits a project's status, start date and completion date as one section of the project
 * form. Three state flows in TimelineViewModel drive the status chip and the two date rows. Clicks
 * open a status chooser or a date picker, and their results go back into the view model, which
 * re-renders the views through the same flows. The form base class reads the edited values through
 * getUpdatedModel and checks them through validateFields.
 */
package com.welsafen.project.settings.fragments.timeline

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.binding2.ProjectTimelineBinding as FragmentProjectTimelineBinding
import app.datetime.DateFormatter
import app.ids.LayoutIds
import app.ids.StringIds
import app.model.address.ProjectData
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.project.settings.form.FormValidation
import com.welsafen.project.settings.form.ProjectFormFragment
import com.welsafen.project.settings.form.ProjectSection
import com.welsafen.project.settings.status.ChooseStatusContract
import com.welsafen.project.settings.status.toChipData
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.ZonedDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TimelineFragment : ProjectFormFragment(LayoutIds.fragment_project_timeline) {

  private val binding by viewBinding(FragmentProjectTimelineBinding::bind)

  /**
   * The view model is seeded from the form's prefilled model. When that model is null, the status
   * and both dates start as null.
   */
  private val timelineViewModel: TimelineViewModel by viewModel {
    val prefilledModel = viewModel.prefilledModel
    parametersOf(prefilledModel?.status, prefilledModel?.startDate to prefilledModel?.completionDate)
  }

  /**
   * A null result, such as a dismissed chooser, leaves the current status unchanged.
   */
  private val statusLauncher = registerForActivityResult(ChooseStatusContract()) { status ->
    if (status != null) timelineViewModel.onStatusChanged(status)
  }

  override fun getUpdatedModel(model: ProjectData): ProjectData = timelineViewModel.getCurrentData(model)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    timelineViewModel.startDate.collectWithLifecycle(viewLifecycleOwner) { time -> updateStartDate(time) }
    timelineViewModel.completionDate.collectWithLifecycle(viewLifecycleOwner) { time -> updateEndDate(time) }
    timelineViewModel.currentStatus.collectWithLifecycle(viewLifecycleOwner) { status ->
      val (color, textResId) = toChipData(status)
      binding.statusChip.chipColor = color
      binding.statusChip.setText(textResId)
    }

    binding.layoutStatus.setOnClickListener {
      // isFromCreate is true only when the form has no prefilled model.
      statusLauncher.launch(
        ChooseStatusContract.ChooseStatusInput(
          status = timelineViewModel.currentStatus.value,
          isFromCreate = viewModel.prefilledModel == null
        )
      )
    }

    binding.layoutStartDate.setOnClickListener {
      launchDatePicker(StringIds.project_settings_select_start, timelineViewModel.startDate.value) {
        timelineViewModel.onStartDateSet(it)
      }
    }

    binding.layoutEndDate.setOnClickListener {
      launchDatePicker(StringIds.project_settings_select_end, timelineViewModel.completionDate.value) {
        timelineViewModel.onEndDateSet(it)
      }
    }

    ProjectSettingsEvents.onShown(ProjectSection.TIMELINE.analyticsName)
  }

  override fun validateFields(): FormValidation = timelineViewModel.validate()

  private fun launchDatePicker(
    @StringRes title: Int,
    selectedDate: ZonedDateTime?,
    callback: (Long) -> Unit
  ) {
    // The current date is converted to epoch millis so the picker opens on it. With no date, the
    // picker keeps its default selection.
    val millis = selectedDate?.toInstant()?.toEpochMilli()
    val datePicker = MaterialDatePicker.Builder.datePicker()
      .setTitleText(title)
      .also { builder -> millis?.let { builder.setSelection(it) } }
      .build()
    // The picker reports the chosen day as epoch millis, and the view model turns it into a UTC
    // ZonedDateTime.
    datePicker.addOnPositiveButtonClickListener(callback)
    datePicker.show(childFragmentManager, DATE_PICKER_TAG)
  }

  /**
   * This runs on every completionDate emission. Each run replaces the switch listener, so the
   * listener always uses the latest date as the picker's preset.
   */
  private fun updateEndDate(date: ZonedDateTime?) {
    binding.textEndDate.isVisible = date != null
    if (date != null) binding.textEndDate.setText(DateFormatter.format(date))
    binding.switchEndDate.isChecked = date != null
    binding.switchEndDate.setOnClickListener {
      // Turning the switch on only takes effect once a date has been picked
      if (binding.switchEndDate.isChecked) {
        // The switch is unchecked again right away. It only shows as on after onEndDateSet stores
        // a non-null date and this method runs again, so a dismissed picker leaves it off.
        binding.switchEndDate.isChecked = false
        launchDatePicker(StringIds.project_settings_select_end, date) {
          timelineViewModel.onEndDateSet(
            it
          )
        }
      } else {
        // Switching off clears the date. On the next emission, that hides the date text and keeps
        // the switch unchecked.
        timelineViewModel.onEndDateSet(null)
      }
    }
  }

  /**
   * This follows the same flow as updateEndDate, but for the start date and its switch.
   */
  private fun updateStartDate(date: ZonedDateTime?) {
    binding.textStartDate.isVisible = date != null
    if (date != null) binding.textStartDate.setText(DateFormatter.format(date))
    binding.switchStartDate.isChecked = date != null
    binding.switchStartDate.setOnClickListener {
      // Turning the switch on only takes effect once a date has been picked
      if (binding.switchStartDate.isChecked) {
        binding.switchStartDate.isChecked = false
        launchDatePicker(StringIds.project_settings_select_start, date) {
          timelineViewModel.onStartDateSet(
            it
          )
        }
      } else {
        timelineViewModel.onStartDateSet(null)
      }
    }
  }

  companion object {

    private const val DATE_PICKER_TAG = "DATE_PICKER_TAG"
  }
}
