/*
 * Declares the app's database operations. query does not return rows: it passes the matching rows
 * to the block callback as a DatabaseCursor. insert, insertOrThrow and delete write rows, and only
 * update returns a result, as an Int.
 */
package app.database

import android.content.ContentValues

@Suppress("TooManyFunctions")
internal interface Database {

	fun query(
		table: String,
		columns: Array<String>? = null,
		selection: String? = null,
		selectionArgs: Array<String>? = null,
		groupBy: String? = null,
		having: String? = null,
		orderBy: String? = null,
		limit: String? = null,
		block: (DatabaseCursor) -> Unit,
	)

	fun insert(table: String, nullColumnHack: String?, values: ContentValues)

	fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues)

	fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)

	fun update(
		table: String,
		values: ContentValues,
		whereClause: String?,
		whereArgs: Array<String>?,
	): Int
}
