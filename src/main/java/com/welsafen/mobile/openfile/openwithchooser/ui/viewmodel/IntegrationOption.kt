/*
 * Wraps a PintApp as one entry in the open-with chooser. It reports the app id as its name, the
 * app text as its title and the icon URL for loading. When selected, it runs a network check and
 * then passes the app to the callback.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel

import android.graphics.drawable.Drawable
import android.util.Pair
import com.welsafen.mobile.integration.pint.PintApp
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment
import com.welsafen.mobile.utils.NetworkUtils

class IntegrationOption(private val app: PintApp, private val onIntegrationSelected: (PintApp) -> Unit) : OpenWithChooserViewModel() {

    override fun isFromMsftIntegration(): Boolean {
        return false
    }

    fun getAppId() = app.appId

    override fun getAppName() = app.appId

    override fun getTitle(): CharSequence = app.text

    /**
     * The drawable is null and only the URL is given, so the icon has to be loaded from the URL.
     */
    override fun getIcon(): Pair<Drawable?, String> = Pair(null, app.iconUrl)


    override fun executeIntent(fragment: OpenWithChooserFragment, longPress: Boolean): Boolean {
        // A fragment that is no longer attached has no activity, so selection fails without doing
        // anything.
        val activity = fragment.activity ?: return false

        // If the network check fails, the callback is never invoked.
        if (!NetworkUtils.validateNetworkWithDefaultMessage(activity)) {
            return false
        }

        onIntegrationSelected.invoke(app)
        return true
    }
}
