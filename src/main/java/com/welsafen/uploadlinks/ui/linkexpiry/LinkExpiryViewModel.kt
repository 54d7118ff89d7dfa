/*
 * Holds the expiry screen's state, which starts as Loading. setInitialDate replaces it with
 * Success and the option list, and a choice replaces it with DateSelected. Each call launches in
 * viewModelScope and emits one state, so collectors see whichever emission came last. selectedDate
 * maps the chosen option type to a LinkExpiry, and only ON_DATE reads the date argument.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.isToday
import app.datetime.now
import com.welsafen.uploadlinks.ui.LinkExpiry
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LinkExpiryViewModel(private val datesProvider: ExpiryItemProvider) : ViewModel() {

    private val uiState = MutableStateFlow<UiState>(UiState.Loading)

    fun uiState(): StateFlow<UiState> = uiState

    fun setInitialDate(expiryDate: LinkExpiry) {
        viewModelScope.launch {
            uiState.emit(UiState.Success(datesProvider.provide(expiryDate)))
        }
    }

    /**
     * date is an epoch-millisecond value, ignored by every type except ON_DATE.
     */
    fun selectedDate(expiryDateType: ExpiryDateType, date: Long? = null) {
        viewModelScope.launch {
            val expiry: LinkExpiry = when (expiryDateType) {
                ExpiryDateType.WEEK -> LinkExpiry.OneWeekExpiry
                ExpiryDateType.TWO_WEEKS -> LinkExpiry.TwoWeeksExpiry
                ExpiryDateType.MONTH -> LinkExpiry.MonthExpiry
                ExpiryDateType.ON_DATE -> {
                    // A date picked for today expires one hour from now
                    val selectedDate: ZonedDateTime? = date?.let {
                        if (isToday(it)) {
                            val currentDate = currentDate()
                            currentDate.plusHours(ONE_HOUR)
                        } else {
                            // Any other day is read as that exact instant in UTC, with no shift to
                            // the device zone.
                            createSelectedDate(it)
                        }
                    }
                    // With no date given, the expiry falls back to the current time.
                    LinkExpiry.OnDateExpiry(date = selectedDate ?: currentDate())
                }
            }
            uiState.emit(UiState.DateSelected(expiry))
        }
    }

    private fun createSelectedDate(it: Long): ZonedDateTime = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC)

    private fun currentDate(): ZonedDateTime = now()

    companion object {
        // Number of hours added when the picked date is today.
        private const val ONE_HOUR = 1L
    }
}
