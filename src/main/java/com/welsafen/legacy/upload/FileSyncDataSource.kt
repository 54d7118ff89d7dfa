/*
 * Thin suspend wrapper that forwards each call unchanged to the file-sync DAO. The DAO is fetched
 * lazily from the application object on first use, so that object must be set up before any method
 * here runs.
 */
package com.welsafen.legacy.upload

import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.database.FileSyncDao
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexCommand

internal class FileSyncDataSource {
    private val dao: FileSyncDao by lazy {
        WelsafenAppObj.appObject.fileSyncComponent.jaldaNexDao()
    }

    /**
     * The default of true is passed straight through to the DAO.
     */
    suspend fun getAll(includedIntent: Boolean = true): List<JaldaNexCommand> = dao.getAllSuspended(includedIntent)

    suspend fun deleteById(id: String) = dao.deleteByIdSuspended(id)

    suspend fun getById(id: String): JaldaNex? = dao.getByIdSuspended(id)

    suspend fun insert(file: JaldaNex) = dao.insertSuspended(file)

    suspend fun insertAll(files: List<JaldaNex>) = dao.insertAllSuspended(files)

    suspend fun update(file: JaldaNex) = dao.updateSuspended(file)
}
