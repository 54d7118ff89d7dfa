/*
 * Gathers dialog texts and result callbacks for SimpleBottomSheetDialog, then creates it through
 * newInstance. The callback setters register FragmentManager result listeners as soon as they are
 * called, keyed by the dialog's constants and tied to the given LifecycleOwner. The resource-id
 * setters resolve their strings at once through a Context obtained from Koin.
 */
package com.welsafen.uicomponents.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.text.empty
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SimpleBottomSheetDialogBuilder(
    private val fragmentManager: FragmentManager,
) : KoinComponent {

    /**
     * Fetched from Koin on each access, and used only by the resource-id setters.
     */
    private val context: Context
        get() = get()

    /**
     * Empty defaults are passed on unchanged, so an unset positive text gives a visible button
     * with no text.
     */
    private var title: String = String.empty()

    private var message: String = String.empty()

    private var positiveBtnText: String = String.empty()

    /**
     * Staying null keeps the negative button and its separator hidden.
     */
    private var negativeBtnText: String? = null

    private var isCancelable: Boolean = true

    fun setTitle(title: String): SimpleBottomSheetDialogBuilder {
        this.title = title
        return this
    }

    fun setMessage(message: String): SimpleBottomSheetDialogBuilder {
        this.message = message
        return this
    }

    fun setTitle(@StringRes resId: Int): SimpleBottomSheetDialogBuilder {
        title = context.getString(resId)
        return this
    }

    fun setMessage(@StringRes resId: Int): SimpleBottomSheetDialogBuilder {
        message = context.getString(resId)
        return this
    }

    fun setPositiveBtnText(@StringRes resId: Int): SimpleBottomSheetDialogBuilder {
        positiveBtnText = context.getString(resId)
        return this
    }

    fun setNegativeBtnText(@StringRes resId: Int): SimpleBottomSheetDialogBuilder {
        negativeBtnText = context.getString(resId)
        return this
    }

    fun setPositiveButton(
        lifecycle: LifecycleOwner,
        onPositiveClick: () -> Unit,
    ): SimpleBottomSheetDialogBuilder {
        // Registers now, not at build; a later listener for the same key replaces this one, and it
        // is removed when lifecycle is destroyed.
        fragmentManager.setFragmentResultListener(
            SimpleBottomSheetDialog.ON_POSITIVE_CLICK_REQUEST,
            lifecycle,
        ) { _, _ ->
            onPositiveClick()
        }
        return this
    }

    fun setNegativeButton(
        lifecycle: LifecycleOwner,
        onNegativeClick: () -> Unit,
    ): SimpleBottomSheetDialogBuilder {
        fragmentManager.setFragmentResultListener(
            SimpleBottomSheetDialog.ON_NEGATIVE_CLICK_REQUEST,
            lifecycle,
        ) { _, _ ->
            onNegativeClick()
        }
        return this
    }

    fun setOnDismiss(
        lifecycle: LifecycleOwner,
        onDismiss: () -> Unit,
    ): SimpleBottomSheetDialogBuilder {
        // Also fires after a button click, because the dialog dismisses itself after reporting the
        // click.
        fragmentManager.setFragmentResultListener(
            SimpleBottomSheetDialog.ON_DISMISS_REQUEST,
            lifecycle,
        ) { _, _ ->
            onDismiss()
        }
        return this
    }

    fun build(): SimpleBottomSheetDialog {
        // Takes the current values; setters called after build do not change the returned dialog.
        return SimpleBottomSheetDialog.newInstance(title, message, positiveBtnText, negativeBtnText, isCancelable)
    }
}
