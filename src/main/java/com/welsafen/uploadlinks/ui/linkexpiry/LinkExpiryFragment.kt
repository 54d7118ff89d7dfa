/*
 * Shows the expiry options for an upload link and reports the user's choice. The current expiry
 * arrives as an argument and is passed to LinkExpiryViewModel. The view model's Success states
 * fill the list. Tapping a row selects its type directly, or, for on-date, only after a date is
 * picked in a constrained MaterialDatePicker. A DateSelected state pushes the result to the shared
 * UploadLinksViewModel and pops this screen.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.uploadlinks.ui.LinkExpiry
import com.welsafen.uploadlinks.ui.UploadLinksViewModel
import com.welsafen.uploadlinks.ui.toExpiryDateType
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.viewbinding.FragmentLinkExpiryBinding
import app.datetime.yearsFromNow
import java.time.Instant
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.welsafen.uploadlinks.R
import resources.Layouts
import app.resources4.StringResources

class LinkExpiryFragment : Fragment(Layouts.fragment_link_expiry) {

    companion object {
        const val TAG = "LinkExpiryFragmentTag"
        const val EXTRA_LINK_EXPIRY_DATE = "EXTRA_LINK_EXPIRY_DATE"
        private const val DATE_PICKER_TAG = "LinkExpiryDatePickerTag"

        /**
         * Stores the expiry in the arguments under EXTRA_LINK_EXPIRY_DATE, where linkExpiryDate
         * reads it. A fragment built with the bare constructor has no such extra.
         */
        fun newInstance(expiryDate: LinkExpiry): LinkExpiryFragment {
            return LinkExpiryFragment().apply {
                arguments = bundleOf(
                    EXTRA_LINK_EXPIRY_DATE to expiryDate
                )
            }
        }
    }

    private val linkExpiryDate: LinkExpiry by extra(EXTRA_LINK_EXPIRY_DATE)

    private val binding: FragmentLinkExpiryBinding by viewBinding(FragmentLinkExpiryBinding::bind)

    private val sharedViewModel: UploadLinksViewModel by sharedViewModel()
    private val linkExpiryViewModel: LinkExpiryViewModel by viewModel()

    private val adapter: LinkExpiryAdapter by lazy {
        // On-date rows report nothing until the picker's positive button is pressed, and then they
        // pass the picked epoch millis along with the type. Every other row reports its type at
        // once.
        LinkExpiryAdapter { linkExpiryItem ->
            if (linkExpiryItem.expiryDateType == ExpiryDateType.ON_DATE) {
                launchDatePicker(prepareDatePickerStartDate()) {
                    linkExpiryViewModel.selectedDate(linkExpiryItem.expiryDateType, it)
                }
            } else {
                linkExpiryViewModel.selectedDate(linkExpiryItem.expiryDateType)
            }
        }
    }

    /**
     * Both validators must accept a day. This allows dates from now onward and only before the
     * point that yearsFromNow() returns.
     */
    private val calendarConstraints = CalendarConstraints.Builder()
        .setValidator(
            CompositeDateValidator.allOf(
                listOf(DateValidatorPointBackward.before(yearsFromNow().toInstant().toEpochMilli()), DateValidatorPointForward.now())
            )
        )
        .build()

    /**
     * Enabled from creation, so while it is registered every back press pops this screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onViewCreated adds the callback each time the view is built. Removing it here keeps it
        // from staying registered after the view is gone.
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.changeToolbar(R.drawable.ic_back_arrow, StringResources.upload_links_link_expires)
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)

        with(binding) {
            recyclerLinkExpiry.layoutManager = LinearLayoutManager(requireContext())
            recyclerLinkExpiry.adapter = adapter

            // Collection is tied to the view's lifecycle. Loading leaves the list as it is.
            linkExpiryViewModel.uiState().collectWithLifecycle(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.Success -> adapter.submitList(uiState.linkExpiryItems)
                    is UiState.DateSelected -> {
                        sharedViewModel.changeExpiryLink(uiState.expiryDate)
                        goBack()
                    }
                    is UiState.Loading -> Unit
                }
            }
        }

        // Seeds the view model with the expiry passed in the arguments.
        linkExpiryViewModel.setInitialDate(linkExpiryDate)
    }

    /**
     * Pops the activity's back stack. Both a back press and a completed selection use this.
     */
    private fun goBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun launchDatePicker(selectedDate: Long, onDatePicked: (Long) -> Unit) {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(StringResources.upload_links_select_link_expiry_date)
            .setSelection(selectedDate)
            .setCalendarConstraints(calendarConstraints)
            .build()
        // Only the positive button calls back. Cancelling or dismissing the picker leaves the
        // expiry unchanged.
        datePicker.addOnPositiveButtonClickListener { onDatePicked(it) }
        datePicker.show(childFragmentManager, DATE_PICKER_TAG)
    }

    private fun prepareDatePickerStartDate(): Long {
        // A current on-date expiry opens the picker at that date. Any other expiry, such as a
        // week, opens it at the present instant.
        return if (linkExpiryDate.toExpiryDateType() == ExpiryDateType.ON_DATE) {
            linkExpiryDate.date.toInstant().toEpochMilli()
        } else {
            Instant.now().toEpochMilli()
        }
    }
}
