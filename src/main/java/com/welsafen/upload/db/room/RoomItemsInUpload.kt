/*
 * Room database holding the RoomItem table, built once per process on the first getInstance call
 * and then cached. dao() returns an UploadInfoDao adapter that forwards to the generated
 * RoomItemDao and converts values to RoomItem.
 */
package com.welsafen.upload.db.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.welsafen.upload.db.UploadInfo
import com.welsafen.upload.db.UploadInfoDao

/**
 * Any change to RoomItem's columns requires raising version, or Room rejects the existing database
 * file.
 */
@Database(entities = [RoomItem::class], version = 1, exportSchema = false)
abstract class RoomItemsInUpload : RoomDatabase() {
    abstract fun roomDao(): RoomItemDao

    companion object Factory {
        @Volatile
        private var instance: RoomItemsInUpload? = null

        fun getInstance(context: Context): RoomItemsInUpload {
            // The volatile field is read first without locking. The second check inside the lock
            // stops two threads that both saw null from building two databases.
            return instance ?: synchronized(this) { instance ?: run {
                val upload = Room.databaseBuilder(
                    context,
                    RoomItemsInUpload::class.java,
                    "ItemsInUpload.db"
                ).build()
                instance = upload
                upload
            } }
        }
    }

    fun dao(): UploadInfoDao {
        return RoomDaoAdapter(this)
    }

    private class RoomDaoAdapter(upload: RoomItemsInUpload) : UploadInfoDao {

        private val roomDao by lazy { upload.roomDao() }

        override suspend fun get(id: String): UploadInfo? {
            // Returns null when no row has that id; a found row is copied into a fresh RoomItem.
            return roomDao.get(id)?.toRoom()
        }

        /**
         * The argument is matched against sessionId, not against the item id.
         */
        override suspend fun count(id: String): Int {
            return roomDao.count(id)
        }

        override suspend fun delete(id: String) {
            roomDao.delete(id)
        }

        override suspend fun exists(id: String): Boolean {
            return roomDao.exists(id)
        }

        override suspend fun createOrUpdate(uploadInfo: UploadInfo) {
            roomDao.createOrUpdate(uploadInfo.toRoom())
        }

        override suspend fun createOrUpdateAll(uploadInfos: List<UploadInfo>) {
            roomDao.createOrUpdateAll(uploadInfos.map { it.toRoom() })
        }

    }
}
