/*
 * Builds a browser intent for a web URL and pins it to a Custom Tabs–capable package chosen from
 * the apps that can view that URL. isCallable reuses the same handler query to report whether any
 * activity resolves an intent.
 */
package com.welsafen.commons.launchers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

fun Context.createCustomTabsIntent(
    webUrl: String,
    builder: CustomTabsIntent.Builder.() -> Unit = {}
): Intent {
    val url = Uri.parse(webUrl).normalizeScheme()
    val availableHandlers = Intent(Intent.ACTION_VIEW, url).getAvailableHandlers(this)
    val chromePackages = availableHandlers.map { it.activityInfo.packageName }
    // Passing true ignores the user's default browser and picks from the given list. The call
    // returns null when no listed package supports Custom Tabs, and setPackage(null) then leaves
    // the intent unpinned.
    val customTabsPackage = CustomTabsClient.getPackageName(this, chromePackages, true)

    return CustomTabsIntent.Builder()
        .apply(builder)
        .build().intent
        .apply {
            setPackage(customTabsPackage)
            data = url
        }
}

fun Intent.getAvailableHandlers(context: Context): List<ResolveInfo> {
    val packageManager = context.packageManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // On API 33 and later the flags must be wrapped in ResolveInfoFlags. Older levels take the
        // plain int.
        packageManager.queryIntentActivities(this, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
    else @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(this, PackageManager.MATCH_ALL)
}

fun Intent.isCallable(context: Context) = getAvailableHandlers(context).isNotEmpty()
