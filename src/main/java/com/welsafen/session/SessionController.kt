/*
 * Declares the host hooks that Session relies on: tracking the current activity, event bus
 * registration, checks for ignored, main and passcode activities, and the resume alarm. The
 * remaining members are not called from Session.
 */
package com.welsafen.session

import android.app.Activity
import android.content.Intent
import com.welsafen.commons.exeptions.ApiIoException
import java.io.File

interface SessionController {
    fun setCurrentActivity(activity: Activity)
    fun syncAllFolders(activity: Activity)
    fun alarmSessionResumed()
    fun getPasscodeViewControllerIntent(activity: Activity): Intent
    /**
     * Session matches each activity's exact runtime class against this list, so subclasses of a
     * listed class are not matched.
     */
    val ignoredActivities: List<Class<out Activity>>
    fun getPickerTempDirectory(activity: Activity): File
    fun registerEventBus(activity: Activity)
    fun unregisterEventBus()
    fun isThirdPartyContentPicker(): Boolean
    fun verificationNeededAfterInactivity(interval: Int, timeLimit: Long): Boolean
    fun isMainActivity(activity: Activity): Boolean
    fun shouldSyncAllFolders(activity: Activity): Boolean

    fun isLoggedIn(activity: Activity): Boolean
    fun isPasscodeActivity(activity: Activity): Boolean
    fun onTimeout()

    fun logout(activity: Activity)
    fun onError(e: ApiIoException, fatal: Boolean, prefix: String)
}
