/*
 * Implements SessionController by handing each callback to app-wide helpers, apart from two pieces
 * of state kept here: the activity most recently passed to setCurrentActivity, and one EventBus
 * listener. When a sticky auto-update event arrives, the listener casts that stored activity to
 * AutoUpdateSizeWarningHandler and passes on the event's validation result and file list. So
 * setCurrentActivity must run before any event can be delivered. registerEventBus and
 * unregisterEventBus add and remove the same listener instance.
 */
package com.welsafen.mobile

import android.app.Activity
import android.content.Intent
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.common.AutoUpdateSizeWarningHandler
import com.welsafen.mobile.common.StickyAutoUpdateListener
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler
import com.welsafen.mobile.filesync.utils.FolderSyncPolicy
import com.welsafen.mobile.login.ui.activity.BaseWebViewActivity
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.login.ui.activity.TFAActivity
import com.welsafen.mobile.main.activity.MainActivity
import com.welsafen.mobile.passcode.PasscodeViewController
import com.welsafen.mobile.profile.ContentIntelligenceDashboardActivity
import com.welsafen.mobile.trial.Trial2PaidViewController
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.session.SessionController
import auth.UrlNormalizer
import org.greenrobot.eventbus.EventBus
import java.io.File

class AppSessionCallbacks : SessionController {
    /**
     * Overwritten by every setCurrentActivity call, so it holds only the latest activity. Reading
     * it before the first call throws UninitializedPropertyAccessException.
     */
    private lateinit var currentActivity: Activity

    // The receiver is only registered for activities that handle size warnings
    private val commonEventsReceiver = StickyAutoUpdateListener { event ->
        (currentActivity as AutoUpdateSizeWarningHandler)
            .handleAutoUpdateSizeWarning(
                event.validationResult,
                event.filesToUpdate
            )
    }

    override fun alarmSessionResumed() {
        WelsafenAppObj.appObject.sessionAlarmManager.sessionResumed()
    }

    /**
     * Exposed to the session controller as the activities it should ignore. The list is matched by
     * class reference, so a new screen must be added here explicitly.
     */
    override val ignoredActivities: List<Class<out Activity>> = listOf(
        LoginActivity::class.java,
        UniversalPreviewFetchingActivity::class.java,
        UniversalPreviewDisplayActivity::class.java,
        PasscodeViewController::class.java,
        MainActivity::class.java,
        BaseWebViewActivity::class.java,
        TFAActivity::class.java,
        // Opened from the login screen's trial-expired dialog, before anyone is logged in.
        Trial2PaidViewController::class.java,
        ContentIntelligenceDashboardActivity::class.java
    )
    override fun getPasscodeViewControllerIntent(activity: Activity) =
        Intent(activity, PasscodeViewController::class.java)

    override fun getPickerTempDirectory(activity: Activity): File =
        AppUtils.getPickerTempDir(activity)

    override fun isLoggedIn(activity: Activity) = UrlNormalizer.isLoggedIn(activity)

    override fun isMainActivity(activity: Activity) = activity is MainActivity

    override fun isPasscodeActivity(activity: Activity) = activity is PasscodeViewController

    override fun isThirdPartyContentPicker() = WelsafenAppObj.isThirdPartyContentPicker()

    override fun logout(activity: Activity) = WelsafenAppObj.get(activity).logout(true, false)

    override fun onError(apiException: ApiIoException, toast: Boolean, source: String) {
        WelsafenAppObj.appObject.onError(apiException, toast, source)
    }

    override fun onTimeout() {
        WelsafenAppObj.appObject.onTimeout()
    }

    override fun registerEventBus(activity: Activity) {
        // greenrobot EventBus throws if the same subscriber is registered twice, so the
        // isRegistered check lets this run on every activity start without failing.
        if (activity is AutoUpdateSizeWarningHandler && !EventBus.getDefault()
                .isRegistered(commonEventsReceiver)
        ) {
            EventBus.getDefault().register(commonEventsReceiver)
        }
    }

    /**
     * Must be called before any sticky event reaches commonEventsReceiver, since the listener
     * reads this field when an event arrives.
     */
    override fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    override fun shouldSyncAllFolders(activity: Activity) =
        FolderSyncPolicy.Companion.shouldSyncAllFolders(activity)

    override fun syncAllFolders(activity: Activity) =
        AutoFolderUpdateScheduler.syncAllFolders(activity)

    /**
     * Unlike registerEventBus, this has no handler or registration check, so it also runs for
     * activities that never registered the listener.
     */
    override fun unregisterEventBus() {
        EventBus.getDefault().unregister(commonEventsReceiver)
    }

    override fun verificationNeededAfterInactivity(minutes: Int, timeMillis: Long): Boolean {
        return AppUtils.verificationNeededAfterInactivity(minutes, timeMillis)
    }
}
