/*
 * Pins a home-screen shortcut for a file or folder row. The public method checks pin support
 * through ShortcutPinnerHelper and builds a deeplink for the current domain plus an icon. The
 * private overload then wraps that deeplink in an intent that opens LoginActivity and asks
 * ShortcutManagerCompat to pin it. It attaches a broadcast callback that carries the shortcut name
 * under "shortcutName". An analytics event is logged on both the success and the unsupported path.
 */
package com.welsafen.mobile.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.welsafen.analytics.events.PinToHomescreenEvents
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.folderIcon
import deeplink.Deeplinks
import java.util.Random
import java.util.UUID
import app.text.empty

class ShortcutCreator @JvmOverloads constructor(
    private val context: Context,
    private val deeplinkCreator : Deeplinks = Deeplinks.Factory.create(),
    private val homepagePinnerHelper: ShortcutPinnerHelper = ShortcutPinnerHelper()
) {
    /**
     * When there is no current domain or address, an empty string is used, so the deeplink is
     * built without a domain address.
     */
    private fun getCurrentDomainAddress(): String {
        return LegacyUserProvider(context).get().let {
            AppUtils().getCurrentDomain(it)?.address
        } ?: String.empty()
    }

    fun addShortcutToHomeScreen(fileRow: FileRow) {

        if (homepagePinnerHelper.isShortcutSupported(context)) {
            // Folders keep their raw name and use the folder icon. Files get a home-page deeplink,
            // a label from fileDisplayName and an icon chosen by extension.
            if (fileRow.isFolder) {
                val uriPath = deeplinkCreator.createDeeplinkForFolder(getCurrentDomainAddress(), fileRow.cloudId)
                val icon = IconCompat.createWithResource(context, fileRow.folderIcon)
                addShortcutToHomeScreen(Uri.parse(uriPath), fileRow.name, icon)
            } else {
                val uriPath = deeplinkCreator.createDeeplinkForFileHomePage(getCurrentDomainAddress(), fileRow.cloudId)
                val icon =  homepagePinnerHelper.getIconCompat(context, fileRow.name)
                addShortcutToHomeScreen(Uri.parse(uriPath), fileRow.name.fileDisplayName(), icon)
            }
            PinToHomescreenEvents.addPin(fileRow.name, fileRow.isFolder).log()
        } else {
            homepagePinnerHelper.showErrorSnackBar(context)
            PinToHomescreenEvents.error().log()
        }
    }

    private fun addShortcutToHomeScreen(uri: Uri, shortcutName: String, icon: IconCompat) {
        val shortcutIntent = Intent(context, LoginActivity::class.java)
        shortcutIntent.data = uri
        shortcutIntent.action = Intent.ACTION_MAIN
        // Launching from the shortcut starts a fresh task with LoginActivity at its root, clearing
        // any activities already in that task.
        shortcutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val pinnedShortcutCallbackIntent = Intent(Intent.ACTION_CREATE_SHORTCUT)
        pinnedShortcutCallbackIntent.putExtra("shortcutName", shortcutName)

        // Extras do not count when PendingIntents are matched, so reusing one request code could
        // return an earlier PendingIntent that still holds an old name. A random code avoids that.
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later.
        val successCallback = PendingIntent.getBroadcast(
            context, Random().nextInt(),
            pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE
        )

        // A new random id on every call means pinning the same row twice adds a separate shortcut
        // instead of updating the existing one.
        val shortcutInfo = ShortcutInfoCompat
            .Builder(context, UUID.randomUUID().toString())
            .setIntent(shortcutIntent)
            .setShortLabel(shortcutName)
            .setIcon(icon)
            .build()

        ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, successCallback.intentSender)
    }
}
