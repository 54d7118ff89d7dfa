/*
 * Turns activity lifecycle callbacks into session bookkeeping. Each resume registers the activity
 * with the controller and may run a passcode check. After a pause of at least a minute, it also
 * reports the finished session to analytics and stores a new start time and network type. Pauses
 * and stops write their timestamps to preferences later, on the observed Lifecycle's coroutine
 * scope. The activeSession flag limits the passcode check to one per session and is cleared when
 * that Lifecycle stops or a check times out.
 */
package com.welsafen.session

import app.analytics2.TrackerState
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.welsafen.analytics.events.SessionEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.mobile.prefs.SessionPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.common.util.NetworkStatus
import org.koin.core.component.KoinComponent
import java.util.UUID

class Session(
    private val userPrefs: CurrentUserPrefsManager,
    private val sessionController: SessionController,
    private val mixpanelController: TrackerState,
    private val sessionPasscodeUtils: SessionManager,
    private val lifecycle: Lifecycle,
) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver,
    KoinComponent {
    /**
     * Fixed for this object's lifetime, so a new tracked session started in onActivityResumed
     * keeps the same id.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val coroutineScope: CoroutineScope

    init {
        coroutineScope = lifecycle.coroutineScope
        lifecycle.addObserver(this)
    }

    private var activeSession = false

    private fun isIgnoredActivity(activity: Activity): Boolean {
        return sessionController.ignoredActivities.contains(activity.javaClass)
    }

    /**
     * Blocks the caller until the check finishes. Only the first call after activeSession is
     * cleared delegates to the manager; later calls return NONE without checking.
     */
    fun checkPasscodeTime(activity: Activity): PasscodeCheckResult = runBlocking {
        val result = if (activeSession) {
            PasscodeCheckResult.NONE
        } else {
            activeSession = true
            sessionPasscodeUtils.checkPasscodeTimeResumeResult(
                activity,
            )
        }
        // Clearing the flag on TIMEOUT lets the next resume run the check again.
        if (result === PasscodeCheckResult.TIMEOUT) activeSession = false
        result
    }

    fun getSessionId(): String = sessionId

    fun isSessionTimeout(): Boolean = runBlocking {
        sessionPasscodeUtils.sessionTimeout()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        runBlocking {
            sessionController.setCurrentActivity(activity)
            sessionController.registerEventBus(activity)

            var result = PasscodeCheckResult.NONE
            if (!isIgnoredActivity(activity)) {
                result = checkPasscodeTime(activity)
            }

            val lastPause = userPrefs.get(SessionPrefs.LastPause)
            // A negative stored pause skips the report, and a new start is recorded without one.
            if (lastPause >= 0) {
                val now = sessionPasscodeUtils.getCurrentTimeInMilliseconds()
                val timeDifference = now - lastPause
                // Away for less than a minute: the current session goes on.
                if (timeDifference < MINUTE_IN_MILLS) {
                    // Returning here also skips the alarm call and the finish on TIMEOUT below.
                    return@runBlocking
                }

                val sessionStart = userPrefs.get(SessionPrefs.SessionStartTimestamp)
                // Both are Doubles in seconds: with start 40000, pause 100000 and now 400000,
                // seconds is 60.0, the session length up to the pause, and sessionDuration is
                // 300.0, the time away.
                val seconds = (lastPause - sessionStart) / SECOND_IN_MILLS
                val sessionDuration = timeDifference / SECOND_IN_MILLS
                val networkType =
                    userPrefs.get(SessionPrefs.SessionStartNetworkType)
                SessionEvents.session(seconds, sessionDuration, networkType)
                mixpanelController.get().flush()
            }

            userPrefs.set(SessionPrefs.SessionStartTimestamp,
                sessionPasscodeUtils.getCurrentTimeInMilliseconds())
            userPrefs.set(SessionPrefs.SessionStartNetworkType,
                NetworkStatus.getNetworkType(activity))
            sessionController.alarmSessionResumed()

            if (result === PasscodeCheckResult.TIMEOUT) activity.finish()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        sessionController.unregisterEventBus()
        // The event bus is released at once, while the timestamps are written later on the
        // lifecycle scope.
        coroutineScope.launch {
            // Ignored activities record no pause unless the controller reports them as the main
            // activity.
            if (isIgnoredActivity(activity) && !sessionController.isMainActivity(activity)) return@launch

            userPrefs.set(SessionPrefs.LastPause, sessionPasscodeUtils.getCurrentTimeInMilliseconds())
            userPrefs.set(ApplicationPrefs.LastPauseTimestamp,
                sessionPasscodeUtils.getCurrentTimeInMilliseconds())
        }
    }

    override fun onActivityStopped(activity: Activity) {
        coroutineScope.launch {
            // Stops of the passcode activity itself leave this timestamp unchanged.
            if (!sessionController.isPasscodeActivity(activity)) {
                userPrefs.set(ApplicationPrefs.LastOnStopTimestampPasscode,
                    sessionPasscodeUtils.getCurrentTimeInMilliseconds())
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The next resume after the observed Lifecycle stops runs the passcode check again.
        activeSession = false
    }

    companion object {
        const val TAG = "SessionHelper"
        /**
         * A Double, so the divisions above keep fractions of a second; MINUTE_IN_MILLS is 60000.0.
         */
        const val SECOND_IN_MILLS = 1000.0
        const val MINUTE_IN_MILLS = 60 * SECOND_IN_MILLS
    }

    /**
     * Unlike the one-argument overload, this always delegates whatever activeSession is and never
     * sets the flag; it only clears it on TIMEOUT.
     */
    fun checkPasscodeTime(
        activity: Activity,
        regularApp: Boolean,
        passcodeRequired: Boolean,
        finishStackOnFailure: Boolean,
    ): PasscodeCheckResult = runBlocking {
        val result = sessionPasscodeUtils.checkPasscodeTimeResumeResult(
            activity,
            regularApp,
            passcodeRequired,
            finishStackOnFailure,
        )
        if (result === PasscodeCheckResult.TIMEOUT) activeSession = false
        result
    }
}
