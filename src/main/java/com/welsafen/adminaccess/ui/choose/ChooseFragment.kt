/*
 * Runs a single-choice picker screen. It reads its mode, the preselected id and an optional user
 * from the arguments, loads rows through ChooseViewModel and shows them in a recycler. Each tap
 * goes through the adapter callback, which branches on the mode and may open a date picker or an
 * inactivity list dialog. It then publishes the chosen ChooseItem as a fragment result under
 * RESULT. When a done item is added, it is enabled only while the choice differs from the starting
 * values. Leaving while it is enabled asks before discarding, and discarding clears the pending
 * result.
 */
package com.welsafen.adminaccess.ui.choose

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.adminaccess.AdminAccessViewIds
import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.AppColors
import com.welsafen.adminaccess.DrawableRes
import com.welsafen.adminaccess.Layout
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.addMenuItem
import com.welsafen.adminaccess.applySlideLeftToRightTransition
import com.welsafen.adminaccess.changeMenuButtonState
import adminaccess.binding.FragmentChooseBinding
import com.welsafen.adminaccess.getUserExpiresFootNote
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.ListDialogFragment
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.datetime.DateFormatter
import adminaccess.model.User
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.text.empty
import types.ExpiryType
import types.InactivityOption
import types.UserExpiryType
import types.UserType
import java.util.Calendar
import java.util.Locale

class ChooseFragment : Fragment(Layout.fragment_choose) {

    /**
     * Read from the arguments. It picks the tap branch and the toolbar title, and it is sent back
     * in every result.
     */
    private val fragmentType: FragmentType by extra(EXTRA_FRAGMENT_TYPE)

    /**
     * Activity-scoped. It is read here only to check the signed-in user's type in
     * canServiceAccountLayoutBeShown.
     */
    private val adminAccessViewModel: AdminAccessViewModel by sharedViewModel()
    /**
     * The id that was selected when the screen opened. Comparing a tapped row's id with it decides
     * whether done is enabled.
     */
    private val selectedId: String? by extra(EXTRA_SELECTED_ID)
    /**
     * When non-null, its id goes into every result and its stored values are the baseline for
     * change detection.
     */
    private val user: User? by extra(EXTRA_USER)

    /**
     * The three values are passed by position, so their order must match what the ChooseViewModel
     * definition expects.
     */
    private val viewModel: ChooseViewModel by viewModel {
        parametersOf(selectedId, fragmentType, user)
    }

    private val binding by viewBinding(FragmentChooseBinding::bind)

    /**
     * Lazy so that requireContext is only reached once the fragment is attached and the view is
     * being set up.
     */
    private val toolbarColor by lazy {
        getColor(requireContext(), AppColors.m3_surface)
    }

