/*
 * Shows an indeterminate progress dialog while a refresh stream reports activity. The Subscriber
 * from create opens the dialog on START. Any other state runs onStop and closes the dialog.
 * Completion or error of the stream also closes it and logs the outcome.
 */
package com.welsafen.refresh

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.R
import rx.Subscriber
import timber.log.Timber

class RefreshMonitor {

    companion object Factory {

        class DialogObserver(activity: FragmentActivity, private val onStop: () -> Unit) : Subscriber<RefreshState>() {

            private val dialog = ProgressDialog(activity).apply {
                setTitle(null)
                setMessage(activity.getString(R.string.checking_for_file_updates))
                isIndeterminate = true
            }

            override fun onCompleted() {
                dialog.cancel()
                Timber.d("Refresh completed")
            }

            override fun onError(e: Throwable) {
                dialog.cancel()
                Timber.e(e, "Refresh error")
            }

            override fun onNext(state: RefreshState) {
                when (state) {
                    RefreshState.START -> dialog.show()
                    else -> {
                        // STOP and ERROR both take this branch, so onStop runs for either, before
                        // the dialog closes.
                        onStop()
                        dialog.cancel()
                    }
                }
                Timber.d("Refresh state=$state")
            }
        }

        /**
         * JvmOverloads gives Java callers a create(activity) overload that uses the empty onStop
         * default.
         */
        @JvmStatic
        @JvmOverloads
        fun create(activity: FragmentActivity, onStop: () -> Unit = {}): Subscriber<in RefreshState> = DialogObserver(activity, onStop)
    }
}
