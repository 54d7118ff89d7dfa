/*
 * Checks that the download policy query leaves out a row that failed a moment ago. A download row
 * marked TO_RETRY, with one error stamped now, is inserted into an in-memory FileSyncDatabase.
 * PolicySqlBuilder builds its SQL for one user, the DAO runs it as a raw query, and the first
 * result must be empty.
 */
package com.welsafen.mobile.filesync.policy

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.filesync.database.FileSyncDatabase
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.SyncNetworkType
import com.welsafen.user.User
import com.welsafen.user.UserManager
import com.welsafen.user.UserSessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A download that has just failed waits before the sync picks it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicySqlBuilderTest {

    @Test
    fun justFailedFileIsNotPickedAtOnce() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Main-thread queries are allowed because the insert and the query below block on the test
        // thread.
        val dao = Room.inMemoryDatabaseBuilder(context, FileSyncDatabase::class.java).allowMainThreadQueries().build().jaldaNexDao()
        dao.insert(JaldaNex("Welcome.txt", "/Shared/Welcome.txt", "/local/Welcome.txt", "alice", "acme", 10, FileSyncStatus.TO_RETRY,
            SyncNetworkType.ANY, FileSyncType.DOWNLOAD, lastErrorTimestamp = System.currentTimeMillis(), errorCounter = 1)).blockingAwait()
        // Only users() is answered, with the row's user and domain; userManager throws, so the
        // test fails if the builder reaches for it.
        val users = object : UserSessionStore {
            override val userManager: UserManager get() = throw UnsupportedOperationException()
            override fun users(): List<User> = listOf(User(1, "alice", "acme", ""))
        }

        val picked = dao.getRawQueryFlowable(PolicySqlBuilder(context, users).getDownloadPolicySQL()).blockingFirst()

        assertEquals(emptyList<JaldaNex>(), picked)
    }
}