    /**
     * Enabled from creation. It only takes effect while registered, which is from onViewCreated to
     * onDestroyView.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    private val adapter: ChooseAdapter by lazy {
        ChooseAdapter { chooseItem ->
            when (fragmentType) {
                FragmentType.ACCOUNT_TYPE -> {
                    with(binding) {
                        if (user != null) {
                            setServiceAccountVisibility()
                            // A service-account change counts only while the switch row is shown.
                            // For example, if the stored flag is false and the switch is checked,
                            // this is true.
                            val isServiceAccount = layoutServiceAccount.isVisible && (user?.isServiceAccount != switchServiceAccount.isChecked)
                            val isAnotherOption = chooseItem.id != selectedId
                            changeAcceptButtonState(isServiceAccount || isAnotherOption)
                        }
                        // The switch value is attached only while its row is visible, so a hidden
                        // switch never adds a flag to the result.
                        setFragmentResult(
                            chooseItem = if (layoutServiceAccount.isVisible) {
                                chooseItem.copy(serviceAccountEnabled = switchServiceAccount.isChecked)
                            } else {
                                chooseItem
                            }
                        )
                    }
                }

                FragmentType.USER_EXPIRES -> handleUserExpiresItem(chooseItem)
                else -> {
                    // The done item exists in exactly these cases among non-expiry modes, so only
                    // here is its state toggled.
                    if (user != null || fragmentType == FragmentType.USER_ROLE) {
                        changeAcceptButtonState(chooseItem.id != selectedId)
                    }
                    setFragmentResult(chooseItem)
                }
            }
        }
    }

    /**
     * The row object inside currentList is changed in place, so a list diff would see nothing new,
     * and notifyDataSetChanged forces a rebind to show the new footnote.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun calendarDatePicked(chooseItem: ChooseItem, selectedExpiryDateMillis: Long) {
        adapter.apply {
            currentList.find {
                it.id == chooseItem.id
            }?.apply {
                footNote = DateFormatter.format(selectedExpiryDateMillis)
                this.selectedExpiryDateMillis = selectedExpiryDateMillis
            }
            notifyDataSetChanged()
        }
        setFragmentResult(chooseItem.copy(selectedExpiryDateMillis = selectedExpiryDateMillis))
        // Storing the date lets a later picker open at it when the item has no date of its own.
        viewModel.setExpiryDate(selectedExpiryDateMillis)

        user?.apply {
            val isSameId = chooseItem.id == selectedId
            // Compares formatted text rather than raw millis, so two instants that DateFormatter
            // prints the same way count as the same date.
            val isSameSelectedDate = expiryValue?.toLong()?.let { DateFormatter.format(it) } == DateFormatter.format(selectedExpiryDateMillis)
            changeAcceptButtonState(!isSameId || !isSameSelectedDate)
        }
    }

    /**
     * The result is published right away. For the date and inactivity cases, the picker or dialog
     * callback later overwrites it with the final value.
     */
    fun handleUserExpiresItem(chooseItem: ChooseItem) {
        val resultItem = when (chooseItem.id.toInt()) {
            UserExpiryType.DEACTIVATE_ON_DATE.id, UserExpiryType.DELETE_ON_DATE.id -> {
                chooseItem.copy(
                    selectedExpiryDateMillis = Calendar.getInstance(Locale.US).timeInMillis
                ).apply {
                    launchDatePicker(
                        title = R.string.admin_access_select_date,
                        selectedDate = chooseItem.selectedExpiryDateMillis ?: viewModel.expiryDate.value
                    ) {
                        // Passes the original tapped item, so the stored result comes from it plus
                        // the picked date, not from the now-based copy.
                        calendarDatePicked(chooseItem, it)
                    }
                }
            }
            UserExpiryType.DEACTIVATE_AFTER_INACTIVITY.id -> {
                showListDialog(
                    title = getString(R.string.admin_access_deactivate_after_inactivity_for, empty()),
                    optionList = InactivityOption.entries.map { getString(it.title) },
                    onPositiveClick = {
                        deactivateAfterInactivityPicked(chooseItem, it)
                    }
                )
                // The dialog answers asynchronously, so the unchanged row is published until a
                // period is saved.
                chooseItem
            }
            else -> chooseItem
        }
        setFragmentResult(resultItem)
        // Done is enabled whenever the tapped row differs from the initial id, even before a date
        // or period is chosen.
        changeAcceptButtonState(chooseItem.id != selectedId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deactivateAfterInactivityPicked(chooseItem: ChooseItem, position: Int) {
        // The dialog lists InactivityOption.entries in order, and the position is matched against
        // their ids. Those ids must therefore equal the entry positions, and any position without
        // a match maps to NEVER.
        val userExpiresType = when (position) {
            InactivityOption.DISABLE_INACTIVE_1M.id -> ExpiryType.DISABLE_INACTIVE_1M
            InactivityOption.DISABLE_INACTIVE_3M.id -> ExpiryType.DISABLE_INACTIVE_3M
            InactivityOption.DISABLE_INACTIVE_6M.id -> ExpiryType.DISABLE_INACTIVE_6M
            InactivityOption.DISABLE_INACTIVE_12M.id -> ExpiryType.DISABLE_INACTIVE_12M
            else -> ExpiryType.NEVER
        }
        adapter.apply {
            currentList.find {
                it.id == chooseItem.id
            }?.apply {
                footNote = userExpiresType.getUserExpiresFootNote(requireContext(), null)
            }
            notifyDataSetChanged()
        }
        // The result's id becomes the ExpiryType id, so the receiver gets the specific period
        // rather than the row's id.
        setFragmentResult(chooseItem.copy(id = userExpiresType.id.toString()))
        user?.apply {
            // Enabled only if the picked period differs from the user's current expiry type.
            changeAcceptButtonState(expiryType.id.toString() != userExpiresType.id.toString())
        }
    }

    private fun setServiceAccountVisibility() {
        if (fragmentType == FragmentType.ACCOUNT_TYPE) {
            binding.layoutServiceAccount.isVisible = canServiceAccountLayoutBeShown()
        }
    }

    /**
     * The switch row is shown only in ACCOUNT_TYPE mode, when a selected row is not STANDARD and
     * the signed-in user is ADMIN. The cast requires currentUser to hold a User.
     */
    private fun canServiceAccountLayoutBeShown(): Boolean {
        val isUserToUpdateGreaterThenSelectedOne = adapter.currentList.any {
            it.selected && it.id != UserType.STANDARD.id.toString()
        }

        return fragmentType == FragmentType.ACCOUNT_TYPE &&
            isUserToUpdateGreaterThenSelectedOne &&
            (adminAccessViewModel.currentUser.value as User).typeName.fromTypeName() == UserType.ADMIN
    }

    private fun isAcceptButtonEnabled(): Boolean {
        // Returns false when no done item was added.
        return binding.toolbar.menu.findItem(AdminAccessViewIds.done)?.isEnabled ?: false
    }

    private fun showDiscardDialog() {
        SimpleDialogFragment.Builder(requireContext())
            .setTitle(R.string.admin_access_discard_title)
            .setMessage(R.string.admin_access_discard_message)
            .setNegativeBtnText(R.string.cancel)
            .setPositiveBtnText(R.string.discard)
            .setPositiveButton(
                supportFragmentManager = requireActivity().supportFragmentManager,
                lifecycle = this
            ) {
                // The pending result is cleared first, so the caller does not receive the
                // abandoned choice.
                clearFragmentResult(RESULT)
                goBack()
            }
            .build()
            .show(requireActivity().supportFragmentManager)
    }

    private fun launchDatePicker(
        @StringRes title: Int,
        selectedDate: Long,
        callback: (Long) -> Unit
    ) {
        // DateValidatorPointForward.now() disables days before today. The callback gets
        // MaterialDatePicker's selection, which is UTC milliseconds at the start of the chosen
        // day.
        MaterialDatePicker.Builder
            .datePicker()
            .setTitleText(title)
            .setSelection(selectedDate)
            .setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now()).build()
            )
            .build()
            .apply {
                addOnPositiveButtonClickListener(callback)
                show(this@ChooseFragment.childFragmentManager, DATE_PICKER_TAG)
            }
    }

