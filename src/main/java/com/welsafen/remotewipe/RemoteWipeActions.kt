/*
 * Clears one account's local traces from the device in three separately callable steps, each keyed
 * by user name and domain: stored files and per-domain preferences, notifications and push
 * registration, and the account's entry in the device-wide user list. fileStore finishes by
 * calling closeDbHelper on the app object.
 */
package com.welsafen.remotewipe

import android.app.NotificationManager
import android.content.Context
import android.provider.DocumentsContract
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.services.WorkgroupService
import com.welsafen.mobile.domainswitching.LinkedDomainHelper
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.notifications.android.NotificationsContentProvider
import com.welsafen.mobile.persistance.LocalStoragePurger
import com.welsafen.mobile.utils.UserDomainPrefs
import com.welsafen.prefs.DevicePrefs
import com.welsafen.user.User2
import org.koin.core.component.KoinComponent

class RemoteWipeActions(val context: Context) : KoinComponent {
    /**
     * Lazy, so the WorkgroupService is only built when user() first runs.
     */
    private val linkedDomain by lazy { LinkedDomainHelper(WorkgroupService(context)) }

    private val app
        get() = WelsafenAppObj.get(context)


    fun fileStore(name: String, domain: String) {
        LocalStoragePurger.wipe(name, domain)
        UserDomainPrefs.getUserDomainPrefs(context, name, domain).edit().clear().apply()
        // Notifies observers of the documents provider's roots URI, so views listing those roots
        // can refresh after the purge.
        context.contentResolver.notifyChange(
            DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"),
            null,
        )
        app.closeDbHelper()
    }

    fun notifications(name: String, domain: String) {
        // Selection is null; name and domain travel as selection arguments to the notifications
        // provider's drop URI.
        context.contentResolver.delete(
            NotificationsContentProvider.DROP_DB_URI,
            null,
            arrayOf(name, domain),
        )
        // cancelAll removes every notification the app posted, not only this account's.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        OneSignalConfigurator.get(context).onLogout()
    }

    fun user(user: User2) {
        linkedDomain.logoutConnectedDomains(context, user)
        val legacyDevicePrefsManager = ServiceLocator.legacyDevicePrefsManager
        val usersData =
            legacyDevicePrefsManager.get(DevicePrefs.UsersData).filter {
                // Keeps entries differing in name or domain, e.g. wiping "a"@"x" keeps "a"@"y".
                it.name != user.name || it.domain != user.domain
            }.toTypedArray()
        legacyDevicePrefsManager.set(DevicePrefs.UsersData, usersData)
        // Runs after the filtered list is saved back.
        ServiceLocator.legacyUserManager.wipe(user)
    }
}
