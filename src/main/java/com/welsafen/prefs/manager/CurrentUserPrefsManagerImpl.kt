/*
 * Supplies only the store; all behavior comes from the interface defaults.
 */
package com.welsafen.prefs.manager

class CurrentUserPrefsManagerImpl(
    override val prefs: UserPrefsStore
) : CurrentUserPrefsManager