    private fun onBackPressed() {
        if (isAcceptButtonEnabled()) {
            showDiscardDialog()
        } else {
            // In these flows a result was already published on tap, so leaving without changes
            // clears it. Other flows keep whatever was tapped.
            if (user != null || fragmentType == FragmentType.USER_ROLE) {
                clearFragmentResult(RESULT)
            }
            goBack()
        }
    }

    private fun goBack() {
        // Pops the activity's back stack, so this screen must have been added there.
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Expects the done item to be present in the toolbar menu.
     */
    fun changeAcceptButtonState(isEnabled: Boolean) = binding.toolbar.menu.findItem(AdminAccessViewIds.done).changeMenuButtonState(requireContext(), isEnabled)

    /**
     * Builds and shows the dialog in one step, with the first option preselected by default and an
     * optional message.
     */
    private fun showListDialog(
        title: String,
        optionList: List<String>,
        selectedItemPosition: Int = 0,
        @StringRes message: Int? = null,
        onPositiveClick: (Int) -> Unit,
    ): ListDialogFragment.Builder {
        return ListDialogFragment.Builder(requireContext())
            .setTitle(title)
            .setNegativeBtnText(R.string.cancel)
            .setPositiveBtnText(R.string.save)
            .setOptionList(optionList, selectedItemPosition)
            .setIntPositiveButton(requireActivity().supportFragmentManager, viewLifecycleOwner) {
                onPositiveClick.invoke(it)
            }
            .setMD3Style()
            .apply {
                if (message != null) {
                    setMessage(message)
                }
                build().show(requireActivity().supportFragmentManager)
            }
    }

    fun setFragmentResult(chooseItem: ChooseItem) {
        // The user id is added only when a user was given. Setting a result under the same key
        // again replaces any pending one.
        val result = bundleOf(
            RESULT_ITEM to chooseItem,
            RESULT_FRAGMENT_TYPE to fragmentType
        ).apply {
            user?.let {
                putLong(RESULT_USER_ID, it.id)
            }
        }
        setFragmentResult(RESULT, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySlideLeftToRightTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was added to the activity dispatcher without a lifecycle owner, so it is
        // removed here to avoid doubling up when the view is recreated.
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            requireActivity().apply {
                window.statusBarColor = toolbarColor
                onBackPressedDispatcher.addCallback(onBackPressedCallback)
            }
            with(toolbar) {
                setTitle(fragmentType.toolbarTitle)

                // Done starts disabled and the navigation icon becomes close. Tapping done only
                // goes back, leaving the last published result for the caller.
                if (user != null || fragmentType == FragmentType.USER_EXPIRES || fragmentType == FragmentType.USER_ROLE) {
                    menu.addMenuItem(
                        id = AdminAccessViewIds.done,
                        context = requireContext(),
                        name = getString(R.string.done),
                        icon = DrawableRes.ic_done,
                        onClick = {
                            goBack()
                        }
                    )
                    changeAcceptButtonState(false)
                    navigationIcon = getDrawable(requireContext(), DrawableRes.close_icon)
                }
                setBackgroundColor(toolbarColor)
                setNavigationOnClickListener { onBackPressed() }
            }
            with(recycler) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ChooseFragment.adapter
            }
            layoutNoInternet.setButtonAction {
                viewModel.retry()
            }

            with(switchServiceAccount) {
                // The initial state is set before the listener, so this assignment does not
                // trigger it.
                isChecked = user?.isServiceAccount ?: false
                setOnCheckedChangeListener { _, isChecked ->
                    val isGreaterOrEqualToUser = this@ChooseFragment.adapter.currentList.any {
                        // True when a selected row differs from the user's own type.
                        it.selected && it.id != user?.typeName?.fromTypeName()?.id.toString()
                    }
                    // A toggle counts as unchanged only if it matches the stored flag and the type
                    // is unchanged too.
                    val isSameState = user?.isServiceAccount == isChecked && isGreaterOrEqualToUser.not()
                    if (user != null) {
                        changeAcceptButtonState(!isSameState)
                    }
                    // Nothing is published if no row is selected yet.
                    adapter.currentList.find {
                        it.selected
                    }?.let { chooseItem ->
                        setFragmentResult(chooseItem.copy(serviceAccountEnabled = isChecked))
                    }
                }
            }

            this@ChooseFragment.viewModel.chooseState.observe(viewLifecycleOwner) { chooseState ->
                progressView.isVisible = chooseState is ChooseState.Dismissed
                layoutNoInternet.isVisible = chooseState is ChooseState.Empty
                recycler.isVisible = chooseState is ChooseState.ChooseItems

                (chooseState as? ChooseState.ChooseItems)?.apply {
                    this@ChooseFragment.adapter.submitList(items)
                    // Rechecks the switch row after new rows arrive, because its visibility
                    // depends on which row is selected.
                    setServiceAccountVisibility()
                }
            }
        }
    }

