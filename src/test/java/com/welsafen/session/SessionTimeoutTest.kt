package com.welsafen.session

import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.User2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

/** Job 11: a pause longer than the server's session timeout ends the session, unless remember-me. */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutTest : KoinComponent {

    @Test
    fun aLongPauseEndsTheSessionUnlessRememberMe() {
        runBlocking {
            ServiceLocator.legacyUserManager.login(User2(7L, "alice", "acme", "wg"))
            val prefs = get<CurrentUserPrefsManager>()
            val session = get<SessionManager>()
            val minute = 60_000L
            prefs.set(ApplicationPrefs.LastPauseTimestamp, System.currentTimeMillis() - 61 * minute)
            assertFalse(session.sessionTimeout())

            prefs.set(ApplicationPrefs.RememberMe, false)
            assertTrue(session.sessionTimeout())

            prefs.set(ApplicationPrefs.LastPauseTimestamp, System.currentTimeMillis() - 59 * minute)
            assertFalse(session.sessionTimeout())
        }
    }
}
