/*
 * Holds on-device storage paths and the base names of old preference stores. It exposes
 * sharedPrefsFiles, which mixes one full .xml file name with bare base names built from those
 * constants.
 */
package com.welsafen.migration

private const val sharedPrefsLocation = "/data/data/com.welsafen.mobile/shared_prefs"
private const val datastoreLocation = "/data/data/com.welsafen.mobile/files/datastore"

/**
 * This is the four-letter text null, not a Kotlin null.
 */
private const val legacyUser = "null"
private const val oldUserPrefsBase = "userInfo"
private const val oldUserCryptoPrefsBase = "_crypto"
private const val oldMetadataDictionaryPrefsBase = "MetadataDictionaryStorage"
private const val oldUserSettingsPrefsBase = "MELCPreferences"

val sharedPrefsFiles = listOf(
    "com.welsafen.mobile_preferences.xml",
    "$oldUserSettingsPrefsBase",
    "workgroup_share_settings",
    "$oldMetadataDictionaryPrefsBase",
    "UserSpecyficKeyChain", // old users keyChain
    "domainUserContext",
    "$oldUserCryptoPrefsBase",
    "$oldUserPrefsBase",
)
