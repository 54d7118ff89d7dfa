/*
 * Builds and shows an alert with a failure title, a message and one OK button, adding it through a
 * fragment transaction. The public overloads differ only in where the message comes from: an
 * ApiIoException uses its own message, any other Throwable uses a generic try-later string, and
 * the third takes the message directly. All of them tag the fragment with the exception's hash
 * code and funnel into the private show.
 */
package com.welsafen.mobile.error

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.R
import com.welsafen.mobile.common.dialog.WelsafenAlertDialog
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog
import app.text.empty
import timber.log.Timber

/**
 * Universal error dialog
 */
class UniversalErrorDialog: WelsafenBottomButtonsDialog() {
    companion object Util {
        /**
         * Shows a dialog resolving fragment and error.
         */
        @JvmStatic
        @JvmOverloads
        fun show(exception: ApiIoException, activity: FragmentActivity?, manager: FragmentManager? = activity?.supportFragmentManager){
            show(exception.message.orEmpty(), exception.hashCode().toString(), activity, manager)
        }

        /**
         * Shows a dialog resolving fragment and error.
         */
        @JvmStatic
        @JvmOverloads
        fun show(throwable: Throwable, activity: FragmentActivity?, manager: FragmentManager? = activity?.supportFragmentManager){
            // With a null activity the message falls back to empty, but the private show then
            // returns without showing anything.
            show(activity?.getString(R.string.try_later_msg) ?: String.empty(), throwable.hashCode().toString(), activity, manager)
        }

        fun show(
            message: String,
            exception: Exception,
            activity: FragmentActivity?,
            manager: FragmentManager? = activity?.supportFragmentManager
        ){
            show(message, exception.hashCode().toString(), activity, manager)
        }

        private fun show(
            msg: String,
            tag: String,
            activity: FragmentActivity?,
            manager: FragmentManager?
        ) {
            if (activity == null) {
                Timber.d("Show universal error dialog failure, activity is null")
                return
            }
            if (manager == null){
                Timber.d("Show universal error dialog failure, fragment manager is null")
                return
            }
            // The transaction runs on the UI thread. commitAllowingStateLoss lets it go through
            // even after the activity has saved its state, at the cost of the dialog not being
            // restored.
            activity.runOnUiThread {
                manager.beginTransaction().add(build(activity, msg), tag)
                    .commitAllowingStateLoss()
            }
        }

        private fun build(
            context: Context,
            msg: String
        ): WelsafenAlertDialog {
            val dialogData = WelsafenBottomButtonsDialog.Builder().apply {
                setTitle(context.getString(R.string.action_fail))
                setMessage(msg)
                setCancelable(true)
                setRightBtnTxt(context.getString(R.string.ok))
            }.build()
            return dialogData.let { WelsafenAlertDialog.getInstance(it) }
        }
    }

    /**
     * The right button only dismisses the dialog.
     */
    override fun getOnRightBtnClickedListener(): View.OnClickListener {
        return View.OnClickListener { dismiss() }
    }
}
