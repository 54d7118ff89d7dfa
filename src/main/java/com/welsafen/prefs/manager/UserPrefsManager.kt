/*
 * Exposes UserPrefsStore over an injected DataStoreHolder2 and adds no members of its own.
 */
package com.welsafen.prefs.manager

class UserPrefsManager(
    override val dataStoreHolder: DataStoreHolder2
) : UserPrefsStore
