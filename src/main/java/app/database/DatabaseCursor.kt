/*
 * Reads query results row by row. moveToFirst and moveToNext move the cursor, and each typed
 * getter reads a column by name. The Opt variants return nullable values.
 */
package app.database

@Suppress("TooManyFunctions")
internal interface DatabaseCursor {

    val count: Int

    fun moveToFirst(): Boolean

    fun moveToNext(): Boolean

    fun getInt(columnName: String): Int

    fun getOptInt(columnName: String): Int?

    fun getLong(columnName: String): Long

    fun getOptLong(columnName: String): Long?

    fun getFloat(columnName: String): Float

    fun getOptFloat(columnName: String): Float?

    fun getString(columnName: String): String

    fun getOptString(columnName: String): String?
}
