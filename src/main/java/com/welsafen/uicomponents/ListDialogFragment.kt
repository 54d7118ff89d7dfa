/*
 * Shows a single-choice list in a Material alert dialog and reports the user's actions back
 * through the fragment result API, not through callbacks held by the fragment. Callers describe
 * the dialog with the nested Builder, which also registers result listeners. build passes the
 * settings to newInstance, which stores them in the arguments Bundle so they survive recreation.
 * onCreateDialog reads them back and tracks the chosen row in a local variable that the adapter
 * updates; a positive click publishes that position. Results go to the FragmentManager that shows
 * the dialog, so listeners fire only when registered on that same manager, and every dismissal
 * also publishes a dismiss result.
 */
package com.welsafen.uicomponents

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import bundle.ext.bundleOf
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.views.SingleChoiceAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import listing.DialogListBinding
import app.text.empty

class ListDialogFragment : DialogFragment() {

    /**
     * Each of these reads the argument that newInstance stores under the matching key. The
     * negative text is nullable because the Builder leaves it null unless it is set.
     */
    private val style by extra<Int>(STYLE)
    private val title by extra<String>(TITLE)
    private val message by extra<String>(MESSAGE)
    private val positiveBtn by extra<String>(POSITIVE_BTN)
    private val negativeBtn by extra<String?>(NEGATIVE_BTN)
    private val isCancellable by extra<Boolean>(IS_CANCELABLE)
    private val optionsList by extra<Array<String?>>(OPTIONS_LIST)
    private val optionsListSelectedItem by extra<Int>(OPTIONS_LIST_SELECTED_ITEM)

    /**
     * The value comes from the arguments, so it survives recreation. It is also reused below for
     * the back key and touches outside the dialog.
     */
    override fun isCancelable() = isCancellable

    /**
     * The builder, view and buttons are rebuilt from the arguments each time the dialog is
     * created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBinding = AlertDialogBuilder(requireContext(), style)
        // Shared by the adapter callback and the positive click handler: the adapter writes each
        // tapped position here, and the click reads the latest one. It starts from the argument,
        // so a recreated dialog starts again from the preselected position.
        var selectedItem = optionsListSelectedItem
        with(dialogBinding) {
            val view = DialogListBinding.inflate(LayoutInflater.from(context))
            with(view.textMessage) {
                // Hides the message row when no message text was given, leaving only the title and
                // the list.
                isVisible = message.isNotEmpty()
                text = message
            }
            with(view.recycler) {
                // The adapter gets the preselected index for its initial check mark and reports
                // later taps through the lambda.
                val singleChoiceAdapter = SingleChoiceAdapter(selectedItem) { selectedItem = it }
                // The arguments hold a String array, so it is converted to a list for submitList.
                singleChoiceAdapter.submitList(optionsList.toList())
                adapter = singleChoiceAdapter
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
            }
            setView(view.root)
            setTitle(title)
            // Listeners registered through setIntPositiveButton read the position from this
            // bundle. The plain setPositiveButton listeners receive the same result but ignore the
            // position.
            setPositiveButton(positiveBtn) { dialog, _ ->
                setFragmentResult(
                    ON_POSITIVE_CLICK_REQUEST,
                    bundleOf(
                        ON_OPTIONS_LIST_ITEM_POSITION_REQUEST to selectedItem
                    )
                )
                dialog.dismiss()
            }
            // With the Builder default of null, or with an empty string, no negative button is
            // added, so the negative result can never be sent.
            if (!negativeBtn.isNullOrEmpty()) {
                setNegativeButton(negativeBtn) { _, _ ->
                    setFragmentResult(ON_NEGATIVE_CLICK_REQUEST, bundleOf())
                }
            }
        }
        // Applies the same flag that isCancelable returns, so the back key follows the argument.
        setCancelable(isCancellable)
        return dialogBinding.create().apply {
            // Touches outside the dialog cancel it only when the argument allows cancelling.
            setCanceledOnTouchOutside(isCancelable())
        }
    }


    /**
     * Runs on every dismissal, including the one after a positive click. A caller with both
     * positive and dismiss listeners therefore gets both results, and the positive one is
     * published first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(
            ON_DISMISS_REQUEST,
            bundleOf()
        )
    }

    /**
     * Uses the fixed TAG, so callers can later find the shown dialog with findFragmentByTag(TAG).
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    /**
     * Collects the dialog settings and returns itself from each setter for chaining. The listener
     * methods register on a FragmentManager as soon as they are called, separately from build. A
     * second registration for the same key on the same manager replaces the earlier listener.
     */
    class Builder(val context: Context) {
        private var title = String.empty()
        private var message = String.empty()
        private var style = StyleIds.LegacyMaterialDialogStyle

