/*
 * Builds the SQLite query that picks the next file to sync. The WHERE clause keeps rows that are
 * in progress, waiting, or failed long enough ago, whose network policy fits the current
 * connection, whose sync type matches the request and whose user and domain appear in
 * UserSessionStore; ordering plus LIMIT 1 returns a single row. Each call reads the clock, network
 * state and user list afresh, so a query reflects the moment it was built.
 */
package com.welsafen.mobile.filesync.policy

import android.content.Context
import app.network.NetworkStatusProvider
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.filesync.database.JaldaNexQueryBuilder
import com.welsafen.mobile.filesync.database.SyncNetworkType
import com.welsafen.user.UserSessionStore
import androidx.sqlite.db.SimpleSQLiteQuery

class PolicySqlBuilder(
        private val context: Context,
        private val usersManager: UserSessionStore,
        private val networkStatusProvider: NetworkStatusProvider = NetworkStatusProvider(),
        private val jaldaNexQueryBuilder: JaldaNexQueryBuilder = JaldaNexQueryBuilder()) {

    fun getDownloadPolicySQL(): SimpleSQLiteQuery {
        return getPolicySQL(FileSyncType.DOWNLOAD)
    }

    /**
     * Uploads also pick up rows of type CHANGED.
     */
    fun getUploadPolicySQL(): SimpleSQLiteQuery {
        return getPolicySQL(FileSyncType.UPLOAD, FileSyncType.CHANGED)
    }

    private fun getPolicySQL(vararg types: FileSyncType): SimpleSQLiteQuery {
        return SimpleSQLiteQuery("SELECT * FROM files_to_sync" +
                getWhere(*types) +
                getOrderBy() +
                getLimit()
        )
    }

    private fun getInProgressFiles(): String {
        return "status = 1"
    }

    private fun getWaitingFiles(): String {
        return "status = 0"
    }

    private fun getToRetryFiles(): String {
        // A failed row waits 5 seconds, the retry timer's interval, before it qualifies again. The
        // cutoff is the time the query is built, so a query built earlier keeps its older cutoff.
        return "(status = 6 AND lastErrorTimestamp + 5000 < ${getTimestamp()}) "
    }

    private fun getTimestamp(): Long = System.currentTimeMillis()

    /**
     * Yields an OR of user and domain pairs; for two users: (user = "a" AND domain = "x") OR (user
     * = "b" AND domain = "y").
     */
    fun getUsers(): String {
        val stringBuilder = StringBuilder()
        val users = usersManager.users()
        for ((index, user) in users.withIndex()) {
            stringBuilder.append("(user = \"" + quoted(user.name) + "\" AND domain = \"" + quoted(user.domain) + "\")")
            if(index < users.size - 1) {
                stringBuilder.append(" OR ")
            }
        }
        return stringBuilder.toString()
    }

    // Doubles embedded quotes so the value cannot end the quoted SQL token.
    private fun quoted(value: String?): String? = value?.replace("\"", "\"\"")

    /**
     * Keeps rows whose required code is at most the one for the current connection, so the result
     * rests on the ordering of SyncNetworkType codes; an unknown connection counts as WIFI.
     */
    private fun getCorrectNetworkPolicy(): String {
        return "networkPolicy <= ${getCurrentNetworkPolicy()}"
    }

    private fun getCurrentNetworkPolicy(): Int {
        return when (networkStatusProvider.getNetworkType(context).networkType) {
            NetworkStatusProvider.NetworkType.WIFI -> SyncNetworkType.WIFI.code
            NetworkStatusProvider.NetworkType.CELLULAR -> SyncNetworkType.ANY.code
            NetworkStatusProvider.NetworkType.NONE -> SyncNetworkType.NO_NETWORK.code
            NetworkStatusProvider.NetworkType.UNKNOWN -> SyncNetworkType.WIFI.code
        }
    }

    private fun getWhere(vararg types: FileSyncType): String {
        return " WHERE " +
                "(${getInProgressFiles()} OR ${getWaitingFiles()} OR ${getToRetryFiles()}) AND " +
                getCorrectNetworkPolicy() +
                " AND " +
                "(${jaldaNexQueryBuilder.getCombinedCorrectTypes(*types)})" +
                " AND " +
                "(${getUsers().ifEmpty { "0" }})"
    }

    private fun getOrderBy(): String {
        // Lowest priority value first, then oldest addition, with name breaking ties.
        return " ORDER by priority, addedTimestamp, name"
    }

    private fun getLimit(): String {
        return " LIMIT 1"
    }


}
