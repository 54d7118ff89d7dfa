/*
 * Turns stored setting values into display captions: Boolean flags become yes/no or on/off
 * strings, integer settings index the app.settings2 option enums whose nameRes is resolved through
 * the Context, and day or minute counts are bucketed into a RetentionPeriod or a plural timeout
 * string.
 */
package com.welsafen.settings

import android.content.Context
import app.settings2.DataLimit
import app.settings2.LabeledOption
import app.settings2.NetworkPreference
import app.settings2.RetentionPeriod
import app.settings2.StorageQuota
import app.settings2.SyncDelay
import app.settings2.SyncLimit

fun Array<out LabeledOption>.getStringList(context: Context): List<String> = this.map { context.getString(it.nameRes) }

fun getYesNoSettingCaptionText(setting: Boolean?, context: Context): String {
    // A null setting takes the else branch, so it reads as no, the same as false; the on/off
    // helper below treats null as off.
    val id = when (setting) {
        true -> StringResourceIds.yes
        else -> StringResourceIds.no
    }
    return context.getString(id)
}

fun getOnOffSettingCaptionText(setting: Boolean?, context: Context): String {
    val id = when (setting) {
        true -> StringResourceIds.on
        else -> StringResourceIds.off
    }
    return context.getString(id)
}

fun getLocalStorageAllocationCaption(setting: Int, context: Context): String {
    // The setting is an index into StorageQuota.values(); any value outside the enum's range
    // throws ArrayIndexOutOfBoundsException, and the other index lookups in this file behave the
    // same way.
    return context.getString(StorageQuota.values()[setting].nameRes)
}

fun getFolderAutoUpdateText(setting: Int, context: Context): String {
    return context.getString(NetworkPreference.values()[setting].nameRes)
}

fun getFileSizeWarningText(setting: Int, context: Context): String {
    return context.getString(DataLimit.values()[setting].nameRes)
}

fun getRequirePasscodeText(setting: Int, context: Context): String {
    return context.getString(SyncDelay.values()[setting].nameRes)
}

fun getDeleteLocalFilesCaption(setting: Int, context: Context): String {
    return context.getString(RetentionPeriod.values()[setting].nameRes)
}

fun getDeleteLocalFileFromServer(retainDays: Int): RetentionPeriod {
    // Rounds the day count down to the nearest listed period, so 10 days falls in 7..13 and gives
    // AFTER_7; zero, negative values and 9_999_999 or more give NEVER.
    return when {
        retainDays in 1..6 -> RetentionPeriod.AFTER_1
        retainDays in 7..13 -> RetentionPeriod.AFTER_7
        retainDays in 14..29 -> RetentionPeriod.AFTER_14
        retainDays in 30..(9_999_999 - 1) -> RetentionPeriod.AFTER_30
        else -> RetentionPeriod.NEVER
    }
}

fun getAutoUpdateWarningText(setting: Int, context: Context): String {
    return context.getString(SyncLimit.values()[setting].nameRes)
}

fun getSessionTimeoutTextFormatter(timeoutMinutes: Int, context: Context): String {
    // Integer division drops partial hours, so 150 minutes shows as 2 hours; the count serves as
    // both the plural quantity and the format argument.
    return when {
        timeoutMinutes < 60 -> context.resources.getQuantityString(
                StringIds.settings_timeout_minutes, timeoutMinutes, timeoutMinutes
        )
        else -> context.resources.getQuantityString(
                StringIds.settings_timeout_hours, (timeoutMinutes / 60), (timeoutMinutes / 60)
        )
    }
}
