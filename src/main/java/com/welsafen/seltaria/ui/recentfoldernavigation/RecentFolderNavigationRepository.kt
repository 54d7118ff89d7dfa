/*
 * Loads every smart folder by passing the suspend call straight through to the DAO.
 */
package com.welsafen.seltaria.ui.recentfoldernavigation

import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderDao

class RecentFolderNavigationRepository(private val seltaRiaDao: SmartFolderDao) {

    suspend fun getAll(): List<SmartFolder> {
        return seltaRiaDao.getAll()
    }
}
