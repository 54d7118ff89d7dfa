package com.welsafen.prefs.core

/**
 * Local shared PrefType (shared for multiple accounts and sessions on this device)
 */
interface UserPrefType<out T> : PrefDefinition<T>
