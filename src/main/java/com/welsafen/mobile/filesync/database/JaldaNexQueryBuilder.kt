/*
 * Builds raw SQL text against the files_to_sync table and wraps it in SimpleSQLiteQuery objects
 * with no bind arguments, so every value is written into the string itself. User, domain and file
 * names go through DatabaseUtils.sqlEscapeString, which quotes them and doubles inner quotes.
 * Status and type codes are inserted as plain numbers. The public methods combine the private
 * condition helpers into full SELECT statements for the repository to run.
 */
package com.welsafen.mobile.filesync.database

import android.database.DatabaseUtils
import com.welsafen.commons.models.jaldanex.FileSyncType
import androidx.sqlite.db.SimpleSQLiteQuery

class JaldaNexQueryBuilder {

    private fun getUserCondition(user: String, domain: String): String {
        return "user = ${databaseEscapeString(user)} AND domain = ${databaseEscapeString(domain)}"
    }

    /**
     * The three status tests are joined by OR, so callers must wrap this in parentheses before
     * adding AND. Without them, AND would bind only to the last status test.
     */
    private fun getAllNotCompletedCondition(): String {
        return "status = 0 OR status = 6 OR status = 1"
    }

    /**
     * The type condition is wrapped in parentheses because it may hold several OR terms that would
     * otherwise escape the status = 6 test.
     */
    fun getFileToRetryQuery(vararg types: FileSyncType): SimpleSQLiteQuery {
        val queryString = "SELECT * FROM files_to_sync " +
                "WHERE status = 6 " +
                "AND (${getCombinedCorrectTypes(*types)}) " +
                "ORDER BY lastErrorTimestamp"

        return SimpleSQLiteQuery(queryString)
    }

    fun getCombinedCorrectTypes(vararg types: FileSyncType): String {
        return when {
            // No type given: a condition that matches every row
            types.isEmpty() -> "1 = 1"
            types.size == 1 -> getCorrectType(types[0])
            else -> {
                // For three types the loop writes the first two, each followed by " OR ", and then
                // appends the last, giving "fileSyncType = a OR fileSyncType = b OR fileSyncType =
                // c".
                var queryPartial = ""
                for (i in 0 until types.size - 1) {
                    queryPartial += "${getCorrectType(types[i])} OR "
                }
                queryPartial + getCorrectType(types[types.size - 1])
            }
        }
    }

    fun getCorrectType(type: FileSyncType): String {
        return "fileSyncType = ${type.code}"
    }

    fun getAllNotCompletedAutoUpdateFiles(user: String, domain: String): SimpleSQLiteQuery {
        val queryString = "SELECT * FROM files_to_sync WHERE " +
                "(${getAllNotCompletedCondition()}) AND isAutoUpdate = 1 AND " +
                "${getUserCondition(user, domain)}"
        return SimpleSQLiteQuery(queryString)
    }

    fun getAllNotCompletedFilesWithName(filesToSync: List<JaldaNex>, userName: String, domain: String): SimpleSQLiteQuery {
        val queryString = "SELECT * FROM files_to_sync WHERE " +
                "(${getAllNotCompletedCondition()}) AND " +
                "(${getUserCondition(userName, domain)}) AND " +
                "name IN (${getNames(filesToSync)})"

        return SimpleSQLiteQuery(queryString)
    }

    /**
     * Joins with the default ", " separator. For example, names a and b's become 'a', 'b''s'
     * inside IN (...).
     */
    fun getNames(filesToSync: List<JaldaNex>): String {
        return filesToSync.joinToString { databaseEscapeString(it.name) }
    }

    /**
     * Has no user or domain condition, so it matches non-dismissed rows of every account.
     */
    fun getAllNotDismissedFiles(): SimpleSQLiteQuery {
        val queryString = "SELECT * FROM files_to_sync WHERE " +
                "dismissed = 0"

        return SimpleSQLiteQuery(queryString)
    }

    private fun databaseEscapeString(string: String) = DatabaseUtils.sqlEscapeString(string)
}
