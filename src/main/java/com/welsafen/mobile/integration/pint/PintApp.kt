/*
 * Holds one integration entry: its action and app ids, label text and icon data.
 */
package com.welsafen.mobile.integration.pint

data class PintApp(val entryActionId: String, val appId: String, val text: String, val iconUrl: String, val icon: String) {
    override fun toString(): String {
        return "App(entryActionId=$entryActionId, appId=$appId, text=$text, iconUrl=$iconUrl, icon=$icon)"
    }
}