    /**
     * Each mode also fixes the toolbar title shown in onViewCreated.
     */
    enum class FragmentType(@StringRes val toolbarTitle: Int) {
        ACCOUNT_TYPE(R.string.admin_access_user_type),
        USER_ROLE(R.string.admin_access_user_role),
        AUTHENTICATION(R.string.admin_access_authentication),
        USER_EXPIRES(R.string.admin_access_user_expires),
        ACCESS_TYPE(R.string.admin_access_access_type_title)
    }

    companion object Factory {
        const val TAG = "ChooseFragment"
        /**
         * The listener key. The bundle holds RESULT_ITEM, RESULT_FRAGMENT_TYPE and, when a user
         * was given, RESULT_USER_ID.
         */
        const val RESULT = "ChooseFragment.RESULT"
        const val RESULT_ITEM = "ChooseFragment.RESULT_ITEM"
        const val RESULT_FRAGMENT_TYPE = "ChooseFragment.RESULT_FRAGMENT_TYPE"
        const val RESULT_USER_ID = "ChooseFragment.RESULT_USER_ID"

        private const val EXTRA_SELECTED_ID = "ChooseFragment.EXTRA_SELECTED_ID"
        private const val EXTRA_FRAGMENT_TYPE = "ChooseFragment.EXTRA_FRAGMENT_TYPE"
        private const val EXTRA_USER = "ChooseFragment.EXTRA_USER"
        private const val DATE_PICKER_TAG = "ChooseFragment.DATE_PICKER_TAG"

        /**
         * These argument keys must match the extra delegates above. When user is omitted, the
         * screen runs without change detection except in the USER_ROLE and USER_EXPIRES modes.
         */
        fun newInstance(fragmentType: FragmentType, selectedId: String?, user: User? = null): ChooseFragment {
            return ChooseFragment().apply {
                arguments = bundleOf(
                    EXTRA_FRAGMENT_TYPE to fragmentType,
                    EXTRA_SELECTED_ID to selectedId,
                    EXTRA_USER to user
                )
            }
        }
    }
}
