/*
 * Holds the timeline section's editable state: status, start date and completion date, each a
 * MutableStateFlow seeded from the constructor. The setters update these flows, getCurrentData
 * merges them into a copy of the project, and validate checks the date order and that a status is
 * set.
 */
package com.welsafen.project.settings.fragments.timeline

import androidx.lifecycle.ViewModel
import app.ids.StringIds
import app.model.address.ProjectData
import app.model.address.ProjectStatus
import com.welsafen.project.settings.form.FormValidation
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow

class TimelineViewModel(
  status: ProjectStatus?,
  dates: Pair<ZonedDateTime?, ZonedDateTime?>,
) : ViewModel() {

  val currentStatus = MutableStateFlow(status)
  val startDate = MutableStateFlow(dates.first)
  val completionDate = MutableStateFlow(dates.second)

  private fun validateDates(): Boolean {
    val start = startDate.value
    val end = completionDate.value
    // The dates pass when either one is missing or the start is not after the end. For example, a
    // 10 May start with a 9 May end fails, while both on 10 May passes.
    return start == null || end == null || start.isEqual(end) || start.isBefore(end)
  }

  /**
   * A null status keeps the remote model's status, but null dates are written through and clear
   * the remote dates.
   */
  fun getCurrentData(remoteModel: ProjectData): ProjectData = remoteModel.copyProjectData(
    status = currentStatus.value ?: remoteModel.status,
    startDate = startDate.value,
    completionDate = completionDate.value
  )

  fun onStartDateSet(newDate: Long?) {
    // Millis are read in UTC, so 0 becomes 1970-01-01T00:00Z.
    val newDateTime = newDate?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) }
    startDate.value = newDateTime
  }

  fun onEndDateSet(newDate: Long?) {
    val newDateTime = newDate?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) }
    completionDate.value = newDateTime
  }

  fun onStatusChanged(status: ProjectStatus) {
    currentStatus.value = status
  }

  fun validate(): FormValidation {
    // The dates check is built first and the status check is chained after it, each with its own
    // error string.
    return FormValidation.verify(validateDates(), ifInvalid = StringIds.project_settings_dates_error)
      .thenVerify(currentStatus.value != null, ifInvalid = StringIds.project_settings_status_error)
  }
}
