/*
 * Decides, when a screen resumes, whether the signed-in session has expired, whether picker temp
 * files should be cleared or folders synced, and whether a passcode screen must open.
 * checkPasscodeTimeResumeResult is the entry point: it checks login, works out the seconds since
 * the last stop timestamp, asks sessionTimeout, then returns TIMEOUT or moves on to passcode setup
 * or verifyShowPasscode. Both passcode paths start the passcode screen with request code 16 and
 * return PASSCODE_LAUNCHED. Preferences come from userPrefs, and platform work is handed to
 * sessionController.
 */
package com.welsafen.session

import android.app.Activity
import app.common.util.NetworkStatus
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.commons.file.FileOperations
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.settings.ui.passcode.PasscodeMode
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent

class SessionManager(private val userPrefs: CurrentUserPrefsManager, private val sessionController: SessionController) : KoinComponent {

    suspend fun checkPasscodeTimeResumeResult(
        activity: Activity,
        regularApp: Boolean = true,
        passcodeRequired: Boolean = true,
        finishStackOnFailure: Boolean = false
    ): PasscodeCheckResult {
        // A logged-out user is logged out again and gets NONE, and no timing checks run.
        if (!sessionController.isLoggedIn(activity)) {
            sessionController.logout(activity)
            return PasscodeCheckResult.NONE
        } else {
            // Example: a current time of 100000 ms and a last stop at 94000 ms give 6 seconds,
            // which is above minSessionTimeout of 3.
            val currentTime = getCurrentTimeInMilliseconds()
            val lastOnStopPasscode = userPrefs.get(ApplicationPrefs.LastOnStopTimestampPasscode)
            // Elapsed time in seconds
            val timeSinceLastSession = (currentTime - lastOnStopPasscode) / 1000

            val sessionTimeout = sessionTimeout()
            // Integer division truncates, so 3999 ms counts as 3 seconds and does not pass the
            // strict greater-than check. The temp folder is cleared only for the regular app and
            // never while acting as a third-party picker.
            if (regularApp && (sessionTimeout || timeSinceLastSession > minSessionTimeout) && !sessionController.isThirdPartyContentPicker()) {
                deleteRecursively(sessionController.getPickerTempDirectory(activity))
            }
            // The timeout check comes after the cleanup, so the folder is still cleared when the
            // session has expired. The regular app reports ApiIoException(-1) with the negated
            // finishStackOnFailure flag, while other callers get onTimeout.
            if (sessionTimeout) {
                if (regularApp) {
                    sessionController.onError(ApiIoException(-1), !finishStackOnFailure, "SessionHelper")
                } else {
                    sessionController.onTimeout()
                }
                return PasscodeCheckResult.TIMEOUT
            } else if (regularApp && timeSinceLastSession > minSessionTimeout) {
                if (sessionController.shouldSyncAllFolders(activity)) {
                    sessionController.syncAllFolders(activity)
                }
            }

            // A server rule that demands a passcode when none is stored takes priority over
            // verifying one.
            if (userPrefs.get(ApplicationPrefs.ServerRequirePasscode) && !userPrefs.isSet(ApplicationPrefs.Passcode)) {
                setupNewPasscode(activity)
                return PasscodeCheckResult.PASSCODE_LAUNCHED
            } else if (userPrefs.isSet(ApplicationPrefs.Passcode)) {
                return verifyShowPasscode(activity, passcodeRequired, finishStackOnFailure, timeSinceLastSession)
            } else return PasscodeCheckResult.NONE
        }
    }

    fun deleteRecursively(file: File) {
        FileOperations.deleteRecursively(file)
    }

    fun getCurrentTimeInMilliseconds() = Calendar.getInstance(Locale.US).timeInMillis

    /**
     * If both remember-me flags are true, the session never times out.
     */
    suspend fun sessionTimeout(): Boolean = with(userPrefs) {
        val rememberMePreference = get(ApplicationPrefs.CanRememberMe) && get(ApplicationPrefs.RememberMe)
        if (rememberMePreference) {
            return false
        }
        val lastPause = get(ApplicationPrefs.LastPauseTimestamp)
        // A lastPause of zero or less means no pause was recorded, so there is no timeout.
        if (lastPause > 0) {
            val currentTime = getCurrentTimeInMilliseconds()
            // A clock earlier than lastPause also counts as expired. Example: 15 server minutes
            // become 900000 ms, so a pause 900001 ms ago times out.
            return currentTime < lastPause || currentTime - lastPause > get(ApplicationPrefs.ServerRequireSessionTimeout).toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        }
        return false
    }

    fun openPasscodeActivity(activity: Activity, passcodeRequired: Boolean, finishStackOnFailure: Boolean) {
        val intent = sessionController.getPasscodeViewControllerIntent(activity)
        intent.putExtra("com.welsafen.mobile.extra_intent_passlock", activity.intent)
        intent.putExtra("FINISH_AFFINITY_ON_FAILURE", finishStackOnFailure)
        // The mode is sent as an enum ordinal, so reordering PasscodeMode changes what the
        // receiving screen reads.
        val passcodeTypeValue = if (passcodeRequired) PasscodeMode.VERIFYING_REQUIRED.ordinal else PasscodeMode.VERIFYING_OPTIONAL.ordinal
        intent.putExtra("passcodeType", passcodeTypeValue)
        activity.startActivityForResult(intent, 16)
    }

    fun passcodeVerificationNeededAfterInactivity(selectedTimeIndex: Int, timeSinceLastValidation: Long) = sessionController.verificationNeededAfterInactivity(selectedTimeIndex, timeSinceLastValidation)

    fun setupNewPasscode(activity: Activity) {
        val intent = sessionController.getPasscodeViewControllerIntent(activity)
        intent.putExtra("passcodeType", PasscodeMode.SETTING_REQUIRED.ordinal)
        intent.putExtra("com.welsafen.mobile.extra_intent_passlock", activity.intent)
        activity.startActivityForResult(intent, 16)
    }

    companion object {
        /**
         * Threshold in whole seconds, compared with the truncated elapsed time.
         */
        const val minSessionTimeout = 3
    }


    suspend fun verifyShowPasscode(
        activity: Activity,
        passcodeRequired: Boolean,
        finishStackOnFailure: Boolean,
        timeSinceLastSession: Long
    ): PasscodeCheckResult {
        val mustUsePasscodeOffline = userPrefs.get(ApplicationPrefs.RequirePasscodeOffline)
        // While offline, index 0 is checked first with the same elapsed seconds. If it does not
        // require a passcode, the user's selected index decides next.
        if (mustUsePasscodeOffline) {
            if (!NetworkStatus.isAvailable(activity)) {
                if (passcodeVerificationNeededAfterInactivity(0, timeSinceLastSession)) {
                    openPasscodeActivity(activity, passcodeRequired, finishStackOnFailure)
                    return PasscodeCheckResult.PASSCODE_LAUNCHED
                }
            }
        }

        val selectedTimeIndex = userPrefs.get(ApplicationPrefs.RequirePasscodeTimeIndex)
        if (passcodeVerificationNeededAfterInactivity(selectedTimeIndex, timeSinceLastSession)) {
            openPasscodeActivity(activity, passcodeRequired, finishStackOnFailure)
            return PasscodeCheckResult.PASSCODE_LAUNCHED
        }

        return PasscodeCheckResult.NONE
    }
}
