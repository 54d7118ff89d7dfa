/*
 * Wraps ExoPlayer's StandaloneDatabaseProvider behind the DatabaseProvider interface, and both
 * getters hand out databases from that one helper.
 */
package com.welsafen.mobile.universalpreview.previewing.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/**
 * Instances are only made through create, which returns them as a DatabaseProvider.
 */
class CacheDatabase private constructor(private val context: Context) : DatabaseProvider {

    /**
     * Built on the first readable or writable request rather than at construction, so calling
     * create does not open any database.
     */
    private val db: SQLiteOpenHelper by lazy { StandaloneDatabaseProvider(context) }

    override fun getReadableDatabase(): SQLiteDatabase = db.readableDatabase
    override fun getWritableDatabase(): SQLiteDatabase = db.writableDatabase

    companion object Factory {
        fun create(context: Context): DatabaseProvider {
            return CacheDatabase(context)
        }
    }
}
