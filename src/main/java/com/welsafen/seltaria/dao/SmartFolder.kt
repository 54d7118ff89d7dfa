/*
 * Describes a smart folder and its location region. A lastUpload equal to NO_DATE marks a folder
 * with no recorded upload.
 */
package com.welsafen.seltaria.dao

import java.util.Date

interface SmartFolder {
    val id: String
    val name: String
    val location: Region
    val lastUpdated: Date
    val projectPath: String
    val uploadPath: String
    val userId: Long
    val projectId: String?
    var dismissCount: Int
    var lastUpload: Date
    val isLocal: Boolean
    /**
     * Compares by Date equality, so any Date set to epoch millisecond zero counts as no upload.
     */
    val isNoLastUpload: Boolean get() =
        Util.NO_DATE == lastUpload

    /**
     * The altitude range associated with this smart folder.
     */
    val altitude: Pair<Double, Double>
        get() = Pair(-Double.MAX_VALUE, Double.MAX_VALUE)


    companion object Util {
        val NO_DATE = Date(0)
    }
}
