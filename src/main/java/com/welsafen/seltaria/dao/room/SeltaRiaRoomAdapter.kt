/*
 * Implements the app-level SmartFolderDao by forwarding each call to the Room DAO. Reads, lookups
 * and deletes are limited to the current user's uid.
 */
package com.welsafen.seltaria.dao.room

import android.content.Context
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderDao
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeltaRiaRoomAdapter(private val context: Context) : SmartFolderDao, KoinComponent {

    private val userManager: UserManager by inject()

    private val db get() = SeltaRiaRoom.getDatabaseInstance(context).dao()

    /**
     * Falls back to uid 0 when there is no current user, so those calls then see only rows stored
     * under userId 0.
     */
    private suspend fun provideUid(): Long =
        userManager.current()?.uid ?: 0

    override suspend fun createOrUpdate(smartFolder: SmartFolder) {
        // Writes under the folder's own userId, not under provideUid.
        db.createOrUpdate(smartFolder.toRoomModel())
    }

    override suspend fun getAll(): List<SmartFolder> = db.getAll(provideUid())

    override suspend fun get(id: String): SmartFolder? = db.get(provideUid(), id)

    override suspend fun delete(id: String) {
        db.delete(provideUid(), id)
    }

    override suspend fun exists(id: String): Boolean = db.exists(provideUid(), id)
}
