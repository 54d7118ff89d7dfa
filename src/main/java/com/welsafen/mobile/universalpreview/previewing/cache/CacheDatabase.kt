package com.welsafen.mobile.universalpreview.previewing.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.DatabaseHolder

/**
 * Instances are only made through create, which returns them as a DatabaseHolder.
 */
class CacheDatabase private constructor(private val context: Context) : DatabaseHolder {

    /**
     * The helper is built on the first database request, not when the holder is created.
     */
    private val db: SQLiteOpenHelper by lazy { CacheDatabaseHelper(context) }

    override fun getReadableDatabase(): SQLiteDatabase = db.readableDatabase
    override fun getWritableDatabase(): SQLiteDatabase = db.writableDatabase

    companion object Factory {
        fun create(context: Context): DatabaseHolder {
            return CacheDatabase(context)
        }
    }
}