        private var positiveBtnText = String.empty()
        private var negativeBtnText: String? = null
        private var optionsList = emptyList<String>()
        private var isCancelable = true
        private var optionsListSelectedItem = 0

        fun setTitle(@StringRes titleResId: Int): Builder {
            this.title = context.getString(titleResId)
            return this
        }

        fun setStyle(@StyleRes style: Int): Builder {
            this.style = style
            return this
        }

        fun setMD3Style(): Builder {
            this.style = StyleIds.MaterialAlertDialog_Material3
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(@StringRes messageResId: Int): Builder {
            this.message = context.getString(messageResId)
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * The index is stored unchanged; nothing here checks that it lies within the list.
         */
        fun setOptionList(
            list: List<String>,
            optionsListSelectedItem: Int
        ): Builder {
            this.optionsList = list
            this.optionsListSelectedItem = optionsListSelectedItem
            return this
        }

        fun setPositiveBtnText(@StringRes positiveBtnTextResId: Int): Builder {
            this.positiveBtnText = context.getString(positiveBtnTextResId)
            return this
        }

        /**
         * The callback is delivered only while the given owner is at least started, and it is
         * removed when that owner is destroyed. The selected position in the result is ignored.
         */
        fun setPositiveButton(
            supportFragmentManager: FragmentManager,
            lifecycle: LifecycleOwner,
            onPositiveClick: () -> Unit
        ): Builder {

            supportFragmentManager.setFragmentResultListener(
                ON_POSITIVE_CLICK_REQUEST,
                lifecycle
            ) { _, _ ->
                onPositiveClick()
            }
            return this
        }

        /**
         * Fragment.setFragmentResultListener registers on the fragment's parent FragmentManager,
         * so the dialog must be shown with that same manager for the callback to fire.
         */
        fun setPositiveButton(
            fragment: Fragment,
            onPositiveClick: () -> Unit
        ): Builder {

            fragment.setFragmentResultListener(
                ON_POSITIVE_CLICK_REQUEST
            ) { _, _ ->
                onPositiveClick()
            }
            return this
        }

        /**
         * Works like the lifecycle-bound setPositiveButton, but passes on the position carried in
         * the positive result bundle.
         */
        fun setIntPositiveButton(
            supportFragmentManager: FragmentManager,
            lifecycle: LifecycleOwner,
            onPositiveClick: (optionsListSelectedItem:Int) -> Unit
        ): Builder {

            supportFragmentManager.setFragmentResultListener(
                ON_POSITIVE_CLICK_REQUEST,
                lifecycle
            ) { _, bundle ->
                onPositiveClick(bundle.getInt(ON_OPTIONS_LIST_ITEM_POSITION_REQUEST))
            }
            return this
        }

        fun setNegativeBtnText(@StringRes negativeBtnTextResId: Int): Builder {
            this.negativeBtnText = context.getString(negativeBtnTextResId)
            return this
        }

        fun setNegativeButton(
            supportFragmentManager: FragmentManager,
            lifecycle: LifecycleOwner,
            onNegativeClick: () -> Unit
        ): Builder {

            supportFragmentManager.setFragmentResultListener(
                ON_NEGATIVE_CLICK_REQUEST,
                lifecycle
            ) { _, _ ->
                onNegativeClick()
            }
            return this
        }

        /**
         * Member extension: it can be called only where both a Builder and a Fragment are
         * receivers, for example inside the invoke lambda within a fragment. It sets the button
         * text and registers the listener, but returns Unit, so it cannot be chained.
         */
        fun Fragment.setNegativeButton(
            @StringRes negativeBtnTextResId: Int,
            onNegativeClick: () -> Unit
        ) {
            setNegativeBtnText(negativeBtnTextResId)

            setFragmentResultListener(
                ON_NEGATIVE_CLICK_REQUEST
            ) { _, _ ->
                onNegativeClick()
            }
        }

        fun setOnDismiss(
            supportFragmentManager: FragmentManager,
            lifecycle: LifecycleOwner,
            onDismiss: () -> Unit
        ): Builder {

            supportFragmentManager.setFragmentResultListener(
                ON_DISMISS_REQUEST,
                lifecycle,
            ) { _, _ ->
                onDismiss()
            }
            return this
        }

        /**
         * Like the setOnDismiss above, but registered on the fragment's parent manager, and it
         * returns Unit.
         */
        fun Fragment.setOnDismiss(
            onDismiss: () -> Unit
        ) {

            setFragmentResultListener(
                ON_DISMISS_REQUEST,
            ) { _, _ ->
                onDismiss()
            }
        }

        /**
         * Only the stored settings go into the fragment. Listeners registered earlier live on
         * their FragmentManagers, not in the dialog.
         */
        fun build() = newInstance(
            title = title,
            message = message,
            positiveBtn = positiveBtnText,
            negativeBtn = negativeBtnText,
            style = style,
            isCancellable = isCancelable,
            optionsList = optionsList,
            optionsListSelectedItem = optionsListSelectedItem
        )
    }

    companion object {
        const val TAG = "ListDialogFragment.TAG"


        private const val TITLE = "ListDialogFragment.TITLE"
        private const val MESSAGE = "ListDialogFragment.MESSAGE"
        private const val POSITIVE_BTN = "ListDialogFragment.POSITIVE_BTN"
        private const val NEGATIVE_BTN = "ListDialogFragment.NEGATIVE_BTN"
        private const val STYLE = "ListDialogFragment.STYLE"
        private const val IS_CANCELABLE = "ListDialogFragment.IS_CANCELABLE"
        private const val OPTIONS_LIST = "ListDialogFragment.OPTIONS_LIST"
        private const val OPTIONS_LIST_SELECTED_ITEM =
            "ListDialogFragment.OPTIONS_LIST_SELECTED_ITEM"

        /**
         * These request keys are private, so only the Builder's listener methods can subscribe to
         * the dialog's results.
         */
        private const val ON_DISMISS_REQUEST = "ListDialogFragment.ON_DISMISS_REQUEST"
        private const val ON_POSITIVE_CLICK_REQUEST = "ListDialogFragment.ON_POSITIVE_CLICK_REQUEST"
        private const val ON_NEGATIVE_CLICK_REQUEST = "ListDialogFragment.ON_NEGATIVE_CLICK_REQUEST"
        private const val ON_OPTIONS_LIST_ITEM_POSITION_REQUEST =
            "ListDialogFragment.ON_OPTIONS_LIST_ITEM_POSITION_REQUEST"


        /**
         * The only place the arguments are written; its keys must match the extra delegates at the
         * top of the class.
         */
        private fun newInstance(
            title: String,
            message: String,
            positiveBtn: String,
            negativeBtn: String? = null,
            @StyleRes style: Int = 0,
            isCancellable: Boolean,
            optionsList: List<String>,
            optionsListSelectedItem: Int,
        ) = ListDialogFragment().apply {
            arguments = Bundle().also {
                it.putString(TITLE, title)
                it.putString(MESSAGE, message)
                it.putString(POSITIVE_BTN, positiveBtn)
                it.putString(NEGATIVE_BTN, negativeBtn)
                it.putInt(STYLE, style)
                it.putBoolean(IS_CANCELABLE, isCancellable)
                it.putStringArray(OPTIONS_LIST, optionsList.toTypedArray())
                it.putInt(OPTIONS_LIST_SELECTED_ITEM, optionsListSelectedItem)
            }
        }

        /**
         * Lets callers write ListDialogFragment(context) { setTitle(...); setOptionList(...) }.
         * The lambda runs with a fresh Builder as receiver, which also makes the Fragment
         * extension members usable inside it, and then build returns the configured fragment.
         */
        operator fun invoke(
            context: Context,
            builder: Builder.() -> Unit
        ): ListDialogFragment {
            val dialogBuilder = Builder(context)
            dialogBuilder.builder()
            return dialogBuilder.build()
        }
    }
}
