/*
 * Shows a bottom sheet whose title, message, button texts and cancelable flag are read from the
 * fragment arguments that newInstance fills. The theme decides whether the default or the Material
 * 3 layout is inflated, and both are reached through the shared Binding interface. Once the view
 * exists, the sheet is expanded, dragging is turned off, and bindViews fills the views. Button
 * clicks and dismissal are reported as fragment results with empty bundles under the companion
 * keys. SimpleBottomSheetDialogBuilder registers listeners for these keys on the same
 * FragmentManager.
 */
package com.welsafen.uicomponents.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import bundle.ext.bundleOf
import com.welsafen.commons.getDisplaySize
import com.welsafen.commons.ui.extra
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import listing.FragmentSimpleBottomDialogBinding
import listing.FragmentSimpleBottomDialogM3Binding
import theme.isMaterial3

open class SimpleBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before that throws because the property is lateinit.
     */
    private lateinit var _binding: Binding

    /**
     * Read from the arguments under the companion keys that newInstance writes.
     */
    open val title: String? by extra(TITLE)

    open val message: String? by extra(MESSAGE)

    open val positiveText: String? by extra(POSITIVE_BTN)

    open val negativeText: String? by extra(NEGATIVE_BTN)

    open val isCancellable: Boolean by extra(IS_CANCELABLE)

    val binding: Binding
        get() = _binding

    /**
     * Casts the fragment's dialog, so this is usable only while that dialog exists and is a
     * BottomSheetDialog, as it is from onViewCreated on.
     */
    val behavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    /**
     * Answers from the arguments rather than from whatever setCancelable last stored.
     */
    override fun isCancelable(): Boolean {
        return isCancellable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the argument flag to the dialog, so back presses and outside taps follow it.
        setCancelable(isCancellable)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Whichever layout the theme picks, later code reaches its views only through Binding.
        _binding = Binding.inflate(layoutInflater, container, requireContext().theme.isMaterial3())
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including the dismiss() calls in the button handlers.
        setFragmentResult(ON_DISMISS_REQUEST, bundleOf())
    }

    override fun onStart() {
        super.onStart()
        // The width is the first value of the activity's display size, and the height fills the
        // window.
        dialog?.window?.setLayout(requireActivity().getDisplaySize().first.toInt(), MATCH_PARENT)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens fully expanded and cannot be dragged by the user.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.bindViews()
    }

    /**
     * Open so subclasses can change how views are filled, since onViewCreated is final.
     */
    open fun Binding.bindViews() {
        textTitle.text = title
        textMessage.text = message

        // Null negative text hides both the button and its separator; for example, newInstance
        // with negativeText = null shows only the positive button.
        buttonNegative.isVisible = negativeText != null
        if (negativeText != null) {
            buttonNegative.text = negativeText
        }
        separator.isVisible = buttonNegative.isVisible
        buttonNegative.setOnClickListener {
            setFragmentResult(ON_NEGATIVE_CLICK_REQUEST, bundleOf())
            dismiss()
        }

        buttonPositive.text = positiveText
        // A click first reports its result and then dismisses, so an ON_DISMISS_REQUEST listener
        // also fires after it.
        buttonPositive.setOnClickListener {
            setFragmentResult(ON_POSITIVE_CLICK_REQUEST, bundleOf())
            dismiss()
        }
    }

    /**
     * Every instance uses the same result keys, so listeners on one FragmentManager cannot tell
     * two of these dialogs apart.
     */
    companion object {
        const val ON_POSITIVE_CLICK_REQUEST = "SimpleBottomSheetDialog.ON_POSITIVE_CLICK_REQUEST"
        const val ON_NEGATIVE_CLICK_REQUEST = "SimpleBottomSheetDialog.ON_NEGATIVE_CLICK_REQUEST"

        const val ON_DISMISS_REQUEST = "SimpleBottomSheetDialog.ON_DISMISS_REQUEST"
        const val TAG = "SimpleBottomSheetDialog.TAG"
        private const val TITLE = "SimpleBottomSheetDialog.TITLE"
        private const val MESSAGE = "SimpleBottomSheetDialog.MESSAGE"
        private const val POSITIVE_BTN = "SimpleBottomSheetDialog.POSITIVE_BTN"
        private const val NEGATIVE_BTN = "SimpleBottomSheetDialog.NEGATIVE_BTN"
        private const val IS_CANCELABLE = "SimpleBottomSheetDialog.IS_CANCELABLE"

        /**
         * Enables SimpleBottomSheetDialog(fm) { ... }; listeners are registered while the block
         * runs, and the returned dialog is not shown yet.
         */
        operator fun invoke(
            fragmentManager: FragmentManager,
            builder: SimpleBottomSheetDialogBuilder.() -> Unit,
        ): SimpleBottomSheetDialog {
            return SimpleBottomSheetDialogBuilder(fragmentManager).apply(builder).build()
        }

        @Suppress("FunctionParameterNaming")
        internal fun newInstance(
            title: String,
            message: String,
            positiveBtnText: String,
            negativeText: String? = null,
            isCancelable: Boolean,
        ) = SimpleBottomSheetDialog().apply {
            // A null negativeText is stored as null, which bindViews treats as a hidden negative
            // button.
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(POSITIVE_BTN, positiveBtnText)
                putString(NEGATIVE_BTN, negativeText)
                putBoolean(IS_CANCELABLE, isCancelable)
            }
        }
    }

    // Common view accessors over the default and the Material 3 layout bindings.
    interface Binding {
        val root: View

        val separator: View

        val buttonNegative: MaterialButton

        val buttonPositive: MaterialButton

        val textTitle: TextView

        val textMessage: TextView

        companion object {
            /**
             * Each property delegates to the matching view of the generated binding; the Material
             * 3 overload below works the same way.
             */
            fun from(binding: FragmentSimpleBottomDialogBinding): Binding = object : Binding {

                override val root: LinearLayout by binding::root

                override val separator: View by binding::separator

                override val buttonNegative: MaterialButton by binding::buttonNegative

                override val buttonPositive: MaterialButton by binding::buttonPositive

                override val textTitle: TextView by binding::textTitle

                override val textMessage: TextView by binding::textMessage
            }

            /**
             * attachToRoot is false because the fragment itself attaches the returned root.
             */
            fun inflate(inflater: LayoutInflater, group: ViewGroup?, isMaterial3: Boolean): Binding {
                return if (isMaterial3) {
                    from(FragmentSimpleBottomDialogM3Binding.inflate(inflater, group, false))
                } else {
                    from(FragmentSimpleBottomDialogBinding.inflate(inflater, group, false))
                }
            }

            fun from(binding: FragmentSimpleBottomDialogM3Binding): Binding = object : Binding {

                override val root: LinearLayout by binding::root

                override val separator: View by binding::separator

                override val buttonNegative: MaterialButton by binding::buttonNegative

                override val buttonPositive: MaterialButton by binding::buttonPositive

                override val textTitle: TextView by binding::textTitle

                override val textMessage: TextView by binding::textMessage
            }
        }
    }
}
