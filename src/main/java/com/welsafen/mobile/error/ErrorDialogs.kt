/*
 * Routes an error to a dialog. A null error, activity or manager is logged and dropped. An
 * ApiIoException goes through an API check, and anything else opens the universal error dialog
 * with its generic message. The API path either logs the exception and shows its own message, or,
 * for one expired-token case, hands the error to the application object instead of showing a
 * dialog.
 */
package com.welsafen.mobile.error

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welsafen.analytics.events.legacy.ErrorEventLogger
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.WelsafenAppObj
import timber.log.Timber

/**
 * Class with helper functions that route/dispatch errors to appropriate dialog handlers.
 */
class ErrorDialogs {
    companion object Util {

        /**
         * Shows a dialog resolving fragment and Throwable.
         */
        @JvmStatic
        @JvmOverloads
        fun show(screen: String, e: Throwable?, activity: FragmentActivity?, manager: FragmentManager? = activity?.supportFragmentManager) {
            if (e == null || activity == null || manager == null){
                Timber.d("Show error dialog failure")
                return
            }

            if (e is ApiIoException){
                showApiDialog(screen, e, activity, manager)
            }else{
                UniversalErrorDialog.show(e, activity, manager)
            }
        }

        /**
         * Shows a dialog resolving fragment and specific Throwable.
         */
        private fun showApiDialog(
            screen: String,
            e: ApiIoException,
            activity: FragmentActivity,
            manager: FragmentManager
        ) {
            // Only a 401 whose message matches this exact text skips the dialog. A 401 with any
            // other message, or any other code, is logged and shown.
            if (e.code!=401 ||
                e.message !="Auth token is no longer valid, please relogin") {

                ErrorEventLogger().logApiException(e, screen, "Show dialog")
                UniversalErrorDialog.show(e, activity, manager)
            }else{
                WelsafenAppObj.appObject.onError(e, screen)
            }
        }
    }
}
