/*
 * Reads and writes the current user's domain and workgroup settings through an injected preference
 * store. populateWorkgroupInfo parses a workgroup JSON object into four flags and stores them. The
 * getters read those flags, the user name and the domain back. clear removes every key listed in
 * allPrefsKeys.
 */
package com.welsafen.mobile.domain

import com.welsafen.mobile.common.WorkgroupDisabledUtils
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.core.UserPrefType
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DomainPrefsManager : KoinComponent {
    private val prefs: com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs by inject()

    /**
     * These are the keys clear removes, so a key this class writes must also be listed here to be
     * reset.
     */
    private val allPrefsKeys: List<UserPrefType<*>> = listOf(
            UserPrefs.UserName,
            UserPrefs.Domain,
            UserPrefs.DomainEnabled,
            UserPrefs.WorkgroupEnabled,
            UserPrefs.AllPrivateFoldersEnabled,
            UserPrefs.PrivateFolderEnabled,
    )

    fun clear() = allPrefsKeys.forEach(prefs::remove)
    /**
     * Appends a fixed suffix to the stored domain; for example, domain "acme" gives
     * "acme.workspace.example".
     */
    fun getDomainVisibleName() = getWelsafenDomain() + ".workspace.example"
    fun getWelsafenDomain() = prefs[UserPrefs.Domain]
    fun getUsername() = prefs[UserPrefs.UserName]
    fun isAllPrivateFoldersEnabled() = prefs[UserPrefs.AllPrivateFoldersEnabled]
    fun isEnabled() = prefs[UserPrefs.DomainEnabled]
    fun isMyPrivateFolderEnabled() = prefs[UserPrefs.PrivateFolderEnabled]

    /**
     * Throws JSONException if workgroupAttributes or any of the three boolean fields is missing or
     * has the wrong type. All parsing happens before the first write, so a failure there leaves
     * the stored prefs unchanged.
     */
    @Throws(JSONException::class)
    fun populateWorkgroupInfo(workgroupInfo: JSONObject) {
        val workgroupAttributes = workgroupInfo.getJSONObject("workgroupAttributes")
        val isWorkgroupEnabled = workgroupAttributes.getBoolean("isWorkgroupEnabled")
        val isAllPrivateFoldersEnabled = workgroupAttributes.getBoolean("allPrivateFoldersEnabled")
        val isMyPrivateFolderEnabled = workgroupAttributes.getBoolean("myPrivateFolderEnabled")
        val isDisabledReason = WorkgroupDisabledUtils.getReason(workgroupAttributes)
        // The domain counts as enabled only when getReason returns null. WorkgroupEnabled is
        // stored separately, straight from the JSON flag.
        val isEnabledDomain = isDisabledReason == null

        prefs[UserPrefs.DomainEnabled] = isEnabledDomain
        prefs[UserPrefs.WorkgroupEnabled] = isWorkgroupEnabled
        prefs[UserPrefs.AllPrivateFoldersEnabled] = isAllPrivateFoldersEnabled
        prefs[UserPrefs.PrivateFolderEnabled] = isMyPrivateFolderEnabled
    }
}
