/*
 * Shows a bottom sheet of single-choice radio buttons built from a subclass's radioOptions, and
 * reports the chosen value back through the fragment result API. onViewCreated inflates one button
 * per option into radioGroup, records each button with its value in radioButtons, and lets
 * makeInitialCheck tick one. Checking any button dismisses the sheet after a short delay.
 * onDismiss then finds the checked button and posts its value under requestKey as EXTRA_RESULT.
 */
package com.welsafen.uicomponents.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import bundle.ext.bundleOf
import com.welsafen.uicomponents.LayoutResources
import listing.FragmentFilterDialogBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.dimension.dp
import theme.isMaterial3

abstract class AbstractFilterDialog<T : Serializable?> : BottomSheetDialogFragment() {

    val binding by viewBinding(FragmentFilterDialogBinding::bind)

    abstract val title: String

    abstract val radioOptions: List<Pair<T, String>>

    abstract val requestKey: String

    abstract fun makeInitialCheck(buttons: List<Pair<RadioButton, T>>)

    /**
     * Filled in onViewCreated in radioOptions order, and read by onDismiss to find the chosen
     * value.
     */
    val radioButtons = mutableListOf<Pair<RadioButton, T>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return requireContext().theme.let { theme ->
            val layoutRes =
                if (isMaterial3(theme)) {
                    LayoutResources.m3_fragment_filter_dialog
                } else {
                    LayoutResources.fragment_filter_dialog
                }
            inflater.inflate(layoutRes, container, false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Relies on makeInitialCheck having checked a button, since first throws
        // NoSuchElementException when none is checked.
        val checkedRadioButtonResult =
            radioButtons.first { (button, _) -> button.isChecked }.run { second }

        // Posted on every dismissal, so closing without a new choice still reports the value that
        // was checked at the start.
        setFragmentResult(requestKey, bundleOf(EXTRA_RESULT to checkedRadioButtonResult))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.setText(title)

        // attachToRoot is false, so each inflate returns the RadioButton itself, which is paired
        // with its option before being added to the group.
        radioOptions.map { (filterOption, label) ->
            layoutInflater.inflate(
                requireContext().theme.let { theme ->
                    if (isMaterial3(theme)) {
                        LayoutResources.m3_view_filter_radiobutton
                    } else {
                        LayoutResources.view_filter_radiobutton
                    }
                },
                binding.radioGroup,
                false
            ).let { it as RadioButton }.apply { text = label } to filterOption
        }.let { radioButtons.addAll(it) }

        radioButtons.forEach { (radioButton, _) -> binding.radioGroup.addView(radioButton) }

        makeInitialCheck(radioButtons)

        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup, _: Int ->
            lifecycleScope.launch {
                // The 100 ms pause lets the new checked state show before the sheet closes.
                delay(100)
                dismiss()
            }
        }

        (dialog as BottomSheetDialog).behavior.peekHeight = dp(313).toPx(requireContext())

        binding.imageClose.setOnClickListener { dismiss() }
    }

    companion object {
        const val EXTRA_RESULT = "FilterDialog.EXTRA_RESULT"
    }

}
