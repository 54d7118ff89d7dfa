/*
 * Implements LegacyCurrentUserPrefs with the prefs manager passed to its constructor.
 */
package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.manager.CurrentUserPrefsManager

public class LegacyUserPrefsImpl(
    override val prefs: CurrentUserPrefsManager
): LegacyCurrentUserPrefs
